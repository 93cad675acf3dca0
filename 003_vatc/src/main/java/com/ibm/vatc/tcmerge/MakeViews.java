package com.ibm.vatc.tcmerge;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 *  Utility class used for producing tables.
*/
class MakeViews {

	/**
	 * The main GUI that the tables are made for
	 * The parameters inputted/selected by the user through this GUI form the basis on which the tables are made.   
	 **/
    private MergeGui mergeGui;
    
	/**
	 * DiffOutput object used to get the various differences(linewise) between the 
	 * two files and their positions.
	 */	    
    private DiffOutput diffOutput;
    
	/**
	 * DiffInput object used to get the various options/parameters input by the user. 
	 */	    
    private DiffInput diffInput;

    
    /* Tables */
	/**
	 * Table containing the merged/composite view lines.
	 */    
    private Vector tableComposite;

	/**
	 * Table containing the output view lines.
	 */    
    private Vector tableOutput;

	/**
	 * Table containing pointers to the merge/composite view lines corresponding to lines of file 0.
	 */
    private Vector tableFileZero;
    
	/**
	 * Table containing pointers to the merge/composite view lines corresponding to lines of file 1.
	 */    
    private Vector tableFileOne;

	/**
	 * Table containing pointers to the merge/composite view lines corresponding to lines of file 2.
	 */    
    private Vector tableFileTwo;

	/**
	 * Table which corresponds to the contents of the edit area.
	 */    
    private Vector tableEdit;

    /**
     * Undo Table.  A diffrent version of the output table used for undo operations.    
     */
    private Vector tableUndo;
    
    
    /**
	 * Table containing a list of differences along with pointers to the diffrent entries in the 
	 * merge/composite view Table. 
     */
    private Vector diffTableComposite;
    
	/**
	 * Table containing a list of differences along with pointers to the diffrent entries in the 
	 * output Table. 
     */
    private Vector diffTableOutput;
    
    /**
	 * Table used to store the differences along with pointers to the diffrent entries in  
 	 * file zero Table. 
     */
    private Vector diffTableFileZero;
    
    /**
	 * Table containing a list of differences along with pointers to the diffrent entries in the 
	 * file one Table. 
     */
    private Vector diffTableFileOne;

    /**
	 * Table used to store the differences along with pointers to the diffrent entries in  
	 * file two Table. 
     */
    private Vector diffTableFileTwo;
    
    /* Other variables */
    /**
     * STRING_BUFF_SIZE denotes the readbuffer size.
     */    
    static final short STRING_BUFF_SIZE = 1024;

    /**
     * NUMBER_OF_UNDO denotes the number of editing operations that can be undone.
     */    
    static final short NUMBER_OF_UNDO = 6;
    
    //flag definition
    /**
     * NOTMATCHED denotes that a particular entry is not matched. This is usually used
     * while merging files.
     */    
    static final byte NOTMATCHED = 0x01;
    
    /**
     * CURRENTDIFF denotes whether we are in the current difference.
     */
    static final byte CURRENTDIFF = 0x02;
    
    /**
     * MARKERNEEDED denotes whether a marker is needed in display while using a 
	 * particular entry.
     */
    static final byte MARKERNEEDED = 0x04;
    
    /**
     * FILLEDMARKER denotes whether the marker needs to be invidual only 
	 * i.e. a simple plain marker or a filled marker is needed.
     */
    static final byte FILLEDMARKER = 0x08;
    
    /**
     * ZEROTHFILE denotes whether file zero is used by a particular management area entry.
     */
    static final byte ZEROTHFILE = 0x10;
    
    /**
     * FIRSTFILE denotes whether file one is used by a particular management area entry.
     */
    static final byte FIRSTFILE  = 0x20;
    
    /**
     * SECONDFILE denotes whether file two is used by a particular management area entry.
     */
    static final byte SECONDFILE = 0x40;

    /**
     * MASKMARKER is a generic mask that can be used to mask out MARKERNEEDED and FILLEDMARKER
     */
    static final byte MASKMARKER = (byte)(SECONDFILE | FIRSTFILE | ZEROTHFILE | CURRENTDIFF | 
    	NOTMATCHED);
    
    /**
     * MASKFILES is a generic mask that can be used to mask out ZEROTHFILE,FIRSTFILE and 
	 * SECONDFILE 
     */
    static final byte MASKFILES = (byte)(MARKERNEEDED | FILLEDMARKER | CURRENTDIFF | NOTMATCHED);
    
    /**
     * EDITEDTEXT denotes whether text has been edited for a particular entry in the 
    * output table. The presence of EDITEDTEXT throws into picture one more flag in the 
    * entries of the output table.
     */
    static final byte EDITEDTEXT = 0x08;

    /**
     * zerothFile contains the name of the first file
     */
    private String zerothFile;
    
    /**
     * firstFile contains the name of the second file
     */    
    private String firstFile;
    
    /**
     * secondFile contains the name of the third file
     */    
    private String secondFile;

    /**
     * isTwowayMerge denotes whether it is a two-way merge or a three-way merge 
     */	    
    boolean isTwowayMerge;
    
    /**
     * totalDifferences denoted the total number of differences between files
     */	    
    int totalDifferences;
    
    /**
     * MakeViews constructor. 
     * Here the diff instances are also linked with the different tables.
	 * Diff instances are only used to store a collection of information.
     * 
     * @param mergeGui    The current instance of the merge/composite view.
     */
    public MakeViews(MergeGui mergeGui) throws IOException {
		
		this.mergeGui=mergeGui;
		diffInput = mergeGui.getDiffInput();
		diffOutput = mergeGui.getDiffOutput();
		
		Vector inputFiles = diffInput.getInputFiles();
	
		zerothFile = (String) inputFiles.elementAt(0);
		firstFile  = (String) inputFiles.elementAt(1);
		// Three input files mean a three-way merge. Two mean a two-way merge, with secondFile
		// holding the second file's name.
		if(inputFiles.size()==3){
			secondFile = (String) inputFiles.elementAt(2);
			isTwowayMerge=false;
		}else if (inputFiles.size()==2){ 
			secondFile = (String) inputFiles.elementAt(1);
			isTwowayMerge=true;
		}
		
		tableComposite             = new Vector();
		tableOutput                = new Vector();
		tableFileZero              = new Vector();
		tableFileOne               = new Vector();
		tableFileTwo               = new Vector();
		tableEdit                  = new Vector();
		tableUndo                  = new Vector();
		diffTableComposite         = new Vector();
		diffTableOutput            = new Vector();
		diffTableFileZero          = new Vector();
		diffTableFileOne           = new Vector();
		diffTableFileTwo	       = new Vector();
	
		Runtime r= Runtime.getRuntime();
		r.gc();
		makeTables();
		r.gc();
		int primeOutputFile = diffInput.getPrimeOutput();
		// A prime value of -1 leaves every output row unresolved. Values below 3 prime every diff
		// from that file, and larger values are ignored.
		if(primeOutputFile != -1){
			if(primeOutputFile < 3){
				primeAllDiffs(primeOutputFile);				
			}
		}
		
    }

	public void updateMakeViews(){
	    
		Vector inputFiles = diffInput.getInputFiles();
	
		zerothFile = (String) inputFiles.elementAt(0);
		firstFile  = (String) inputFiles.elementAt(1);
		if(inputFiles.size()==3){
			secondFile = (String) inputFiles.elementAt(2);
			isTwowayMerge=false;
		}else if (inputFiles.size()==2){ 
			secondFile = (String) inputFiles.elementAt(1);
			isTwowayMerge=true;
		}
		
		// The tables are cleared in place rather than replaced, so Vectors already handed out by
		// the getters see the rebuilt contents.
		tableComposite.removeAllElements();
		tableOutput.removeAllElements();
		tableFileZero.removeAllElements();
		tableFileOne.removeAllElements();
		tableFileTwo.removeAllElements();
		tableEdit.removeAllElements();
		tableUndo.removeAllElements();
		diffTableComposite.removeAllElements();
		diffTableOutput.removeAllElements();
		diffTableFileZero.removeAllElements();
		diffTableFileOne.removeAllElements();
		diffTableFileTwo.removeAllElements();

		makeTables();

		int primeOutputFile = diffInput.getPrimeOutput();
		if(primeOutputFile != -1){
			if(primeOutputFile < 3){
				primeAllDiffs(primeOutputFile);				
			}
		}
	
	}    
	
    /**
     * Creates the tables.
     * Reads in the input file and stores it in memory and populates the global table 
	 * components with the same. 
     * 
     */
    public void makeTables(){
		try {
			int diffOutputSize=diffOutput.getDiffOutputSize();
			int pos=0;
	
			int compositePos=0;
			int pos0Block=0;
			int pos1Block=0;
			int pos2Block=0;
			int file0=0;
			int file1=0;
			int file2=0;
			int i=1,last=-1,fileToOpen=0;
			int automergeDiffNum=-1;

			// In a two-way merge, fileToOpen stays 0 and automergeDiffNum stays -1. In a three-way
			// merge, the ignore setting, or 111 when automerge is on, picks the diffs to skip or
			// keep. The common lines come from file zero when that value is 1 or 2, and from file
			// two otherwise.
			if(!isTwowayMerge){
				automergeDiffNum = diffInput.getIgnoreDiff();

				if(diffInput.getAutomerge()){
					automergeDiffNum=111;
				}

				if(automergeDiffNum==1 || automergeDiffNum==2){
					fileToOpen=0;
				} else {
					fileToOpen=2;
				}
			}

			String filename=(String)diffInput.getInputFiles().elementAt(fileToOpen);
			FileReader fileReader=null;
			BufferedReader bufferedReader=null;
			
			fileReader=new FileReader(filename);
			bufferedReader=new BufferedReader(fileReader);

			totalDifferences=0;

			for(i=0;i<diffOutputSize;i++){
								
				int cFile = diffOutput.getChangedFile(i);
				
				boolean doAutomerge = diffInput.getAutomerge();
			
				// Populate tables here
				if(((cFile != automergeDiffNum) && (!doAutomerge) ) || ( (  cFile == automergeDiffNum) && (doAutomerge)) ){
					
					totalDifferences++;
					int startLine=0;
					int provisionalStartPos=0;
					int max=1;
	
					DiffInfoComposite diffInfoComposite=new DiffInfoComposite();
					DiffInfoCommon diffInfoOutput=new DiffInfoCommon();
					DiffInfoCommon diffInfoFile0=new DiffInfoCommon();
					DiffInfoCommon diffInfoFile1=new DiffInfoCommon();
					DiffInfoCommon diffInfoFile2=new DiffInfoCommon();
	
					diffInfoComposite.setChangedFile(diffOutput.getChangedFile(i));
					
					// last is the index of the previous kept diff, not i-1, so common text resumes
					// right after the last kept diff in the opened file. For the first kept diff,
					// it starts at line 1.
					if(i!=0 && last!=-1) {
						startLine = diffOutput.getEnd(last,fileToOpen)+1;
					}
					else {
						startLine=1;
					}
					
					last=i;
					
					// When the opened file has lines in this diff, the common run stops before its
					// start. When it has none, the run still includes line getStart.
					if(diffOutput.getText(i,fileToOpen)) {
						provisionalStartPos=diffOutput.getStart(i,fileToOpen);
					}
					else {
						provisionalStartPos=diffOutput.getStart(i,fileToOpen)+1;
					}
	
					// One common line is read per iteration, and every table gets a row referring
					// to the same composite index pos. j counts one-based lines, while the line
					// fields hold zero-based counters.
					for(int j=startLine;j<provisionalStartPos;j++){
						/* No Delta, The lines to be included are taken from the input file */

						// Composite table updation
						TextComposite textComposite=new TextComposite();
						textComposite.text=bufferedReader.readLine();
						textComposite.flag=0x00;
						textComposite.line=compositePos;
						tableComposite.addElement(textComposite);
	
						TextRefOutput output=new TextRefOutput();
						output.textRef=pos;
						output.flag= 0x00;
						tableOutput.addElement(output);

						// Updated file zero table	
						TextRefFiles fileZeroRef=new TextRefFiles();
						fileZeroRef.reference=pos;
						fileZeroRef.line=file0;
						tableFileZero.addElement(fileZeroRef);
		
						// Updated file one table	
						TextRefFiles fileOneRef=new TextRefFiles();
						fileOneRef.reference=pos;
						fileOneRef.line=file1;
						tableFileOne.addElement(fileOneRef);
						
						if(!isTwowayMerge){
							// Updated file two table	
							TextRefFiles fileTwoRef=new TextRefFiles();
							fileTwoRef.reference=pos;
							fileTwoRef.line=file2;
							tableFileTwo.addElement(fileTwoRef);
						}
						
						// increment the common count
						compositePos++;
						file0++;
						file1++;
						
						if(!isTwowayMerge){
							file2++;
						}

						pos0Block++;
						pos1Block++;
						if(!isTwowayMerge){
							pos2Block++;
						}
						pos++;
					}

					//start of zerothfile
	
					if(diffOutput.getText(i,0)){
							
						// pos always equals tableComposite.size() before each append, so these
						// start and end values are composite indexes.
						diffInfoComposite.setStart(0,pos);
						diffInfoFile0.setStartBlock(pos0Block);
		
						Vector zerothText=diffOutput.getDiffText(i,0);
	
						int initialStart=diffOutput.getStart(i,0);
	
						for(int j=diffOutput.getStart(i,0);j<=diffOutput.getEnd(i,0);j++){
								
							// Update composite table
							TextComposite textComposite=new TextComposite();
	
							// keep the reader in step with the lines of the opened file
							if(fileToOpen==0){
								bufferedReader.readLine();
							}
	
							textComposite.text=(String)zerothText.elementAt(j-initialStart);
							
							// The first kept diff starts out as the current diff.
							if(totalDifferences==1){
								textComposite.flag=(byte)(ZEROTHFILE | CURRENTDIFF | NOTMATCHED);
							}
							else {
								textComposite.flag=(byte)(ZEROTHFILE | NOTMATCHED);
							}
							
							/* Marker needed ? */
							if((j-diffOutput.getStart(i,0))==0){
								textComposite.flag |= MARKERNEEDED;
								if((diffOutput.getChangedFile(i)==0) || 
										(diffOutput.getChangedFile(i)==111)){
									textComposite.flag |= FILLEDMARKER;
								}
							}
							
							// compositePos and file0 advance together here and in the common runs,
							// so they always hold the same value.
							textComposite.line=compositePos;
							tableComposite.addElement(textComposite);						
	
							// Updated file zero table	
							TextRefFiles fileZeroRef=new TextRefFiles();
							fileZeroRef.reference=pos;
							fileZeroRef.line=file0;
							tableFileZero.addElement(fileZeroRef);
								
							// Increment common counters
							compositePos++;
							file0++;
							pos0Block++;
							pos++;
						}
						
						//increment global counters
						diffInfoComposite.setEnd(0,pos-1);
						diffInfoFile0.setEndBlock(pos0Block-1);
	
						//Calculating max
						int curmax = diffOutput.getEnd(i,0) - diffOutput.getStart(i,0) + 1;
						if(curmax>max){
							max=curmax;
						}
					}
					else { // insert a dummy text since there is a zero change in this portion in zero file.
								
						diffInfoComposite.setStart(0,pos);
						diffInfoFile0.setStartBlock(pos0Block);
									
						//Composite table updation
						TextComposite textComposite=new TextComposite();
						// A file with no lines in this diff still gets one placeholder row, so
						// each diff has at least one composite row per file and its start and end
						// stay valid. The line fields of this row and of its file table row are
						// left unset.
						textComposite.text="^~:ZeroLength:~^";
						if(totalDifferences==1){
							textComposite.flag=(byte)(ZEROTHFILE | CURRENTDIFF | NOTMATCHED);
						}
						else {
							textComposite.flag=(byte)(ZEROTHFILE | NOTMATCHED);
						}
						tableComposite.addElement(textComposite);
									
						
						//Updated file zero table	
						TextRefFiles fileZeroRef=new TextRefFiles();
						fileZeroRef.reference=pos;
						tableFileZero.addElement(fileZeroRef);
						
						//Increment common counters
						pos0Block++;
						pos++;
						//Not using compositePos in composite table since this is a dummy entry
									
						// increment global counters							
						diffInfoComposite.setEnd(0,pos-1);
						diffInfoFile0.setEndBlock(pos0Block-1);
									
					}
					//end of zerothfile
	
						
					//start of firstfile
	
					if(diffOutput.getText(i,1)){
							
						diffInfoComposite.setStart(1,pos);
						diffInfoFile1.setStartBlock(pos1Block);
		
						Vector firstText=diffOutput.getDiffText(i,1);
						int initialStart=diffOutput.getStart(i,1);
						for(int j=diffOutput.getStart(i,1);j<=diffOutput.getEnd(i,1);j++){
																						
							// Update composite table
							TextComposite textComposite=new TextComposite();
							// As for file zero, consuming the opened file's lines of this diff
							// keeps the reader aligned with the next common run.
							if(fileToOpen==1){
								bufferedReader.readLine();
							}
						
							textComposite.text=(String)firstText.elementAt(j-initialStart);
	
							if(totalDifferences==1){
								textComposite.flag=(byte)(FIRSTFILE | CURRENTDIFF | NOTMATCHED);
							}
							else {
								textComposite.flag=(byte)(FIRSTFILE | NOTMATCHED);
							}
							/* Marker needed ? */
							if((j-diffOutput.getStart(i,1))==0){
								textComposite.flag |= MARKERNEEDED;
								if((diffOutput.getChangedFile(i)==1 || diffOutput.getChangedFile(i)==111)){
									textComposite.flag |= FILLEDMARKER;
								}
							}
						
							// File one and file two rows store j-1, the zero-based line in that
							// file, not compositePos.
							textComposite.line=j-1;
							tableComposite.addElement(textComposite);
	
							// Update file one table
							TextRefFiles fileOneRef=new TextRefFiles();
							fileOneRef.reference=pos;
							fileOneRef.line=file1;
							tableFileOne.addElement(fileOneRef);
									
							// Increment counters
							pos1Block++;
							file1++;
							pos++;
						}
						
						// Set values in global arrays
						diffInfoComposite.setEnd(1,pos-1);
						diffInfoFile1.setEndBlock(pos1Block-1);
	
						// Calculating max
						int curmax = diffOutput.getEnd(i,1) - diffOutput.getStart(i,1) + 1;
						if(curmax>max){
							max=curmax;
						}
					}
					else { // insert a dummy text since there is a zero change in this portion in first file.
								
						diffInfoComposite.setStart(1,pos);
						diffInfoFile1.setStartBlock(pos1Block);
									
						//Composite table updation
						TextComposite textComposite=new TextComposite();
						textComposite.text="^~:ZeroLength:~^";
						if(totalDifferences==1){
							textComposite.flag=(byte)(FIRSTFILE | CURRENTDIFF | NOTMATCHED);
						}
						else {
							textComposite.flag=(byte)(FIRSTFILE | NOTMATCHED);
						}
						tableComposite.addElement(textComposite);
		
						//Updated file one table	
						TextRefFiles fileOneRef=new TextRefFiles();
						fileOneRef.reference=pos;
						tableFileOne.addElement(fileOneRef);
		
						//Increment common counters
						pos1Block++;
						pos++;
						//Not using compositePos in composite table since this is a dummy entry 
		
						//Updating global arrays
						diffInfoComposite.setEnd(1,pos-1);
						diffInfoFile1.setEndBlock(pos1Block-1);
					}
					// end of firstfile
	
						
					// start of secondfile, applies only for three-way merge
	
					if(!isTwowayMerge){
						if(diffOutput.getText(i,2)){
							
							diffInfoComposite.setStart(2,pos);
							diffInfoFile2.setStartBlock(pos2Block);
															
							Vector secondText=diffOutput.getDiffText(i,2);
							int initialStart=diffOutput.getStart(i,2);
							
							for(int j=diffOutput.getStart(i,2);j<=diffOutput.getEnd(i,2);j++){
		
								// Update composite table
								TextComposite textComposite=new TextComposite();
		
								if(fileToOpen==2){
									bufferedReader.readLine();
								}
		
								textComposite.text=(String)secondText.elementAt(j-initialStart);
		
								if(totalDifferences==1){
									textComposite.flag=(byte)(SECONDFILE | CURRENTDIFF | NOTMATCHED);
								}
								else {
									textComposite.flag=(byte)(SECONDFILE | NOTMATCHED);
								}
								// Marker needed ?
								if((j-diffOutput.getStart(i,2))==0){
									textComposite.flag |= MARKERNEEDED;
									if((diffOutput.getChangedFile(i)==2 || diffOutput.getChangedFile(i)==111)){
										textComposite.flag |= FILLEDMARKER;
									}
								}
		
								textComposite.line=j-1;
								tableComposite.addElement(textComposite);
		
								// Updated file two table	
								TextRefFiles fileTwoRef=new TextRefFiles();
								fileTwoRef.reference=pos;
								fileTwoRef.line=file2;
								tableFileTwo.addElement(fileTwoRef);
		
								// increment common counters
								pos2Block++;
								file2++;
								pos++;
							}
							
							// Updated global arrays
							diffInfoComposite.setEnd(2,pos-1);
							diffInfoFile2.setEndBlock(pos2Block-1);
							// calculating max
							int curmax = diffOutput.getEnd(i,2) - diffOutput.getStart(i,2) + 1;
							if(curmax>max){
								max=curmax;
							}
						}
						else { // insert a dummy text since there is a zero change in this portion in second file.
								
							diffInfoComposite.setStart(2,pos);
							diffInfoFile2.setStartBlock(pos2Block);
										
							//Updation composite table
							TextComposite textComposite=new TextComposite();
							textComposite.text="^~:ZeroLength:~^";
							if(totalDifferences==1){
								textComposite.flag=(byte)(SECONDFILE | CURRENTDIFF | NOTMATCHED);
							}
							else {
								textComposite.flag=(byte)(SECONDFILE | NOTMATCHED);
							}
							tableComposite.addElement(textComposite);
		
							//Updated file two table	
							TextRefFiles fileTwoRef=new TextRefFiles();
							fileTwoRef.reference=pos;
							tableFileTwo.addElement(fileTwoRef);
		
							//Increment common counters
							pos2Block++;
							pos++;
							//Not using compositePos in composite table since this is a dummy entry 
		
							//Updating global arrays
							diffInfoComposite.setEnd(2,pos-1);
							diffInfoFile2.setEndBlock(pos2Block-1);
						}
					}
					// end of secondfile
	
					// start of output table
					diffInfoOutput.setStartBlock(tableOutput.size());

					TextRefOutput output=new TextRefOutput();
					// Each kept diff starts with exactly one unresolved output row (textRef -1)
					// until primeOneDiff or insertOneDiff fills it.
					output.textRef=-1;
					if(totalDifferences==1){
						output.flag=CURRENTDIFF | NOTMATCHED;
					}
					else {
						output.flag=NOTMATCHED;
					}
	
					tableOutput.addElement(output);
					diffInfoOutput.setEndBlock(tableOutput.size()-1);
					// end of output table
	
					diffTableComposite.addElement(diffInfoComposite);
					diffTableOutput.addElement(diffInfoOutput);
					diffTableFileZero.addElement(diffInfoFile0);
					diffTableFileOne.addElement(diffInfoFile1);					
					if(!isTwowayMerge){
						// diffTableFileTwo and tableFileTwo stay empty in a two-way merge.
						diffTableFileTwo.addElement(diffInfoFile2);
					}
		
					diffInfoComposite=null;
					diffInfoOutput=null;
					diffInfoFile0=null;
					diffInfoFile1=null;
					diffInfoFile2=null;
				}// end if cFile= for automerge
			}

			String line=null;
			
			/* Read rest of the lines if delta towards the lower part of the file */
			while((line=bufferedReader.readLine())!=null) {

				// Updation Composite Table
				TextComposite textComposite=new TextComposite();
				textComposite.text=line;
				textComposite.flag=0x00;
				textComposite.line=compositePos;
				tableComposite.addElement(textComposite);

				// Output Updated Table
				TextRefOutput output=new TextRefOutput();
				output.textRef=pos;
				output.flag=0x00;
				tableOutput.addElement(output);

				// Updated file zero table	
				TextRefFiles fileZeroRef=new TextRefFiles();
				fileZeroRef.reference=pos;
				fileZeroRef.line=file0;
				tableFileZero.addElement(fileZeroRef);

				// Updated file one table	
				TextRefFiles fileOneRef=new TextRefFiles();
				fileOneRef.reference=pos;
				fileOneRef.line=file1;
				tableFileOne.addElement(fileOneRef);
				
				if(!isTwowayMerge){
					// Updated File two table	
					TextRefFiles fileTwoRef=new TextRefFiles();
					fileTwoRef.reference=pos;
					fileTwoRef.line=file2;
					tableFileTwo.addElement(fileTwoRef);
				}

				// increment the common count
				compositePos++;
				file0++;
				pos0Block++;
				file1++;
				pos1Block++;
				
				if(!isTwowayMerge){
					file2++;
					pos2Block++;
				}
				
				pos++;
			}

			bufferedReader.close();
		}catch(OutOfMemoryError ex){
		    		
			// Memory exhaustion or a read failure prints a localized message and ends the process
			// with status 1.
			String temp=tcmerge.locResource.getString("STR_MEMORY_ERROR");
			System.err.println(temp);
			System.exit(1);    
		} catch (IOException e) {
			String temp=tcmerge.locResource.getString("STR_TABLE_IO_ERROR");
			System.err.println(temp);
			System.exit(1);			
		}
	}
	
    /**
     * Primes one diff into the output table from the given file.
     * This method is called by primeAllDiffs.
     * 
     * @param fileFrom			The file from which the prime operation is to be done
     * 
     * @param diffPos			diffPos is the integer denoting the diff that has to be initialized    
     */
	public void primeOneDiff(int fileFrom, int diffPos){

		DiffInfoComposite diffInfoComposite = (DiffInfoComposite)diffTableComposite.elementAt(diffPos);
		DiffInfoCommon diffInfoOutput = (DiffInfoCommon)diffTableOutput.elementAt(diffPos);

		int compositeStart = diffInfoComposite.getStart(fileFrom);
		int compositeEnd   = diffInfoComposite.getEnd(fileFrom);
		
		int outputStart = diffInfoOutput.getStartBlock();
		int outputEnd   = diffInfoOutput.getEndBlock();
		
		//Prime adds Undo Information
		
		UndoInfo undoInfo = new UndoInfo();

		undoInfo.diffNumber = diffPos;
		
		DiffInfoCommon temp = (DiffInfoCommon)diffTableOutput.elementAt(diffPos);
		
		for (int i = temp.getStartBlock(); i <= temp.getEndBlock(); i++){
			
			TextRefOutput tempTA = (TextRefOutput) this.tableOutput.elementAt(i);			    
			
			TextRefOutput secondTa = new TextRefOutput();
			secondTa.textRef = tempTA.textRef;
			secondTa.flag = tempTA.flag;
			// The snapshot stores each flag with CURRENTDIFF flipped. undoLastAction restores
			// these flags and then sets CURRENTDIFF again only when this diff is current at undo
			// time, so for the current diff the stored copy lacks the bit.
			secondTa.flag ^= CURRENTDIFF;
			
			undoInfo.diffTextRef.addElement(secondTa);			    		
		}
		
		tableUndo.addElement(undoInfo);	
		
		// At most NUMBER_OF_UNDO (6) snapshots are kept; the oldest, at index 0, is dropped first.
		while(tableUndo.size()>NUMBER_OF_UNDO) {
			tableUndo.removeElementAt(0);
		}		

		
		// The output block of this diff is resized to the length of fileFrom's composite block.
		// Equal lengths overwrite the rows in place. A longer source inserts rows after outputEnd,
		// and a shorter one removes rows. Every later output block is then shifted by the same
		// delta.
		if (compositeEnd - compositeStart == outputEnd - outputStart) {
			for (int i = compositeStart; i <= compositeEnd; i++) {
				TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(
						outputStart + i - compositeStart);
				TextComposite tempTC = (TextComposite) tableComposite
						.elementAt(i);
				// Placeholder rows from makeTables are recorded as textRef -2 instead of their
				// composite index.
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					tempTA.textRef =-2;
				}
				else {
					tempTA.textRef =i;
				}
				tempTA.flag    =tempTC.flag;
				// MASKMARKER drops MARKERNEEDED and FILLEDMARKER copied from the composite row.
				// EDITEDTEXT shares bit 0x08 with FILLEDMARKER, so it is cleared as well.
				tempTA.flag    &=MASKMARKER;
			}
		}
		else if (compositeEnd - compositeStart >outputEnd - outputStart) {
			for (int i = outputStart; i <= outputEnd; i++) {
				TextRefOutput tempTA = (TextRefOutput) tableOutput
				.elementAt(i);
				TextComposite tempTC = (TextComposite) tableComposite
				.elementAt(compositeStart + i - outputStart);
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					tempTA.textRef =-2;
				}
				else {
					tempTA.textRef = compositeStart + i - outputStart;
				}
				tempTA.flag    = tempTC.flag;
				tempTA.flag    &= MASKMARKER;
			}
			// Worked example: output block 10..10 and composite block 20..22 give delta 2. Rows
			// for composite 21 and 22 go in at 11 and 12, this block becomes 10..12, and a
			// following block 11..11 becomes 13..13.
			int delta      = (compositeEnd - compositeStart) -
			(outputEnd - outputStart);
			for (int i = 1; i <= delta; i++) {
				TextRefOutput newTA = new  TextRefOutput();
				TextComposite tempTC = (TextComposite) tableComposite
				.elementAt(compositeStart +
						(outputEnd - outputStart) + i);
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					newTA.textRef =-2;
				}
				else {
					newTA.textRef = compositeStart + (outputEnd - outputStart) + i;
				}
				newTA.flag    = tempTC.flag;
				newTA.flag    &= MASKMARKER;
				tableOutput.insertElementAt(newTA, outputEnd + i);
			}	      			

			// Only the end of this diff moves, since its start index is unchanged; later diffs
			// move both ends. The walk relies on diffTableOutput holding exactly totalDifferences
			// entries, one per diff kept by makeTables.
			for (int j = diffPos; j < totalDifferences; j++) {
				DiffInfoCommon temp2  = (DiffInfoCommon)diffTableOutput.elementAt(j);
				int newO1 = temp2.getStartBlock();
				int newO2 = temp2.getEndBlock();
				
				if (j != diffPos) {
					temp2.setStartBlock(newO1 + delta);
				}
				temp2.setEndBlock(newO2 + delta);
			}
		}
		else if (compositeEnd - compositeStart < outputEnd - outputStart) {
			for (int i = compositeStart; i <= compositeEnd; i++) {
				TextRefOutput tempTA = (TextRefOutput) tableOutput
				.elementAt(outputStart + i - compositeStart);
				TextComposite tempTC = (TextComposite) tableComposite
				.elementAt(i);
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					tempTA.textRef =-2;
				}
				else {
					tempTA.textRef = i;
				}
				tempTA.flag    = tempTC.flag;
				tempTA.flag    &= MASKMARKER;
			}
			// Worked example: output block 10..13 and composite block 20..21 give delta 2. Rows 12
			// and 13 are removed, and a following block 14..14 becomes 12..12.
			int delta  =
			((outputEnd - outputStart) -
			(compositeEnd - compositeStart));
			// Each removal shifts the next surplus row down into the same index, so the index
			// stays fixed.
			for (int i = 0; i < delta; i++) {
				tableOutput.removeElementAt(outputStart +
						(compositeEnd - compositeStart) + 1);
			}	      			
			for (int j = diffPos; j < totalDifferences; j++) {
				DiffInfoCommon temp2  = (DiffInfoCommon)diffTableOutput.elementAt(j);
				int newO1 = temp2.getStartBlock();
				int newO2 = temp2.getEndBlock();
			    
				if (j != diffPos) {
					temp2.setStartBlock(newO1 - delta);
				}
				temp2.setEndBlock(newO2 - delta);
			}			          		
		}
		
		temp = null;		
	}
	
	/**
	 * This method inserts one diff into the output area 
	 * @param fileFrom		The file from which the insert operation is to be done
	 * @param diffPos		diffPos is the integer denoting the diff that has to be initialized    
	 */	
	public void insertOneDiff(int fileFrom, int diffPos){
		DiffInfoComposite diffInfoComposite = (DiffInfoComposite)diffTableComposite.elementAt(diffPos);
		DiffInfoCommon diffInfoOutput = (DiffInfoCommon)diffTableOutput.elementAt(diffPos);

		int compositeStart = diffInfoComposite.getStart(fileFrom);
		int compositeEnd   = diffInfoComposite.getEnd(fileFrom);
		int outputStart = diffInfoOutput.getStartBlock();
		int outputEnd   = diffInfoOutput.getEndBlock();			
		int delta = 0;
		boolean first = true;

		//Insert adds Undo Information
				
		UndoInfo undoInfo = new UndoInfo();
		
		undoInfo.diffNumber = diffPos;	
		
		DiffInfoCommon temp = (DiffInfoCommon)diffTableOutput.elementAt(diffPos);
		
		for (int i = temp.getStartBlock(); i <= temp.getEndBlock(); i++){
			
			TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(i);			    
			
			TextRefOutput secondTa = new TextRefOutput();
			secondTa.textRef = tempTA.textRef;
			secondTa.flag = tempTA.flag;
			secondTa.flag ^= CURRENTDIFF;
			
			undoInfo.diffTextRef.addElement(secondTa);			    		
		}
		
		tableUndo.addElement(undoInfo);
				
		while(tableUndo.size()>NUMBER_OF_UNDO) {
			tableUndo.removeElementAt(0);
		}		
				
		undoInfo = null;
		temp = null;
		
		// Rows of fileFrom are added after the existing block instead of replacing it. On the
		// first row, a block still holding only its unresolved -1 row has that row turned into -3
		// (or -2 for a placeholder). A block already filled gets a new -3 row appended instead.
		// Each composite row then follows.
		for (int i = compositeStart; i <= compositeEnd; i++) {
			if (first == true) {
				TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(outputStart);
				TextComposite tempTC = (TextComposite) tableComposite.elementAt(i);
				if (tempTA.textRef == -1) {
					if (tempTC.text.equals("^~:ZeroLength:~^")){
						tempTA.textRef =-2;
					}
					else {
						tempTA.textRef = -3;
					}
					tempTA.flag    = tempTC.flag;
					tempTA.flag    &= MASKMARKER;
				}
				else {
					delta++;
					TextRefOutput  newTA   = new  TextRefOutput();		    	     	    
					newTA.textRef = -3;
					newTA.flag    = tempTC.flag;
					newTA.flag    &= MASKMARKER;
					tableOutput.insertElementAt(newTA, outputEnd + delta);
					newTA = null;
				}
				first = false;				
				delta++;
				TextRefOutput  newTA   = new  TextRefOutput();		    	     	    
				
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					newTA.textRef =-2;
				}
				else {
					newTA.textRef = i;
				}
				newTA.flag    = tempTC.flag;
				newTA.flag    &= MASKMARKER;
				tableOutput.insertElementAt(newTA, outputEnd + delta);				
				newTA = null;
				tempTC = null;
				tempTA = null;
			}
			else {
				delta++;
				TextRefOutput  newTA   = new  TextRefOutput();
				TextComposite tempTC = (TextComposite) tableComposite.elementAt(i);
				if (tempTC.text.equals("^~:ZeroLength:~^")){
					newTA.textRef =-2;
				}
				else {
					newTA.textRef = i;
				}
				newTA.flag    = tempTC.flag;
				newTA.flag    &= MASKMARKER;
				tableOutput.insertElementAt(newTA, outputEnd + delta);
				tempTC = null;
				newTA = null;
			}
		}

		// Worked example: block 5..5 still at -1 with composite rows 20..21 turns row 5 into -3,
		// then puts 20 at 6 and 21 at 7. Delta is 2 and the block becomes 5..7. Had row 5 been
		// filled, a -3 row would go in at 6 first and delta would be 3.
		for (int j = diffPos; j < totalDifferences; j++) {
			DiffInfoCommon temp2  = (DiffInfoCommon)diffTableOutput.elementAt(j);
			int newO1 = temp2.getStartBlock();
			int newO2 = temp2.getEndBlock();
			    
			if (j != diffPos) {
				temp2.setStartBlock(newO1 + delta);
			}
			temp2.setEndBlock(newO2 + delta);
		}
	}

	/**
	 * Add undo information into the undo table. This is used to keep a log of the undo 
	 * actions done so far.
	 * 
	 * @param undoInfo		The undo information that needs to be added    	
	 */	
	public void addUndoInfo (UndoInfo undoInfo) {	
		
		tableUndo.addElement(undoInfo);		
		
		while(tableUndo.size()>NUMBER_OF_UNDO) {
			tableUndo.removeElementAt(0);
		}	
	}
	
	/**
	 * Undo operation.<br>
	 * Undoes the last action.
	 */	
	public void undoLastAction() {
		
		// An empty undo table makes this a no-op.
		if(tableUndo.size()==0) {
		    //empty undo table
		}
		else {
			// The newest snapshot is restored into the output block of its diff. The block is
			// resized to the snapshot's length, and later blocks are shifted the same way
			// primeOneDiff does.
			UndoInfo undoInfo   = (UndoInfo)tableUndo.elementAt(tableUndo.size()-1);

			DiffInfoCommon temp = (DiffInfoCommon)diffTableOutput.
				elementAt(undoInfo.diffNumber);

			int outputStart = temp.getStartBlock();
			int outputEnd   = temp.getEndBlock();
			
			if (undoInfo.diffTextRef.size() == outputEnd - outputStart + 1){
				for (int i = outputStart; i <= outputEnd; i++) {
					TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(i);
					TextRefOutput previous = (TextRefOutput)undoInfo.diffTextRef.
					elementAt(i - outputStart);
					tempTA.textRef = previous.textRef;
					tempTA.flag    = previous.flag;		    
					if (undoInfo.diffNumber == mergeGui.getViewParam().getCurrentDiff()) {
						tempTA.flag |= CURRENTDIFF;
					}
					tempTA = null;
					previous = null;
				}
			} 
			else if (undoInfo.diffTextRef.size() > outputEnd - outputStart + 1){
				for (int i = outputStart; i <= outputEnd; i++) {
					TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(i);
					TextRefOutput previous = (TextRefOutput)undoInfo.diffTextRef.
						elementAt(i - outputStart);
					tempTA.textRef = previous.textRef;
					tempTA.flag    = previous.flag;		    
					if (undoInfo.diffNumber == mergeGui.getViewParam().getCurrentDiff()) {
						tempTA.flag |= CURRENTDIFF;
					}
					tempTA = null;
					previous = null;
				}				
				int delta = 0;
				// Rows beyond the current block are inserted in increasing index order, each
				// directly after the one before.
				for (int i = outputEnd + 1; i < outputStart+ undoInfo.diffTextRef.size(); i++) {
					delta++;
					TextRefOutput tempTA = new TextRefOutput();
					TextRefOutput previous = (TextRefOutput)undoInfo.
					diffTextRef.elementAt(i - outputStart);
					tempTA.textRef = previous.textRef;
					tempTA.flag    = previous.flag;		    
					if (undoInfo.diffNumber == mergeGui.getViewParam().getCurrentDiff()) {
					    tempTA.flag |= CURRENTDIFF;
					}
					tableOutput.insertElementAt(tempTA, i);
					tempTA   = null;
					previous = null;
				}
				for (int j = undoInfo.diffNumber; j < totalDifferences; j++) {
					DiffInfoCommon temp2    = (DiffInfoCommon)diffTableOutput.elementAt(j);
					int            newO1    = temp2.getStartBlock();
					int            newO2    = temp2.getEndBlock();
				    
					if (j != undoInfo.diffNumber) { 
						temp2.setStartBlock(newO1 + delta);
					}
					temp2.setEndBlock(newO2 + delta);
					temp2 = null;
				}
			}
			else if (undoInfo.diffTextRef.size() < outputEnd - outputStart + 1){
				for (int i = outputStart; i < outputStart + undoInfo.diffTextRef.size(); i++) {
					TextRefOutput tempTA = (TextRefOutput) tableOutput.elementAt(i);
					TextRefOutput previous = (TextRefOutput)undoInfo.diffTextRef.elementAt(i - outputStart);
					tempTA.textRef = previous.textRef;
					tempTA.flag    = previous.flag;		    		    
					if (undoInfo.diffNumber == mergeGui.getViewParam().getCurrentDiff()) {
					    tempTA.flag |= CURRENTDIFF;
					}
					previous = null;
					tempTA = null;
				}
				int delta = 0;
				for (int i = outputStart + undoInfo.diffTextRef.size(); i <= outputEnd; i++) {
				    delta++;
				    // Removing at a fixed index deletes the surplus tail one row at a time.
				    tableOutput.removeElementAt(outputStart+undoInfo.diffTextRef.size());
				}
				for (int j = undoInfo.diffNumber; j < totalDifferences; j++) {
				    DiffInfoCommon temp2 = (DiffInfoCommon)diffTableOutput.elementAt(j);
				    int            newO1 = temp2.getStartBlock();
				    int            newO2 = temp2.getEndBlock();
				    
				    if (j != undoInfo.diffNumber) {
				        temp2.setStartBlock(newO1 - delta);
				    }
				    temp2.setEndBlock(newO2 - delta);
				    temp2 = null;
				}
			}
			temp = null;
			// The snapshot is popped only after it has been applied; navigation then moves the
			// view to the restored diff.
			tableUndo.removeElementAt(tableUndo.size() - 1);
			new Navigate(mergeGui).gotoDifference(undoInfo.diffNumber);
		}
	}

	/**
	 * primeAllDiffs is called from MakeViews.
	 * Used to prime all diffs when tables are made 
     * @param fileFrom		The file from which the prime operation is to be done
	 */	
	public void primeAllDiffs(int fileFrom){
		// diffTableComposite holds one entry per kept diff, so every diff is primed in order. Each
		// call adds an undo snapshot, so only the last six remain afterwards.
		for(int i=0;i<diffTableComposite.size();i++) {
			primeOneDiff(fileFrom, i);
		}
	}

	/**
	 * set the current diff to diffpos instead of diff i by modifying tables
	 * accordingly
	 * This method is called setCurrentDiff( prev_diff, diffPos);
	 * @param i 	A number denoting a difference which is not the current diff.
	 * @param diffPos A number denoting the new current diff.       
	*/	
	public void setCurrentDiff(int i, int diffPos) {

		DiffInfoComposite diffInfoComposite = (DiffInfoComposite)diffTableComposite.
		elementAt(i);

		// The composite rows of a diff are contiguous. They run from the start of file zero's
		// block to the end of the last file's block: file two in a three-way merge, file one in a
		// two-way merge. makeTables lays them out in that order.
		int compositeStart = diffInfoComposite.getStart(0);

		int compositeEnd   = (this.isTwowayMerge == false)?
							  diffInfoComposite.getEnd(2)
							:diffInfoComposite.getEnd(1);
			
		for (int j = compositeStart; j <= compositeEnd; j++) {
			TextComposite tempTC = (TextComposite)tableComposite.elementAt(j);
			// XOR assumes the old diff has CURRENTDIFF set. If i equals diffPos, the bit is first
			// cleared here and set again below, so the diff ends up current.
			tempTC.flag ^= CURRENTDIFF;
		}		

		DiffInfoCommon diffInfoOutput = (DiffInfoCommon)diffTableOutput.
			elementAt(i);
		int outputStart = diffInfoOutput.getStartBlock();
		int outputEnd   = diffInfoOutput.getEndBlock();

		for (int j = outputStart; j <= outputEnd; j++) {
			TextRefOutput tempTA = (TextRefOutput 
									)tableOutput.elementAt(j);
			tempTA.flag ^= CURRENTDIFF;
		}

		// set for new current diff
		
		diffInfoComposite    = (DiffInfoComposite)diffTableComposite.
			elementAt(diffPos);

		compositeStart = diffInfoComposite.getStart(0);

		compositeEnd   = (this.isTwowayMerge == false)?
							diffInfoComposite.getEnd(2)
						   :diffInfoComposite.getEnd(1);

		for (int j = compositeStart; j <= compositeEnd; j++) {
			TextComposite tempTC = (TextComposite)tableComposite.
				elementAt(j);
			tempTC.flag |= CURRENTDIFF;
		}		

		diffInfoOutput   = (DiffInfoCommon)diffTableOutput.
			elementAt(diffPos);
		outputStart      = diffInfoOutput.getStartBlock();
		outputEnd        = diffInfoOutput.getEndBlock();

		for (int j = outputStart; j <= outputEnd; j++) {
			TextRefOutput tempTA = (TextRefOutput 
									)tableOutput.
				elementAt(j);
			tempTA.flag |= CURRENTDIFF;
		}
	}

	/*
	**  Test Routines ** 
	*/

	public void print() {
		int size = tableComposite.size();
		System.out.println(size);
		for(int i=0;i<size;i++){
			TextComposite textComposite = (TextComposite)tableComposite.elementAt(i);
			// The row count is printed first, then each composite row's flag in hex.
			System.out.println(Integer.toHexString(textComposite.flag));			
		}
		System.out.println("=======================");
	}
	
	/**
	 * get the table associated with the object.
	 * @return 	tableComposite
	 */	
	public Vector getTableComposite() {
			return tableComposite;
	}

	/**
	 * get the table associated with the object.
	 * @return tableOutput
	 */	
	public Vector getTableOutput() {
		return tableOutput;
	}		
	
	/**
	 * get the table associated with the object.
	 * @return tableFileZero
	 */	
	public Vector getTableFileZero() {
		return tableFileZero;
	}		
	
	/**
	 * get the table associated with the object.
	 * @return tableFileOne
	 */	
	public Vector getTableFileOne() {
		return tableFileOne;
	}		

	/**
	 * get the table associated with the object.
	 * @return tableFileTwo
	 */	
	public Vector getTableFileTwo() {
		return tableFileTwo;
	}		

	/**
	 * get the table associated with the object.
	 * @return tableEdit
	 */	
	public Vector getTableEdit() {
		return tableEdit;
	}	
	
	/**
	 * get the undo table associated with the object.
	 * @return undoTable
	 */		
	public Vector getUndoTable() {
		return tableUndo;
	}	
	
	/**
	 * get the table associated with the object.
	 * @return diffTableComposite
	 */	
	public Vector getDiffTableComposite() {
		return diffTableComposite;
	}		
	
	/**
	 * get the table associated with the object.
	 * @return diffTableOutput
	 */	
	public Vector getDiffTableOutput() {
		return diffTableOutput;
	}		
	
	/**
	 * get the table associated with the object.
	 * @return diffTableFileZero
	 */	
	public Vector getDiffTableFileZero() {
		return diffTableFileZero;
	}			
	
	/**
	 * get the table associated with the object.
	 * @return diffTableFileOne
	 */	
	public Vector getDiffTableFileOne() {
		return diffTableFileOne;
	}				
	
	/**
	 * get the table associated with the object.
	 * @return diffTableFileTwo
	 */	
	public Vector getDiffTableFileTwo() {
		return diffTableFileTwo;
	}	
	
	/**
	 * get the according diff input object:
	 * @return	DiffInput object
	 */
	public DiffInput getDiffInput() {
		return diffInput;
	}
}
