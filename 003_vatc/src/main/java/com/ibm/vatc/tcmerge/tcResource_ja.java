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
public class tcResource_ja extends ListResourceBundle
{
    /**
     * Returns the static array that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * This table sets its own font face to MINCHO with point size 8, so text drawn from it uses a
     * smaller size than the default table's 10.
     */
    static final Object[][] contents =
    {
        {"STR_BROWSE", "\u53c2\u7167..."},
        {"STR_CANCEL", "\u53d6\u6d88"},
        {"STR_APPLY", "\u9069\u7528"},
        {"STR_OPEN", "\u30aa\u30fc\u30d7\u30f3"},
        {"STR_CANCEL", "\u53d6\u6d88"},
        {"STR_HELP", "\u30d8\u30eb\u30d7"},
        {"STR_OK", "\u4e86\u89e3"},
        {"STR_SET", "\u8a2d\u5b9a"},
        {"STR_DEFAULTS", "\u30c7\u30d5\u30a9\u30eb\u30c8"},
        {"STR_YES", "\u306f\u3044"},
        {"STR_NO", "\u3044\u3044\u3048"},

        {"MENU_FILE", "\u30d5\u30a1\u30a4\u30eb"},
        {"ITEM_CLOSE", "\u30af\u30ed\u30fc\u30ba"},
        {"ITEM_PAGE_SETUP", "\u30da\u30fc\u30b8\u306e\u8a2d\u5b9a..."},
        {"TITLE_PRINT", "\u5370\u5237"},
        {"ITEM_PRINT", "\u5370\u5237..."},
        {"ITEM_EXIT", "\u7d42\u4e86"},

        {"MENU_EDIT", "\u7de8\u96c6"},
        {"ITEM_UNDO", "\u3084\u308a\u76f4\u3057"},
        {"ITEM_REDO", "\u518d\u5b9f\u884c"},
        {"ITEM_COPY", "\u8907\u5199"},
        {"ITEM_PASTE", "\u8cbc\u308a\u4ed8\u3051"},

        {"MENU_OPTION", "\u30aa\u30d7\u30b7\u30e7\u30f3"},

        {"MENU_HELP", "\u30d8\u30eb\u30d7"},
        {"STR_HELP_INDEX", "\u30d8\u30eb\u30d7\u7d22\u5f15"},
        {"STR_GENERAL_HELP", "\u4e00\u822c\u30d8\u30eb\u30d7"},
        {"STR_USING_HELP", "\u30d8\u30eb\u30d7\u4f7f\u7528\u6cd5"},
        {"STR_HELP_CONTENTS", "\u30d8\u30eb\u30d7\u76ee\u6b21"},
        {"STR_PRODUCT_INFO", "\u88fd\u54c1\u60c5\u5831"},

        {"STR_ABOUTTITLE", "\u88fd\u54c1\u60c5\u5831"},
        {"STR_PRODUCTTEXT", "IBM VisualAge TeamConnection, Version 3 " +
                             "Release 0 Mod 1, 5639-F07"},
        {"STR_COPYRIGHTTEXT", "(C)Copyright, IBM Corp., 1997,1998.  " +
                               "All rights reserved. Licensed Materials -"},
        {"STR_COPYRIGHTTEXT2", "Property of IBM. US Government Users " +
                                "Restricted Rights. Use, Duplication or "},
        {"STR_COPYRIGHTTEXT3", "disclosure restricted by GSA ADP " +
                                "Schedule Contract with IBM Corporation."},
        {"STR_TRADEMARKTEXT", "IBM \u306f International Business Machines " +
                              "Corporation \u306e\u767b\u9332\u5546\u6a19" +
                              "\u3067\u3059\u3002"},
        {"STR_TRADEMARKTEXT2", " "},

        {"STR_FONT_FACENAME", "MINCHO"},
        {"STR_FONT_POINTSIZE", "8"},

      };
}
