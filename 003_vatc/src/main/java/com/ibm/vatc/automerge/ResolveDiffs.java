package com.ibm.vatc.automerge;

import com.ibm.vatc.tcmerge.Chunk;
import com.ibm.vatc.tcmerge.DiffOutput;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Replays the maintenance file into outList, replacing or keeping text at each difference
 * according to the resolution mode, then writes the result.
 */
public class ResolveDiffs {
  private String input;
  private String output;
  private String resolution;
  private Summary report; 
  /**
   * Offset between maintenance line numbers and output line numbers, built up by auto-merged
   * differences and used to re-anchor later unresolved ones.
   */
  private int newLines;
  private Vector removeList; // list of indices of CM that are
                     // auto-resolved and will be removed from CM object
                     // output either directly or through code below
  private Vector outList; // contains lines to be output
  private Vector unList; // contains line numbers annotating conflicts for manual resolution

  public ResolveDiffs(String inputfile, String outputfile) {

    this.input = inputfile; 
    this.output = outputfile;
    this.resolution = "manual";
    this.report = new Summary();
    this.newLines = 0;
    this.outList = new Vector(1,10);
    this.removeList = new Vector(1,5);
    this.unList = new Vector(1,5);

  }  //end ctor

  /**
   * With this constructor unList exists only for "manual" and "none", the only modes that call
   * createUnList; otherwise getUnList returns null.
   */
  public ResolveDiffs(String resolve, String maint, String out, Summary Report) {

    this.resolution = resolve;
    this.input = maint;
    this.output = out;
    this.report = Report;
    this.newLines = 0;
    this.removeList = new Vector(1,5);
    this.outList = new Vector(1,10);
    if (resolve.equals("manual") || resolve.equals("none")) {
      this.unList = new Vector(1,5);
    }

  }  // end ctor

  public Summary returnSummary() {

    return this.report;
  }

  /**
   * Entries look like "12 " or "12-15 "; the trailing space separates them when printed back to
   * back.
   */
  private void createUnList(int index, DiffOutput CM) {
    
    int maintStart = CM.getStart(index,2);
    int maintEnd = CM.getEnd(index,2);
    
    if (maintStart == maintEnd) {
      this.unList.addElement(Integer.toString(maintStart) + " ");
    }
    else {
      this.unList.addElement(Integer.toString(maintStart) + "-" + 
			     Integer.toString(maintEnd) + " ");
    }
  }


  public Vector getUnList() {

    return this.unList;
  }




  private void printVector(int index, int file, DiffOutput CM) {

    if (CM.getText(index,file)) {    //this file has text to merge
      Vector vector = CM.getDiffText(index,file);
      for (int x=0; x<vector.size(); x++) {
	outList.addElement(vector.elementAt(x));
      }
    }
  }


  private void copyVector() {
  
    String fname;

    // An empty output name overwrites the input; resolve has closed its reader before this runs.
    if (this.output.equals("")) 
      fname = this.input;
    else
      fname = this.output;

    try {
      PrintWriter outFile = new PrintWriter(new BufferedWriter(new FileWriter(fname)));
      for (int i=0; i<this.outList.size(); i++) {
	outFile.println((String)this.outList.elementAt(i));
      }
      outFile.close();
    }
    catch (IOException count) {
      System.err.println(count);
      throw new RuntimeException(count);
    }
  }

  private String showAction(int index, DiffOutput CM) {

  
    int file = CM.getChangedFile(index);
    String change;
    if (file == 111) {   //both changed
      change = "conflict";
    }
    else {
      // After the increment only an original value of 1 gives "merge"; anything other than 111 or
      // 1 gives "none".
      file++;
      if (file == 2) {
	change = "merge";
      }
      else {   //neither changed
	change="none";
      }
    }
    return change;
  }





  private void removeDiff (int index, DiffOutput CM, String changed) {

    // Ranges are inclusive: start 10, end 12 counts 3 lines.
    if (changed.equals("merge")) {//update newLines for addition or deletion
      if (!CM.getText(index,2)) {  //maint has no text
        //maint deleted something, increase counter by the # lines deleted
	this.newLines += CM.getEnd(index,1) - CM.getStart(index,1) + 1;
      }
      else {  //maint lines are replaced by the changed file's lines, if any
	this.newLines -= CM.getEnd(index,2) - CM.getStart(index,2) + 1;
	if (CM.getText(index,1))
	  this.newLines += CM.getEnd(index,1) - CM.getStart(index,1) + 1;
      }
    }
    // Indices are removed from CM only after resolve finishes its loop, so indices stay valid
    // while iterating.
    this.removeList.addElement((Integer) new Integer(index));  //add difference to list to remove
  } //end removeDiff

  private void alterDiff(int index, DiffOutput CM) {

    int which = CM.getChangedFile(index);
    Chunk chunk = CM.getChunk(index,2);

    // Example: maintenance start 20 with newLines 3 becomes 23.
    int newStart = CM.getStart(index,2) + this.newLines;
    int newEnd = CM.getEnd(index,2) + this.newLines;
    chunk.setStart(newStart);
    chunk.setEnd(newEnd);
    CM.addChunk(index,which,2,chunk);

  }



  /**
   * True means replacement text is already in outList, so resolve drops the matching maintenance
   * lines.
   */
  private boolean applyAction(int index, DiffOutput CM) {

    boolean fromChanged = false;
    String action = showAction(index, CM);   //get action to perform
    if (action.equals("none")) {
      fromChanged = false;
      if (this.resolution.equals("manual"))
	removeDiff(index,CM,action);
    }

    if (action.equals("merge")) {     // copy to output and remove Difference
      printVector(index,1,CM); 
      fromChanged = true;
      if (this.resolution.equals("manual"))
	removeDiff(index,CM,action);
    }

    if (action.equals("conflict")) {  // apply resolution
      fromChanged = applyConflict(index, CM, this.resolution);
    }
    
    return fromChanged;

  }
 



  private boolean applyConflict(int index, DiffOutput CM, String resolve) {

    boolean changed = false;
 
    // Each conflict counts once; maint, both and target also count as resolved, manual and none as
    // unresolved.
    this.report.setConflicts(this.report.showConflicts() + 1);

    if (resolve.equals("maint")) {
      printVector(index,1,CM);
      this.report.setResolved(this.report.showResolved() + 1);
      changed = true;
    }  //end if

    if (resolve.equals("both")) {
      printVector(index,1,CM); 
      printVector(index,2,CM);
      this.report.setResolved(this.report.showResolved() + 1);
      changed = true;
    }  // end if
    
    if (resolve.equals("target")) {
      changed = false;     //text copied from target line by line
      this.report.setResolved(this.report.showResolved() + 1);
    }

    if (resolve.equals("manual")) {
      createUnList(index, CM);
      if (this.newLines != 0) {
	alterDiff(index,CM);   
      }
      this.report.setUnresolved(this.report.showUnresolved() +1);
      changed = false;
    }

    if (resolve.equals("none")) {
      this.report.setUnresolved(this.report.showUnresolved() +1);
      changed = false;  //maint version will be replaced by target version
      createUnList(index,CM);
    }

    return changed;

  }  


  public void resolve(DiffOutput CM) {

    boolean fromChanged;
    int diffIndex = 0;
    int counter = 1;
    // -1 never matches counter, which starts at 1, so lines past the last difference copy straight
    // through.
    int line = -1;
    int limit = 0, count;
    String maintLine;

    if (CM.getDiffOutputSize()>0)
      line = CM.getStart(diffIndex, 2);

    try { 
        
      BufferedReader maintFile = new BufferedReader(new FileReader(this.input));

      if (line == 0) {  //a difference before the first line ("0a")
	this.applyAction(diffIndex,CM);
	diffIndex++;
	if (diffIndex == CM.getDiffOutputSize())
	  line = -1;
	else
	  line = CM.getStart(diffIndex,2);
      }
       
      while ((maintLine = maintFile.readLine()) != null) {
	
	if (counter == line) {  //start a conflict
	 
	  // With no maintenance text, this line is kept ahead of whatever applyAction adds.
	  if (!CM.getText(diffIndex,2) ) 
	    this.outList.addElement(maintLine);
	  fromChanged = this.applyAction(diffIndex,CM);
	  count = 0;
	  // Lines beyond the first: start 5, end 7 reads two more.
	  limit = CM.getEnd(diffIndex, 2)-CM.getStart(diffIndex, 2);
	  if (!fromChanged && CM.getText(diffIndex,2))
	    this.outList.addElement(maintLine);
	
	  while (count < limit) {
	    maintLine = maintFile.readLine();
	    counter++;
            if (!fromChanged) 
	      this.outList.addElement(maintLine);
	    count++;
	  }
	  diffIndex++;
	  if (diffIndex == CM.getDiffOutputSize())
	    line = -1;
	  else 
	    line = CM.getStart(diffIndex,2);
       	}
	else  this.outList.addElement(maintLine);
	counter++;
      } // end while
      CM.removeDifferences(this.removeList);
      maintFile.close();
    } //end try
    catch (IOException e) {
      System.err.println(e);
      throw new RuntimeException(e);
    }
    // Runs only after the maintenance file was read in full.
    copyVector();
  }  // end resolve
    
}  //end class
