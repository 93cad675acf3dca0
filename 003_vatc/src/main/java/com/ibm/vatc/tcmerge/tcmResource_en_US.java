/*
 * Supplies the English (United States) wording for the merge tool's windows, menus, dialogs,
 * status bar, property panels and command-line messages as a table of key and text pairs. The
 * table lives in one static array that getContents returns whenever the bundle machinery asks for
 * this bundle's entries. The constructor links each instance to the bundle loaded under the base
 * name com.ibm.vatc.tcmerge.tcResource as its parent, so a key not found in this table is then
 * searched for in that parent. Callers look texts up by key and supply values for any numbered
 * placeholders themselves.
 */
package com.ibm.vatc.tcmerge;

import java.util.ResourceBundle;

/**
 * This class is a Java resource bundle for the tc.merge classes and
 * interfaces. It defines resources strings for the English locale.
 *
 * @see          tcResource
 */

public class tcmResource_en_US extends tcResource
{
  /**
   * Each row puts the lookup key first and the displayed text second. The key prefixes group the
   * texts by use: MENU_ for menu titles, ITEM_ for menu entries, TITLE_ for window and dialog
   * titles, and STR_ for everything else. Texts containing {0}, {1} or {2} take positional
   * arguments in java.text.MessageFormat style. For example, STR_STATUS_MSG1 formatted with 3 and
   * 7 reads "Difference 3 of 7", and STR_STATUS_MSG3 needs three values, one per input. Long
   * messages are joined with + at compile time into a single string, so the spaces at the ends of
   * the pieces are what keep words apart.
   */
  static final Object[][] contents =
  {
    { "STR_TEST",                      "This is {0} and {1}" },

    // Common

    { "STR_Input",                     "Input" },
    { "STR_Output",                    "Output" },
    { "STR_NOT_SPECIFIED",             "Not Specified" },

    // selection window strings

    { "STR_Directory1",                "Directory 1:" },
    { "STR_Directory2",                "Directory 2:" },
    { "STR_Directory3",                "Directory 3:" },
    { "STR_FILE1",                     "File 1:" },
    { "STR_FILE2",                     "File 2:" },
    { "STR_FILE3",                     "File 3:" },
    { "STR_FILEOutput",                "Output:" },
    { "STR_OUTPUT_DIRECTORY",          "Directory: " },
    { "STR_OUTPUT_FILE_NAME",          "Name: " },

    { "STR_REPLACE",                   "Replace" },



    { "STR_TCMERGE",                   "VisualMerge" },
    { "STR_TITLE_INPUT1",              "Input1 : {0}" },
    { "STR_TITLE_INPUT2",              "Input2 : {0}" },
    { "STR_TITLE_INPUT3",              "Input3 : {0}" },

    { "STR_TITLE_COMPOSITE",           "Composite Input" },

    { "STR_TITLE_OUTPUT",              "Output : {0}" },


    // Menu Bar & Menu Item labels

    { "STR_MERGE_OPTIONS",             "Merge Options..." },
    { "TITLE_MERGE_OPTIONS",           "Merge Options" },
    { "ITEM_MERGE_FILE",               "Merge Files..." },
    { "TITLE_MERGE_FILE",              "Merge Files" },
    { "ITEM_MERGE_DIRECTORY",          "Merge Directories..." },
    { "TITLE_MERGE_DIRECTORY",         "Merge Directories" },
    { "ITEM_SAVE_OUTPUT",              "Save Output" },
    { "ITEM_SAVE_OUTPUT_AS",           "Save Output As..." },
    { "TITLE_SAVE_OUTPUT_AS",          "Save Output As" },
    { "ITEM_PROPERTIES",               "Properties..." },
    { "TITLE_PROPERTIES",              "Properties" },


    { "MENU_INSERT_BLOCK",             "Insert Block"},
    { "ITEM_FROM_INPUT1",              "From Input1"},
    { "ITEM_FROM_INPUT2",              "From Input2"},
    { "ITEM_FROM_INPUT3",              "From Input3"},

    { "ITEM_EDIT_CURR_DIFF",           "Edit Current Difference" },
    { "ITEM_COPY_CURR_DIFF",           "Copy Current Difference" },
    { "ITEM_PASTE_CURR_DIFF",          "Paste To Current Difference" },

    { "MENU_VIEW",                     "View" },
    { "ITEM_COMPOSITE",                "Composite" },
    { "ITEM_SPLIT",                    "Split" },
    { "ITEM_SCROLL_TOGETHER",          "Scroll Together" },


    { "MENU_MAXIMIZE",                 "Show Only"},
    { "ITEM_MAXIMIZE_INPUTS",          "Input(s)"},
    { "ITEM_MAXIMIZE_INPUT1",          "Input 1"},
    
    { "ITEM_MAXIMIZE_INPUT2",          "Input 2"},
    { "ITEM_MAXIMIZE_INPUT3",          "Input 3"},
    { "ITEM_EDITED_DIFF_BLOCK",        "Edited Difference Block"},
    { "ITEM_MAXIMIZE_OUTPUT",          "Output"},
    
    { "ITEM_RESET_PANES",              "Reset Panes"},
    { "ITEM_LINE_NUMBERS",             "Line Numbers"},

    { "ITEM_NEXT_DIFF",                "Next Difference              N" },
    { "ITEM_PREVIOUS_DIFF",            "Previous Difference        P" },
    { "ITEM_FIRST_DIFF",               "First Difference" },
    { "ITEM_LAST_DIFF",                "Last Difference" },
    { "ITEM_GOTO_DIFF",                "Go To Difference..." },
    { "TITLE_GOTO_DIFF",               "Go To Difference" },
    { "ITEM_START_OF_DIFF",            "Start of Difference" },
    { "ITEM_END_OF_DIFF",              "End of Difference" },
    { "ITEM_TOOLBAR",                  "Toolbar" },
    { "ITEM_STATUS_BAR",               "Status Bar" },
    { "ITEM_RECALCULATE",              "Recalculate" },
    { "ITEM_INTERLEAVE",               "Interleave" },
    { "MENU_IGNORE_UNIQUE_DIFF",       "Ignore Unique Difference" },
    { "ITEM_IGNORE_UNIQUE_NONE",       "None" },
    { "ITEM_IGNORE_UNIQUE_INPUT1",     "Caused by Input1" },
    { "ITEM_IGNORE_UNIQUE_INPUT2",     "Caused by Input2" },
    { "ITEM_IGNORE_UNIQUE_INPUT3",     "Caused by Input3" },

    { "ITEM_TOOLBAR_CUSTOMIZE",        "Toolbar..." },
    { "DIALOG_MERGE_FILE",             "Merge File Dialog" },

    { "MENU_WINDOW",                   "Window" },
    { "ITEM_NAVIGATOR",                "Navigator" },
    { "ITEM_COLLISION",                "Collisions" },
    { "ITEM_LEGEND",                   "Legend" },
    
    { "ITEM_MERGE_TOOL_HELP",          "VisualMerge Help" },
    { "ITEM_CONTENTS_AND_INDEX",       "Contents and Index" },
    { "ITEM_WHAT_IS_THIS",             "what's This" },
    { "ITEM_INTERNET",                 "Internet" },
    { "ITEM_ABOUT_MERGE_TOOL",         "About VisualMerge" },


    // Error/Notice/Progress Messages

    { "STR_LINE_WILL_NOT_BE_SAVED",    ">>>This line will not be saved<<<" },
    { "STR_PRIME_ERROR1",              "Can not prime input3 in two way merge." },
    { "STR_NO_CONFLICTS",              "No conflicts found with the specified input files." },
    
    { "STR_IMAGE_ERROR1",              "Exception creating Image." },

    { "STR_STATUS_MSG1",               "Difference {0} of {1}" },
    { "STR_STATUS_MSG2",               "Input1: {0} Input2: {1}" },
    { "STR_STATUS_MSG3",               "Input1: {0} Input2: {1} Input3: {2}" },
    { "STR_STATUS_MSG4",               "Different: Input{0}" },
    { "STR_STATUS_MSG5",               "Different : all" },
    { "STR_STATUS_MSG6",               " 0 of 0 difference" },
    { "STR_STATUS_MSG7",               "No Differences" },

    { "STR_FILESAVE_MSG1",             " Wrote File : " },
    { "STR_FILESAVE_ERROR1",           "File {0} is write protected" },
    { "STR_FILESAVE_ERROR2",           "File {0} is a special file" },
    { "STR_FILESAVE_ERROR3",           "Undetected problem was found while opening file {0}" },
    { "STR_FILESAVE_ERROR4",           "File {0} already exists.  Do you want to overwrite it?" },

    { "STR_ERROR_DIRECTORY",           "No common files found in the specified directories" },

    { "STR_MEMORY_ERROR",              "Java run time system needs more memory. " +
                                       "See the help." },
    { "STR_TABLE_IO_ERROR",            "IOException thrown while creating tables" },
    { "STR_GUI_IO_ERROR",              "IO Exception thrown while creating GUI" },
    { "STR_TABLE_ERROR",               "Exception thrown while creating tables" },
    { "STR_LOGO_ERROR",                "Exception thrown while creating splash Image" },
    { "STR_PASTE_ERROR1",              "Error occured while getting data from clipboard" },
    { "STR_PASTE_MSG1",                "Number of lines in the clipboard is greater " +
                                       "than number of lines in the current difference block. " +
                                       "Do you want to paste only the lines which can fit" +
                                       " in the current difference block?" },
    
    { "STR_PROPERTIES_ERROR1",         "Tab width must be between 1 and 80."  },
    
    { "STR_WARNING",                   "Warning:" },
    { "STR_LINE",                      "Line " },
    { "STR_GO_TO",                     "Go To" },
    { "STR_OF",                        "of" },
    { "STR_PROCEED",                   "OK" },
    { "STR_SAVE",                      "Save" },
    { "STR_SAVE_AS",                   "Save As" },
    { "STR_LOOK_IN",                   "Look In:" },
    { "STR_FOLDER_NAME",               "Folder Name:" },
    { "STR_TEXT",                      "Text" },
    { "STR_FILE",                      "File" },
    { "STR_CONTENT",                   "Content" },
    { "STR_TITLES",                      "Titles" },
    { "STR_TITLE_FOR_FILE1",           "Title for File 1:" },
    { "STR_TITLE_FOR_FILE2",           "Title for File 2:" },
    { "STR_TITLE_FOR_FILE3",           "Title for File 3:" },
    { "STR_BRACKETED_NONE",            "[none]" },
    { "STR_IGNORE_COLUMNS",            "Ignore Text in Columns" },
    { "STR_RANGE_TEMPLATE",            "<From> , <To>" },
    { "STR_ADD_BUTTON",                "   Add   " },
    { "STR_REMOVE_BUTTON",             "Remove" },
    { "STR_RANGES_TO_IGNORE",          "Ranges to Ignore" },
    { "STR_BLANKS",                    "Blanks" },
    
    { "STR_IGNORE_BLANKS_WITHIN_LINES", "Ignore Blanks within Lines" },
    
    { "STR_IGNORE_BLANK_LINES",        "Ignore Blank Lines" },
    { "STR_AUTOMERGE",                 "Automerge" },
    { "STR_PRIME_OUTPUT_FILE",         "Prime Output File" },

    { "STR_IGNORE_BLANKS_LEADING",     "Leading" },
    { "STR_IGNORE_BLANKS_TRAILING"     , "Trailing" },
    { "STR_IGNORE_BLANKS_BOTH",        "Leading&Trailing" },
    { "STR_IGNORE_BLANKS_ALL",         "All" },
    { "STR_IGNORE_CASE",               "Ignore Case" },
    
    { "STR_IGNORE_UNIQUE_DIFF",        "Ignore Unique Differences" },

    { "STR_INPUT_FILE_1",              "Input File 1" },
    { "STR_INPUT_FILE_2",              "Input File 2" },
    { "STR_INPUT_FILE_3",              "Input File 3" },

    { "STR_SAVE_CHANGES_TITLE",        "Save Changes?" },
    
    { "STR_SAVE_CHANGES_LABEL",        "Do you wish to proceed without saving changes?" },
    { "STR_INCLUDE_FILES",             "Include Files:" },
    { "STR_SPECIFY_OUT_PARAMETER",     "-out requires a file or directory name." },
    { "STR_SPECIFY_TITLES_PARAMETER",  "-titles requires one or more names." },
    { "STR_SPECIFY_IGNORE_COLS_PARAMETER","-ignorecolumns requires a list of column ranges." },
    { "STR_SPECIFY_IGNORE_BLANKS_PARAMETER","-ignoreblanks requires L (leading), T (trailing), " + 
                                       "LT (leading and trailing), or A (all)." },
    { "STR_SPECIFY_PRIMEOUT_PARAMETER", "-primeout requires a file or directory name." },
    { "STR_SPECIFY_IGNOREUNIQUE_PARAMETER", "-ignoreunique requires a file or directory name." },
    
    { "STR_COMMAND_LINE_HELP",         "usage: tcmerge <file1 | directory1> <file2 | directory2> " +
                                       "[<file3 | directory3>] [-out < file name | directory name>] " +
                                       "[-re[place]] [-ti[tles] <title names>] " +
                                       "[-ignoreco[lumns] <list of ranges to ignore>] " +
                                       "[-ignoreb[lanks] <L|T|LT|A>] [-ignorebl[anklines]] " +
                                       "[-auto[merge]] [-prime[out] < file name | directory name>] " + 
                                       "[-ignoreca[se]] [-ignoreu[nique] < file name | directory name>] " +
                                       "[-nologo]" },

    { "STR_CANNOT_PRINT_INPUT3", "Cannot print input file 3 because current merge is a 2-way merge." },

    { "STR_IGNORE_UNIQUE_NOT_VALID", "The -ignoreunique flag is not valid for a 2-way merge." },

    { "STR_NUM_TITLES_SHOULD_MATCH",   "The number of names specified for -titles must be equal " +
                                       "to the number of input files or directories." },

    { "STR_CANNOT_LOCATE_HELP",        "Cannot locate help file: tcmerge.htm. " +
                                       "Please make sure the environment variable HELP is set correctly." },

    { "STR_TOO_MANY_INPUT_FILES",      "Too many input files or directories were given.  " +
                                       "No more than 3 files or directories can be merged." },

    { "STR_SPECIFY_OUT_FLAG",          "The -out flag must be specified when using the -replace flag." },

    { "STR_DIFF_ENGINE_ERROR",         "Error occurred during the comparison operation." },
    { "STR_DIFF_PARSE_ERROR",          "Error occurred parsing the differences." },

    { "STR_NO_DIFFERENCES",            "No differences found with the specified input files." },

    { "STR_AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED", "Automerge may not be checked " +
                                       "unless [NONE] is selected for ignore unique differences." },

    { "STR_AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS","The -automerge flag is not valid " +
                                       "with the -ignoreunique flag." },

    { "STR_AUTOMERGE_INVALID_FOR_2WAY","The -automerge flag is not valid for a 2-way merge." },

    { "STR_CANNOT_READ_FILE",          "Unable to access file or directory {0}. Either it does " +
                                       "not exist or it is read protected." },

    { "STR_CANNOT_BE_DIRECTORY",       "{0} is a directory. Please enter a filename and try the operation again." },

    { "STR_NO_INPUT_SPECIFIED",        "The {0} field is required. Please enter a valid value and try the operation again." },

    { "STR_CHECK_REPLACE_TO_OVER_WRITE_FILE", "File {0} exists. Check the replace box to overwrite this file." },

    { "STR_IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT", "{0} is an invalid format. Valid " +
                                       "format is <From>,<To> in which <From> is less than " +
                                       "or equal to <To>, and both <From> and <To> are positive integers." },

    { "STR_PRIME_UNIQUE_IDENTICAL",    "The output file cannot be primed with {0} if its unique " +
                                       "differences are ignored." },

    { "STR_INVALID_FLAG",              "{0} is an invalid flag." },

    { "STR_FILE_CREATION_ERROR",       "Error occurred creating file, {0}." },

    { "STR_CANNOT_WRITE_TO_FILE",      "Unable to write to file or directory {0}." },

    { "STR_OUTPUT_FILE_EXISTS",        "{0} specified for -out exists. Specify -replace to replace " + 
                                       "this file or the contents of this directory." },

    { "STR_PRIMEOUT_MUST_MATCH",       "Name specified for -primeout, {0}, must match one of " +
                                       "the input file or directory names." },

    { "STR_IGNORE_UNIQUE_MUST_MATCH",  "Name specified for -ignoreunique, {0}, must match one of " +
                                       "the input file or directory names." },

    { "STR_CANNOT_BE_DIR_FOR_FILE_MERGE", "Cannot specify a directory for a file merge. {0} is a directory." },

    { "STR_CANNOT_BE_FILE_FOR_DIR_MERGE", "Cannot specify a file for a directory merge. {0} is a file." },

    { "STR_IS_NOT_A_DIRECTORY",        "{0} is not a directory. Please enter a valid directory." },

    { "STR_SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE", "A file must be specified with -out for a file merge. {0} is a directory." },

    { "STR_SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE",   "A directory must be specified with -out for a directory merge. {0} is a file." },

    { "STR_DIR_CREATION_ERROR",        "Error occurred creating directory, {0}." },

    { "STR_GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT", "{0} is an invalid numeric format. " +
                                       "Enter an integer between 1 and {1}." },

    { "STR_INPUT_FILES_IDENTICAL",     "Input files (or directories), {0} and {1}, cannot be the same." },

    { "STR_EDIT_LINE_INVALID_FORMAT",  "{0} is an invalid line number. Enter a line number between {1} and {2}." },

    { "STR_NO_TCDIFF_ERROR",           "Error: The tcdiff difference engine executable can not" +
                                       " be found in your system PATH.  For tcmerge to work correctly, " + 
                                       "the tcdiff executable must be added to your system PATH " +
                                       "environment variable." },
                                       
    { "STR_PROPERTIES",                             "Properties" },
    { "STR_EDITOR",                                 " Editor " },
    { "STR_LAYOUT",                                 " Layout " },
    { "STR_FILELOCATOR",                            " File Locator " },
    { "STR_SAVESCHEMES",                            "Scheme(s) you have created have not been saved.  Do you want to save the scheme(s)?" },
    { "STR_SCHEME",                                 "Save Scheme" },
    { "STR_SCHEMES",                                "Save Schemes" },
    { "STR_FONT",                                   "Font" },
    { "STR_SIZE",                                   "Size" },
    { "STR_EIGHT",                                  "8" },
    { "STR_NINE",                                   "9" },
    { "STR_TEN",                                    "10" },
    { "STR_ELEVEN",                                 "11" },
    { "STR_TWELVE",                                 "12" },
    { "STR_THIRTEEN",                               "13" },
    { "STR_FOURTEEN",                               "14" },
    { "STR_TABWIDTH",                               "Tab Width" },
    {"STR_SCHME",                                   "Scheme" },
    {"STR_MERGEDEFAULT",                            "merge default" },
    {"STR_SAVEAS",                                  "Save as..." },
    {"STR_DELETE",                                  "Delete" },

    {"STR_FOREGROUND",                              "Foreground" },
    {"STR_BLACK",                                   "black" },
    {"STR_BLUE",                                    "blue" },
    {"STR_CYAN",                                    "cyan" },
    {"STR_DARKGRAY",                                "dark gray" },
    {"STR_GRAY",                                    "gray" },
    {"STR_LIGHTGRAY",                               "light gray" },
    {"STR_WHITE",                                   "white" },
    {"STR_BURGUNDY",                                "burgundy" },
    {"STR_STEELBLUE",                               "steel blue" },
    {"STR_MEDIUMGRAY",                              "medium gray" },
    {"STR_LIGHTESTGRAY",                            "lightest gray" },
    {"STR_GREEEN",                                   "green" },
    {"STR_BRIGHTBLUE",                               "bright blue"},
    {"STR_BACKGROUND",                              "Background" },
    {"STR_COLORCODING",                             "Color Coding" },
    {"STR_INPUT1",                                   "Input File 1"},
    {"STR_INPUT2",                                   "Input File 2"},
    {"STR_INPUT3",                                   "Input File 3"},
    {"STR_COMMON",                                   "Common"},
    {"STR_EDITINPUT",                                "Edited Input"},
    {"STR_NAVDIFFBLOCK",                             "Navigator Difference Block"},
    {"STR_NAVCOMBLOCK",                             "Navigator Common Block"},
    {"STR_PREVIEW",                                  "Preview"},
    {"STR_NOSAVESCHEME",                             "The merge default scheme can not be changed.  Save your new scheme with a different name."},
    {"STR_NODELETE",                                 "The merge default scheme can not be deleted."},
    {"STR_SHOULDDELETESCHEME",                       "Are you sure scheme {0} should be deleted?", "Delete Scheme"},
    {"STR_DELETE_SCHEMES",                           "Delete Schemes"},
    {"STR_SAVESCHEMEAS",                             "Save this scheme as"},
    {"STR_AUXWINDOW",                                "Auxiliary Windows"},
    {"STR_SHOWDEFAULT",                              "Show by default"},
    {"STR_NAVIGATOR",                                "Navigator"},
    {"STR_LEGEND",                                   "Legend"},
    {"STR_DIRECTORY",                                "Directory"},
    {"STR_OUTPUTDIRECTORY",                           "Output Directory"},
    { "STR_CORRUPTPROPERTY",                         "Warning: Can't load previously used property schemes." +
                                                       " The .tcmrgpr.txt file in your home directory is corrupt." +
                                                       "  Remove the .tcmrgpr.txt file from your home directory." +
                                                       "  The default scheme will be used."}                                                   
  };

  /**
   * Construct a resource for tc.merge String constants.
   */

  public tcmResource_en_US()
  {
    // setParent gives this instance a lookup fallback. Any key missing from the table above is
    // searched for in the bundle that getBundle returns for the base name tcResource and the
    // default locale. This parent link exists alongside the subclass relationship and does not
    // replace it. The base name differs from this class's own name, so the candidate classes
    // getBundle tries, such as tcResource_en_US, are never this class. Loading the parent
    // therefore cannot lead back into this constructor.
    super();

    // set the parent
    this.setParent( ResourceBundle.getBundle( 
      "com.ibm.vatc.tcmerge.tcResource" ) );
  }

  /**
   * Return all the resource string constants.
   *
   * @return  all String constants for this resource
   */

  public Object[][] getContents()
  {
    // Hands back the static array itself rather than a copy, so every instance and every caller
    // shares the same rows. The array is built once, when the class is initialised. Adding,
    // renaming or removing a row changes what a key lookup finds only through this array, and any
    // key removed here falls through to the parent bundle set in the constructor.
    return contents;
  }
}
