package com.ibm.vatc.tcmerge;

/**
* <P>Title:  		RecentFiles	</P>
* <P>Description:	Hold information about the recent files history</P>
*
* @see  MergeGui
*/
class RecentFiles
{
	String input1,
    	   input2,
           input3,
           output;

	
	/**
	 * All four paths start as null, meaning no recent file is recorded.
	 */
	RecentFiles()
	{
	    input1 = null;
    	input2 = null;
    	input3 = null;
    	output = null;
	}
}
