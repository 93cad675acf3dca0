/*
 * Supplies Traditional Chinese text for shared buttons, menus, help items and the about box, plus
 * font face and size settings. ResourceBundle.getBundle picks this class for base name tcResource
 * when the locale is zh_TW, and answers each key from the table getContents returns.
 */
package com.ibm.vatc.tcmerge;

import java.util.ListResourceBundle;

public class tcResource_zh_TW extends ListResourceBundle {
	/**
	 * ListResourceBundle reads this table into its key map on the first lookup. A key listed twice
	 * keeps its later value, and a null key or value throws NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
	}
	static final Object[][] contents =
	{
		{"STR_BROWSE",  "瀏覽..."},
		{"STR_CANCEL",	"取消"},
		{"STR_APPLY",	"引用"},
		{"STR_OPEN",	"開啟"},
		{"STR_CANCEL",	"取消"},
		{"STR_HELP",	"說明"},
		{"STR_OK",		"確定"},
		{"STR_SET",		"設定"},
		{"STR_DEFAULTS","預設值"},	
		{"STR_YES",     "是"},
		{"STR_NO",      "否"},
		{"MENU_FILE",	"檔案"},
		{"ITEM_CLOSE",	"關閉"},
		{"ITEM_PAGE_SETUP",	"頁面設定..."},
		{"TITLE_PRINT",	"列印"},
		{"ITEM_PRINT",	"列印..."},
		{"ITEM_EXIT",	"結束"},
		{"MENU_EDIT",	"編輯"},
		{"ITEM_UNDO",	"還原"},
		{"ITEM_REDO",	"重做"},
		{"ITEM_COPY",	"複製"},
		{"ITEM_PASTE",	"貼上"},
		{"MENU_OPTION",	"選項"},
		{"MENU_HELP",	"說明"},
		{"STR_HELP_INDEX",	"說明索引"},
		{"STR_GENERAL_HELP","一般說明"},
		{"STR_USING_HELP",	"使用說明"},
		{"STR_HELP_CONTENTS","說明內容"},
		{"STR_PRODUCT_INFO","產品資訊"},
		{"STR_ABOUTTITLE",  "產品資訊"},
		{"STR_PRODUCTTEXT",          "IBM VisualAge TeamConnection, 版本 3 版次 0 修訂 1 5639-F07"},
		{"STR_COPYRIGHTTEXT",        "(C)Copyright, IBM Corp., 1997,1998.  All rights reserved. Licensed Materials -"},
		{"STR_COPYRIGHTTEXT2",       "Property of IBM. US Government Users Restricted Rights. Use, Duplication or "},
		{"STR_COPYRIGHTTEXT3",       "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."},
		{"STR_TRADEMARKTEXT",        "IBM 為國際商業機器股份有限公司的註冊商標。"},
		{"STR_TRADEMARKTEXT2",        " "},
		{"STR_FONT_FACENAME",	    "Courier"},
		{"STR_FONT_POINTSIZE", "10"},
	};
}
