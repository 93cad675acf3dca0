/*
 * Collects parsed diff chunks in a vector indexed by difference number, where each entry groups
 * the chunk for every input file in that difference together with its changed-file value. addChunk
 * must be called with difference numbers in ascending order, because a new entry is appended only
 * when the number equals the current size. The getters then read a chunk, or one of its parts, by
 * difference index and file number. removeDifferences deletes a set of entries by index, and both
 * print methods dump every entry with its chunks.
 */
package com.ibm.vatc.tcmerge;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

// Holds the parsed differences, one eachDiffs entry per difference.

public class DiffOutput implements Serializable{

	private Vector diffOutput = new Vector();

	public DiffOutput(){
	}

	public void addChunk(int diffNumber,int changedFile ,int file, Chunk chunk){
		int vec_size = diffOutput.size();

		// A number equal to the size appends a new entry, and a smaller one adds to the existing
		// entry; for example, with size 2, number 2 creates entry 2 while number 1 extends entry
		// 1. A larger number falls through and is dropped.
		if (diffNumber == vec_size) {
			eachDiffs diffs = new eachDiffs();
			diffs.addFileDiff(chunk,file);
			diffs.addChangeFile(changedFile);
			diffOutput.addElement(diffs);
		} else if (diffNumber < vec_size) {
			eachDiffs diffs = (eachDiffs)diffOutput.elementAt(diffNumber);
			diffs.addFileDiff(chunk,file);
			diffs.addChangeFile(changedFile);
	    }
	}

	public int  getStart(int x,int file){
			return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file).getstart();
	}

	public int  getEnd(int x,int file){
	    	return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file).getend();
	}

	public String getType(int x,int file){
		return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file).gettype();
	}

	public boolean getText(int x,int file){
		return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file).gettext();
	}

	public Vector getDiffText(int x,int file){
		return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file).getdiff();
	}

	public Chunk getChunk(int x,int file){
		return ((eachDiffs)diffOutput.elementAt(x)).getFileDiff(file);
	}

	public int getChangedFile(int x){
		return ((eachDiffs)diffOutput.elementAt(x)).getChangeFile();
	}

	public int getDiffOutputSize(){
		return diffOutput.size();
	}

	public void initializeDiffOutput(){
		diffOutput.removeAllElements();
	}

	public void removeDifferences(Vector v){
	    if (v != null ){

		// Copies the Integer indices into an int array; a null vector leaves the list unchanged.
		int tempIntVec[] = new int[v.size()];
			for(int i=0;i<tempIntVec.length;i++){
				tempIntVec[i] = ((Integer)v.elementAt(i)).intValue();
		}
			// Bubble sort into ascending order, so the removal loop below can run from the highest
			// index down.
			for (int i=0; i< tempIntVec.length -1; i++) {
			for (int j= tempIntVec.length-1; i<j; j-- )
			if ( tempIntVec[j] < tempIntVec[j-1]) {
				int tempint = tempIntVec[j];
				tempIntVec[j] = tempIntVec[j-1];
				tempIntVec[j-1] = tempint;
		}
	}
	// Removing from the highest index first keeps the lower indices valid; for example, removing
	// {1,3} from five entries deletes entry 3 and then entry 1.
	for (int i = tempIntVec.length - 1; i >= 0; i--) {	
		diffOutput.removeElementAt(tempIntVec[i]);    
	}
     }
  }

	/**
	 * Writes the same dump as the PrintWriter overload below, but to standard output.
	 */
	public void print(){
		System.out.println("vec size "+diffOutput.size());
		for (int i = 0; i < diffOutput.size(); i++) {
		System.out.println("vec size "+diffOutput.size());
		System.out.println("i "+i);

		eachDiffs diffs = (eachDiffs)diffOutput.elementAt(i);
		System.out.println("Changed file is "+ diffs.getChangeFile());
		
		for(int j=0; j< diffs.fileDiff.size(); j++) {
			diffs.getFileDiff(j).print();
		}
		}
	}

	public void print(PrintWriter primaryInterface){
	  primaryInterface.println("vec size "+diffOutput.size());
	  for (int i = 0; i < diffOutput.size(); i++) {
	    primaryInterface.println("vec size "+diffOutput.size());
	    primaryInterface.println("i "+i);
	    
	    eachDiffs diffs = (eachDiffs)diffOutput.elementAt(i);
	    primaryInterface.println("Changed file is "+ diffs.getChangeFile());
	    
	    for(int j=0; j< diffs.fileDiff.size(); j++) {
	      diffs.getFileDiff(j).print(primaryInterface);
	    }
	  }
	}

}
