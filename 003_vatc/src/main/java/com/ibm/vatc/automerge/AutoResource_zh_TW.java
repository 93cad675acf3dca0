/*
 * Supplies the Traditional Chinese text for the automerge tool's messages as a ListResourceBundle,
 * a table of fixed keys and display strings. For the zh_TW locale, ResourceBundle.getBundle picks
 * this class first and chains AutoResource_zh as its parent. A key missing here would therefore be
 * answered from the Simplified Chinese table. Because both tables hold the same keys, each key
 * shown resolves in this class.
 */
package com.ibm.vatc.automerge;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. The superclass turns the returned rows into a cached map on the
 * first lookup, and getKeys also reports keys inherited from the parent bundle.
 */
public class AutoResource_zh_TW extends ListResourceBundle
{
	// localized strings for AUTOMRG tool.

	public Object[][] getContents() 
	{
		// Hands back the static array directly rather than a copy. Each row needs a String key
		// first and a non-null value second, or the superclass throws when it loads the map. A
		// duplicate key would be overwritten by its later row.
		return contents;
	}

	/**
	 * Keys must stay spelled exactly as in AutoResource_zh. If a key is misspelled here, lookup
	 * silently falls back to the Simplified Chinese text instead of failing. Values come back
	 * exactly as written, including trailing spaces such as those after NO_OUTPUT_W_REPLACE and
	 * DIR_MERGE_SYNTAX. Values also keep the leading space in NO_REPLACE_W_FILE and
	 * NO_REPLACE_W_DIR. The two usage entries are single strings joined from literals at compile
	 * time; brackets mark optional flag letters and choices.
	 */
	static final Object[][] contents = {
		{ "AND",                   "和" },

		// command-line option error strings for automerge.

		{ "MISSING_OUTPUT",        "-output 需要檔案或目錄名稱。" },
	  { "MISSING_IGNOREBLANKS",  "-ignoreblanks 需要 L（前置）、T（後置）、LT（前置與後置）或 A（全部）。" }, 
	  { "MISSING_RESOLUTION",    "-resolution 需要指定 maint、both、target、manual 或 none。" }, 
	  { "MISSING_LOGFILE",       "-logfile 需要檔名。" }, 
	  { "INVALID_FLAG",          "是無效旗標。" },                                     
	  { "NO_OUTPUT_W_REPLACE",   "使用 -replace 旗標時必須指定 -output 旗標。 " }, 
	  { "CANT_WRITE",            "無法寫入" },                                      // filename or directory name follows this string
	  { "NO_LOGFILE_W_APPEND",   "唯有指定 -logfile 旗標後 -append 旗標才具有意義。 " }, 
		{ "QUIET_OVERRIDE",        "指定 -quiet 旗標後，-logfile、-append 以及 -verbose 旗標會變成無效。沒有東西寫入日誌檔。" }, 
	  { "CANT_ACCESS",           "無法存取" },                                          // filename or directory name follows this string

		// error strings for automerge. 

		{ "DIFF_TYPES",            "Master、maintenance 以及 target 必須全部是檔案或目錄。" }, 
	  { "SAME_NAME",             "不可相同。" }, 
	  { "THREE_NEEDED",          "必須指定三個檔案（或目錄）。" }, 
	  { "FILE_NEEDED",           "是目錄。必須使用 -output 旗標來指定檔案合併的檔名。" }, 
	  { "DIR_NEEDED",            "是檔案。指定 -output 旗標時必須同時指定目錄名稱才能進行目錄合併。 " },
	  { "NO_REPLACE_W_FILE",     " 對 -output 指定的已存在。指定 -replace 來取代此檔案。" }, 
	  { "NO_REPLACE_W_DIR",      " 對 -output 指定的已存在。指定 -replace 來取代此目錄的檔案。" }, 
	  { "NO_OUTPUT_DIR",         "找不到輸出檔的目錄；無法建立。" }, 
	  { "NO_LOGFILE",            "必須為日誌檔指定檔案。" }, 
	  { "NO_LOGFILE_DIR",        "日誌檔的目錄不存在；無法建立。" }, 
	  { "BAD_COLUMNS",           "直欄號碼是無效格式。有效格式是 <從>,<到>，其中 <從> 小於或等於 <到>，而且 <從> 和 <到> 都是正整數。" }, 
	  { "NO_COL_RANGE",          "-ignorecolumns 需要直欄範圍列示。" }, 
	  { "NO_FILE_SPECS",         "必須使用 -files 旗標來指定一個或多個有效的檔案規格。 " }, 
	  { "STR_NO_TCDIFF_ERROR", 
		  "錯誤：系統 PATH 中找不到 tcdiff 差異 engine 可執行檔。為了能正確運作 tcmerge，tcdiff 可執行檔必須新增到系統 PATH 環境變數。" }, 
	  { "DIFF_ENGINE_ERROR",     "執行 diff engine 時發生錯誤" }, 
	  { "DIFF_PARSE_ERROR",      "剖析差異時發生錯誤。" }, 
	  { "NO_DIFFS_FOUND",        "指定的輸入檔中找不到差異。" }, 

	  { "MASTER",                "主檔案：" }, 
		{ "MAINT",                 "維護檔：" }, 
	  { "TARGET",                "目標：" }, 
	  { "OUTPUT",                "輸出檔：" }, 
		{ "COMPLETED",             "完成於：" }, 
		{ "DIFFERENCES",           "遇到的差異：" }, 
		{ "CONFLICTS",             "遇到的衝突：" }, 
		{ "RESOLVED",              "解決的衝突：" }, 
		{ "UNRESOLVED",            "未解決的衝突：" }, 
		{ "FILES_MERGED",          "合併的檔案：" }, 
		{ "STARTING_TCMERGE",      "以手動方式啟動 tcmerge 來分辨衝突..." }, 
		{ "FILE_MERGE_SYNTAX",     "檔案合併語法：" }, 
		{ "DIR_MERGE_SYNTAX",      "目錄合併語法： " }, 
    { "FILE_MERGE_CMD",        "automrg <主檔案> <維護檔> <目標檔>" +
                               "  [-out[put] <檔名>]" +
                               " [-re[place]]" +
	                             " [-ignoreco[lumns] <忽略的範圍列示>]" +
	                             " [-ignoreb[lanks] <l | t | lt | a>]" +
	                             " [-r[esolution] <maint | both |target | manual | none>]"  +
	                             " [-log[file] <檔名>]" +
                               " [-v[erbose]]" +
			                         " [-a[ppend]]" +
			                         " [-q[uiet]]" +
			                         " [-ignoreca[se]]" }, 
    { "DIR_MERGE_CMD",         "automrg <主目錄> <維護目錄> <目標目錄>" +
                               "  [-out[put] <目錄名稱>]" +
                               " [-re[place]]" +
                               " [-f[iles] < file spec>]" +
	                             " [-ignoreco[lumns] <忽略的範圍列示>]" +
	                             " [-ignoreb[lanks] <l | t |lt | a>]" +
	                             " [-r[esolution] <maint | both | target | manual | none>]"  +
	                             "[-log[file] <檔名>]" +
                               " [-v[erbose]]" +
			                         " [-a[ppend]]" +
			                         " [-q[uiet]]" +
			                         " [-ignoreca[se]]" }, 
    { "LINE_NUMBERS",          "行號：" },
	};
}
