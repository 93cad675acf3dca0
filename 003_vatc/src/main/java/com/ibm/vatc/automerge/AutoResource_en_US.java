/*
 * Holds the message table that ResourceBundle.getBundle picks for the en_US locale, with
 * AutoResource as its parent. Its rows repeat the default table key for key and word for word, so
 * US English users see the same text as every other locale. A key added only to the default table
 * still resolves here through the parent. A key added only to this table is unknown under other
 * locales, and a lookup of it there throws MissingResourceException.
 */
package com.ibm.vatc.automerge;

import java.util.ListResourceBundle;

// This is the English resources for AutoMerge - same as the default

public class AutoResource_en_US extends ListResourceBundle {

   /**
    * Lookups under en_US search these rows first and reach the parent only for a key not listed
    * here. Every key of the default table is listed, so getString never falls back to the parent
    * for these keys under this locale. Editing a message in only one of the two tables makes the
    * en_US text and the default text differ without any error. As in the default table, a value
    * that starts with a space is a suffix for other text, and a label that ends in a space expects
    * a value after it.
    */
   static final Object[][] contents = {

      { "AND"                   , " and " },

      { "MISSING_OUTPUT"        , "-output requires a file or directory name." },
      { "MISSING_IGNOREBLANKS"  , "-ignoreblanks requires L (leading), T (trailing), LT (leading and trailing), or A (all)." },
      { "MISSING_RESOLUTION"    , "-resolution requires maint, both, target, manual, or none to be specified." },
      { "MISSING_LOGFILE"       , "-logfile requires a file name." },
      { "INVALID_FLAG"          , " is an invalid flag." },
      { "NO_OUTPUT_W_REPLACE"   , "The -output flag must be specified when using the -replace flag." },
      { "CANT_WRITE"            , "Unable to write to " },
      { "NO_LOGFILE_W_APPEND"   , "The -append flag is meaningful only when the -logfile flag is specified." },
      { "QUIET_OVERRIDE"        , "The -logfile, -append, and -verbose flags are not effective when the -quiet option is specified.  Nothing is written to the logfile." },
      { "CANT_ACCESS"           , "Unable to access " },
      { "DIFF_TYPES"            , "Master, maintenance, and target must all be files or must all be directories." },
      { "SAME_NAME"             , " cannot be the same." },
      { "THREE_NEEDED"          , "Three files (or directories) must be specified." },
      { "FILE_NEEDED"           , " is a directory.  A file name must be specified with the -output flag for a file merge." },
      { "DIR_NEEDED"            , " is a file.  A directory name must be specified with the -output flag for a directory merge." },
      { "NO_REPLACE_W_FILE"     , " specified for -output exists. Specify -replace to replace this file." },
      { "NO_REPLACE_W_DIR"      , " specified for -output exists.  Specify -replace to replace the files in this directory." },
      { "NO_OUTPUT_DIR"         , "Directory of output file not found; unable to create." },
      { "NO_LOGFILE"            , "A file must be specified for the logfile." },
      { "NO_LOGFILE_DIR"        , "Directory for logfile does not exist; unable to create." },
      { "BAD_COLUMNS"           , "Column numbers are an invalid format. Valid format is <From>,<To> in which <From> is less than or equal to <To>, and both <From> and <To> are positive integers." },
      { "NO_COL_RANGE"          , "-ignorecolumns requires a list of column ranges." },
      { "NO_FILE_SPECS"         , "One or more valid file specifications must be specified with the -files flag." },
      { "STR_NO_TCDIFF_ERROR"   , "Error: The tcdiff difference engine executable can not be found in your system PATH.  For tcmerge to work correctly, the tcdiff executable must be added to your system PATH environment variable." },
      { "DIFF_ENGINE_ERROR"     , "Error occured while running diff engine" },
      { "DIFF_PARSE_ERROR"      , "Error occurred parsing the differences." },
      { "NO_DIFFS_FOUND"        , "No differences found with the specified input files." }, 
      { "MASTER"                , "Master file: " },
      { "MAINT"                 , "Maintenance file: " },
      { "TARGET"                , "Target: " },
      { "OUTPUT"                , "Output file: " },
      { "COMPLETED"             , "Completed at: " },
      { "DIFFERENCES"           , "Differences encountered: " },
      { "CONFLICTS"             , "Conflicts encountered: " },
      { "RESOLVED"              , "Conflicts resolved: " },
      { "UNRESOLVED"            , "Conflicts unresolved: " },
      { "FILES_MERGED"          , "files merged: " },
      { "STARTING_TCMERGE"      , "Starting tcmerge to resolve conflicts manually..." },
 
      { "FILE_MERGE_SYNTAX"     , "File Merge Syntax:" },
      { "DIR_MERGE_SYNTAX"      , "Directory Merge Syntax:" },
      { "FILE_MERGE_CMD"        , "automrg <master file> <maintenance file> <target file>  " +
                                  "[-out[put] < file name>] " +
                                  "[-re[place]] " +
                                  "[-ignoreco[lumns] <list of ranges to ignore>] " +
                                  "[-ignoreb[lanks] <l | t | lt | a>] " +
                                  "[-r[esolution] <maint | both | target | manual | none>] " +
                                  "[-log[file] < file name>] " +
                                  "[-v[erbose]] " +
                                  "[-a[ppend]] " +
                                  "[-q[uiet]] " +
                                  "[-ignoreca[se]]"
                                },
      { "DIR_MERGE_CMD"         , "automrg <master dir> <maintenance dir> <target dir>  " +
                                  "[-out[put] <dir name>] " +
                                  "[-re[place]] " +
                                  "[-f[iles] < file spec>] " +
                                  "[-ignoreco[lumns] <list of ranges to ignore>] " +
                                  "[-ignoreb[lanks] <l | t | lt | a>] " +
                                  "[-r[esolution] <maint | both | target | manual | none>] " +
                                  "[-log[file] < file name>] " +
                                  "[-v[erbose]] " +
                                  "[-a[ppend]] " +
                                  "[-q[uiet]] " +
                                  "[-ignoreca[se]]"
                                },
 
      { "LINE_NUMBERS"          , "   Line numbers: " }, 
					

   };

   // Overrides
   public Object[][] getContents() {
      // Returns the shared static table rather than building a new one. ListResourceBundle turns
      // it into its lookup map on the first request, so every row must be a complete pair of
      // non-null values. A null in either position throws NullPointerException at that point
      // rather than when the class loads. A key written twice silently keeps its later message,
      // which matters when this table is edited by hand to track the default one.
      return contents;
   }

}
