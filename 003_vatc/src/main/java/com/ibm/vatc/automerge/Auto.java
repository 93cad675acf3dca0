package com.ibm.vatc.automerge;

import com.ibm.sdwb.common.toolcount.ToolCount;
import com.ibm.vatc.tcmerge.DiffOutput;
import com.ibm.vatc.tcmerge.DiffParse;
import com.ibm.vatc.tcmerge.FileFilter;
import com.ibm.vatc.tcmerge.Validate;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

//This class allows an automatic merge to be done by parsing out conflict
//differences and either resolving them according to a set of rules
//provided by the user when invoking the tool, or by following a pre-defined 
//subset of decision rules. 

public class Auto {

   //  -------  Variables ------- 

   //Master, maintenance and target files.
   private File master;
   private File maint;
   private File target;
   
   private File outFile; //user specified outfile 
   private Vector fileSpec = new Vector(1,1); //User specified file(s)
   /**
    * Accepted values are maint, both, target, manual and none, compared ignoring case.
    */
   private String resolution = new String("target"); //Default resolution behavior

   private boolean masterIsDirectory;
   private boolean maintIsDirectory;
   private boolean targetIsDirectory;

   private boolean replace = false; //User specified explicitly?
   private boolean log = false;  //User specified explicitly?
   private PrintWriter logStream;
   private	PrintWriter manualStream;

   private boolean verbose = false; //User specified explicitly?
   private boolean append = false; //User specified explicitly?
   private boolean quiet = false; //User specified explicitly?

   /**
    * Each option is appended with a leading space because this string is attached directly after
    * the target name in the tcdiff command.
    */
   private String endCommand = new String(); //Holds everything that goes at the end of command

   private int inputFileCount; //Count of input files specified
   private int colCount; //Count of column ranges given with -ignorecolumns
   private int fileSpecCount; //Count of file specs given with -files
   /**
    * Values set here are 0, 3 for remaining conflicts and 20 for a parse error; run maps them to
    * the final exit status.
    */
   private int code; //Holds exit code for System.exit. Usually given with a batch 
   //or shell script program to determine result.
   private int dirFiles; //Keeps track of how many files in a directory are merged or attempted
   //to be merged.

   private Process	child_;	
   
   // Localizable resources
   public static ListResourceBundle locResource = null;

   //  ------- Constructors ------- 
   public Auto(String[] argv){
      String arg;
      int pt,len = argv.length;
      // The bundle is loaded before anything else because inputFilesValid and every error message
      // read it. The cast requires AutoResource to be a ListResourceBundle.
      locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.automerge.AutoResource", Locale.getDefault());
      dirFiles = 0;
      String fileSpecString = new String(); //User specified files for directory
      String resString = new String(); //User specified resolution method
      boolean error = false;
      boolean outSpecified = false;
      String lastLog = new String(); //Name of executable file log
      if (!inputFilesValid(argv))
         error = true;
      // Flag parsing starts just past the positional file names, so inputFilesValid must run first
      // because it sets inputFileCount.
      pt = inputFileCount;

      for (;pt< len;) {
         arg = argv[pt++];
         if (arg.equalsIgnoreCase("-out") ||
         arg.equalsIgnoreCase("-output")) {
            outSpecified = true;
            // A following argument that begins with '-' is taken as the next flag, so the value
            // counts as missing.
            if( pt<len && argv[pt].charAt(0) != '-' )
               outFile = new File(argv[pt++]);
            else {
               error = true;
               System.err.println(locResource.getString("MISSING_OUTPUT"));
            }
         }
         else if (arg.equalsIgnoreCase("-f") ||
         arg.equalsIgnoreCase("-files")) {
            if (!handleFiles(argv,pt))
               error = true;
            // handleFiles does not advance this index itself; fileSpecCount tells how many
            // arguments it consumed, so they are skipped here.
            pt += fileSpecCount;
         }
         else if (arg.equalsIgnoreCase("-ignoreco") ||
         arg.equalsIgnoreCase("-ignorecolumns")) {
            if (!handleColumns(argv,pt))
               error = true;
            // colCount counts every range argument consumed, including invalid ones, so a bad
            // range is skipped rather than reparsed as a flag.
            pt += colCount;
         }
         else if (arg.equalsIgnoreCase("-ignoreb") ||
         arg.equalsIgnoreCase("-ignoreblanks")) {
            // Ignore-blanks letters map to tcdiff options: l to -l, t to -t, a to -w, and lt or tl
            // to both -l and -t.
            if( pt<len && argv[pt].charAt(0) != '-') {
               String ig = argv[pt++];
               if ( ig.equalsIgnoreCase("l") )
                  endCommand = endCommand + " " + "-l";
               else if (ig.equalsIgnoreCase("t") )
                  endCommand = endCommand + " " + "-t";
               else if (ig.equalsIgnoreCase("a") )
                  endCommand = endCommand + " " + "-w";
               else if (ig.equalsIgnoreCase("lt") ||
                        ig.equalsIgnoreCase("tl") )
                  endCommand = endCommand + " " + "-l -t";
               else {
                  error = true;
                  System.err.println(locResource.getString("MISSING_IGNOREBLANKS"));
               }
            }
            else {
               error = true;
               System.err.println(locResource.getString("MISSING_IGNOREBLANKS"));
            }
         }
       else if (arg.equalsIgnoreCase("-ignorecase") ||
                        arg.equalsIgnoreCase("-ignoreca")) {
           endCommand = endCommand + " " + "-i";
        }
         else if (arg.equalsIgnoreCase("-r") ||
         arg.equalsIgnoreCase("-resolution")) {
            if( pt<len && argv[pt].charAt(0) != '-') {
               resString = argv[pt++];
               if ( resString.equalsIgnoreCase("maint") ||
               resString.equalsIgnoreCase("both") ||
               resString.equalsIgnoreCase("target") ||
               resString.equalsIgnoreCase("manual") ||
               resString.equalsIgnoreCase("none") )
                  resolution = resString;
               else {
                  error = true;
                  System.err.println(locResource.getString("MISSING_RESOLUTION"));
               }
            }
            else {
               error = true;
               System.err.println(locResource.getString("MISSING_RESOLUTION"));
            }
         }
         else if (arg.equalsIgnoreCase("-re") ||
         arg.equalsIgnoreCase("-replace")) {
            replace = true;
         }
         else if (arg.equalsIgnoreCase("-log") ||
         arg.equalsIgnoreCase("-logfile")) {
            if( pt<len && argv[pt].charAt(0) != '-') {
               lastLog = argv[pt++];
               log = true;
            }
            else {
               error = true;
               System.err.println(locResource.getString("MISSING_LOGFILE"));
            }
         }
         else if (arg.equalsIgnoreCase("-v") ||
         arg.equalsIgnoreCase("-verbose")) {
            verbose = true;
         }
         else if (arg.equalsIgnoreCase("-a") ||
         arg.equalsIgnoreCase("-append")) {
            append = true;
         }
         else if (arg.equalsIgnoreCase("-q") ||
         arg.equalsIgnoreCase("-quiet")) {
            quiet = true;
         }
           else if (arg.equalsIgnoreCase("-h") ||
          arg.equalsIgnoreCase("-help")) {
           showUsage();
           System.exit(0);
           error = true;
         }
         else {
            error = true;
            System.err.println(arg + locResource.getString("INVALID_FLAG"));
         }
      }    
      if((outFile != null) && !outputValid())
         error = true;
      if((outSpecified == false) && replace) {
         error = true;
         System.err.println(locResource.getString("NO_OUTPUT_W_REPLACE"));
      }
      if( (outSpecified == false ) && target != null ) {
         if ( ! (target.canWrite()) ) {
            System.err.println(locResource.getString("CANT_WRITE")
                               + target + ".");
            error = true;
         }
      }
      if( (log == false) && append ) {
         System.err.println(locResource.getString("NO_LOGFILE_W_APPEND"));
         error = true;
      }
      // -quiet wins over -append, -log and -verbose. This runs before handleLog, so no log file is
      // opened when quiet.
      if( quiet && (append || log || verbose) ) {
         System.err.println(locResource.getString("QUIET_OVERRIDE"));
         append = log = verbose = false;
      }
      // handleLog returns true on error, so its result is stored directly. It only runs when no
      // earlier error occurred and -quiet has not cleared log.
      if( !error && log )
         error = handleLog(lastLog);
      // A directory merge with no -files takes every file, "*".
      if( master != null && master.isDirectory() && fileSpec.size() == 0 )
         fileSpec.addElement("*");
      // Exit code 89 means invalid arguments; all checks above run first so every problem is
      // reported before exiting.
      if( error )
         System.exit(89);
      // Manual resolution forces quiet only after the override check above, so no QUIET_OVERRIDE
      // message appears and status output is suppressed.
      if( resolution.equalsIgnoreCase("manual") )
         quiet = true;
         ToolCount.toolcount("SDWB","automerge");
   }

   //  ------- Public methods ------- 
   public int retrieveCode() {
      return code;
   }

   //  ------- Private methods ------- 

   //This method guarantees that the 3 input files exist and are readable.
   //Parses the files list to put in names of master, maint and target
   private boolean inputFilesValid(String[] argv) {
      String[] fileList = new String[3];
      File[] inputFile = new File[3];
      boolean valid = true;
      // At most three leading arguments are taken as input names; the first one starting with '-'
      // ends the list.
      while( (inputFileCount < argv.length) && (inputFileCount < 3)
      && (argv[inputFileCount].charAt(0) != '-') ) {
         fileList[inputFileCount] = argv[inputFileCount];
         inputFileCount++;
      }
      if( inputFileCount == 3 ) {
         for( int pt = 0;pt < 3;pt++) {
            inputFile[pt] = new File(fileList[pt]);
            if( (!inputFile[pt].exists()  )
                  || (! inputFile[pt].canRead())   ) {
               System.err.println(locResource.getString("CANT_ACCESS")
                                  + inputFile[pt] + "." );
               valid = false;
            }
         }

         if(inputFile[0].isDirectory())
            masterIsDirectory = true;
         else
            masterIsDirectory = false;
         if(inputFile[1].isDirectory())
            maintIsDirectory = true;
         else
            maintIsDirectory = false;
         if(inputFile[2].isDirectory())
            targetIsDirectory = true;
         else
            targetIsDirectory = false;

         // The same-type check only runs when all three inputs exist and are readable.
         if( valid ) {
            if(masterIsDirectory != maintIsDirectory ||
            masterIsDirectory != targetIsDirectory) {
               System.err.println(locResource.getString("DIFF_TYPES"));
               valid = false;
            }
         }
         if(valid) {
            if (masterIsDirectory){
               String sep = System.getProperty("file.separator");
               for(int pt = 0;pt < 3;pt++) {
                  if(!fileList[pt].endsWith(sep))
                     fileList[pt] = fileList[pt] + sep;
               }
            }
            master = new File(fileList[0]);
            maint = new File(fileList[1]);
            target = new File(fileList[2]);
         }         
      }
      else {
         valid = false;
         // A lone -h or -help gets no THREE_NEEDED message here; the constructor's flag loop
         // prints the usage for it.
         if (inputFileCount!=0 || argv.length!=1 
             || (!argv[0].equalsIgnoreCase("-h") && !argv[0].equalsIgnoreCase("-help")))
         {  System.err.println(locResource.getString("THREE_NEEDED"));
            showUsage();
         }
             
      }
      return valid;
   }

   //This method makes sure the output file is valid. 
   //Returns false if an inconsistency is found.
   private boolean outputValid() {
      boolean valid = true;
      String outType;
      File outParent = new File(new File(outFile.getAbsolutePath()).getParent());
      if(outFile.exists() && outFile.isDirectory()) {
         outType = new String("dir");
      }
      else if( outFile.exists())
         outType = new String("file");
      else if (masterIsDirectory) {
         outType = new String("dir");
         // A missing output for a directory merge is created here during validation, and replace
         // is set so the existing-directory check below does not reject it.
         outFile.mkdir();
         replace = true;
      }
      else
         outType = new String("file");
      if( outType.equals("dir") ) {
         if(master != null && !masterIsDirectory) {
            System.err.println(outFile + locResource.getString("FILE_NEEDED"));
            valid = false;
         }
      }
      else {
         if(master != null && masterIsDirectory) {
            System.err.println(outFile + locResource.getString("DIR_NEEDED"));
            valid = false;
         }
      }
      // The parent is only checked for writability if it exists; a missing parent does not fail
      // here.
      if( (outParent.exists() && (!outParent.canWrite())) ||
      (outFile.exists() && (! outFile.canWrite())) ) {
         System.err.println(locResource.getString("CANT_WRITE") + outFile
                            + ".");
         valid = false;
      }
      if ( valid ) {
         if( !replace && outType.equals("file") && outFile.exists()) {
            System.err.println(outFile + locResource.getString("NO_REPLACE_W_FILE"));
            valid = false;
         }
         // Without -replace, an output directory is rejected whenever its parent exists.
         if( !replace && outType.equals("dir") && outParent.exists() ) {
            System.err.println(outFile + locResource.getString("NO_REPLACE_W_DIR"));
            valid = false;
         }
      }
      return valid;
   }

   //This method confirms that the last log file has been valid and will operate properly.
   //After verifying a log file can be written, it sets up a log stream, where all
   //progress and error information goes. A vector is used to retrieve any logfile
   //information if the APPEND option is specified.
   //Returns true if an error occurred.
   private boolean handleLog(String lastLog) {
      boolean go = true;
      String key;
      Vector logFile = new Vector(1,5);
      FileReader fileRead;
      File log = new File(lastLog);
      File parent = new File(new File(log.getAbsolutePath()).getParent());
      if( (log.getName()).equals("") ) {
         System.err.println(locResource.getString("NO_LOGFILE"));
         go = false;
      }
      else if ( !(parent.exists()) || log.canWrite() || parent.canWrite()) {
         if( !(parent.exists()) && !(parent.mkdir()) ) {
            System.err.println(locResource.getString("NO_LOGFILE_DIR"));
            go = false;
         }
         if( go ) {
            // With -a the old contents are read into memory first, because opening the
            // FileOutputStream below truncates the file; they are then written back ahead of new
            // output. A read failure is printed and the log starts empty.
            if ( append ) { //If '-a' was specified collect the log file contents.
               try{
                  fileRead = new FileReader(lastLog);
                  BufferedReader readLog= new BufferedReader(fileRead);
                  while ((key = readLog.readLine()) != null)
                     logFile.addElement(key);
                  readLog.close();
               }
               catch (IOException e){
                  System.err.println(e);
               }
            }
            try {
               logStream = new PrintWriter(new BufferedOutputStream(new FileOutputStream(lastLog)));
               for(int i = 0;i < logFile.size();i++)
                  logStream.println((String)logFile.elementAt(i));
            }
            catch (IOException e){
               System.err.println(e);
               go = false;
            }
         }
      }
      else {
         System.err.println(locResource.getString("CANT_WRITE") + lastLog);
         go = false;
      }
      return !go;
   }

   //This method retrieves the ranges of columns specified by the user.
   //Here they're checked for validity.
   private boolean handleColumns(String[] argv,int pt) {
      String colRange;
      boolean valid = true;
      colCount = 0;
      // -c is added once per -ignorecolumns flag. A single column N becomes the range "N,N", so 7
      // becomes "7,7".
      endCommand = endCommand + " " + "-c";
      while ( (pt < argv.length) && (argv[pt].startsWith("-") == false) ) {
         colRange = argv[pt++];
         if(Validate.rangesToIgnoreValid(colRange)) {
            if ((colRange.indexOf(",")) == -1)
               endCommand = endCommand + " " + colRange + "," + colRange;
            else
               endCommand = endCommand + " " + colRange;
         }
         else {
            valid = false;
            System.err.println(locResource.getString("BAD_COLUMNS"));
         }
         colCount++;
      }
      if( colCount == 0 ) {
         System.err.println(locResource.getString("NO_COL_RANGE"));
         valid = false;
      }
      return valid;
   }         

   //Loops through and collects each file specified.
   private boolean handleFiles(String[] argv,int pt) {
      boolean valid = true;
      fileSpecCount = 0;
      while ((pt < argv.length) && (argv[pt].startsWith("-") == false) ) {
         fileSpec.addElement(argv[pt++]);
         fileSpecCount++;
      }
      if( fileSpecCount == 0 ) {
         System.err.println(locResource.getString("NO_FILE_SPECS"));
         valid = false;
      }
      return valid;
   }

   //Once file specifications are collected, this method is used to cull out 
   //subdirectories from a directory comparison before passing names
   //to tcdiff. The FileFilter objects return the files matching the
   //specifications, and only files found in all three directories are kept.
   private Vector retrieveFileList() {
      FileFilter master_filter = new FileFilter(master);
      FileFilter maint_filter = new FileFilter(maint);
      FileFilter target_filter = new FileFilter(target);
      Vector interOne;
      // This filter result is not kept; the intersection is taken on master_filter after its own
      // filter pass.
      master_filter.filterReturn(fileSpec);
      interOne = master_filter.intersection(maint_filter.filterReturn(fileSpec),target_filter.filterReturn(fileSpec));
      String sep = System.getProperty("file.separator");
      File checkSubDir;
      for(int i = 0;i < interOne.size();i++) {
         checkSubDir = new File(master + sep + interOne.elementAt(i));
         if( checkSubDir.isDirectory() ) {
            // After a removal the index steps back so the element shifted into this slot is
            // checked too. An entry that is a directory in any of the three trees is dropped.
            interOne.removeElementAt(i);
            i--;
            } else {
            checkSubDir = new File(maint + sep + interOne.elementAt(i));
            if( checkSubDir.isDirectory() ) {
               interOne.removeElementAt(i);
               i--;
            } else {
               checkSubDir = new File(target + sep + interOne.elementAt(i));
               if( checkSubDir.isDirectory() ) {
                  interOne.removeElementAt(i);
                  i--;
               }
            }
         }
      }
      return interOne;
   }

   //The command line for tcdiff is processed here. After tcdiff has run,
   //its conflict output is parsed. The class ResolveDiffs is used
   //in order to carry out the rules specified for that file on the
   //conflict output.
   private void executeCommand(String masterName,String maintName,
   String targetName,String outName) {
      DiffOutput execDiffs = new DiffOutput();
      DiffParse runWorker = new DiffParse();
      Summary summary = new Summary(new File(masterName).getAbsolutePath(), 
      new File(maintName).getAbsolutePath(), new File(targetName).getAbsolutePath());
      int tcRunStatus;
      String sep = System.getProperty("file.separator");
      String command,op;
      op	= System.getProperty("os.name");
      // Only os.name values starting with "Windows" take the quoted form; all
      // other systems get unquoted names. tcdiff always gets -n, then the options gathered in
      // endCommand.
      if (!op.startsWith("Windows")) {     
        command	= new String("tcdiff -n "+masterName+" "+maintName+" "+targetName+endCommand);
      }
      else { 
        command = new String("tcdiff -n \""+masterName+"\" \""+maintName+"\" \""+targetName+"\" "+endCommand);
      }
      String currentLine = new String();
      Vector conflicts = new Vector(1,5);
      String resultsFile;
      if (outFile == null) {
         resultsFile = new String("");
      }
      else {
         summary.setOutFile(outFile.toString() + sep + outName);
         resultsFile = new String(outFile.toString()+sep+outName);          
      }
      if( outName.equals(""))
         outName = master.getName();
      execDiffs.initializeDiffOutput();
      runWorker.initializeDiffParse();
      try {
         runWorker.runExecutable(command);
         // tcdiff not running ends the whole process with code 1; an exception while running it
         // ends with code 89.
         if (runWorker.tcDiffRan == false) // if tcdiff didn't run for some reason
        {   System.out.println(locResource.getString("STR_NO_TCDIFF_ERROR"));
            if ( log )
               logStream.close();
            System.exit(1);
        }
      }
      catch (Exception toolerror) {
        System.err.println(locResource.getString("DIFF_ENGINE_ERROR"));
        if ( log )
           logStream.close();
        System.exit(89);
      }
      
      // Status 0 means differences were parsed and are resolved, -1 is a parse error (code 20),
      // and -2 means no differences.
      tcRunStatus = runWorker.parseDiffOutput(3,execDiffs);
      if (tcRunStatus == 0){
         summary.setDifferences(execDiffs.getDiffOutputSize());
         ResolveDiffs resolver = new 
         ResolveDiffs(resolution,targetName,resultsFile,summary);
         try {
            resolver.resolve(execDiffs);
         }
         catch (RuntimeException resolveError) {
            if ( log )
               logStream.close();
            throw resolveError;
         }
         if( resolution.equalsIgnoreCase("manual") && execDiffs.getDiffOutputSize() > 0) {
            // Each manual line holds four space-separated names: master, maint, target, and the
            // output, which is the target when no -out was given.
            manualStream.print(masterName);
            manualStream.print(" ");
            manualStream.print(maintName);
            manualStream.print(" ");
            manualStream.print(targetName);
            manualStream.print(" ");
            if (outFile == null)
              manualStream.println(targetName);
            else
              {   if (master.isDirectory())
                        manualStream.println(outFile.toString() + sep + outName);
                  else
                       manualStream.println(outFile.toString());
              }              
         }
         if( resolution.equalsIgnoreCase("manual") || resolution.equalsIgnoreCase("none") )
            summary.setUnList(resolver.getUnList());
         status(summary,execDiffs,true);
      }
      if (tcRunStatus == -1){
         print(locResource.getString("DIFF_PARSE_ERROR"));
         status(summary,execDiffs,false);
         code = 20;
      }
      if (tcRunStatus == -2){
         summary.setDifferences(0);
         print(locResource.getString("NO_DIFFS_FOUND"));
         status(summary,execDiffs,false);
      }
      // Remaining conflicts set code 3, overriding a 20 from the same file. code is not reset
      // between files, so an earlier file's code stays unless a later file overwrites it.
      if (summary.showConflicts() != 0)
         code = 3;
   }//executeCommand


   //The individual diff process is executed for each file sent to it.
   //Auto has two ways of operating, for a single file or for a directory.
   //All checks have occurred by this point to guarantee proper use.
   //Upon completion of tcdiff and the resolution of its output,
   //System.exit(3) is called for a directory merge that isn't manual.
   public void run() {
      Vector unList = new Vector(1,5);
      String masterFile = new String();
      String outName = new String();
      Vector fileList;
      String oneFile;
      String masterName, maintName, targetName;
      String sep = System.getProperty("file.separator");
      if( resolution.equalsIgnoreCase("manual") ) {
         try {
            // The manual list is written to glarch.txt in the current directory, one line per file
            // that still has differences.
            manualStream = new PrintWriter(new BufferedOutputStream(new FileOutputStream("glarch.txt")));
         }
         catch (IOException e){
            System.err.println(e);
            if ( log )
               logStream.close();
            System.exit(1);
         }
      }
      code = 0;
      if (master.isDirectory()) {
         fileList = retrieveFileList();
         for(int i = 0;i < fileList.size();i++) {
            oneFile = (String)fileList.elementAt(i);
            masterName = master.toString() + sep + oneFile;
            maintName = maint.toString() + sep + oneFile;
            targetName = target.toString() + sep + oneFile;
            outName = oneFile;
            executeCommand(masterName,maintName,targetName,outName);
         }
      }
      else {
         outName = "";
         executeCommand(master.toString(),maint.toString(),target.toString(),outName);
      }
   if ( resolution.equalsIgnoreCase("manual") )
       manualStream.close();
      if ( log )
         logStream.close();
      // A directory merge that is not manual always exits 3, whatever code holds.
      if(masterIsDirectory) {
         if( !quiet )
            print(locResource.getString("FILES_MERGED") + 
            Integer.toString(dirFiles));
         if( !(resolution.equalsIgnoreCase("manual")) )
            System.exit(3);
      }
      // Manual resolution with any non-zero code exits 2 after printing STARTING_TCMERGE;
      // otherwise the exit code is 0, 3 or 20. run never returns.
      if ( resolution.equalsIgnoreCase("manual") && code != 0 ) {
      System.out.println(locResource.getString("STARTING_TCMERGE"));
      System.exit(2);
      }
      System.exit(code);           
   }

   //Prints to the proper location
   private void print(String statement) {
      // Quiet suppresses everything; otherwise text goes to the log when one is open, else to
      // standard error.
      if( !quiet ) {
         if( log )
            logStream.println(statement);
         else
            System.err.println(statement);
      }
      return;
   }

   //Prints status of an automatic merge to the proper location. Error
   //information is printed first, and counts are provided overall. Verbose
   //can be specified by the user if more information is required.
   //After a summarized explanation, the output conflict file is printed.
   private void status(Summary summary,DiffOutput execDiffs, boolean output) 
   {
      summary.setFinished((new Date()).toString());
      // dirFiles counts every file reported here, including parse errors and files without
      // differences, so it counts attempts.
      dirFiles = dirFiles + 1;
      if( log ) {
         summary.printStatus(logStream);
         // output is false for parse errors and no-difference results, so verbose never prints a
         // difference listing for them.
         if( verbose && output)
            execDiffs.print(logStream);
         logStream.println("*******************************************");
      }
      else if( !quiet ) {
         summary.printStatus();
         if( verbose && output )
            execDiffs.print();
         System.err.println("*******************************************");
      }
   }

   public void showUsage(){
	   System.err.println("");
	   System.err.println(locResource.getString("FILE_MERGE_SYNTAX"));
	   System.err.println(locResource.getString("FILE_MERGE_CMD"));
	   System.err.println("");
	   System.err.println(locResource.getString("DIR_MERGE_SYNTAX"));
	   System.err.println(locResource.getString("DIR_MERGE_CMD"));
   }
   
}
