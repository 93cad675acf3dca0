package com.ibm.vatc.tcadmin;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter that accepts only *.ddl, *.ddt, *.ddv, *.ddx and *.bnd files
 */


class FhcirtFilter implements FilenameFilter {
	/**
	 * Constructor 
	 */
	public FhcirtFilter() {
		super();
	}
	 
	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	public boolean accept(File dirName, String fileName) {
		// Filter all files except *.ddl, *.ddt, *.ddv, *.ddx and *.bnd,
		// regardless of case
		boolean fileOk = false;
		// Lower-casing first makes the match case-insensitive, e.g. "SCHEMA.DDL" is accepted.
		String loCaseFileName = fileName.toLowerCase();
		
		// Only the final suffix counts, so "a.ddl.bak" is rejected.
		if(loCaseFileName.endsWith(".ddl") ) 
			fileOk = true;
		if(loCaseFileName.endsWith(".ddt") ) 
			fileOk = true;	
		if(loCaseFileName.endsWith(".ddv") ) 
			fileOk = true;
		if(loCaseFileName.endsWith(".ddx") ) 
			fileOk = true;	
		if(loCaseFileName.endsWith(".bnd") ) 
			fileOk = true;
		
		return fileOk;
	}
}
