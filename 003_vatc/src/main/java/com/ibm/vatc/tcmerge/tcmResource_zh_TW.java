/*
 * Supplies the Traditional Chinese (Taiwan) display text for the merge tool: menu items, dialog
 * titles, status-bar patterns, error messages and command-line usage text, each looked up by a
 * string key. The static table holds this class's own entries, and getContents hands that table to
 * the resource-bundle machinery. The constructor links a second bundle, loaded by the base name of
 * the superclass, as the parent. A key missing from this table is then resolved through that
 * parent, so the two bundles together act as one lookup chain.
 */
package com.ibm.vatc.tcmerge;

import java.util.ResourceBundle;

/**
 * Adds merge-tool strings on top of the superclass bundle, which is also this class's parent. The
 * subclass relation gives this bundle the superclass's methods. Because getContents is overridden,
 * the superclass's entries are not read through inheritance. They are reached only through the
 * parent link set in the constructor. A key used by both bundles is answered by this table,
 * because a bundle consults its parent only after its own lookup misses.
 */
public class tcmResource_zh_TW extends tcResource_zh_TW
{
  /**
   * Each row pairs a String key with its display text in slots 0 and 1; the key is what callers
   * pass when they ask the bundle for a string, so renaming a key here breaks every lookup that
   * still uses the old name. The array is static and final, so it is built once when the class
   * loads and shared by every instance. Its rows and elements can still be reassigned, because
   * final fixes only the reference. Values containing {0}, {1} or {2} are patterns with numbered
   * slots rather than finished text. Examples are the title rows such as STR_TITLE_INPUT1 and the
   * status rows STR_STATUS_MSG1 to STR_STATUS_MSG3. Whatever fills those slots must supply
   * arguments in the same order. The number strings for font sizes and the usage line's flag names
   * such as -out and -ignoreblanks are not translated. The program matches those flags against
   * their literal spelling.
   */
  static final Object[][] contents =
  {
    { "STR_TEST"                                      , "這是 {0} 和 {1}" },

    { "STR_Input"                                     , "輸入" },
    { "STR_Output"                                    , "輸出" },
    { "STR_NOT_SPECIFIED"                             , "未指定" },

    /**
     *   strings for StartingScreen
     */
    { "STR_Directory1"                                , "目錄 1：" },
    { "STR_Directory2"                                , "目錄 2：" },
    { "STR_Directory3"                                , "目錄 3：" },
    { "STR_FILE1"                                     , "檔案 1：" },
    { "STR_FILE2"                                     , "檔案 2：" },
    { "STR_FILE3"                                     , "檔案 3：" },
    { "STR_FILEOutput"                                , "輸出：" },
    { "STR_OUTPUT_DIRECTORY"                          , "目錄： " },
    { "STR_OUTPUT_FILE_NAME"                          , "名稱： " },

    /**
     *   strings for Edit -Input screen and other PopUps
     */
    { "STR_REPLACE"                                   , "取代" },

    /**
     * strings for merge tool main frame and internal frames
     */
    { "STR_TCMERGE"                                   , "VisualMerge" },
    { "STR_TITLE_INPUT1"                              , "輸入1 : {0}" },
    { "STR_TITLE_INPUT2"                              , "輸入2 : {0}" },
    { "STR_TITLE_INPUT3"                              , "輸入3 : {0}" },
    { "STR_TITLE_COMPOSITE"                           , "組合輸入" },
    { "STR_TITLE_OUTPUT"                              , "輸出 : {0}" },

    /**
     *  for menu Merge
     */
    { "STR_MERGE_OPTIONS"                             , "合併選項..." },
    { "TITLE_MERGE_OPTIONS"                           , "合併選項" },
    { "ITEM_MERGE_FILE"                               , "合併檔案..." },
    { "TITLE_MERGE_FILE"                              , "合併檔案" },
    { "ITEM_MERGE_DIRECTORY"                          , "合併目錄..." },
    { "TITLE_MERGE_DIRECTORY"                         , "合併目錄" },
    { "ITEM_SAVE_OUTPUT"                              , "儲存輸出" },
    { "ITEM_SAVE_OUTPUT_AS"                           , "將輸出另存新檔..." },
    { "TITLE_SAVE_OUTPUT_AS"                          , "將輸出另存新檔" },
    { "ITEM_PROPERTIES"                               , "性質..." },
    { "TITLE_PROPERTIES"                              , "性質" },

    /**
     * for menu Edit
     */
    { "MENU_INSERT_BLOCK"                             , "插入區塊" },
    { "ITEM_FROM_INPUT1"                              , "從輸入1" },
    { "ITEM_FROM_INPUT2"                              , "從輸入2" },
    { "ITEM_FROM_INPUT3"                              , "從輸入3" },
    { "ITEM_EDIT_CURR_DIFF"                           , "編輯現行差異" },
    { "ITEM_COPY_CURR_DIFF"                           , "複製現行差異" },
    { "ITEM_PASTE_CURR_DIFF"                          , "貼至現行差異" },

    /**
     *   for menu View
     */

    { "MENU_VIEW"                                     , "檢視" },
    { "ITEM_COMPOSITE"                                , "合成" },
    { "ITEM_SPLIT"                                    , "分割" },
    { "ITEM_SCROLL_TOGETHER"                          , "一起捲動" },
    { "MENU_MAXIMIZE"                                 , "只顯示" },
    { "ITEM_MAXIMIZE_INPUTS"                          , "輸入" },
    { "ITEM_MAXIMIZE_INPUT1"                          , "輸入1" },
    { "ITEM_MAXIMIZE_INPUT2"                          , "輸入2" },
    { "ITEM_MAXIMIZE_INPUT3"                          , "輸入3" },
    { "ITEM_EDITED_DIFF_BLOCK"                        , "被編輯的差異區塊" },
    { "ITEM_MAXIMIZE_OUTPUT"                          , "輸出" },
    { "ITEM_RESET_PANES"                              , "重設窗格" },
    { "ITEM_LINE_NUMBERS"                             , "行號" },

    /**
     *   for menu Tools
     */
    { "ITEM_NEXT_DIFF"                                , "下一個差異                   N" },
    { "ITEM_PREVIOUS_DIFF"                            , "上一個差異                   P" },
    { "ITEM_FIRST_DIFF"                               , "第一個差異" },
    { "ITEM_LAST_DIFF"                                , "最後一個差異" },
    { "ITEM_GOTO_DIFF"                                , "跳至差異..." },
    { "TITLE_GOTO_DIFF"                               , "跳至差異" },
    { "ITEM_START_OF_DIFF"                            , "差異開頭" },
    { "ITEM_END_OF_DIFF"                              , "差異結尾" },
    { "ITEM_TOOLBAR"                                  , "工具列" },
    { "ITEM_STATUS_BAR"                               , "狀態列" },
    { "ITEM_RECALCULATE"                              , "重新計算" },
    { "ITEM_INTERLEAVE"                               , "交錯" },
    { "MENU_IGNORE_UNIQUE_DIFF"                       , "忽略唯一差異" },
    { "ITEM_IGNORE_UNIQUE_NONE"                       , "無" },
    { "ITEM_IGNORE_UNIQUE_INPUT1"                     , "由輸入1 造成" },
    { "ITEM_IGNORE_UNIQUE_INPUT2"                     , "由輸入2 造成" },
    { "ITEM_IGNORE_UNIQUE_INPUT3"                     , "由輸入3 造成" },
    { "ITEM_TOOLBAR_CUSTOMIZE"                        , "工具列..." },
    { "DIALOG_MERGE_FILE"                             , "合併檔案對話框" },

    /**
     *   for menu Window
     */
    { "MENU_WINDOW"                                   , "視窗" },
    { "ITEM_NAVIGATOR"                                , "導引器" },
    { "ITEM_COLLISION"                                , "碰撞" },
    { "ITEM_LEGEND"                                   , "圖註" },

    /**
     *  for menu Help
     */
    { "ITEM_MERGE_TOOL_HELP"                          , "VisualMerge 說明" },
    { "ITEM_CONTENTS_AND_INDEX"                       , "內容與索引" },
    { "ITEM_WHAT_IS_THIS"                             , "這是什麼" },
    { "ITEM_INTERNET"                                 , "Internet" },
    { "ITEM_ABOUT_MERGE_TOOL"                         , "關於 VisualMerge" },

    /**
     *  strings for diff engine
     */
    { "STR_LINE_WILL_NOT_BE_SAVED"                    , ">>>不儲存此行<<<" },

    /**
     *  strings for merge engine
     */
    { "STR_PRIME_ERROR1"                              , "無法將輸入3 加入雙向合併。" },
    { "STR_NO_CONFLICTS"                              , "指定的輸入檔中找不到衝突。" },

    /**
     * strings for image zip creation
     */
    { "STR_IMAGE_ERROR1"                              , "建立「壓縮檔」時發生例外。" },

    /**
     * strings for merge tool main frame(part 2) and internal frames
     */
    { "STR_STATUS_MSG1"                               , "差異 {0} / {1}" },
    { "STR_STATUS_MSG2"                               , "輸入1: {0} 輸入2: {1}" },
    { "STR_STATUS_MSG3"                               , "輸入1: {0} 輸入2: {1} 輸入3: {2}" },
    { "STR_STATUS_MSG4"                               , "差異：輸入{0}" },
    { "STR_STATUS_MSG5"                               , "差異：全部" },
    { "STR_STATUS_MSG6"                               , " 0 / 0 差異" },
    { "STR_STATUS_MSG7"                               , "無差異" },
    { "STR_FILESAVE_MSG1"                             , " 寫入檔案 : " },
    { "STR_FILESAVE_ERROR1"                           , "檔案 {0} 是寫入保護" },
    { "STR_FILESAVE_ERROR2"                           , "檔案 {0} 是特殊檔案" },
    { "STR_FILESAVE_ERROR3"                           , "開啟檔案 {0} 時發現未被發現的問題" },
    { "STR_FILESAVE_ERROR4"                           , "檔案 {0} 已經存在。您要取代它嗎？" },
    { "STR_ERROR_DIRECTORY"                           , "指定目錄中未找到共用檔" },
    { "STR_MEMORY_ERROR"                              , "Java 執行系統需要更多記憶體。請參閱說明。" },
    { "STR_TABLE_IO_ERROR"                            , "建立表格時發生 IOException" },
    { "STR_GUI_IO_ERROR"                              , "建立 GUI 時發生 IOException" },
    { "STR_TABLE_ERROR"                               , "建立表格時發生 Exception" },
    { "STR_LOGO_ERROR"                                , "建立 splash 壓縮檔時發生 IOException" },

    /**
     * strings for merge tool main frame(part 3) and internal frames
     */
    { "STR_PASTE_ERROR1"                              , "從剪貼暫存區取得資料時發生錯誤" },
    { "STR_PASTE_MSG1"                                , "剪貼暫存區的行數大於現行差異區塊的行數。您只要貼上適合現行差異區塊的行嗎？" },

    /**
     * strings for Properties Dialog
     */
    { "STR_PROPERTIES_ERROR1"                         , "Tab 鍵寬度必須在 1 到 80 之間。" },

    /**
     * strings for Go to Dialog
     */
    { "STR_WARNING"                                   , "警告：" },

    /**
     * strings for file save dialog
     */
    { "STR_LINE"                                      , "行" },
    { "STR_GO_TO"                                     , "跳至" },
    { "STR_OF"                                        , "/" },
    { "STR_PROCEED"                                   , "確定" },
    { "STR_SAVE"                                      , "儲存" },
    { "STR_SAVE_AS"                                   , "另存新檔" },
    { "STR_LOOK_IN"                                   , "查詢：" },
    { "STR_FOLDER_NAME"                               , "資料夾名稱：" },
    { "STR_TEXT"                                      , "文字" },
    { "STR_FILE"                                      , "檔案" },
    { "STR_CONTENT"                                   , "內容" },
    { "STR_TITLES"                                    , "標題" },
    { "STR_TITLE_FOR_FILE1"                           , "檔案 1 的標題：" },
    { "STR_TITLE_FOR_FILE2"                           , "檔案 2 的標題：" },
    { "STR_TITLE_FOR_FILE3"                           , "檔案 3 的標題：" },

    /**
     *  for options under Merge Menu Item
     *  those options are shown in Merge Options Dialog
     */
    { "STR_BRACKETED_NONE"                            , "[無]" },
    { "STR_IGNORE_COLUMNS"                            , "忽略直欄中的文字" },
    { "STR_RANGE_TEMPLATE"                            , "<從> , <到>" },
    { "STR_ADD_BUTTON"                                , "   新增   " },
    { "STR_REMOVE_BUTTON"                             , "移除" },
    { "STR_RANGES_TO_IGNORE"                          , "忽略的範圍" },
    { "STR_BLANKS"                                    , "空白" },
    { "STR_IGNORE_BLANKS_WITHIN_LINES"                , "忽略行中的空白" },
    { "STR_IGNORE_BLANK_LINES"                        , "忽略空白行" },
    { "STR_AUTOMERGE"                                 , "自動合併" },
    { "STR_PRIME_OUTPUT_FILE"                         , "主要輸出檔" },
    { "STR_IGNORE_BLANKS_LEADING"                     , "前置" },
    { "STR_IGNORE_BLANKS_TRAILING"                    , "後置" },
    { "STR_IGNORE_BLANKS_BOTH"                        , "前置與後置" },
    { "STR_IGNORE_BLANKS_ALL"                         , "全部" },
    { "STR_IGNORE_CASE"                               , "忽略大小寫" },
    { "STR_IGNORE_UNIQUE_DIFF"                        , "忽略唯一差異" },

    /**
     *  strings for Merge tool use HELP
     */
    { "STR_INPUT_FILE_1"                              , "輸入檔 1" },
    { "STR_INPUT_FILE_2"                              , "輸入檔 2" },
    { "STR_INPUT_FILE_3"                              , "輸入檔 3" },
    { "STR_SAVE_CHANGES_TITLE"                        , "儲存變更嗎？" },
    { "STR_SAVE_CHANGES_LABEL"                        , "繼續執行而不儲存變更嗎？" },
    { "STR_INCLUDE_FILES"                             , "併入檔案：" },
    { "STR_SPECIFY_OUT_PARAMETER"                     , "-out 需要檔案或目錄名稱。" },
    { "STR_SPECIFY_TITLES_PARAMETER"                  , "-titles 需要一個或多個名稱。" },
    { "STR_SPECIFY_IGNORE_COLS_PARAMETER"             , "-ignorecolumns 需要直欄範圍列示。" },
    { "STR_SPECIFY_IGNORE_BLANKS_PARAMETER"           , "-ignoreblanks 需要 L（前置）、T（後置）、LT（前置與後置）或 A（全部）。" },
    { "STR_SPECIFY_PRIMEOUT_PARAMETER"                , "-primeout 需要檔案或目錄名稱。" },
    { "STR_SPECIFY_IGNOREUNIQUE_PARAMETER"            , "-ignoreunique 需要檔案或目錄名稱。" },
    { "STR_COMMAND_LINE_HELP"                         , "用法：tcmerge <檔案1 | 目錄1><檔案2 | 目錄2> [<檔案3 | 目錄3>] [-out <檔名 | 目錄名稱>][-re[place]] [-ti[tles] <標題名稱>][-ignoreco[lumns] <忽略的範圍列示>] [-ignoreb[lanks]<L|T|LT|A>] [-ignorebl[anklines]] [-auto[merge]] [-prime[out] <檔名 |目錄名稱>] [-ignoreca[se]] [-ignoreu[nique] <檔名 | 目錄名稱>] [-nologo]" },
    { "STR_CANNOT_PRINT_INPUT3"                       , "因為現行合併是雙向合併，所以無法列印輸入檔 3。" },
    { "STR_IGNORE_UNIQUE_NOT_VALID"                   , "就雙向合併而言，-ignoreunique 旗號無效。" },
    { "STR_NUM_TITLES_SHOULD_MATCH"                   , "針對 -titles 指定的名稱數目必須等於輸入檔數目或目錄數目。" },
    { "STR_CANNOT_LOCATE_HELP"                        , "找不到說明檔：tcmerge.htm。請確定有正確設定環境變數 HELP。" },
    { "STR_TOO_MANY_INPUT_FILES"                      , "提供太多輸入檔或目錄。不可合併超過 3 檔案或目錄。" },
    { "STR_SPECIFY_OUT_FLAG"                          , "使用 -replace 旗號時必須指定 -out 旗號。" },
    { "STR_DIFF_ENGINE_ERROR"                         , "執行比較作業期間發生錯誤。" },
    { "STR_DIFF_PARSE_ERROR"                          , "剖析差異時發生錯誤。" },
    { "STR_NO_DIFFERENCES"                            , "指定的輸入檔中找不到差異。" },
    { "STR_AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED"      , "除非已針對忽略唯一差異選取了 [無]，否則可能沒有勾選「自動合併」。" },
    { "STR_AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS"         , "對 -ignoreunique 旗號來說 -automerge 旗號是無效的。" },
    { "STR_AUTOMERGE_INVALID_FOR_2WAY"                , "就雙向合併而言，-automerge 旗號無效。" },
    { "STR_CANNOT_READ_FILE"                          , "無法存取檔案或目錄 {0}。可能是它不存在或是有讀取保護。" },
    { "STR_CANNOT_BE_DIRECTORY"                       , "{0} 是目錄。 請輸入檔名後再試此作業。" },
    { "STR_NO_INPUT_SPECIFIED"                        , "{0} 欄位是必要的。請輸入有效值後再試此作業。" },
    { "STR_CHECK_REPLACE_TO_OVER_WRITE_FILE"          , "檔案 {0} 存在。勾選取代框來覆寫此檔案。" },
    { "STR_IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT"     , "{0} 是無效格式。有效格式是 <從>,<到>，其中 <從> 小於或等於 <到>，而且 <從> 和 <到> 都是正整數。" },
    { "STR_PRIME_UNIQUE_IDENTICAL"                    , "如果忽略輸出檔的唯一差異，則輸出檔無法加入 {0}。" },
    { "STR_INVALID_FLAG"                              , "{0} 是無效旗號。" },
    { "STR_FILE_CREATION_ERROR"                       , "建立檔案 {0} 時發生錯誤。" },
    { "STR_CANNOT_WRITE_TO_FILE"                      , "無法寫入檔案或目錄 {0}。" },
    { "STR_OUTPUT_FILE_EXISTS"                        , "對 -out 指定的 {0} 已存在。指定 -replace 來取代此檔案或此目錄的內容。" },
    { "STR_PRIMEOUT_MUST_MATCH"                       , "針對 -primeout 指定的名稱 {0} 必須符合其中一個輸入檔或目錄名稱。" },
    { "STR_IGNORE_UNIQUE_MUST_MATCH"                  , "針對 -ignoreunique 指定的名稱 {0} 必須符合其中一個輸入檔或目錄名稱。" },
    { "STR_CANNOT_BE_DIR_FOR_FILE_MERGE"              , "無法指定用於檔案合併的目錄。{0} 是目錄。" },
    { "STR_CANNOT_BE_FILE_FOR_DIR_MERGE"              , "無法指定用於目錄合併的檔案。{0} 是檔案。" },
    { "STR_IS_NOT_A_DIRECTORY"                        , "{0} 不是目錄。請輸入有效目錄。" },
    { "STR_SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE"      , "必須使用 -out 來指定要用於檔案合併的檔案。{0} 是目錄。" },
    { "STR_SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE"        , "必須使用 -out 來指定要用於目錄合併的目錄。{0} 是檔案。" },
    { "STR_DIR_CREATION_ERROR"                        , "建立目錄 {0} 時發生錯誤。" },
    { "STR_GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT"    , "{0} 是無效數值格式。輸入一個 1 到 {1} 之間的整數。" },
    { "STR_INPUT_FILES_IDENTICAL"                     , "輸入檔（或目錄）{0} 和 {1} 不能相同。" },
    { "STR_EDIT_LINE_INVALID_FORMAT"                  , "{0} 是無效行號。輸入一個 {1} 到 {2} 之間的行號。" },
    { "STR_NO_TCDIFF_ERROR"                           , "錯誤：系統 PATH 中找不到 tcdiff 差異 engine 可執行檔。為了能正確運作 tcmerge，tcdiff 可執行檔必須新增到系統 PATH 環境變數。" },
    { "STR_PROPERTIES"                                , "性質" },
    { "STR_EDITOR"                                    , "編輯器" },
    { "STR_LAYOUT"                                    , "配置" },
    { "STR_FILELOCATOR"                               , "檔案定位器" },
    { "STR_SAVESCHEMES"                               , "尚未儲存您建立的視窗外觀。要儲存視窗外觀嗎？" },
    { "STR_SCHEME"                                    , "儲存視窗外觀" },
    { "STR_SCHEMES"                                   , "儲存視窗外觀" },
    { "STR_FONT"                                      , "字型" },
    { "STR_SIZE"                                      , "大小" },
    { "STR_EIGHT"                                     , "8" },
    { "STR_NINE"                                      , "9" },
    { "STR_TEN"                                       , "10" },
    { "STR_ELEVEN"                                    , "11" },
    { "STR_TWELVE"                                    , "12" },
    { "STR_THIRTEEN"                                  , "13" },
    { "STR_FOURTEEN"                                  , "14" },
    { "STR_TABWIDTH"                                  , "Tab 鍵寬度" },
    { "STR_SCHME"                                     , "視窗外觀" },
    { "STR_MERGEDEFAULT"                              , "合併預設值" },
    { "STR_SAVEAS"                                    , "另存新檔..." },
    { "STR_DELETE"                                    , "刪除" },
    { "STR_FOREGROUND"                                , "前景" },
    { "STR_BLACK"                                     , "黑色" },
    { "STR_BLUE"                                      , "藍色" },
    { "STR_CYAN"                                      , "青綠色" },
    { "STR_DARKGRAY"                                  , "深灰色" },
    { "STR_GRAY"                                      , "灰色" },
    { "STR_LIGHTGRAY"                                 , "淺灰色" },
    { "STR_WHITE"                                     , "白色" },
    { "STR_BURGUNDY"                                  , "紅白色" },
    { "STR_STEELBLUE"                                 , "鋼青色" },
    { "STR_MEDIUMGRAY"                                , "中灰色" },
    { "STR_LIGHTESTGRAY"                              , "灰白色" },
    { "STR_GREEEN"                                    , "綠色" },
    { "STR_BRIGHTBLUE"                                , "鮮藍色" },
    { "STR_BACKGROUND"                                , "背景" },
    { "STR_COLORCODING"                               , "顏色碼" },
    { "STR_INPUT1"                                    , "輸入檔 1" },
    { "STR_INPUT2"                                    , "輸入檔 2" },
    { "STR_INPUT3"                                    , "輸入檔 3" },
    { "STR_COMMON"                                    , "共用" },
    { "STR_EDITINPUT"                                 , "編輯輸入" },
    { "STR_NAVDIFFBLOCK"                              , "導引器差異區塊" },
    { "STR_NAVCOMBLOCK"                               , "導引器共用區塊" },
    { "STR_PREVIEW"                                   , "預覽" },
    { "STR_NOSAVESCHEME"                              , "無法變更合併預設視窗外觀。以不同名稱儲存新視窗外觀。" },
    { "STR_NODELETE"                                  , "無法刪除合併預設視窗外觀。" },
    { "STR_SHOULDDELETESCHEME"                        , "確定要刪除視窗外觀 {0} 嗎？","刪除視窗外觀" },
    { "STR_DELETE_SCHEMES"                            , "刪除視窗外觀" },
    { "STR_SAVESCHEMEAS"                              , "另存此視窗外觀為" },
    { "STR_AUXWINDOW"                                 , "輔助視窗" },
    { "STR_SHOWDEFAULT"                               , "根據預設顯示" },
    { "STR_NAVIGATOR"                                 , "導引器" },
    { "STR_LEGEND"                                    , "圖註" },
    { "STR_DIRECTORY"                                 , "目錄" },
    { "STR_OUTPUTDIRECTORY"                           , "輸出目錄" },
    { "STR_CORRUPTPROPERTY"                           , "警告：無法載入先前使用的性質視窗外觀。起始目錄中的 .tcmrgpr.txt 檔已受損。請從起始目錄移除 .tcmrgpr.txt 檔。將使用預設視窗外觀。" }
  };

  /**
   * Public and without arguments, so the class can be created reflectively by
   * ResourceBundle.getBundle as well as with new. Every construction performs the bundle lookup in
   * the next step, so creating an instance has the cost and failure modes of that lookup. If the
   * parent bundle cannot be found, the constructor throws and no instance is produced.
   */
  public tcmResource_zh_TW()
  {
    // Runs the superclass constructor first. Any parent that constructor assigns is then replaced
    // by the setParent call below, because setParent overwrites the single parent reference rather
    // than adding to a list.
    super();
    // getBundle with only a base name searches for the default locale. It tries the base name with
    // that locale's language and country suffixes appended, then the plain base name, which
    // matches the superclass. The search ends there because that class always exists. For example,
    // with a default locale of en_US the candidates are tcResource_zh_TW_en_US, then
    // tcResource_zh_TW_en, then tcResource_zh_TW itself. The class loaded becomes the parent that
    // answers keys absent from the contents table. getBundle caches what it loads, so repeated
    // construction usually reuses the same parent object. If no candidate loads, getBundle throws
    // MissingResourceException, which propagates out of this constructor unchanged.
    setParent(ResourceBundle.getBundle("com.ibm.vatc.tcmerge.tcResource_zh_TW"));
  }

  /**
   * Overrides the table accessor the bundle machinery calls to learn this bundle's key/value
   * pairs. The entries it returns are the only ones this bundle answers directly. The superclass's
   * own table takes no part in lookups on this object. Its keys are found only through the parent
   * set in the constructor, and only when the key is absent from the rows returned here.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. A caller that writes into the returned
    // rows changes the strings seen by every instance of this class and by any later lookup that
    // rereads the table. Because the same array comes back on every call, the bundle machinery
    // sees identical rows each time it asks, whichever instance it asks.
    return contents;
  }
}
