/*
 * Runs a text merge: it parses the command line into the shared DiffInput, uses file or directory
 * dialogs to get any inputs that are still missing, runs the external diff command over the
 * inputs, parses its output into DiffOutput, and opens or refreshes the merge window. main calls
 * parseCmdLine first and execute only if parsing reported no error. For a directory merge,
 * buildFileList keeps the file names common to every input directory, records one entry per name
 * in the directory merge list, and makes the first entry the current input files and output file.
 * With automerge on three inputs, ResolveDiffs resolves the parsed differences before the window
 * is shown.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.sdwb.common.toolcount.ToolCount;
import com.ibm.vatc.automerge.ResolveDiffs;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class tcmerge {

	/**
	 * Holds every parsed option, the input files and directories, the output and the directory
	 * merge list; the dialogs receive it, and getDiffInput hands it out.
	 */
	private DiffInput userInput = new DiffInput();
	/**
	 * Reset by initializeDiffOutput and refilled on each execute call, so it holds only the latest
	 * diff result.
	 */
	private DiffOutput mergeOutput = new DiffOutput();
	private DiffParse diffparse=new DiffParse();
	private ResolveDiffs resolveDiffs;

	/**
	 * True until the first merge window has been built; execute uses it to choose between creating
	 * MergeGui and refreshing it, and between exiting and showing a warning on a parse error.
	 */
	boolean firstInvokation = true;
	private MergeGui mergeGui;

	/**
	 * Set by the first path argument or by -filelist; after that, parseCmdLine rejects a path of
	 * the other kind, and matchInputFile uses it to choose which list to search.
	 */
	private int mergeType = undefined;
	private static final int  undefined = 0;
	private static final int  fileMerge = 1;
	private static final int  directoryMerge = 2;
	/**
	 * Keeps the third input path during automerge so that execute can put it back after slot 2 of
	 * the input list was pointed at the output file.
	 */
	String thirdFileName;
	// resource bundle for messages
	public static ListResourceBundle locResource = null;

	/**
	* load the resource bundle
	*/
	public tcmerge(){
		getResourceBundle();

	}

    /**
     * Compared against exact os.name values to choose case-insensitive path comparison, and by
     * prefix to choose quoting in the diff command.
     */
    String opersys = System.getProperty("os.name");

    /**
     * A load failure is only printed; locResource keeps its previous value and the program
     * continues.
     */
    private static void getResourceBundle(){
        try{
            	locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.tcmerge.tcmResource", Locale.getDefault());
        }
        catch(Throwable t){
            System.err.println("Unable to load ResourceBundle:\n"+t);
            t.printStackTrace();
        }
	}

	static  public void main(String[] args) {

		// if any error on command line, exit
		tcmerge tcmerge;
		tcmerge = new tcmerge();
		// parseCmdLine returns true when it reported any error, so the merge runs only after a
		// clean parse, and otherwise the program exits with status 1.
		if( !tcmerge.parseCmdLine(args) ) {
			try {
				// tool usage count
				ToolCount.toolcount("SDWB", "tcmerge");
				tcmerge.execute();
			}
			catch(OutOfMemoryError e){
				System.err.println(locResource.getString("STR_MEMORY_ERROR"));
				System.exit(1);
			}
		}
		else
			System.exit(1);
	}

	public DiffInput getDiffInput(){
		return userInput;
	}

	public DiffOutput getDiffOutput(){
		return mergeOutput;
	}


	/**
	 * Fills in missing inputs, runs and parses the diff, applies automerge, then shows or
	 * refreshes the window. Any OutOfMemoryError ends the run with status 1.
	 */
	public  void execute() {
		String diffCommand;
		int parseReturn;

        try{
			Runtime.getRuntime().gc();
			Vector infiles = userInput.getInputFiles();
			Vector indirs = userInput.getInputDirectories();
			// One directory and no files: the directory dialog collects the rest. On OK the file
			// list is rebuilt from the directories now stored in userInput, and an empty
			// intersection ends the run.
			if( (infiles.size() == 0) && (indirs.size() == 1)){
				Frame mergeDirFrame = new Frame("");
		    	MergeDirectoriesDialog mergeDialog = new MergeDirectoriesDialog(mergeDirFrame, userInput, null);
	        	mergeDialog.show();
				String action = mergeDialog.getAction();
				// Cancel exits with status 0 because it is a user choice, not an error.
				if( action.equals("CANCEL") ) {
					System.exit(0);
				}
				else if( action.equals("OK") ){
					if( buildFileList(userInput.getInputDirectories(), userInput.getOutputDirectory()) == 0) {
						System.err.println(new TCMergeException(TCMergeException.NO_COMMON_FILES));
						System.exit(1);
					}
				}
			}
			// Zero or one file and no directory: the file dialog asks for the remaining inputs.
			if((infiles.size() == 0 || infiles.size() == 1) && indirs.size() == 0) {
				Frame mergeFileFrame = new Frame(locResource.getString("DIALOG_MERGE_FILE"));
		    	MergeFilesDialog mergeDialog = new MergeFilesDialog(mergeFileFrame, userInput, null);
	        	mergeDialog.show();
				if( mergeDialog.getAction().equals("CANCEL")) {
					System.exit(0);
				}
			}
			// Built after the dialogs so that inputs they added are part of the command.
			diffCommand = buildDiffCommand();
			// Both are reset before each run so that a later call does not mix old results with
			// new ones.
			mergeOutput.initializeDiffOutput();
			diffparse.initializeDiffParse();
			try {
				diffparse.runExecutable(diffCommand);
				// check that tcdiff actually ran
				if(!diffparse.tcDiffRan) {
					System.out.println(locResource.getString("STR_NO_TCDIFF_ERROR"));
					System.exit(1);
				}
			}
			catch(Throwable t){
				System.err.println(locResource.getString("STR_DIFF_ENGINE_ERROR"));
				System.exit(1);
			}
			// Receives the number of inputs. A return of 0 or -2 leads to the window (-2 also
			// brings the no-differences warning), and -1 leads to the parse-error handling below.
			parseReturn = diffparse.parseDiffOutput(infiles.size(), mergeOutput);

			// automerge: the second branch handles a resolveonly invocation,
			// where automrg has already written the output
			if (userInput.getAutomerge() && userInput.getInputFiles().size() == 3 && !userInput.getAutomrgInvocation())
			{
							// The third input is the file ResolveDiffs works from, and the
							// resolved result goes to the output file. When an output is given,
							// slot 2 of the input list is pointed at it so the window shows the
							// resolved text; slot 2 is restored once the window is ready.
							thirdFileName = (String) userInput.getInputFiles().elementAt(2);
							String outStr = userInput.getOutputFile();
							resolveDiffs = new ResolveDiffs(thirdFileName, outStr);
							resolveDiffs.resolve(mergeOutput); //resolve all differences
							if(outStr != "")
								userInput.getInputFiles().setElementAt(outStr, 2);
  			}
			else if (userInput.getAutomerge() && userInput.getInputFiles().size() == 3 && userInput.getAutomrgInvocation())
			{
							thirdFileName = (String) userInput.getInputFiles().elementAt(2);
							String outStr = userInput.getOutputFile();
							// automrg has written the output: resolving into a scratch file only
							// places the conflicts at their lines in that output
							try {
								// An IOException from creating the scratch file skips resolution
								// without a message; the scratch file is deleted right after
								// resolve.
								File placed = File.createTempFile("tcmerge", ".txt");
								resolveDiffs = new ResolveDiffs(thirdFileName, placed.getPath());
								resolveDiffs.resolve(mergeOutput);
								placed.delete();
							}
							catch (IOException e) {
							}
							if(outStr != "")	//an output file was given
								userInput.getInputFiles().setElementAt(outStr, 2);
			}

			// 0 means differences were parsed and -2 means none were found; both open or refresh
			// the window.
			if(parseReturn == 0 || parseReturn == -2) {
				// On later runs the existing window's parts are refreshed in this order, and the
				// status bar is reset to 0.
				if( !firstInvokation ) {
					mergeGui.getViewParam().updateViewParam();
					mergeGui.getMakeViews().updateMakeViews();
					mergeGui.getStatus().setStatusBar(0);
					mergeGui.updateLegendWindow();
					mergeGui.updateMergeGui();
				}
				else {
				    if(!userInput.getNologo()) {
				        try{
            			    // Unless -nologo was given, a 600x380 logo is centred for 3000 ms. On
            			    // a 1024x768 screen it is placed at (212, 194). Any Throwable only
            			    // prints a message, so the merge still goes on.
            			    Frame logoFrame = new Frame("Logo");
			       		    Logo logo = new Logo(logoFrame);
		   				    logo.setSize(600,380);
				            Dimension screenDim = logoFrame.getToolkit().getScreenSize();
					        logo.setLocation(Math.round ((screenDim.width - 600)/2), Math.round ((screenDim.height - 380)/2));
                            logo.show();
	        				Thread.sleep(3000);
		       				logo.dispose();
                        }
	        			catch(Throwable t) {
							System.err.println(locResource.getString("STR_LOGO_ERROR"));
                        }
     				}
			        try {
               				// The window receives this instance. It is centred like the logo,
               				// using MergeGui's initial size.
               				mergeGui = new MergeGui(this);
					        Dimension mergeGuiDim = new Dimension(MergeGui.INITIAL_WIDTH, MergeGui.INITIAL_HEIGHT);
					        mergeGui.setSize(mergeGuiDim);
				           	Dimension screenDim = mergeGui.getToolkit().getScreenSize();
					        mergeGui.setLocation(Math.round ((screenDim.width - MergeGui.INITIAL_WIDTH)/2), Math.round ((screenDim.height - MergeGui.INITIAL_HEIGHT)/2));
                			mergeGui.show();
			        }
			        catch (OutOfMemoryError e) {
						System.err.println(locResource.getString("STR_MEMORY_ERROR"));
						System.exit(1);
                    }
			        catch (IOException e){
						System.err.println(locResource.getString("STR_GUI_IO_ERROR"));
						System.exit(1);
                    }

			        // A directory merge list with more than one entry also opens the collisions
			        // window.
			        if(userInput.getDirectoryMergeList().size() > 1){
						mergeGui.collisionsWindow();
                    }
			        if( mergeGui.getOptions().getLayout().getInvokeNavigator() ){
						mergeGui.navigatorWindow();
                    }
			        if( mergeGui.getOptions().getLayout().getInvokeLegend() ){
						mergeGui.legendWindow();
                    }
        			// Cleared only after the window exists, so later calls refresh it instead of
        			// building a new one.
        			firstInvokation = false;
				}

				// restore the original third input file
				if (userInput.getAutomerge() && userInput.getInputFiles().size() == 3)
					userInput.getInputFiles().setElementAt(thirdFileName, 2);

				// The no-conflicts warning needs both a successful parse and an empty result; -2
				// has its own message.
				if( mergeOutput.getDiffOutputSize() == 0  && parseReturn == 0)  {
						new WarningDialog(mergeGui, locResource.getString("STR_NO_CONFLICTS")).show();

				}
				if( parseReturn == -2){
					new WarningDialog(mergeGui, locResource.getString("STR_NO_DIFFERENCES")).show();
				}
			}

			else if(parseReturn == -1){
				// On the first run there is no window to warn in, so the program exits; on later
				// runs the error goes to a dialog and the current window stays open.
				if( firstInvokation ){
					System.err.println(locResource.getString("STR_DIFF_PARSE_ERROR"));
				 	System.exit(1);
		        }
				else {
					new WarningDialog(mergeGui, locResource.getString("STR_DIFF_PARSE_ERROR")).show();
         		}
	        }
		}
		catch(OutOfMemoryError e){
			System.err.println(locResource.getString("STR_MEMORY_ERROR"));
			System.exit(1);
		}
    }


    /**
     * Builds the command line: the fixed prefix, the input paths, the three option strings each
     * followed by a space, and the ignored columns. For inputs a.txt and b.txt outside Windows,
     * with options "-l", "-B" and "-i" and columns ["1,5"], it gives the prefix followed by "a.txt
     * b.txt -l -B -i -c 1,5 ". An empty option leaves two spaces in a row.
     */
    private String buildDiffCommand() {

        Vector infiles = userInput.getInputFiles();
		int count = 0;
		String diffcommand ="tcdiff -n ";
		Vector cols;

		// Quotes on Windows keep a path that contains spaces together as one argument.
		while(count < infiles.size() ) {
			// Only os.name values starting with "Windows" get quoted paths.
			if (opersys.startsWith("Windows"))
				diffcommand = diffcommand+"\""+infiles.elementAt(count++)+ "\" " ;
			else
				diffcommand = diffcommand+infiles.elementAt(count++)+ " " ;
		}
        diffcommand = diffcommand + userInput.getIgnoreBlanks();
		diffcommand = diffcommand + " ";
		diffcommand = diffcommand + userInput.getIgnoreBlankLines();
		diffcommand = diffcommand + " ";
		diffcommand = diffcommand + userInput.getIgnoreCaseSensitive();
 		cols = userInput.getColsToIgnore();
		// All column ranges follow a single -c, each ending in a space.
		if( cols.size() > 0 ) {
			diffcommand = diffcommand + " -c ";
		    count = 0;
		  	while(count < cols.size()) {
				diffcommand = diffcommand + cols.elementAt(count++);
			 	diffcommand = diffcommand+" ";
			}
		}
		return diffcommand;
	}

	/**
	 * Returns true if any error was printed. It keeps scanning after an error so that every
	 * problem is reported in one run; only -filelist problems exit at once.
	 */
	boolean parseCmdLine(String [] argv) {

		boolean errFlag = false;
		boolean replaceFlag = false;
		boolean outputFlag = false;
		boolean needDirs = false;
		boolean fileListFlag = false;

		int count = 0;
		String argString;
		String outputName = "";
		String primeOutputName = "";
		String ignoreDiffName = "";
		Vector inputDirs = new Vector(3);
		Vector mergeFiles;

		// Defaults are set before scanning, so a flag only needs to overwrite its own value; -1
		// means no prime output and no ignore-unique index.
		userInput.setReplace(true);
		userInput.setAutomerge(false);
		userInput.setNologo(false);
 		userInput.setIgnoreBlanks("");
		userInput.setIgnoreDiff(-1);
		userInput.setPrimeOutput(-1);
		userInput.setIgnoreCaseSensitive("");

		while( count < argv.length ) {
			argString = argv[count++];
			if(argString.charAt(0) == '-' ) {
  				if(argString.equalsIgnoreCase("-out")) {
                    outputFlag = true;
  					// The next argument is taken as the value only if it does not start with '-',
  					// so a missing value is reported instead of swallowing the next flag.
  					if(count < argv.length && (argv[count].charAt(0) != '-')) {
                        outputName = argv[count++];
					}
					else {
						System.err.println(new TCMergeException(TCMergeException.SPECIFY_OUT_PARAMETER));
						errFlag = true;
					}
    			}
				else if(argString.equalsIgnoreCase("-re") || argString.equalsIgnoreCase("-replace")) {
					replaceFlag = true;
			     	userInput.setReplace(true);
				}
				else if (argString.equalsIgnoreCase("-ti") || argString.equalsIgnoreCase("-titles")) {
					// Titles take every following argument that is not a flag; after scanning,
					// their count must equal the number of inputs.
					while(count < argv.length && (argv[count].charAt(0) != '-')) {
		                userInput.addTitle(argv[count++]);
					}
					if( userInput.numTitles() == 0) {
						System.err.println(new TCMergeException(TCMergeException.SPECIFY_TITLES_PARAMETER));
						errFlag = true;
			  		}
				}
				else if (argString.equalsIgnoreCase("-ignoreco") || argString.equalsIgnoreCase("-ignorecolumns")) {
					boolean done = false;
					while(!done && count < argv.length && (argv[count].charAt(0) != '-')) {
	  	 				String colFileName = argv[count];
                            // a valid range is added (a single column becomes a one-column range);
                            // anything else ends the column list
                        if(Validate.rangesToIgnoreValid(colFileName)){
                            if(colFileName.indexOf(",") == -1){
                                colFileName = colFileName + "," + colFileName;
                                userInput.addColToIgnore(colFileName);
                            }
                            else{
							userInput.addColToIgnore(colFileName);
					    }
                            count++;
                        }
                        else {
			  		    	done = true;
							// An argument that is not a range but is an existing file ends the
							// list without error and is read next as an input path. For "1,5 10
							// a.txt" the ranges "1,5" and "10,10" are stored, and a.txt becomes an
							// input.
							if(!new File(colFileName).exists()) {
		                        System.err.println(new TCMergeException(TCMergeException.IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT, colFileName));
         		                errFlag = true;
							}
				    	}
					}
					if( userInput.numColsToIgnore() == 0) {
						System.err.println(new TCMergeException(TCMergeException.SPECIFY_IGNORE_COLS_PARAMETER));
						errFlag = true;
			  		}
				}
				else if (argString.equalsIgnoreCase("-ignoreb") || argString.equalsIgnoreCase("-ignoreblanks")) {
					if(count < argv.length && (argv[count].charAt(0) != '-')) {
						String str = argv[count++];
						// Values are matched ignoring case: L gives -l, T gives -t, LT or TL gives
						// "-l -t", A gives -w; anything else is an error.
						if( str.equalsIgnoreCase("L")) {
							userInput.setIgnoreBlanks("-l");
						}
						else if( str.equalsIgnoreCase("T")) {
							userInput.setIgnoreBlanks("-t");
  						}
						else if( str.equalsIgnoreCase("LT")) {
							userInput.setIgnoreBlanks("-l -t");
						}
						else if( str.equalsIgnoreCase("TL")) {
						 	userInput.setIgnoreBlanks("-l -t");
						}
						else if( str.equalsIgnoreCase("A")) {
							userInput.setIgnoreBlanks("-w");
						}
						else {
							System.err.println(new TCMergeException(TCMergeException.SPECIFY_IGNORE_BLANKS_PARAMETER));
	     					errFlag = true;
						}
  					}
					else {
							System.err.println(new TCMergeException(TCMergeException.SPECIFY_IGNORE_BLANKS_PARAMETER));
	     					errFlag = true;
					}
				}
				else if (argString.equalsIgnoreCase("-auto") || argString.equalsIgnoreCase("-automerge")) {
     				userInput.setAutomerge(true);
				}
				else if (argString.equalsIgnoreCase("-nologo")) {
					userInput.setNologo(true);
				}
				else if (argString.equalsIgnoreCase("-ignoreca") ||
				    argString.equalsIgnoreCase("-ignorecase")) {
					userInput.setIgnoreCaseSensitive("-i");
				}

				else if (argString.equalsIgnoreCase("-prime") || argString.equalsIgnoreCase("-primeout")) {
 					if(count < argv.length && (argv[count].charAt(0) != '-')) {
		                primeOutputName = argv[count++];
     				}
					else {
						System.err.println(new TCMergeException(TCMergeException.SPECIFY_PRIMEOUT_PARAMETER));
	     				errFlag = true;
					}
				}
				else if (argString.equalsIgnoreCase("-ignoreu") ||
								argString.equalsIgnoreCase("-ignoreunique")) {
 					if(count < argv.length && (argv[count].charAt(0) != '-')) {
		                ignoreDiffName = argv[count++];
     				}
					else {
						System.err.println(new TCMergeException(TCMergeException.SPECIFY_IGNOREUNIQUE_PARAMETER));
	     				errFlag = true;
					}
				}
				else if (argString.equalsIgnoreCase("-h") || argString.equalsIgnoreCase("-help")) {
					System.err.println( new TCMergeException(TCMergeException.COMMAND_LINE_HELP));
					errFlag = true;
				}
				else if (argString.equalsIgnoreCase("-resolveonly")) {
					// Selects execute's second automerge branch, which resolves into a scratch
					// file only.
					userInput.setAutomrgInvocation(true);
				}
				else if (argString.equalsIgnoreCase("-filelist")) {
					// Forces a file merge and reads the list file named by the next argument; the
					// list's first line becomes the current inputs and output.
					fileListFlag = true;
					mergeType = fileMerge;
				    argString = argv[count++];
					File f = new File(argString);
					if(!f.exists()) {
						System.err.println(new TCMergeException(TCMergeException.CANNOT_READ_FILE, argString));
						System.exit(1);
					}
					buildAutomrgList(argString);
				}
				else if (argString.equalsIgnoreCase("-ignorebl") ||
			 	         argString.equalsIgnoreCase("-ignoreblanklines")) {
					userInput.setIgnoreBlankLines("-B");
				}
				else {
					System.err.println(new TCMergeException(TCMergeException.INVALID_FLAG, argString));
					errFlag = true;
				}
			}
			else {
				// A path argument must exist and be readable. Its kind must match any earlier path
				// or -filelist, and directories are stored as absolute paths.
				File fl  = new File(argString);
				if( !fl.exists() ) {
					System.err.println( new TCMergeException(TCMergeException.CANNOT_READ_FILE, argString));
					errFlag = true;
					continue;
				}
				if( !fl.canRead() ) {
					System.err.println( new TCMergeException(TCMergeException.CANNOT_READ_FILE, argString));
					errFlag = true;
					continue;
				}
				if( fl.isDirectory() ) {
					if( mergeType == fileMerge ) {
						System.err.println (new TCMergeException(TCMergeException.CANNOT_BE_DIR_FOR_FILE_MERGE,argString));
						errFlag = true;
						continue;
					}
					inputDirs.addElement( fl.getAbsolutePath() );
 					userInput.addInputDirectory( fl.getAbsolutePath());
					mergeType = directoryMerge;
				}
				else {
					if( mergeType == directoryMerge ) {
						System.err.println (new TCMergeException(TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE,argString));
						errFlag = true;
						continue;
					}
					userInput.addInputFile(argString);
			    	mergeType = fileMerge;
				}
			}
   		}

        // The input list chosen here is the one the count, duplicate, title and option checks
        // below work on.
        if( mergeType == fileMerge )
			mergeFiles = userInput.getInputFiles();
		else
			mergeFiles = inputDirs;

		if( mergeFiles.size() > 3 ) {
			System.err.println(new TCMergeException(TCMergeException.TOO_MANY_INPUT_FILES));
			errFlag = true;
     	}
		// check for same input name specified twice
	    boolean found = false;
	    int outer_count = 0, inner_count = 0;
	    // Compares each pair once and stops at the first match. Both counters have moved one past
	    // the match by then, hence the -1 below. For inputs a, b, a, elements 0 and 2 are
	    // reported.
	    while( (outer_count < mergeFiles.size()) && !found) {
			inner_count = outer_count + 1;
			File outer_file = new File((String)mergeFiles.elementAt(outer_count));
		    while( (inner_count < mergeFiles.size()) && !found) {
				File inner_file = new File((String)mergeFiles.elementAt(inner_count));
				// Case is ignored only for these exact os.name values.
				if (opersys.equals("Windows 95") || opersys.equals("Windows NT") ||
					opersys.equals("OS/2")) {	
					if (outer_file.getAbsolutePath().equalsIgnoreCase(inner_file.getAbsolutePath()))
						found = true;
			    }
	      		else {
		      		if (outer_file.getAbsolutePath().equals(inner_file.getAbsolutePath()))
		      			found = true;
		      	}
	    	    inner_count++;
      		}
	        outer_count++;
      	}
	if(found) {
	    System.err.println(new TCMergeException(TCMergeException.INPUT_FILES_IDENTICAL, (String)mergeFiles.elementAt(outer_count-1), (String)mergeFiles.elementAt(inner_count-1)));
	    errFlag = true;
      }

		// A new path becomes the output file for a file merge, or the output directory for a
		// directory merge, which is created only after every check passes. An existing path must
		// be writable, needs -replace or -filelist, and must be of the matching kind.
		if( !outputName.equals("")) {
			File fl  = new File(outputName);
			if( !fl.exists() ) {
			    if(mergeType == fileMerge) {
					userInput.setOutputFile(outputName);
				}
				else {
					userInput.setOutputDirectory( new File(outputName).getAbsolutePath());
		        	needDirs = true;
				}
			}
			else {
				if( !fl.canWrite() ) {
					System.err.println(new TCMergeException(TCMergeException.CANNOT_WRITE_TO_FILE, outputName));
					errFlag = true;
				}
				else{
					if (replaceFlag || fileListFlag) {
						if(mergeType == fileMerge && fl.isDirectory()) {
							System.err.println(new TCMergeException(TCMergeException.SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE, outputName));
							errFlag = true;
						}
						else if(mergeType == directoryMerge && !fl.isDirectory()) {
							System.err.println(new TCMergeException(TCMergeException.SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE,outputName));
							errFlag = true;
						}
						else {
							userInput.setOutputFile(outputName);
							if(mergeType == directoryMerge) {
								userInput.setOutputDirectory(new File(outputName).getAbsolutePath());
							}
						}
					}
					else {
							System.err.println(new TCMergeException(TCMergeException.OUTPUT_FILE_EXISTS,outputName));
   						     	errFlag = true;
					}
				}
			}
		}

		// True only when -replace was given without -out.
		if( (outputFlag^true) & replaceFlag) {
			System.err.println(new TCMergeException(TCMergeException.SPECIFY_OUT_FLAG));
			errFlag = true;
		}

		// check inputs and outputs
	if((userInput.numTitles() > 0) && (mergeFiles.size() != userInput.numTitles())){
	    //display an error msg to the user.
	    System.err.println(new TCMergeException(TCMergeException.NUM_TITLES_SHOULD_MATCH));
	    errFlag = true;
	}

	// The prime output must name one of the inputs; its index is stored.
	if(!primeOutputName.equals("")){
	    int ndx = matchInputFile(primeOutputName);
	    if(ndx == -1){
		//display an error msg to the user.
		System.err.println(new TCMergeException(TCMergeException.PRIMEOUT_MUST_MATCH, primeOutputName));
		errFlag = true;
	    }
	    else{
			userInput.setPrimeOutput(ndx);
		    }
	}

	// -ignoreunique needs more than two inputs, cannot be combined with automerge, and must name
	// one of the inputs.
	if(! ignoreDiffName.equals("")){
	    if( mergeFiles.size() == 2 ) {
		System.err.println(new TCMergeException(TCMergeException.IGNORE_UNIQUE_NOT_VALID));
		errFlag = true;
	    }
	    if (userInput.getAutomerge()) {
	    	System.err.println(new TCMergeException(TCMergeException.AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS));
		errFlag = true;
	    }
	    int ndx = matchInputFile(ignoreDiffName);
	    if(ndx == -1){
		//display an error msg to the user.
		System.err.println(new TCMergeException(TCMergeException.IGNORE_UNIQUE_MUST_MATCH, ignoreDiffName));
		errFlag = true;
	    }
	    else{
			userInput.setIgnoreDiff(ndx);
	    }
	}

    if(userInput.getAutomerge() && (mergeFiles.size() == 2) ){
		System.err.println(new TCMergeException(TCMergeException.AUTOMERGE_INVALID_FOR_2WAY));
		errFlag = true;
	}

	// The directory is made only when no error was found, so a rejected command line leaves
	// nothing behind.
	if(!errFlag && needDirs) {
		File f = new File(outputName);
		if(f.mkdir()) {
			userInput.setOutputFile(outputName);
		}
		else {
			System.err.println(new TCMergeException(TCMergeException.DIR_CREATION_ERROR,outputName));
			errFlag = true;
		}
	}
	// A directory merge with a single directory leaves building the file list to the dialog in
	// execute.
	if( mergeType == directoryMerge && !errFlag && mergeFiles.size() != 1 ) {
		if (buildFileList(inputDirs, outputName) == 0) {
			System.err.println(new TCMergeException(TCMergeException.NO_COMMON_FILES));
			errFlag = true;
        }

	}
	return(errFlag);

    }

    /**
     * Returns the index of the first input whose absolute path equals the absolute path of s, or
     * -1. Because i is incremented after a match, the result is i-1; with inputs /x/a and /x/b,
     * "b" run from /x gives 1.
     */
    private int matchInputFile(String s){

	int i = 0;
	String Str = "";

	Str = new File(s).getAbsolutePath();

	Vector inputFiles;
	if( mergeType == fileMerge )
	    inputFiles = userInput.getInputFiles();
	else
	    inputFiles = userInput.getInputDirectories();
	        boolean found = false;
	  	while(i < inputFiles.size() && !found) {
		    File inputFile = new File((String)inputFiles.elementAt(i));
		    if (opersys.equals("Windows 95") || opersys.equals("Windows NT") ||
				opersys.equals("OS/2")) {
			if( inputFile.getAbsolutePath().equalsIgnoreCase(Str) )
	    	    	    found = true;
		    }
		    else {
			if( inputFile.getAbsolutePath().equals(Str))
	    	    	    found = true;
		    }
		    i++;
		}
	if(found){
	    return i-1;
	}
	else{
	    return -1;
	}
    }

    /**
     * Intersects the names listed in each directory, drops names that are a directory in any
     * input, and records one entry per name with an output path under outDir. For A holding x, y
     * and sub, and B holding y, sub and z, only y remains. It returns the entry count, and the
     * first entry becomes the current inputs and output.
     */
    public int buildFileList(Vector sv, String outDir){

		int fileCount = sv.size();
		Vector fmask = new Vector(1);
		fmask.addElement("*");
		Vector fsv = new Vector(fileCount);
		Vector ff = new Vector(fileCount);
		for(int i = 0; i < fileCount; i++) {
			fsv.addElement(new File((String)sv.elementAt(i)));
			ff.addElement(new FileFilter((File)fsv.elementAt(i)));

		}
		// Names listed by the first directory's filter with mask "*" are the starting set; every
		// further directory narrows it.
		Vector files = ((FileFilter)ff.elementAt(0)).filterReturn(fmask);
	        for(int i = 1; i < fileCount; i++){
		       	FileFilter tff = (FileFilter)ff.elementAt(i);
			if (opersys.equals("Windows 95") || opersys.equals("Windows NT") ||
				opersys.equals("OS/2"))
				files = intersect(files, tff.filterReturn(fmask), true);
				else
			files = intersect(files, tff.filterReturn(fmask), false);
	    	}

		String sep = System.getProperty("file.separator");

		// After a removal, j is decreased so the next name is not skipped, and setting i past
		// fileCount ends the inner loop for the removed name.
		for(int j = 0; j < files.size(); j++){
			for(int i = 0; i < fileCount; i++){
			    File f = new File( ((File)fsv.elementAt(i)).getAbsolutePath() + sep + files.elementAt(j) );
			    if( f.isDirectory() ){
					files.removeElementAt(j);
					j--;
					i = fileCount + 1;
				}
			}
		}
		userInput.clearDirectoryMergeList();

		for(int j = 0; j < files.size(); j++){
			MergeFilesInfo mfi = new MergeFilesInfo();
			for(int i = 0; i < fileCount; i++){
			    mfi.inputFiles[i] = ((File)fsv.elementAt(i)).getAbsolutePath() + sep + files.elementAt(j);
			}
			File of = new File(new File(outDir).getAbsolutePath() + sep + files.elementAt(j) );
			try {
				// The canonical path is preferred; an IOException falls back to the absolute path.
				mfi.outputFile = of.getCanonicalPath();
			}
			catch (IOException e) {
				mfi.outputFile = of.getAbsolutePath();
			}
			userInput.addToDirectoryMergeList(mfi);
    	}

		Vector fileList = userInput.getDirectoryMergeList();
		// The current inputs are replaced only when there is at least one entry, so a zero result
		// leaves them unchanged.
		if( fileList.size() > 0 ) {
			userInput.clearInputFiles();
			MergeFilesInfo mfi = (MergeFilesInfo)fileList.elementAt(0);
			for(int i = 0; i < fileCount; i++){
				userInput.addInputFile(mfi.inputFiles[i]);
			}
			userInput.setOutputFile(mfi.outputFile);
		}
		return(fileList.size());
	}

	/**
	 * Keeps veca's order, duplicates and original case. When ig is true, names are matched by
	 * comparing upper-cased strings.
	 */
	private Vector intersect(Vector veca,Vector vecb, boolean ig) {
		Vector result = new Vector();
		if (ig) {
		    Vector copy = new Vector();
		    for (int i=0; i < vecb.size(); i++) copy.addElement(vecb.elementAt(i).toString().toUpperCase());
			for(int i = 0; i < veca.size(); i++)
				if(copy.contains(veca.elementAt(i).toString().toUpperCase()))
					result.addElement(veca.elementAt(i));}
				else {
		  for(int i = 0; i < veca.size(); i++)
		    if(vecb.contains(veca.elementAt(i)))
			result.addElement(veca.elementAt(i));
				}
		return result;
	}

 /**
  * Each line of the list holds four whitespace-separated tokens: three input paths and then the
  * output path, and each line adds one directory merge list entry. A read error exits with status
  * 1.
  */
 private void buildAutomrgList(String listFile) {
		String inFile;
		BufferedReader dataIn1 = null;
      try {
	dataIn1 = new BufferedReader
	  (new FileReader(listFile));
	while ((inFile = dataIn1.readLine()) != null)  {
		MergeFilesInfo mfi = new MergeFilesInfo();
		StringTokenizer st = new StringTokenizer(inFile);
		mfi.inputFiles[0] = st.nextToken();
		mfi.inputFiles[1] = st.nextToken();
		mfi.inputFiles[2] = st.nextToken();
		mfi.outputFile = st.nextToken();
		userInput.addToDirectoryMergeList(mfi);
    }
		dataIn1.close();
      }
      catch (IOException e) {
		System.err.println(new TCMergeException(TCMergeException.CANNOT_READ_FILE, listFile));
		System.exit(1);
      }
      finally {
		if (dataIn1 != null) {
			try { dataIn1.close(); } catch (IOException e) { }
		}
      }

		// the list file is removed once it has been read
      File deleteMe = new File(listFile);
      deleteMe.delete();

		// The first entry's three inputs are added to the input list, and its output becomes the
		// current output file.
		MergeFilesInfo mfi = (MergeFilesInfo)userInput.getDirectoryMergeList().elementAt(0);
		for(int i = 0; i < mfi.inputFiles.length; i++){
			userInput.addInputFile(mfi.inputFiles[i]);
		}
		userInput.setOutputFile(mfi.outputFile);
		}

}
