/*
 * Supplies the Simplified Chinese text for the automerge tool's messages as a ListResourceBundle.
 * A two-column table maps each fixed key to its display string. ResourceBundle.getBundle picks
 * this class for a Chinese locale under the AutoResource base name. Callers then fetch messages by
 * key through getString or getObject, which the superclass answers from this table.
 */
package com.ibm.vatc.automerge;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. The superclass builds its key-to-value map from that array on
 * the first lookup and caches it, so later changes to the rows are not seen by a bundle that has
 * already loaded.
 */
public class AutoResource_zh extends ListResourceBundle
{
	// localized strings for AUTOMRG tool.

	public Object[][] getContents() 
	{
		// Returns the shared static array itself, not a copy. Each row must hold a String key in
		// column 0 and a non-null value in column 1, because the superclass throws on a null key
		// or value. If a key were repeated, the later row would replace the earlier one in the
		// map.
		return contents;
	}

	/**
	 * Row order has no meaning, since lookups go through a map; AutoResource_zh_TW defines the
	 * same set of keys. Values are returned verbatim, so the leading space in entries such as AND,
	 * INVALID_FLAG and SAME_NAME is part of the text a caller receives. Each usage string in
	 * FILE_MERGE_CMD and DIR_MERGE_CMD is joined from literals at compile time into one constant
	 * line, with square brackets marking optional flag letters and values.
	 */
	static final Object[][] contents = {
		{ "AND",                   " 和" },

		// command-line option error strings for automerge.

		{ "MISSING_OUTPUT",        "-output需要一个文件名或目录名。" },
	  { "MISSING_IGNOREBLANKS",  "-ignoreblanks需要L（前导）、T（结尾）、LT（前导和结尾）或A（全部）。" }, 
	  { "MISSING_RESOLUTION",    "-resolution需要指定maint、both、target、manual或none。" }, 
	  { "MISSING_LOGFILE",       "-logfile需要一个文件名。" }, 
	  { "INVALID_FLAG",          " 是无效的标志。" },                                     
	  { "NO_OUTPUT_W_REPLACE",   "当使用-replace标志时必须指定-output标志。" }, 
	  { "CANT_WRITE",            "无法写入" },                                      // filename or directory name follows this string
	  { "NO_LOGFILE_W_APPEND",   "仅当指定了-logfile标志时-append标志才有用。" }, 
		{ "QUIET_OVERRIDE",        "当指定了-quiet任选项时，-logfile、-append和-verbose标志无效。不向该记录文件写入任何内容。" }, 
	  { "CANT_ACCESS",           "无法存取" },                                          // filename or directory name follows this string

		// error strings for automerge. 

		{ "DIFF_TYPES",            "主、维护和目标必须全部是文件或全部是目录。" }, 
	  { "SAME_NAME",             " 不能相同。" }, 
	  { "THREE_NEEDED",          "必须指定三个文件（或目录）。" }, 
	  { "FILE_NEEDED",           " 是一个目录。对于文件合并，必须用-output标志指定文件名。" }, 
	  { "DIR_NEEDED",            " 是一个文件。对于目录合并，必须用-output标志指定目录名。" },
	  { "NO_REPLACE_W_FILE",     " 存在，它是为-output指定的。指定-replace来置换此文件。" }, 
	  { "NO_REPLACE_W_DIR",      " 存在，它是为-output指定的。指定-replace来置换此目录中的文件。" }, 
	  { "NO_OUTPUT_DIR",         "未找到输出文件的目录；无法建立。" }, 
	  { "NO_LOGFILE",            "必须为该记录文件指定一个文件。" }, 
	  { "NO_LOGFILE_DIR",        "记录文件的目录不存在；无法建立。" }, 
	  { "BAD_COLUMNS",           "列号的格式无效。有效的格式是<起始号>,<结束号>，其中<起始号>小于或等于<结束号>，而且<起始号>和<结束号>都是正整数）。" }, 
	  { "NO_COL_RANGE",          "-ignorecolumns需要列范围的列表。" }, 
	  { "NO_FILE_SPECS",         "必须用-files标志指定一个或多个有效的文件说明。" }, 
	  { "STR_NO_TCDIFF_ERROR", 
		  "错误：在系统PATH中找不到tcdiff差别引擎可执行文件。要使tcmerge正常工作，必须将tcdiff可执行文件添加至您的系统PATH环境变量。" }, 
	  { "DIFF_ENGINE_ERROR",     "运行diff引擎时出错。" }, 
	  { "DIFF_PARSE_ERROR",      "对该差别进行语法分析时出错。" }, 
	  { "NO_DIFFS_FOUND",        "未找到指定的输入文件的差别。" }, 

	  { "MASTER",                "主文件：" }, 
		{ "MAINT",                 "维护文件：" }, 
	  { "TARGET",                "目标：" }, 
	  { "OUTPUT",                "输出文件：" }, 
		{ "COMPLETED",             "完成于：" }, 
		{ "DIFFERENCES",           "遇到的差别：" }, 
		{ "CONFLICTS",             "遇到的冲突：" }, 
		{ "RESOLVED",              "解决的冲突：" }, 
		{ "UNRESOLVED",            "未解决的冲突：" }, 
		{ "FILES_MERGED",          "合并的文件：" }, 
		{ "STARTING_TCMERGE",      "正在启动tcmerge以人工解决冲突..." }, 
		{ "FILE_MERGE_SYNTAX",     "文件合并语法：" }, 
		{ "DIR_MERGE_SYNTAX",      "目录合并语法：" }, 
    { "FILE_MERGE_CMD",        "automrg <主文件> <维护文件> <目标文件>" +
                               "  [-out[put] <文件名>]" +
                               " [-re[place]]" +
	                             " [-ignoreco[lumns] <要忽略的范围列表>]" +
	                             " [-ignoreb[lanks] <l | t | lt | a>]" +
	                             " [-r[esolution] <maint | both | target | manual | none>]"  +
	                             " [-log[file] <文件名>]" +
                               " [-v[erbose]]" +
			                         " [-a[ppend]]" +
			                         " [-q[uiet]]" +
			                         " [-ignoreca[se]]" }, 
    { "DIR_MERGE_CMD",         "automrg <主目录> <维护目录> <目标目录>" +
                               "  [-out[put] <目录名>]" +
                               " [-re[place]]" +
                               " [-f[iles] <文件说明>]" +
	                             " [-ignoreco[lumns] <要忽略的范围列表>]" +
	                             " [-ignoreb[lanks] <l | t | lt | a>]" +
	                             " [-r[esolution] <maint | both | target | manual | none>]" +
	                             " [-log[file] <文件名>]" +
                               " [-v[erbose]]" +
			                         " [-a[ppend]]" +
			                         " [-q[uiet]]" +
			                         " [-ignoreca[se]]" }, 
    { "LINE_NUMBERS",          "   行号：" },
	};
}
