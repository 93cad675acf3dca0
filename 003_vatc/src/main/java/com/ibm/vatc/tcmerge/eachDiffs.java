package com.ibm.vatc.tcmerge;

import java.io.Serializable;
import java.util.Vector;

// This stores the merge information  
// which is used only to write the 
// data to the output file.
class eachDiffs implements Serializable {

	Vector fileDiff = new Vector(3);
	/**
	 * Stays -1 until a file is chosen for output.
	 */
	int changefile = -1;
	
	// the arguments are information about a particular chunk 
	// in the file, and the index in the Vector, in which these values would be stored
	public void addFileDiff(Chunk position, int index) {
		// An index equal to the size appends and a smaller one replaces; a larger one grows the
		// Vector with null gaps, so size 1 and index 3 leaves nulls at 1 and 2.
		int vectorSize = fileDiff.size();
		
		if ( index == vectorSize )
			fileDiff.addElement( position );
		else if ( index < vectorSize ) 
			fileDiff.setElementAt( position , index );
		else {
			fileDiff.setSize( index + 1);
			fileDiff.setElementAt( position, index );
		}
	}
	
	// stores the file that needs to be picked up for output
	public void addChangeFile( int index ) {
		changefile = index;
	}
	
	// get the Chunk information for a particular file
	public Chunk getFileDiff( int index ) {
		// Returns null for a gap slot and throws ArrayIndexOutOfBoundsException past the size.
		return (Chunk)fileDiff.elementAt( index ); 
	}
	
	// get the file that has to be picked up for writing to the merged file
	public int getChangeFile() {
		return changefile;
	}
	
}
