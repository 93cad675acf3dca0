/*
 * Records the file names, finish time and counters of one merge run and prints them as a report
 * whose labels come from Auto.locResource. ResolveDiffs updates the counters with read-then-set
 * pairs, for example setConflicts(showConflicts() + 1) for each conflict. Both printStatus
 * overloads emit the same lines, one to standard output and one to a caller's PrintWriter.
 * setFinished must be called before either of them.
 */
package com.ibm.vatc.automerge;

import java.io.PrintWriter;
import java.util.Vector;

public class Summary {

  private String master;  //name of master file
  private String maint;  // name of maintenance version
  private String target;  // name of  target version
  private String out;  // name of resulting version
  private String finished; // finish time
  private int differences; // number of differences found
  private int conflicts;  // number of conflicts found
  /**
   * Counts conflicts settled by the maint, both or target resolution in ResolveDiffs. The manual
   * and none resolutions add to unresolved instead.
   */
  private int resolved;  // number of conflicts resolved, incl auto-resolved
  private int unresolved;  // number of unresolved conflicts
  private Vector unList;  // list of line numbers for unresolved conflicts

// constructor providing master, maintenance, and target only
  public Summary(String mast, String maint, String target) {

    // Leaves out and finished null. A null out only drops the OUTPUT line from printStatus, but a
    // null finished makes printStatus throw NullPointerException.
    this.master = mast;
    this.maint = maint;
    this.target = target;
    this.differences = 0;
    this.conflicts = 0;
    this.resolved = 0;
    this.unresolved = 0;
    this.unList = new Vector(1,5);
  }

// default constructor
  public Summary() {
    
    // All four names stay null here and print as the text "null" unless their setters run first.
    this.differences = 0;
    this.conflicts = 0;
    this.resolved = 0;
    this.unresolved = 0;
    this.unList = new Vector(1,5);
  }

 
// set rtn codes and values.

  public void setMaster(String master) { this.master = master;}
  public void setMaint(String maint) { this.maint = maint;}
  public void setTarget(String target) { this.target = target;}
  public void setOutFile(String out) {this.out = out;}
  public void setFinished(String finish) { this.finished = finish;}
  public void setDifferences (int differences) { this.differences = differences;}
  public void setConflicts(int conflicts) {this.conflicts = conflicts;}
  public void setResolved(int resolved) {this.resolved = resolved;}
  public void setUnresolved(int unresolved) {this.unresolved = unresolved;}
  /**
   * Stores the given Vector itself, so later additions by any other holder show up in the report.
   * Passing null makes printStatus throw.
   */
  public void setUnList(Vector list) { this.unList = list;}

// return names, values, rtn codes

  public String showMaster() { return this.master;}
  public String showMaint() { return this.maint;}
  public String showTarget() { return this.target;}
  public String showOut() {return this.out;}
  public String showFinished() {return this.finished;}
  public int showDifferences () {return this.differences;}
  public int showConflicts() {return this.conflicts;}
  public int showResolved() {return this.resolved;}
  public int showUnresolved() {return this.unresolved;}
  public Vector showUnList() {return this.unList;}

  public void printStatus() {

    System.out.println(Auto.locResource.getString("MASTER") + this.master);
    System.out.println(Auto.locResource.getString("MAINT") + this.maint);
    System.out.println(Auto.locResource.getString("TARGET") + this.target);
    if (this.out != null)
      System.out.println(Auto.locResource.getString("OUTPUT") + this.out);
    System.out.println(" ");
    System.out.println(Auto.locResource.getString("COMPLETED") + this.finished.toString());
    System.out.println(Auto.locResource.getString("DIFFERENCES") + String.valueOf(this.differences));
    System.out.println(Auto.locResource.getString("CONFLICTS") + String.valueOf(this.conflicts));
    System.out.println(Auto.locResource.getString("RESOLVED") + String.valueOf(this.resolved));
    System.out.println(Auto.locResource.getString("UNRESOLVED") + String.valueOf(this.unresolved));
    // Skipped when no line ranges were recorded, so a run without unresolved conflicts prints no
    // LINE_NUMBERS line.
    if (this.unList.size() > 0) {
      System.out.print(Auto.locResource.getString("LINE_NUMBERS"));
      for (int i=0; i<this.unList.size(); i++) {
	System.out.print((String)this.unList.elementAt(i));
      }
      System.out.println(" ");
     }

  } // end printStatus

  /**
   * Writes to the given writer without flushing or closing it. The caller owns the writer, and the
   * lines may stay buffered until the caller flushes or closes it.
   */
  public void printStatus(PrintWriter outputFile) {

    outputFile.println(Auto.locResource.getString("MASTER") + this.master);
    outputFile.println(Auto.locResource.getString("MAINT") + this.maint);
    outputFile.println(Auto.locResource.getString("TARGET") + this.target);
    if (this.out != null)
      outputFile.println(Auto.locResource.getString("OUTPUT") + this.out);
    outputFile.println(" ");
    outputFile.println(Auto.locResource.getString("COMPLETED") + this.finished.toString());
    outputFile.println(Auto.locResource.getString("DIFFERENCES") + String.valueOf(this.differences));
    outputFile.println(Auto.locResource.getString("CONFLICTS") + String.valueOf(this.conflicts));
    outputFile.println(Auto.locResource.getString("RESOLVED") + String.valueOf(this.resolved));
    outputFile.println(Auto.locResource.getString("UNRESOLVED") + String.valueOf(this.unresolved));
    if (this.unList.size() > 0) {
      outputFile.print(Auto.locResource.getString("LINE_NUMBERS"));
      for (int i=0; i<this.unList.size(); i++) {
	outputFile.print((String)this.unList.elementAt(i));
      }
      outputFile.println(" ");
     }

  }



}  // end class
