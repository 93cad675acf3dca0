package com.ibm.vatc.tcmerge;

import java.util.Vector;

/****************************************************************************/
/* This class contains the input parms for the tcmerge command line.        */
/****************************************************************************/

class DiffInput {
	/**
	 * Holds String paths in command-line order. The getter returns this same Vector, so callers
	 * share and can change it.
	 */
	private Vector inputFiles = new Vector(3); 
	/* String vector of two or three input files. If exactly two are	  */
	/* specified, a conditional merge is being performed with input[0] as the */
	/* base file. if three are specified, then a three-way merge is being	  */
	/* performed.								  */

	private String outputFile = "";
	/* String containing the name of the output file.			   */

	private Vector titles = new Vector(3);
	/* String vector of titles, one for each file in inputFiles.		   */

	private Vector inputDirectories = new Vector(3);
	/* String vector of two or three directory path names.If exactly two are specified,*/
	/* a conditional merge is being performed with input[0] as the base directory.     */
	/* if three are specified, then a three-way merge is being performed.              */

	private String outputDirectory = "";
	/* String containing the name of the output directory.			   */

	private Vector directoryMergeList = new Vector();
	/* The list of files, to be merged within the directories			   */

	private String ignoreBlanks;
	/* String flag indicating whether to ignore whitespace changes in the	   */
	/* merge or not.							   */

	private String ignoreCaseSensitive;
	/* String flag indicating whether to ignore case sensitiveness		   */
	/* in the merge or not.							   */

	private String ignoreBlankLines;
	/* String flag indicating whether to ignore blank lines changes		   */
	/* in the merge or not.							   */

	private int ignoreUniqueDifferences;
	/* int value indicating whether to ignore the difference from the input    */
	/* file(s) specified or not. Default is -1.				   */

	private int primeOutputFile;
	/* int value indicating which input file's changes to prime the output     */
	/* file with. Default is -1 (no priming.)				   */

	private Vector columnsToIgnore;
	/* Specifies the column ranges to ignore during the merge.		   */

	private boolean automerge;
	/* boolean value indicating whether to merge automatically. Default is	   */
	/* FALSE.								   */

	private boolean nologo;
        /* boolean value indicating whether to suppress the logo printed out	   */
	/* when the command is executed and continue with processing.	   	   */

	private boolean replace;
	/* boolean value indicating whether to replace merged content in the	   */
	/* result-file or create a new file if file already exists. Default is	   */
	/* FALSE.								   */

	private boolean automrgInvocation;
	/* boolean value indicating whether the merge was invoked through AutoMrg. */

	private Vector includeFiles;
	/* Specifies the list of files where this merge is to be included.	   */

        //*******************************************************************************
                /* Constructor - Initialize Variables                              */
        //*******************************************************************************
	
	public DiffInput(){
		// Defaults for a fresh instance: empty strings for the string flags, -1 for the two int
		// options, false for every boolean.
		outputFile = "";
		ignoreBlanks = "";
		ignoreBlankLines = "";
		// -1 is the default for both int options, meaning nothing was set on the command line.
		ignoreUniqueDifferences = -1;
		primeOutputFile = -1;
		columnsToIgnore = new Vector();
		ignoreCaseSensitive = "";
		automerge = false;
		nologo = false;
		replace = false;
		automrgInvocation = false;
		includeFiles = new Vector();

	}	

        //******************************************************************************
        /*  Accessor Methods                                                             */
        //******************************************************************************

        // ADD/SET/NUMBER/GET/GETAT/REMOVEAT/CLEAR:

        public void addInputFile (String file) {
                inputFiles.addElement (file);
        }

        /**
         * setElementAt only replaces an existing slot. The index must be below numInputFiles(), or
         * Vector throws ArrayIndexOutOfBoundsException, and the list never grows here.
         */
        public void setInputFileAt (String file, int element) {
                inputFiles.setElementAt (file, element);
        }


        /**
         * Keeps the caller's Vector itself, not a copy. Later add, remove and clear calls change
         * that caller's Vector.
         */
        public void setInputFiles(Vector files) {
                inputFiles = files;
        }

        public int numInputFiles () {
                return inputFiles.size();
        }

        public Vector getInputFiles () {
                return inputFiles;
        }

        /**
         * The cast assumes every element is a String. A Vector given to setInputFiles holding
         * anything else throws ClassCastException here.
         */
        public String getInputFileAt (int element) {
                return (String) inputFiles.elementAt (element);
        }

        /**
         * Removing shifts every later file down one index, so an index read before this call can
         * point at a different file afterwards.
         */
        public void removeInputFileAt (int element) {
                inputFiles.removeElementAt (element);
        }

        /**
         * Empties the Vector in place, including one handed in through setInputFiles.
         */
        public void clearInputFiles () {
             inputFiles.removeAllElements();
        }

        public void setOutputFile (String file) {
                outputFile = file;
        }

        public String getOutputFile () {
                return outputFile;
        }

        // ADD/SET/NUMBER/GET/GETAT/REMOVEAT/CLEAR:

	public void addInputDirectory (String directory) {
                inputDirectories.addElement (directory);
        }

        public void setInputDirectoryAt (String directory, int element) {
                inputDirectories.setElementAt (directory, element);
        }


        /**
         * As with setInputFiles, the caller's Vector is kept and shared, not copied.
         */
        public void setInputDirectories(Vector directories) {
                inputDirectories = directories;
        }

        public int numInputDirectories () {
                return inputDirectories.size();
        }

        public Vector getInputDirectories () {
                return inputDirectories;
        }

        public String getInputDirectoryAt (int element) {
                return (String) inputDirectories.elementAt (element);
        }

        public void removeInputDirectoryAt (int element) {
                inputDirectories.removeElementAt (element);
        }

        public void clearInputDirectories () {
             inputDirectories.removeAllElements();
        }

        public void setOutputDirectory (String directory) {
                outputDirectory = directory;
        }

        public String getOutputDirectory () {
                return outputDirectory;
        }

	// DISPLAY RELATED INFORMATION

        public void addTitle (String title) {
                titles.addElement (title);
        }

        public void setTitles(Vector ti) {
                titles = ti;
        }

        public int numTitles () {
                return titles.size();
        }

        public Vector getTitles () {
                return titles;
        }
        

        public Vector getDirectoryMergeList() {
                return directoryMergeList;
        }
        
        /**
         * Entries are MergeFilesInfo objects, one per file pair to merge. They stay until
         * clearDirectoryMergeList.
         */
        public void addToDirectoryMergeList(MergeFilesInfo f) {
          directoryMergeList.addElement(f);
        }
        
        public void clearDirectoryMergeList() {
        	directoryMergeList.removeAllElements();
        }
        
	public void setIgnoreBlanks (String b) {
                ignoreBlanks = b;
        }

        public String getIgnoreBlanks () {
                return ignoreBlanks;
        }

        /**
         * Stored as given with no range check. -1, the default, means no input's unique
         * differences are ignored.
         */
        public void setIgnoreDiff (int i) {
                ignoreUniqueDifferences = i;
        }

        public int getIgnoreDiff () {
                return ignoreUniqueDifferences;
        }

        /**
         * Stored as given with no range check. -1, the default, means the output file is not
         * primed.
         */
        public void setPrimeOutput (int i) {
                primeOutputFile = i;
        }

        public int getPrimeOutput () {
                return primeOutputFile;
        }

        /**
         * The range text is kept unparsed; its format is checked only where it is read.
         */
        public void addColToIgnore (String columnRange) {
            columnsToIgnore.addElement (columnRange);
        }

        public int numColsToIgnore () {
            return columnsToIgnore.size();
        }

        /**
         * Replaces the list the constructor created with the caller's Vector, shared rather than
         * copied.
         */
        public void setColsToIgnore (Vector v) {
                columnsToIgnore = v;
        }

        public Vector getColsToIgnore () {
                return columnsToIgnore;
        }

	public void setIgnoreCaseSensitive (String b) {
                ignoreCaseSensitive = b;
        }

        public String getIgnoreCaseSensitive () {
                return ignoreCaseSensitive;
        }
	public void setIgnoreBlankLines (String b) {
                ignoreBlankLines = b;
        }

        public String getIgnoreBlankLines () {
                return ignoreBlankLines;
        }

        public void setAutomerge (boolean b) {
                automerge = b;
        }

        public boolean getAutomerge ()  {
                return automerge;
        }

	public void setNologo (boolean b) {
                nologo = b;
        }

        public boolean getNologo () {
                return nologo;
        }

        public void setReplace (boolean b) {
                replace = b;
        }

        public boolean getReplace () {
                return replace;
        }

        public void setAutomrgInvocation (boolean b) {
                automrgInvocation = b;
        }

        public boolean getAutomrgInvocation () {
                return automrgInvocation;
        }

	
	public void addIncludeFile (String file) {
	  includeFiles.addElement (file);
	}

	public int numIncludeFiles () {
	    return includeFiles.size();
	}

	public Vector getIncludeFiles () {
	    return includeFiles;
	}
}
/************************************End class DiffInput********************************************/
