/*
 * Gives the string table for locales whose language is zh, chosen by ResourceBundle.getBundle
 * ahead of the base tcResource class. Chinese text sits directly in the source, so the compile
 * encoding has to preserve it. The notice lines mix translated text with English fragments. A key
 * missing here falls back to the parent tcResource.
 */
package com.ibm.vatc.tcmerge;

import java.util.ListResourceBundle;

/**
 * Implements tcResource
 *
 * The contents of this class is a set of key/value pairs.
 * Typically the translator will only need to translate the value. Note
 * that an entry must conform to the following form:
 * {"key", "value"},//Comment is allowed here
 */
public class tcResource_zh extends ListResourceBundle
{
    /**
     * Returns the static array that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The font face stays Courier at point size 10, the same values as the default table.
     */
    static final Object[][] contents =
    {
        {"STR_BROWSE", "浏览..."},
        {"STR_CANCEL", "取消"},
        {"STR_APPLY", "应用"},
        {"STR_OPEN", "打开"},
        {"STR_CANCEL", "取消"},
        {"STR_HELP", "帮助"},
        {"STR_OK", "确认"},
        {"STR_SET", "设置"},
        {"STR_DEFAULTS", "缺省值"},
        {"STR_YES", "是"},
        {"STR_NO", "否"},

        {"MENU_FILE", "文件"},
        {"ITEM_CLOSE", "关闭"},
        {"ITEM_PAGE_SETUP", "页面设置..."},
        {"TITLE_PRINT", "打印"},
        {"ITEM_PRINT", "打印..."},
        {"ITEM_EXIT", "退出"},

        {"MENU_EDIT", "编辑"},
        {"ITEM_UNDO", "撤消"},
        {"ITEM_REDO", "重做"},
        {"ITEM_COPY", "复制"},
        {"ITEM_PASTE", "粘贴"},

        {"MENU_OPTION", "任选项"},

        {"MENU_HELP", "帮助"},
        {"STR_HELP_INDEX", "帮助索引"},
        {"STR_GENERAL_HELP", "一般帮助"},
        {"STR_USING_HELP", "使用帮助"},
        {"STR_HELP_CONTENTS", "帮助目录"},
        {"STR_PRODUCT_INFO", "产品信息"},

        {"STR_ABOUTTITLE", "产品信息"},
        {"STR_PRODUCTTEXT", "IBM VisualAge TeamConnection, 版本3" +
                             "发行版0修订版1, 5639-F07"},
        {"STR_COPYRIGHTTEXT", "(C)Copyright, IBM Corp., 1997,1998.  " +
                               "All rights reserved. Licensed Materials -"},
        {"STR_COPYRIGHTTEXT2", "Property of IBM. " +
                               "美国政府用户限定权利。使用、复制或" },
        {"STR_COPYRIGHTTEXT3", "公开文件应受到IBM公司签定的GSA ADP时效合同(Schedule Contract)所规定" +
                               "条款的限制。"},
        {"STR_TRADEMARKTEXT", "IBM是国际商业机器公司的注册商标。" },
        {"STR_TRADEMARKTEXT2", " "},

        {"STR_FONT_FACENAME", "Courier"},
        {"STR_FONT_POINTSIZE", "10"},

      };
}
