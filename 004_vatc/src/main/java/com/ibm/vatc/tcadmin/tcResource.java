/*
 * Supplies the default English strings for button labels, the product information dialog and the
 * default font as a ListResourceBundle, which looks each entry up by the first element of its pair
 * in contents.
 */
package com.ibm.vatc.tcadmin;

import java.util.ListResourceBundle;

public class tcResource extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	/**
	 * Each row is a key/value pair; the font point size is stored as the String "10", not as a
	 * number.
	 */
	public static final Object[][] contents =
	{
		{"STR_BTN_OPEN"		   		, "Open"},
		{"STR_BTN_CANCEL"	  		, "Cancel"},
		{"STR_BTN_HELP"		  		, "Help"},
		{"STR_BTN_OK"	  			, "OK"},
		{"STR_BTN_SET"	  			, "Set"},
		{"STR_BTN_DEFAULTS"	  		, "Defaults"},

		{"STR_ABOUTTITLE"			, "Product Information"},

		{"STR_PRODUCTTEXT"			, "Example Systems VisualAge TeamConnection Enterprise Server, Version 3 Release 0 Mod 2, 5639-F07"},
		{"STR_COPYRIGHTTEXT"		, "(C)Copyright, Example Systems, 1997,1999.  All rights reserved. Licensed Materials -"},
		{"STR_COPYRIGHTTEXT2"		, "Property of Example Systems. US Government Users Restricted Rights. Use, Duplication or "},
		{"STR_COPYRIGHTTEXT3"		, "disclosure restricted by GSA ADP Schedule Contract with Example Systems."},
		{"STR_TRADEMARKTEXT"		, "Example Systems is a registered trademark of Example Systems."},
		{"STR_TRADEMARKTEXT2"		, " "},

		{"STR_FONT_FACENAME"  		, "Courier"},
		{"STR_FONT_POINTSIZE"  		, "10"}
	};
}
