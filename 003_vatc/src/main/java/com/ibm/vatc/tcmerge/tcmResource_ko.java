/*
 * Supplies the Korean display strings for the merge tool (the _ko suffix is the standard
 * ResourceBundle naming for the Korean locale) as a fixed table of key/value rows, and chains to a
 * second Korean bundle for any key the table does not define. The constructor wires that fallback
 * with setParent, getContents hands the shared static table to the bundle machinery of the
 * superclass, and callers look entries up by key, for example ITEM_NEXT_DIFF or
 * STR_CANNOT_READ_FILE. Values containing {0}, {1} or {2} are message patterns whose slots are
 * filled with arguments when they are shown. Because the table is static, every instance serves
 * the same rows and only the parent link is set per instance.
 */
package com.ibm.vatc.tcmerge;

import java.util.ResourceBundle;

/**
 * tcmResource_ko: Korean resources for tcmerge
 */
public class tcmResource_ko extends tcResource_ko {

    // Falls back to the shared Korean tc resources for keys not defined here
    public tcmResource_ko() {
        // setParent is the standard ResourceBundle fallback: when a key is not found in this
        // bundle, getObject and getString go on to search the parent given here. The base name
        // already ends in _ko, so getBundle, using the default locale, tries longer candidate
        // names first and then the exact name. With a default locale of en_US it tries
        // tcResource_ko_en_US, then tcResource_ko_en, then tcResource_ko itself. If none of them
        // can be loaded, getBundle throws MissingResourceException, and that exception escapes
        // this constructor, so no instance of this bundle is ever created. Repeated constructions
        // reuse getBundle's cache rather than reloading.
        setParent(ResourceBundle.getBundle("com.ibm.vatc.tcmerge.tcResource_ko"));
    }

    /**
     * Returning this class's own table means lookups that read getContents see these rows rather
     * than the superclass's rows. Any key absent here is answered through the parent chain set in
     * the constructor. For example, a lookup for STR_REPLACE is answered from the table below. A
     * key that appears in neither this table nor any parent ends in MissingResourceException,
     * thrown by the standard getObject. Callers should therefore request only keys that exist
     * somewhere in the chain, or catch that exception when a key may be optional.
     */
    @Override
	public Object[][] getContents() {
        // Returns the static array itself, with no copy, so all instances and all callers receive
        // the same object. No table is built per call, and an edit made to the array through this
        // reference would be visible to every later reader. The rows are read when the bundle
        // builds its key index, so changing them after the first lookup may not be reflected in
        // that lookup's results. Adding a key therefore means adding a row to the field below, not
        // changing what this method returns.
        return contents;
    }

    static final Object[][] contents = {
        {"STR_TEST", "{0} \ubc0f {1}\uc785\ub2c8\ub2e4."},

        /* Resources for tcDialog */
        {"STR_Input", "\uc785\ub825"},
        {"STR_Output", "\uacb0\uacfc"},
        {"STR_NOT_SPECIFIED", "\uc9c0\uc815 \uc548\ub428"},
        {"STR_Directory1", "\ub514\ub809\ud1a0\ub9ac 1"},
        {"STR_Directory2", "\ub514\ub809\ud1a0\ub9ac 2"},
        {"STR_Directory3", "\ub514\ub809\ud1a0\ub9ac 3"},
        {"STR_FILE1", "\ud30c\uc77c 1"},
        {"STR_FILE2", "\ud30c\uc77c 2"},
        {"STR_FILE3", "\ud30c\uc77c 3"},
        {"STR_FILEOutput", "\uacb0\uacfc"},
        {"STR_OUTPUT_DIRECTORY", "\ub514\ub809\ud1a0\ub9ac"},
        {"STR_OUTPUT_FILE_NAME", "\uc774\ub984"},
        {"STR_REPLACE", "\ub300\uccb4"},

        /* Resources for tcApp */
        {"STR_TCMERGE", "VisualMerge"},

        /* Resource for tcInputTableModel */
        {"STR_TITLE_INPUT1", "\uc785\ub8251  {0}"},
        {"STR_TITLE_INPUT2", "\uc785\ub8252  {0}"},
        {"STR_TITLE_INPUT3", "\uc785\ub8253  {0}"},

        /* Resource for tcOutputTableModel */
        {"STR_TITLE_COMPOSITE", "\ud569\uc131 \uc785\ub825"},
        {"STR_TITLE_OUTPUT", "\uacb0\uacfc  {0}"},

        /* Resources for tcmMenuBar*/
        {"STR_MERGE_OPTIONS", "\ubcd1\ud569 \uc635\uc158..."},
        {"TITLE_MERGE_OPTIONS", "\ubcd1\ud569 \uc635\uc158"},
        {"ITEM_MERGE_FILE", "\ud30c\uc77c \ubcd1\ud569..."},
        {"TITLE_MERGE_FILE", "\ud30c\uc77c \ubcd1\ud569"},
        {"ITEM_MERGE_DIRECTORY", "\ub514\ub809\ud1a0\ub9ac \ubcd1\ud569..."},
        {"TITLE_MERGE_DIRECTORY", "\ub514\ub809\ud1a0\ub9ac \ubcd1\ud569"},
        {"ITEM_SAVE_OUTPUT", "\uacb0\uacfc \ud30c\uc77c \uc800\uc7a5"},
        {"ITEM_SAVE_OUTPUT_AS", "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uacb0\uacfc \uc800\uc7a5..."},
        {"TITLE_SAVE_OUTPUT_AS", "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uacb0\uacfc \uc800\uc7a5"},
        {"ITEM_PROPERTIES", "\ud2b9\uc131..."},
        {"TITLE_PROPERTIES", "\ud2b9\uc131"},
        {"MENU_INSERT_BLOCK", "\ube14\ub85d \uc0bd\uc785"},
        {"ITEM_FROM_INPUT1", "\uc785\ub8251\uc5d0\uc11c"},
        {"ITEM_FROM_INPUT2", "\uc785\ub8252\uc5d0\uc11c"},
        {"ITEM_FROM_INPUT3", "\uc785\ub8253\uc5d0\uc11c"},
        {"ITEM_EDIT_CURR_DIFF", "\ud604\uc7ac \ucc28\uc774\uc810 \ud3b8\uc9d1"},
        {"ITEM_COPY_CURR_DIFF", "\ud604\uc7ac \ucc28\uc774\uc810 \ubcf5\uc0ac"},
        {"ITEM_PASTE_CURR_DIFF", "\ud604\uc7ac \ucc28\uc774\uc810\uc5d0 \ubd99\uc5ec\ub123\uae30"},
        {"MENU_VIEW", "\uc5f4\ub78c"},
        {"ITEM_COMPOSITE", "\ud569\uc131 \uc5f4\ub78c"},
        {"ITEM_SPLIT", "\ub098\ub214 \uc5f4\ub78c"},
        {"ITEM_SCROLL_TOGETHER", "\ud568\uaed8 \ud654\uba74\uc774\ub3d9"},
        {"MENU_MAXIMIZE", "\uc804\uc6a9 \ubcf4\uae30 \uc124\uc815"},
        {"ITEM_MAXIMIZE_INPUTS", "\uc785\ub825"},
        {"ITEM_MAXIMIZE_INPUT1", "\uc785\ub825 1"},
        {"ITEM_MAXIMIZE_INPUT2", "\uc785\ub825 2"},
        {"ITEM_MAXIMIZE_INPUT3", "\uc785\ub825 3"},
        {"ITEM_EDITED_DIFF_BLOCK", "\ud3b8\uc9d1\ub41c \ucc28\uc774\uc810 \ube14\ub85d"},
        {"ITEM_MAXIMIZE_OUTPUT", "\uacb0\uacfc"},
        {"ITEM_RESET_PANES", "\ucc3d \uc7ac\uc124\uc815"},
        {"ITEM_LINE_NUMBERS", "\ub77c\uc778 \ubc88\ud638"},
        {"ITEM_NEXT_DIFF", "\ub2e4\uc74c \ucc28\uc774\uc810"},
        {"ITEM_PREVIOUS_DIFF", "\uc774\uc804 \ucc28\uc774\uc810"},
        {"ITEM_FIRST_DIFF", "\uccab\ubc88\uc9f8 \ucc28\uc774\uc810"},
        {"ITEM_LAST_DIFF", "\ub9c8\uc9c0\ub9c9 \ucc28\uc774\uc810"},
        {"ITEM_GOTO_DIFF", "\ucc28\uc774\uc810\uc73c\ub85c \uac00\uae30..."},
        {"TITLE_GOTO_DIFF", "\ucc28\uc774\uc810\uc73c\ub85c \uac00\uae30"},
        {"ITEM_START_OF_DIFF", "\ucc28\uc774\uc810\uc758 \uc2dc\uc791"},
        {"ITEM_END_OF_DIFF", "\ucc28\uc774\uc810\uc758 \ub05d"},
        {"ITEM_TOOLBAR", "\ub3c4\uad6c \ub9c9\ub300"},
        {"ITEM_STATUS_BAR", "\uc0c1\ud0dc \ub9c9\ub300"},
        {"ITEM_RECALCULATE", "\uc7ac\ubcd1\ud569"},
        {"ITEM_INTERLEAVE", "\ub07c\uc6cc\ub123\uae30"},

        {"MENU_IGNORE_UNIQUE_DIFF", "\uace0\uc720 \ucc28\uc774\uc810 \ubb34\uc2dc"},
        {"ITEM_IGNORE_UNIQUE_NONE", "\uc5c6\uc74c"},
        {"ITEM_IGNORE_UNIQUE_INPUT1", "\uc785\ub8251\uc5d0\uc11c \ubc1c\uc0dd"},
        {"ITEM_IGNORE_UNIQUE_INPUT2", "\uc785\ub8252\uc5d0\uc11c \ubc1c\uc0dd"},
        {"ITEM_IGNORE_UNIQUE_INPUT3", "\uc785\ub8253\uc5d0\uc11c \ubc1c\uc0dd"},

        {"ITEM_TOOLBAR_CUSTOMIZE", "\ub3c4\uad6c \ub9c9\ub300..."},

        {"DIALOG_MERGE_FILE", "\ud30c\uc77c \ubcd1\ud569 \ub300\ud654 \ubc15\uc2a4"},

        {"MENU_WINDOW", "\ucc3d"},
        {"ITEM_NAVIGATOR", "\ub124\ube44\uac8c\uc774\ud130"},
        {"ITEM_COLLISION", "\uc0c1\ucda9"},
        {"ITEM_LEGEND", "\uc124\uba85"},

        {"ITEM_MERGE_TOOL_HELP", "VisualMerge \ub3c4\uc6c0\ub9d0"},
        {"ITEM_CONTENTS_AND_INDEX", "\ubaa9\ucc28 \ubc0f \uc0c9\uc778"},
        {"ITEM_WHAT_IS_THIS", "\uc124\uba85"},
        {"ITEM_INTERNET", "\uc778\ud130\ub137"},
        {"ITEM_ABOUT_MERGE_TOOL", "VisualMerge \uc81c\ud488 \uc815\ubcf4"},

        /* Resources for tcMessagePanel */
        /* Resources for messages */
        {"STR_LINE_WILL_NOT_BE_SAVED", ">>>\uc774 \ub77c\uc778\uc740 \uc800\uc7a5\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.<<<"},

        {"STR_PRIME_ERROR1", "\uc591\ubc29\ud5a5 \ubcd1\ud569\uc5d0\uc11c input3\uc744 \ucc44\uc6b8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"STR_NO_CONFLICTS", "\uc9c0\uc815\ub41c \uc785\ub825 \ud30c\uc77c\uc5d0 \ub300\ud574 \ucda9\ub3cc\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"STR_IMAGE_ERROR1", "\uc774\ubbf8\uc9c0 \uc791\uc131 \uc911\uc5d0 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},

        /* Resources for tcStatusBar  and   tcNavigator etc. */
        {"STR_STATUS_MSG1", "\ucd1d {1}\uac1c \ucc28\uc774\uc810\uc911 {0}\ubc88\uc9f8"},
        {"STR_STATUS_MSG2", "\uc785\ub8251: {0} \uc785\ub8252: {1}"},
        {"STR_STATUS_MSG3", "\uc785\ub8251: {0} \uc785\ub8252: {1} \uc785\ub8253: {2}"},
        {"STR_STATUS_MSG4", "\ub2e4\ub984: \uc785\ub825{0}"},
        {"STR_STATUS_MSG5", "\ub2e4\ub984 : \ubaa8\ub450"},
        {"STR_STATUS_MSG6", " 0 \ucc28\uc774\uc810 \uc911 0"},
        {"STR_STATUS_MSG7", "\ucc28\uc774 \uc5c6\uc74c"},

        /* Resource strings for the dialog in which final text is saved */
        {"STR_FILESAVE_MSG1", " \ud30c\uc77c \uc791\uc131 : "},
        {"STR_FILESAVE_ERROR1", "{0} \ud30c\uc77c\uc774 \uc4f0\uae30 \ubcf4\ud638\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
        {"STR_FILESAVE_ERROR2", "{0} \ud30c\uc77c\uc740 \ud2b9\uc218 \ud30c\uc77c\uc785\ub2c8\ub2e4."},
        {"STR_FILESAVE_ERROR3", "{0} \ud30c\uc77c\uc744 \uc5ec\ub294 \uc911\uc5d0 \uac10\uc9c0\ub418\uc9c0 \uc54a\uc740 \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_FILESAVE_ERROR4", "{0} \ud30c\uc77c\uc774 \uc774\ubbf8 \uc788\uc2b5\ub2c8\ub2e4.  \uacb9\uccd0\uc4f0\uaca0\uc2b5\ub2c8\uae4c?"},
        {"STR_ERROR_DIRECTORY", "\uc9c0\uc815\ub41c \ub514\ub809\ud1a0\ub9ac\uc5d0 \uacf5\ud1b5 \ud30c\uc77c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},

        /* Resources for <Main> */
        {"STR_MEMORY_ERROR", "Java \ub7f0\ud0c0\uc784 \uc2dc\uc2a4\ud15c\uc5d0 \uba54\ubaa8\ub9ac\uac00 \ub354 \ud544\uc694\ud569\ub2c8\ub2e4. \ub3c4\uc6c0\ub9d0\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624. "},
        {"STR_TABLE_IO_ERROR", "\ud14c\uc774\ube14\uc744 \uc791\uc131\ud558\ub294 \uc911\uc5d0 IO \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_GUI_IO_ERROR", "GUI\ub97c \uc791\uc131\ud558\ub294 \uc911\uc5d0 IO \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4"},
        {"STR_TABLE_ERROR", "\ud14c\uc774\ube14\uc744 \uc791\uc131\ud558\ub294 \uc911\uc5d0 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_LOGO_ERROR", "\uc2a4\ud50c\ub798\uc26c \uc774\ubbf8\uc9c0\ub97c \uc791\uc131\ud558\ub294 \uc911\uc5d0 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},

        /* Resources for tcCompositeInputEditorKit, Resource for PASTE  */
        {"STR_PASTE_ERROR1", "\ud074\ub9bd\ubcf4\ub4dc\uc5d0\uc11c \ub370\uc774\ud130\ub97c \uac00\uc838\uc624\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_PASTE_MSG1", "\ud074\ub9bd\ubcf4\ub4dc\uc758 \ub77c\uc778 \uc218\uac00 \ud604\uc7ac \ucc28\uc774\uc810 \ube14\ub85d\uc758 \ub77c\uc778 \uc218\ubcf4\ub2e4 \ub9ce\uc2b5\ub2c8\ub2e4. \ud604\uc7ac \ucc28\uc774\uc810 \ube14\ub85d\uc5d0 \uc801\ud569\ud55c \ub77c\uc778\ub9cc \ubd99\uc774\uc2dc\uaca0\uc2b5\ub2c8\uae4c? "},

        /* Resource for tcmergeSchemePropertyEditor Properties Dialog */
        {"STR_PROPERTIES_ERROR1", "\ud0ed \ud3ed\uc740 1 - 80 \uc0ac\uc774\uc5d0 \uc788\uc5b4\uc57c \ud569\ub2c8\ub2e4."},

        /* General resources */
        {"STR_WARNING", "\uacbd\uace0:"},
        {"STR_LINE", "\ub77c\uc778 "},
        {"STR_GO_TO", "\ucc3e\uc544\uac00\uae30"},
        {"STR_OF", "-- \uc804\uccec:"},
        {"STR_PROCEED", "OK"},
        {"STR_SAVE", "\uc800\uc7a5"},
        {"STR_SAVE_AS", "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc800\uc7a5"},
        {"STR_LOOK_IN", "\uc704\uce58 \ubcf4\uae30:"},
        {"STR_FOLDER_NAME", "\ud3f4\ub354\uba85:"},
        {"STR_TEXT", "\ud14d\uc2a4\ud2b8"},
        {"STR_FILE", "\ud30c\uc77c"},
        {"STR_CONTENT", "\ub0b4\uc6a9"},
        {"STR_TITLES", "\uc81c\ubaa9"},
        {"STR_TITLE_FOR_FILE1", "\ud30c\uc77c 1\uc758 \uc81c\ubaa9:"},
        {"STR_TITLE_FOR_FILE2", "\ud30c\uc77c 2\uc758 \uc81c\ubaa9:"},
        {"STR_TITLE_FOR_FILE3", "\ud30c\uc77c 3\uc758 \uc81c\ubaa9:"},
        {"STR_BRACKETED_NONE","[\uc5c6\uc74c]"},

        /* Labels and Buttons for IgnoreTextDialog, short form */
        {"STR_IGNORE_COLUMNS", "\uceec\ub7fc\uc758 \ud14d\uc2a4\ud2b8 \ubb34\uc2dc"},
        {"STR_RANGE_TEMPLATE", "<\uc2dc\uc791> , <\ub05d>"},
        {"STR_ADD_BUTTON", "\ucd94\uac00   "},
        {"STR_REMOVE_BUTTON", "\uc81c\uac70"},
        {"STR_RANGES_TO_IGNORE", "\ubb34\uc2dc\ud560 \ubc94\uc704"},
        {"STR_BLANKS", "\uacf5\ubc31"},
        {"STR_IGNORE_BLANKS_WITHIN_LINES", "\ub77c\uc778 \ub0b4\uc758 \uacf5\ubc31 \ubb34\uc2dc"},
        {"STR_IGNORE_BLANK_LINES", "\uacf5\ubc31 \ub77c\uc778 \ubb34\uc2dc"},
        {"STR_AUTOMERGE", "\uc790\ub3d9 \ubcd1\ud569"},
        {"STR_PRIME_OUTPUT_FILE", "\uacb0\uacfc \ud30c\uc77c \ucc44\uc6c0"},

        /* Resources for BlanksIgnoreDialog and Dialog Box, short form */
        {"STR_IGNORE_BLANKS_LEADING", "\uc55e"},
        {"STR_IGNORE_BLANKS_TRAILING", "\ub4a4"},
        {"STR_IGNORE_BLANKS_BOTH", "\uc55e\uacfc \ub4a4"},
        {"STR_IGNORE_BLANKS_ALL", "\ubaa8\ub450"},
        {"STR_IGNORE_CASE", "\ub300\uc18c\ubb38\uc790 \ubb34\uc2dc"},
        {"STR_IGNORE_UNIQUE_DIFF", "\uace0\uc720 \ucc28\uc774\uc810 \ubb34\uc2dc"},

        /* Resources for tcmergeSavableDocument (used in Close and Exit) */
        {"STR_INPUT_FILE_1", "\uc785\ub825 \ud30c\uc77c 1"},
        {"STR_INPUT_FILE_2", "\uc785\ub825 \ud30c\uc77c 2"},
        {"STR_INPUT_FILE_3", "\uc785\ub825 \ud30c\uc77c 3"},
        {"STR_SAVE_CHANGES_TITLE", "\ubcc0\uacbd \uc0ac\ud56d\uc744 \uc800\uc7a5\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
        {"STR_SAVE_CHANGES_LABEL", "\ubcc0\uacbd \uc0ac\ud56d\uc744 \uc800\uc7a5\ud558\uc9c0 \uc54a\uace0 \uacc4\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},

        /* Errors in command line parsing */
        {"STR_INCLUDE_FILES", "\ud3ec\ud568 \ud30c\uc77c:"},
    	{"STR_SPECIFY_OUT_PARAMETER", "-out\uc744 \uc0ac\uc6a9\ud558\uba74 \ud30c\uc77c\uc774\ub098 \ub514\ub809\ud1a0\ub9ac \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
    	{"STR_SPECIFY_TITLES_PARAMETER", "-titles\ub97c \uc0ac\uc6a9\ud558\uba74 \ud558\ub098 \uc774\uc0c1\uc758 \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_SPECIFY_IGNORE_COLS_PARAMETER", "-ignorecolumns\ub97c \uc0ac\uc6a9\ud558\uba74 \uceec\ub7fc \ubc94\uc704 \ubaa9\ub85d\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_SPECIFY_IGNORE_BLANKS_PARAMETER", "-ignoreblanks\ub97c \uc0ac\uc6a9\ud558\uba74 L(\uc55e), T (\ub4a4), LT (\uc55e\uacfc \ub4a4) \ub610\ub294 A(\ubaa8\ub450) \uc911 \ud558\ub098\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_SPECIFY_PRIMEOUT_PARAMETER", "-primeout\uc744 \uc0ac\uc6a9\ud558\uba74 \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac\uc758 \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_SPECIFY_IGNOREUNIQUE_PARAMETER", "-ignoreunique\ub97c \uc0ac\uc6a9\ud558\uba74 \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac\uc758 \uc774\ub984\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_COMMAND_LINE_HELP", "\uc0ac\uc6a9\ubc95: tcmerge <file1 | directory1> <file2 | directory2> [<file3 | directory3>] [-out < file name | directory name>] [-re[place]] [-ti[tles] <title names>]" +
        		" [-ignoreco[lumns] <list of ranges to ignore>] [-ignoreb[lanks] <L|T|LT|A>] [-ignorebl[anklines]] [-auto[merge]] [-prime[out] < file name | directory name>] [-ignoreca[se]] [-ignoreu[nique] < file name | directory name>] [-nologo]"},


        {"STR_CANNOT_PRINT_INPUT3", "\ud604\uc7ac \ubcd1\ud569\uc774 \uc591\ubc29\ud5a5 \ubcd1\ud569\uc774\ubbc0\ub85c, \uc785\ub825 \ud30c\uc77c 3\uc744 \uc778\uc1c4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{"STR_IGNORE_UNIQUE_NOT_VALID", "-ignoreunique \ud50c\ub798\uadf8\ub294 \uc591\ubc29\ud5a5 \ubcd1\ud569\uc5d0 \ub300\ud574 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{"STR_NUM_TITLES_SHOULD_MATCH", "-titles\uc5d0 \uc9c0\uc815\ub41c \uc774\ub984 \uc218\ub294 \uc785\ub825 \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac \uc218\uc640 \uac19\uc544\uc57c \ud569\ub2c8\ub2e4."},
		{"STR_CANNOT_LOCATE_HELP", "\ub3c4\uc6c0\ub9d0 \ud30c\uc77c tcmerge.htm\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \ud658\uacbd \ubcc0\uc218 HELP\uac00 \uc62c\ubc14\ub974\uac8c \uc124\uc815\ub418\uc5b4 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. "},
        {"STR_TOO_MANY_INPUT_FILES", "\ub108\ubb34 \ub9ce\uc740 \uc785\ub825 \ud30c\uc77c\uc774\ub098 \ub514\ub809\ud1a0\ub9ac\uac00 \uc81c\uacf5\ub418\uc5c8\uc2b5\ub2c8\ub2e4. 3\uac1c\ub97c \ucd08\uacfc\ud558\ub294 \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac\ub294 \ubcd1\ud569\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		{"STR_SPECIFY_OUT_FLAG", "-replace \ud50c\ub798\uadf8\ub97c \uc0ac\uc6a9\ud560 \ub54c -out \ud50c\ub798\uadf8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. "},
        {"STR_DIFF_ENGINE_ERROR", "\ube44\uad50 \uc5f0\uc0b0 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_DIFF_PARSE_ERROR", "\ucc28\uc774\uc810\uc744 \ubd84\uc11d\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_NO_DIFFERENCES", "\uc9c0\uc815\ub41c \uc785\ub825 \ud30c\uc77c\uc5d0 \ub300\ud574 \ucc28\uc774\uc810\uc774 \ubc1c\uacac\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
        {"STR_AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED", "\uace0\uc720 \ucc28\uc774\uc810 \ubb34\uc2dc\uc5d0 \ub300\ud574 [NONE]\uc744 \uc120\ud0dd\ud558\uc9c0 \uc54a\ub294 \uacbd\uc6b0, \uc790\ub3d9 \ubcd1\ud569\uc744 \uc810\uac80\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	    {"STR_AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS", "-ignoreunique \ud50c\ub798\uadf8\uc5d0 \ub300\ud574 -automerge \ud50c\ub798\uadf8\ub294 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{"STR_AUTOMERGE_INVALID_FOR_2WAY", "-automerge \ud50c\ub798\uadf8\ub294 \uc591\ubc29\ud5a5 \ubcd1\ud569\uc5d0 \ub300\ud574 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{"STR_CANNOT_READ_FILE", "{0} \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc5c6\uac70\ub098 \uc77d\uae30 \ubcf4\ud638\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		{"STR_CANNOT_BE_DIRECTORY", "{0}(\uc774)\uac00 \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4. \ud30c\uc77c\uba85\uc744 \uc785\ub825\ud55c \ud6c4, \ub2e4\uc2dc \uc791\ub3d9\ud558\uc2ed\uc2dc\uc624. "},
		{"STR_NO_INPUT_SPECIFIED", "{0} \ud544\ub4dc\ub294 \ud544\uc218\uc785\ub2c8\ub2e4. \uc720\ud6a8\ud55c \uac12\uc744 \uc785\ub825\ud55c \ud6c4, \ub2e4\uc2dc \uc791\ub3d9\ud558\uc2ed\uc2dc\uc624."},
		{"STR_CHECK_REPLACE_TO_OVER_WRITE_FILE", "{0} \ud30c\uc77c\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ud30c\uc77c \uc704\uc5d0 \uacb9\uccd0\uc4f0\ub824\uba74 \ub300\uccb4 \ubc15\uc2a4\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
		{"STR_IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT", "{0}(\uc774)\uac00 \uc720\ud6a8\ud55c \ud615\uc2dd\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc720\ud6a8\ud55c \ud615\uc2dd\uc740 <\uc2dc\uc791>,<\ub05d>\uc774\uba70, \uc5ec\uae30\uc11c <\uc2dc\uc791>\uc740 <\ub05d>\ubcf4\ub2e4 \uc791\uac70\ub098 \uac19\uc73c\uba70, <\uc2dc\uc791>\uacfc <\ub05d> \ub458 \ub2e4 \uc591\uc758 \uc815\uc218\uc5ec\uc57c \ud569\ub2c8\ub2e4."},
		{"STR_PRIME_UNIQUE_IDENTICAL", "\uace0\uc720 \ucc28\uc774\uc810\uc774 \ubb34\uc2dc\ub418\uba74 \uacb0\uacfc \ud30c\uc77c\uc740 {0}(\uc73c)\ub85c \ucc44\uc6cc\uc9c8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
		{"STR_INVALID_FLAG", "{0}(\uc774)\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \ud50c\ub798\uadf8\uc785\ub2c8\ub2e4."},
		{"STR_FILE_CREATION_ERROR", "{0} \ud30c\uc77c\uc744 \uc791\uc131\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"STR_CANNOT_WRITE_TO_FILE", "{0} \ud30c\uc77c\uc774\ub098 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{"STR_OUTPUT_FILE_EXISTS", "-out\uc5d0 \uc9c0\uc815\ud55c {0}(\uc774)\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ud30c\uc77c\uc774\ub098 \uc774 \ub514\ub809\ud1a0\ub9ac\uc758 \ub0b4\uc6a9\uc744 \ub300\uccb4\ud558\ub824\uba74, -replace\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
        {"STR_PRIMEOUT_MUST_MATCH", "-primeout\uc5d0 \uc9c0\uc815\ud55c \uc774\ub984\uc778 {0}(\uc774)\uac00 \uc785\ub825 \ud30c\uc77c\uc774\ub098 \ub514\ub809\ud1a0\ub9ac\uc758 \uc774\ub984\uacfc \uc77c\uce58\ud574\uc57c \ud569\ub2c8\ub2e4."},
        {"STR_IGNORE_UNIQUE_MUST_MATCH", "-ignoreunique\uc5d0 \uc9c0\uc815\ud55c \uc774\ub984\uc778 {0}(\uc740)\ub294 \uc785\ub825 \ud30c\uc77c\uc774\ub098 \ub514\ub809\ud1a0\ub9ac\uc758 \uc774\ub984\uacfc \uc77c\uce58\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{"STR_CANNOT_BE_DIR_FOR_FILE_MERGE", "\ud30c\uc77c \ubcd1\ud569\uc5d0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. {0}(\uc774)\uac00 \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4."},
		{"STR_CANNOT_BE_FILE_FOR_DIR_MERGE", "\ub514\ub809\ud1a0\ub9ac \ubcd1\ud569\uc5d0 \ud30c\uc77c\uc744 \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. {0} (\uc740)\ub294 \ud30c\uc77c\uc785\ub2c8\ub2e4."},
        {"STR_IS_NOT_A_DIRECTORY", "{0}(\uc740)\ub294 \ub514\ub809\ud1a0\ub9ac\uac00 \uc544\ub2d9\ub2c8\ub2e4. \uc720\ud6a8\ud55c \ub514\ub809\ud1a0\ub9ac\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},
		{"STR_SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE", "\ud30c\uc77c\uc744 \ubcd1\ud569\ud558\ub824\uba74 -out\uc640 \ud568\uaed8 \ud30c\uc77c\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. {0}(\uc774)\uac00 \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4."},
        {"STR_SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE", "\ub514\ub809\ud1a0\ub9ac\ub97c \ubcd1\ud569\ud558\ub824\uba74 -out\uacfc \ud568\uaed8 \ub514\ub809\ud1a0\ub9ac\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. {0} (\uc740)\ub294 \ud30c\uc77c\uc785\ub2c8\ub2e4."},
        {"STR_DIR_CREATION_ERROR", "{0} \ub514\ub809\ud1a0\ub9ac\ub97c \uc791\uc131\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{"STR_GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT", "{0}(\uc774)\uac00 \uc798\ubabb\ub41c \uc22b\uc790 \ud615\uc2dd\uc785\ub2c8\ub2e4. 1 - {1} \uc0ac\uc774\uc758 \uc815\uc218\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},
		{"STR_INPUT_FILES_IDENTICAL", "\uc785\ub825 \ud30c\uc77c(\ub610\ub294 \ub514\ub809\ud1a0\ub9ac), {0} \ubc0f {1}(\uc774)\uac00 \uac19\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
        {"STR_EDIT_LINE_INVALID_FORMAT", "{0}(\uc774)\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \ub77c\uc778 \ubc88\ud638\uc785\ub2c8\ub2e4. {1} - {2} \uc0ac\uc774\uc758 \ub77c\uc778 \ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},
        {"STR_NO_TCDIFF_ERROR", "\uc624\ub958: \uc0ac\uc6a9\uc790\uc758 \uc2dc\uc2a4\ud15c PATH\uc5d0 tcdiff \ucc28\uc774\uc810 \uc5d4\uc9c4 \uc2e4\ud589 \uac00\ub2a5 \ud30c\uc77c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. tcmerge\uac00 \uc62c\ubc14\ub974\uac8c \uc791\ub3d9\ub418\ub3c4\ub85d \ud558\ub824\uba74, tcdiff \uc2e4\ud589 \uac00\ub2a5 \ud30c\uc77c\uc774 \uc2dc\uc2a4\ud15c PATH \ud658\uacbd \ubcc0\uc218\uc5d0 \ucd94\uac00\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4."},

        {"STR_PROPERTIES", "\ud2b9\uc131"},
        {"STR_EDITOR", "\ud3b8\uc9d1\uae30"},
        {"STR_LAYOUT", "\ubc30\uce58"},
        {"STR_FILELOCATOR", "\ud30c\uc77c \uc704\uce58 \uc9c0\uc815\uc790 "},
        {"STR_SAVESCHEMES", "\uc791\uc131\ud55c \uc2a4\ud0a4\ub9c8\uac00 \uc800\uc7a5\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc2a4\ud0a4\ub9c8\ub97c \uc800\uc7a5\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
        {"STR_SCHEME", "\uc2a4\ud0a4\ub9c8 \uc800\uc7a5"},
        {"STR_SCHEMES", "\uc2a4\ud0a4\ub9c8 \uc800\uc7a5"},
        {"STR_FONT", "\uae00\uaf34"},
        {"STR_SIZE", "\ud06c\uae30"},
        {"STR_EIGHT", "8"},
        {"STR_NINE", "9"},
        {"STR_TEN", "10"},
        {"STR_ELEVEN", "11"},
        {"STR_TWELVE", "12"},
        {"STR_THIRTEEN", "13"},
        {"STR_FOURTEEN", "14"},
        {"STR_TABWIDTH", "\ud0ed \ud3ed"},
        {"STR_SCHME", "\uc2a4\ud0a4\ub9c8"},
        {"STR_MERGEDEFAULT", "\ubcd1\ud569 \uae30\ubcf8\uac12"},
        {"STR_SAVEAS", "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc800\uc7a5..."},
        {"STR_DELETE", "\uc0ad\uc81c"},

        // Colors for color coding
        {"STR_FOREGROUND", "\uae00\uc790\uc0c9"},
        {"STR_BLACK", "\uac80\uc815\uc0c9"},
        {"STR_BLUE", "\ud30c\ub780\uc0c9"},
        {"STR_CYAN", "\uccad\ub85d\uc0c9"},
        {"STR_DARKGRAY", "\uc554\ud68c\uc0c9"},
        {"STR_GRAY", "\ud68c\uc0c9"},
        {"STR_LIGHTGRAY", "\ubc1d\uc740 \ud68c\uc0c9"},
        {"STR_WHITE", "\ud770\uc0c9"},
        {"STR_BURGUNDY", "\ud3ec\ub3c4\uc8fc\uc0c9"},
        {"STR_STEELBLUE", "\uac15\ucca0\uc0c9"},
        {"STR_MEDIUMGRAY", "\uc911\uac04 \ud68c\uc0c9"},
        {"STR_LIGHTESTGRAY", "\uac00\uc7a5 \ubc1d\uc740 \ud68c\uc0c9"},
        {"STR_GREEEN", "\ucd08\ub85d\uc0c9"},
        {"STR_BRIGHTBLUE", "\ubc1d\uc740 \ud30c\ub780\uc0c9"},
        {"STR_BACKGROUND", "\ubc14\ud0d5\uc0c9"},

        {"STR_COLORCODING", "\uc0c9 \ucf54\ub529"},
        {"STR_INPUT1", "\uc785\ub825 \ud30c\uc77c 1"},
        {"STR_INPUT2", "\uc785\ub825 \ud30c\uc77c 2"},
        {"STR_INPUT3", "\uc785\ub825 \ud30c\uc77c 3"},
        {"STR_COMMON", "\uacf5\ud1b5"},
        {"STR_EDITINPUT", "\ud3b8\uc9d1\ub41c \uc785\ub825"},

        {"STR_NAVDIFFBLOCK","\ub124\ube44\uac8c\uc774\ud130 \ucc28\uc774\uc810 \ube14\ub85d"},
        {"STR_NAVCOMBLOCK","\ub124\ube44\uac8c\uc774\ud130 \uacf5\ud1b5 \ube14\ub85d"},
        {"STR_PREVIEW", "\ubbf8\ub9ac\ubcf4\uae30"},
        {"STR_NOSAVESCHEME", "\ubcd1\ud569 \uae30\ubcf8 \uc2a4\ud0a4\ub9c8\ub97c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc0c8\ub85c\uc6b4 \uc2a4\ud0a4\ub9c8\ub97c \ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc800\uc7a5\ud558\uc2ed\uc2dc\uc624. "},
        {"STR_NODELETE", "\ubcd1\ud569 \uae30\ubcf8 \uc2a4\ud0a4\ub9c8\ub97c \uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
        {"STR_SHOULDDELETESCHEME", "{0} \uc2a4\ud0a4\ub9c8\ub97c \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? ", "\uc2a4\ud0a4\ub9c8 \uc0ad\uc81c"},
        {"STR_DELETE_SCHEMES", "\uc2a4\ud0a4\ub9c8 \uc0ad\uc81c"},

        {"STR_SAVESCHEMEAS", "\uc774 \uc2a4\ud0a4\ub9c8\ub97c \ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc800\uc7a5"},

        {"STR_AUXWINDOW","\ubcf4\uc870 \ucc3d"},
        {"STR_SHOWDEFAULT","\uae30\ubcf8 \ubcf4\uae30"},
        {"STR_NAVIGATOR","\ub124\ube44\uac8c\uc774\ud130"},
        {"STR_LEGEND","\uc124\uba85"},
        {"STR_DIRECTORY", "\ub514\ub809\ud1a0\ub9ac"},
        {"STR_OUTPUTDIRECTORY", "\uacb0\uacfc \ub514\ub809\ud1a0\ub9ac"},
        {"STR_CORRUPTPROPERTY", "\uacbd\uace0: \uc774\uc804\ub41c \uc0ac\uc6a9\ud55c \ud2b9\uc131 \uc2a4\ud0a4\ub9c8\ub97c \uc801\uc7ac\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud648 \ub514\ub809\ud1a0\ub9ac\uc758 .tcmrgpr.txt \ud30c\uc77c\uc774 \ud6fc\uc190\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ud648 \ub514\ub809\ud1a0\ub9ac\uc5d0\uc11c .tcmrgpr.txt \ud30c\uc77c\uc744 \uc81c\uac70\ud558\uc2ed\uc2dc\uc624. \uae30\ubcf8 \uc2a4\ud0a4\ub9c8\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4."}
    };

}
