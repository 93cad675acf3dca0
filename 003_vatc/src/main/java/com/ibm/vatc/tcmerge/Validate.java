package com.ibm.vatc.tcmerge;

// This class contains methods to validate the incoming data
public class Validate {
	
	// return true if the single integer, or both integers of a range, are valid
	public static boolean rangesToIgnoreValid(String theString ) {
		String stringFirst;
		String StringSecond;
		int index = 0;
		int numRead = 0;
		Integer firstInt, secondInt ;
		int stringLength = theString.length() ;
		try {
			
			char[] dest = new char[stringLength];
			theString.getChars( numRead, stringLength, dest, index );
			
			// The last comma wins, so "1,2,3" splits into "1,2" and "3", which fails to parse.
			for ( int i = 0; i < stringLength ; i++ ) {
				if ( dest[i] == ',' ) {
					index = i;
				}
			}
			
			// No comma, or one only at position 0: the whole string must parse as a positive
			// integer.
			if ( index == 0 ) {
				//check if theString is valid and greater than zero.
				Integer Int = new Integer( theString );
				if ( Int.intValue() <= 0 )
					return false;
				return true;
			} else {
				stringFirst = theString.substring( numRead, index );
				StringSecond = theString.substring( index + 1, stringLength );
			}
			
			
			firstInt = new Integer( stringFirst );
			secondInt = new Integer( StringSecond );
			
			// A range needs 1 <= first <= second: "3,7" passes, "7,3" and "0,4" do not.
			if ( firstInt.intValue() <= secondInt.intValue() && firstInt.intValue() >= 1 )
				return true;
			else 
				return false;
			
			
		} catch ( NumberFormatException e) {
			return false;
		}
		
	}
}
