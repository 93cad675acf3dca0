/*
 * Gives the string table for the en_US locale. ResourceBundle.getBundle tries this exact class
 * before the language-only and base names, so en_US lookups stop here. Its values match the
 * default tcResource table entry for entry, so a text change made in one table has to be repeated
 * in the other to keep both locales alike. Keys missing here would be resolved through the parent
 * tcResource.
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
public class tcResource_en_US extends ListResourceBundle
{
    /**
     * Returns the static array that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every value is a String, including the font point size, which must be parsed before numeric
     * use.
     */
    static final Object[][] contents =
    {
        {"STR_BROWSE", "Browse..."},
        {"STR_CANCEL", "Cancel"},
        {"STR_APPLY", "Apply"},
        {"STR_OPEN", "Open"},
        {"STR_CANCEL", "Cancel"},
        {"STR_HELP", "Help"},
        {"STR_OK", "OK"},
        {"STR_SET", "Set"},
        {"STR_DEFAULTS", "Defaults"},
        {"STR_YES", "Yes"},
        {"STR_NO", "No"},

        {"MENU_FILE", "File"},
        {"ITEM_CLOSE", "Close"},
        {"ITEM_PAGE_SETUP", "Page Setup..."},
        {"TITLE_PRINT", "Print"},
        {"ITEM_PRINT", "Print..."},
        {"ITEM_EXIT", "Exit"},

        {"MENU_EDIT", "Edit"},
        {"ITEM_UNDO", "Undo"},
        {"ITEM_REDO", "Redo"},
        {"ITEM_COPY", "Copy"},
        {"ITEM_PASTE", "Paste"},

        {"MENU_OPTION", "Options"},

        {"MENU_HELP", "Help"},
        {"STR_HELP_INDEX", "Help index"},
        {"STR_GENERAL_HELP", "General help"},
        {"STR_USING_HELP", "Using help"},
        {"STR_HELP_CONTENTS", "Help contents"},
        {"STR_PRODUCT_INFO", "Product information"},

        {"STR_ABOUTTITLE", "Product Information"},
        {"STR_PRODUCTTEXT", "IBM VisualAge TeamConnection, Version 3 " +
                             "Release 0 Mod 1, 5639-F07"},
        {"STR_COPYRIGHTTEXT", "(C)Copyright, IBM Corp., 1997,1998.  " +
                               "All rights reserved. Licensed Materials -"},
        {"STR_COPYRIGHTTEXT2", "Property of IBM. US Government Users " +
                                "Restricted Rights. Use, Duplication or "},
        {"STR_COPYRIGHTTEXT3", "disclosure restricted by GSA ADP " +
                                "Schedule Contract with IBM Corporation."},
        {"STR_TRADEMARKTEXT", "IBM is a registered trademark of International " +
                               "Business Machines Corporation."},
        {"STR_TRADEMARKTEXT2", " "},

        {"STR_FONT_FACENAME", "Courier"},
        {"STR_FONT_POINTSIZE", "10"},
    };
}
