package com.ibm.vatc.tcmerge;

import java.io.File;
import java.util.Vector;

public class FileFilter {
	private Vector fileList;	//List of files to be filtered.
	private Vector newList;		//List of filtered files.

	/**
	 * Creates a new file filter.
     */
	public FileFilter() {
		fileList = new Vector(5, 5);
		newList = new Vector(5, 5);
	}

	/**
	 * Creates a new file filter, with a given list of files
	 *
	 * @param	list	List of files to be filtered.
	 */
	public FileFilter(String [] list) {
		fileList = stringToVector(list);
		newList = new Vector(list.length);
	}

	/**
	 * Creates a new file filter, with a given list of files
	 *
	 * @param	list	List of files to be filtered.
	 */
	public FileFilter(Vector list) {
		// The caller's Vector is kept, not copied, so filtering removes matched names from it.
		fileList = list;
		newList = new Vector(list.size(), 5);
	}

	/**
	 * Creates a new file filter having all the files in the specified directory
	 *
	 * @param	dir		Directory containing the files to be filtered.
	 */
	public FileFilter(File dir) {
		// dir must name a readable directory; otherwise list() returns null and stringToVector
		// fails on it.
		fileList = stringToVector(dir.list());
		newList = new Vector(fileList.size());
	}


	/**
	 * Converts a String array into a Vector of files.
	 *
	 * @param	list	String array to be converted.
	 */
	private Vector stringToVector(String list[]) {
		Vector temp = new Vector(list.length);

		for (int i = 0; i < list.length; i++) {
			temp.addElement(list[i]);
		}
		return temp;
	}

	/**
	 * Returns the files remaining in this filter's list.
	 */
	public Vector getFileList() {
		return fileList;
	}

	/**
	 * Returns the filtered files contained in this filter.
	 */
	public Vector getNewList() {
		return newList;
	}

	/**
	 * Filters the file list found in this filter through specified criteria.
	 *
	 * @param	criteria	Vector of filtering criteria.
	 */
	private void startFilter(Vector criteria) {
		String temp;

		if (criteria.contains("*")) {
		    // A lone "*" criterion makes newList the very same Vector as fileList and drops
		    // earlier results, so later changes to either show in both.
		    newList = fileList;
		}
		else {
			// Criteria run in order and each match leaves fileList, so a file matching several
			// criteria is added to newList only once.
			for (int i=0; i < criteria.size(); i++) {
				temp = (String)criteria.elementAt(i);
				// "*x" keeps names ending in x and "x*" keeps names starting with x. A criterion
				// with no leading or trailing star is still a prefix match, so "abc" also keeps
				// "abc.txt".
				if (temp.startsWith("*"))
		            search(temp.substring(1, temp.length()), "ends");
				else if (temp.endsWith("*"))
		            search(temp.substring(0, temp.length() - 1), "starts");
				else
					search(temp, "starts");
		    }
		}
	}

	/**
	 * Filters the file list found in this filter through specified criteria
	 * and returns the result.
	 *
	 * @param	criteria	Vector criteria to filter the file list through.
	 * @return	Vector	Filtered file list.
	 */
	public Vector filterReturn(Vector criteria) {
		startFilter(criteria);
		return newList;
	}
	
	/**
	 * Filters the file list found in this filter through specified criteria.
	 *
	 * @param	criteria	Vector criteria to filter the file list through.
	 */
	public void filter(Vector criteria) {
		startFilter(criteria);
	}

	/**
	 * Moves the files matching the specified criteria from the file list
	 * into the filtered file list.
	 *
	 * @param	search	Search criteria.
	 * @param	mode	Defines if criteria must appear at the start or end 
	 *					of the file name.
	 */
	private void search(String search, String mode) {

		for(int i=0; i < fileList.size(); i++) {
		    String temp=(String)fileList.elementAt(i);

			if (mode.equals("starts")) {
		        if (temp.startsWith(search)) {
					newList.addElement(temp);
					fileList.removeElement(temp);
					// Removal shifts the next entry into slot i, so the index steps back to
					// examine it.
					i--;
				}
			}
		    else if (mode.equals("ends")) {
			    if (temp.endsWith(search)) {
				    newList.addElement(temp);
					fileList.removeElement(temp);
					i--;
		        }
			}

		}
	}

	/**
	 * Returns the filtered files that are contained in both given vectors.
	 */	
	public Vector intersection(Vector first, Vector second) {
		Vector temp = new Vector();
		
		for (int i = 0; i < newList.size(); i++) {
			if ((first.contains(newList.elementAt(i))) && (second.contains(newList.elementAt(i))))
				temp.addElement(newList.elementAt(i));
		}

		return temp;			
	}
	
	/**
	 * Returns the filtered files that are contained in the given vector.
	 */	
	public Vector intersection(Vector other) {
		Vector temp = new Vector();
		
		for (int i = 0; i < newList.size(); i++) {
			if (other.contains(newList.elementAt(i)))
				temp.addElement(newList.elementAt(i));
		}

		return temp;			
	}


}
