/*
 * Supplies the Korean-locale message table for the automerge tool as a ListResourceBundle. Each
 * row pairs a lookup key with the text that ResourceBundle.getString returns for it. The keys
 * cover command-line usage errors, diff-engine errors, and the labels and syntax lines of the
 * end-of-run report. Summary reads labels such as MASTER, CONFLICTS and LINE_NUMBERS through
 * Auto.locResource and prints a file name or count straight after the value. Those label values
 * therefore carry their own trailing colon and space, or, for LINE_NUMBERS, leading spaces.
 */
package com.ibm.vatc.automerge;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through its _ko suffix when the requested locale is
 * Korean and the base name is AutoResource in this package. A key missing here is looked up in
 * parent bundles, and getString throws MissingResourceException if no bundle in the chain has it.
 * Keys are case-sensitive and must match the caller's string exactly.
 */
public class AutoResource_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup and builds a hash map from the rows. A
     * null key or value in any row makes that load throw NullPointerException, and when a key
     * appears twice the later row wins. The static array is handed back as is, not as a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Row order has no effect on lookup. FILE_MERGE_CMD and DIR_MERGE_CMD are plain ASCII usage
     * lines that show each flag's optional tail in brackets, as in -out[put], -ignoreco[lumns] and
     * -ignoreb[lanks]. Only the reference is final: code in this package can still replace rows,
     * and a change shows up only if it is made before the first lookup builds the map.
     */
    static final Object[][] contents = {

	// KEY: AND
	{"AND", " \ubc0f "},
	// KEY: MISSING_OUTPUT
	{"MISSING_OUTPUT", "-output\uc744 \uc0ac\uc6a9\ud558\uba74 \ud30c\uc77c \ub610\ub294 \ub514\ub809\ud1a0\ub9ac\uba85\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: MISSING_IGNOREBLANKS
	{"MISSING_IGNOREBLANKS", "-ignoreblanks\ub97c \uc0ac\uc6a9\ud558\uba74 L(\uc55e), T(\ub4a4), LT(\uc55e\uacfc \ub4a4) \ub610\ub294 A(\ubaa8\ub450) \uc911 \ud558\ub098\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: MISSING_RESOLUTION
	{"MISSING_RESOLUTION", "-resolution\uc744 \uc0ac\uc6a9\ud558\uba74 maint, both, target, manual \ub610\ub294 none \uc911 \ud558\ub098\ub97c \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: MISSING_LOGFILE
	{"MISSING_LOGFILE", "-logfile\uc744 \uc0ac\uc6a9\ud558\uba74 \ud30c\uc77c\uba85\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: INVALID_FLAG
	{"INVALID_FLAG", "(\uc774)\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc740 \ud50c\ub798\uadf8\uc785\ub2c8\ub2e4."},
	// KEY: NO_OUTPUT_W_REPLACE
	{"NO_OUTPUT_W_REPLACE", "-replace \ud50c\ub798\uadf8\ub97c \uc0ac\uc6a9\ud558\uba74 -output \ud50c\ub798\uadf8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: CANT_WRITE
	{"CANT_WRITE", "\uc4f8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
	// KEY: NO_LOGFILE_W_APPEND
	{"NO_LOGFILE_W_APPEND", "-append \ud50c\ub798\uadf8\ub294 -logfile \ud50c\ub798\uadf8\uc640 \ud568\uaed8 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: QUIET_OVERRIDE
	{"QUIET_OVERRIDE", "-logfile, -append \ubc0f -verbose \ud50c\ub798\uadf8\ub294 -quiet \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0\uc5d0\ub294 \ud6a8\uacfc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \ub85c\uadf8 \ud30c\uc77c\uc5d0 \uae30\ub85d\ub418\ub294 \uac83\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
	// KEY: CANT_ACCESS
	{"CANT_ACCESS", "\uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
	// KEY: DIFF_TYPES
	{"DIFF_TYPES", "Master, maintenance \ubc0f target\uc740 \ubaa8\ub450 \ud30c\uc77c\uc774\uac70\ub098 \ubaa8\ub450 \ub514\ub809\ud1a0\ub9ac\uc5ec\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: SAME_NAME
	{"SAME_NAME", "(\uc774)\uac00 \ub3d9\uc77c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	// KEY: THREE_NEEDED
	{"THREE_NEEDED", "\uc138 \uac1c\uc758 \ud30c\uc77c(\ub610\ub294 \ub514\ub809\ud1a0\ub9ac)\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: FILE_NEEDED
	{"FILE_NEEDED", "(\uc774)\uac00 \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4. \ud30c\uc77c\uc744 \ubcd1\ud569\ud558\ub824\uba74, -output \ud50c\ub798\uadf8\uc640 \ud568\uaed8 \ud30c\uc77c\uba85\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: DIR_NEEDED
	{"DIR_NEEDED", "(\uc774)\uac00 \ud30c\uc77c\uc785\ub2c8\ub2e4. \ub514\ub809\ud1a0\ub9ac\ub97c \ubcd1\ud569\ud558\ub824\uba74, -output \ud50c\ub798\uadf8\uc640 \ud568\uaed8 \ub514\ub809\ud1a0\ub9ac\uba85\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: NO_REPLACE_W_FILE
	{"NO_REPLACE_W_FILE", "(-output\uc5d0 \uc9c0\uc815\ub41c)(\uc774)\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ud30c\uc77c\uc744 \ub300\uccb4\ud558\ub824\uba74 -replace\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
	// KEY: NO_REPLACE_W_DIR
	{"NO_REPLACE_W_DIR", "(-output\uc5d0 \uc9c0\uc815\ub41c)(\uc774)\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc774 \ub514\ub809\ud1a0\ub9ac\uc758 \ud30c\uc77c\uc744 \ub300\uccb4\ud558\ub824\uba74 -replace\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
	// KEY: NO_OUTPUT_DIR
	{"NO_OUTPUT_DIR", "\uacb0\uacfc \ud30c\uc77c\uc758 \ub514\ub809\ud1a0\ub9ac\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	// KEY: NO_LOGFILE
	{"NO_LOGFILE", "\ub85c\uadf8 \ud30c\uc77c\uc5d0 \ub300\ud574 \ud30c\uc77c\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: NO_LOGFILE_DIR
	{"NO_LOGFILE_DIR", "\ub85c\uadf8 \ud30c\uc77c\uc758 \ub514\ub809\ud1a0\ub9ac\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	// KEY: BAD_COLUMNS
	{"BAD_COLUMNS", "\uceec\ub7fc \ubc88\ud638\uc758 \ud615\uc2dd\uc774 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc62c\ubc14\ub978 \ud615\uc2dd\uc740 <\uc2dc\uc791>,<\ub05d>\uc785\ub2c8\ub2e4. \uc5ec\uae30\uc11c, <\uc2dc\uc791>\uc740 <\ub05d>\ubcf4\ub2e4 \uc791\uac70\ub098 \uac19\uc73c\uba70, <\uc2dc\uc791>\uacfc <\ub05d>\uc740 \ub458 \ub2e4 \uc591\uc758 \uc815\uc218\uc785\ub2c8\ub2e4."},
	// KEY: NO_COL_RANGE
	{"NO_COL_RANGE", "-ignorecolumns\ub97c \uc0ac\uc6a9\ud558\uba74 \uceec\ub7fc \ubc94\uc704 \ubaa9\ub85d\uc744 \uc785\ub825\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: NO_FILE_SPECS
	{"NO_FILE_SPECS", "-files \ud50c\ub798\uadf8\uc640 \ud568\uaed8 \ud558\ub098 \uc774\uc0c1\uc758 \uc720\ud6a8\ud55c \ud30c\uc77c \uc2a4\ud399\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

	// KEY: STR_NO_TCDIFF_ERROR
	{"STR_NO_TCDIFF_ERROR", "\uc624\ub958: tcdiff \ucc28\uc774\uc810 \uc5d4\uc9c4 \uc2e4\ud589 \ud30c\uc77c\uc774 \uc2dc\uc2a4\ud15c PATH\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4. tcmerge\ub97c \uc815\ud655\ud558\uac8c \uc218\ud589\ud558\ub824\uba74 tcdiff \uc2e4\ud589 \ud30c\uc77c\uc744 \uc2dc\uc2a4\ud15c\uc758 PATH \ud658\uacbd \ubcc0\uc218\uc5d0 \ucd94\uac00\ud574\uc57c \ud569\ub2c8\ub2e4."},
	// KEY: DIFF_ENGINE_ERROR
	{"DIFF_ENGINE_ERROR", "\ub2e4\ub978 \uc5d4\uc9c4\uc744 \uc2e4\ud589\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
	// KEY: DIFF_PARSE_ERROR
	{"DIFF_PARSE_ERROR", "\ucc28\uc774\uc810\uc744 \ubd84\uc11d\ud558\ub294 \uc911\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
	// KEY: NO_DIFFS_FOUND
	{"NO_DIFFS_FOUND", "\uc9c0\uc815\ub41c \uc785\ub825 \ud30c\uc77c\uc5d0 \ub300\ud574 \ucc28\uc774\uc810\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},

	// The following text is output to the user as the result of the program run

	// KEY: MASTER
	{"MASTER", "\ub9c8\uc2a4\ud130 \ud30c\uc77c: "},
	// KEY: MAINT
	{"MAINT", "\uc720\uc9c0\uad00\ub9ac \ud30c\uc77c: "},
	// KEY: TARGET
	{"TARGET", "\ubaa9\ud45c: "},
	// KEY: OUTPUT
	{"OUTPUT", "\uacb0\uacfc \ud30c\uc77c: "},
	// KEY: COMPLETED
	{"COMPLETED", "\uc644\ub8cc \uc704\uce58: "},
	// KEY: DIFFERENCES
	{"DIFFERENCES", "\ubc1c\uacac\ub41c \ucc28\uc774\uc810: "},
	// KEY: CONFLICTS
	{"CONFLICTS", "\ubc1c\uacac\ub41c \ucda9\ub3cc: "},
	// KEY: RESOLVED
	{"RESOLVED", "\ud574\uacb0\ub41c \ucda9\ub3cc: "},
	// KEY: UNRESOLVED
	{"UNRESOLVED", "\ud574\uacb0\ub418\uc9c0 \uc54a\uc740 \ucda9\ub3cc: "},
	// KEY: FILES_MERGED
	{"FILES_MERGED", "\ubcd1\ud569\ub41c \ud30c\uc77c: "},
	// KEY: STARTING_TCMERGE
	{"STARTING_TCMERGE", "\ucda9\ub3cc\uc744 \uc218\ub3d9\uc73c\ub85c \ud574\uacb0\ud558\uae30 \uc704\ud574 tcmerge \uc2dc\uc791..."},
	// KEY: FILE_MERGE_SYNTAX
	{"FILE_MERGE_SYNTAX", "\ud30c\uc77c \ubcd1\ud569 \uad6c\ubb38:"},
	// KEY: DIR_MERGE_SYNTAX
	{"DIR_MERGE_SYNTAX", "\ub514\ub809\ud1a0\ub9ac \ubcd1\ud569 \uad6c\ubb38:"},
	// KEY: FILE_MERGE_CMD
	{"FILE_MERGE_CMD", "automrg <master file> <maintenance file> <target file>  [-out[put] < file name>] [-re[place]] [-ignoreco[lumns] <list of ranges to ignore>] [-ignoreb[lanks] <l | t | lt | a>] [-r[esolution] <maint | both | target | manual | none>] [-log[file] < file name>] [-v[erbose]] [-a[ppend]] [-q[uiet]] [-ignoreca[se]]"},
	// KEY: DIR_MERGE_CMD
	{"DIR_MERGE_CMD", "automrg <master dir> <maintenance dir> <target dir>  [-out[put] <dir name>] [-re[place]] [-f[iles] < file spec>] [-ignoreco[lumns] <list of ranges to ignore>] [-ignoreb[lanks] <l | t | lt | a>] [-r[esolution] <maint | both | target | manual | none>] [-log[file] < file name>] [-v[erbose]] [-a[ppend]] [-q[uiet]] [-ignoreca[se]]"},
        {"LINE_NUMBERS", "   \ub77c\uc778 \ubc88\ud638: "}
	

    };
}
