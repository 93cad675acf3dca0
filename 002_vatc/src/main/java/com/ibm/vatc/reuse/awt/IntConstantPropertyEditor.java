package com.ibm.vatc.reuse.awt;

import java.beans.PropertyEditorSupport;

//------------------------------------------------------------

/**
 * This class can be used to provide a "named" property editor for any
 * integer property for which there is an enumeration of symbolic
 * constants and corresponding integer values.
 *
 */

public class IntConstantPropertyEditor extends PropertyEditorSupport
{
    private static String Copyright
    = "\r\n\r\nLicensed Materials - Property of IBM.\r\n" +
    "(C) Copyright IBM Corporation 1997.\r\n" +
    "All Rights Reserved US Government Users Restricted Rights -\r\n" +
    "Use, duplication or disclosure\r\n" +
    "restricted by GSA ADP Schedule Contract\r\n" +
    "with IBM Corp.\r\n\r\n";

    // ---------- ---------- ---------- ----------
    // Instance Data Members
    // ---------- ---------- ---------- ----------

    private String       initializationPrefix;
    /**
     * names and values are parallel arrays: names[i] is the name of values[i]. The setters store
     * the arrays as given, without copying.
     */
    private String[]     names;
    private int[]        values;

    // ---------- ---------- ---------- ----------
    // Access Methods
    // ---------- ---------- ---------- ----------

    /**
     * Sets the String prefix used to form a full Java initializer
     * string for a constant.
     * @param x The String prefix.
     */
    public void setInitializationPrefix (String x) { initializationPrefix = x; }
    /**
     * returns the String prefix used to form a full Java initializer
     * string for a constant.
     * @return The String prefix.
     */
    public String getInitializationPrefix () { return initializationPrefix; }

    /**
     * Sets the String array which holds the valid names for the int
     * constant.
     * @param x The names array to be maintained by this object.
     */
    public void      setValidNameList (String[] x) { names = x; }

    /**
     * Returns the String array which holds the valid names for the int
     * constant.
     * @return The names array maintained by this object.
     */
    public String[]  getValidNameList ()           { return names; }

    /**
     * Sets the list of integer values to be associated with the names
     * set by setValidNameList().
     * @param x An int[] object containing a list of legal integer values
     * which correspond to the names set by setValidNameList().
     */
    public void      setValueList (int[] x)        { values = x; }

    /**
     * Returns the int array which holds the valid integer values for the
     * int constant
     * @return The values array maintained by this object.
     */
    public int[]     getValueList ()              { return values; }

    /** returns a String which can be pasted into a Java program and will
     * initialize this property to be the selected integer constant */
    public String getJavaInitializationString ()
    {
	/** figure out the name corresponding to the current value */
	String name = getAsText ();
	// "" means the value is not an Integer, for example before any setValue. values[0] then
	// becomes the value, which fires a property change and needs a non-empty values array.
	if (name.equals (""))
	{
	    setValue (new java.lang.Integer (values [0]));
	    name = getAsText ();
	}

	// For example, prefix "java.awt.Label" and name "CENTER" give "java.awt.Label.CENTER". A null
	// prefix gives "null.CENTER".
	return initializationPrefix + "." + name;
    } // getJavaInitializationString

    // ---------- ---------- ---------- ----------
    // PropertyEditorSupport Method Implementations
    // ---------- ---------- ---------- ----------

    //	Returns a copy of the valid names.
    public String[] getTags ()
    {
	String[] tags = new String[names.length];
	// A new array is returned, so callers who change it leave names untouched.
	for (int i=0; i < names.length; i++) tags[i] = new String (names[i]);
	return tags;
    }

    // - - - - - - - - - - - - - -
    // Tags Property
    // - - - - - - - - - - - - - -

    /**	Identifies a text-string corresponding to the current property	*/

    public String getAsText ()
    {
	String result = "";

	if (getValue () instanceof Integer)
	{
	    int propertyKey = (Integer) getValue ();
	    int index;
	    // The search runs backward, so when a value repeats, the highest index wins. names must be
	    // at least as long as values.
	    for (index=values.length-1;index >= 0;index--)
	    {
		if (propertyKey == values[index])
		    break;
	    }
	    // An integer with no match is shown as names[0].
	    if (index < 0) index = 0;
	    result = new String (names[index]);
	}

	return result;
    }

    /**	Sets the property to the indicated text-string value value	*/

    public void setAsText (String aString) throws IllegalArgumentException
    {
	/**	Lookup the index corresponding to the incoming value	*/

	int index;
	// Matching is exact and case-sensitive, and the last duplicate name wins. A null aString
	// throws NullPointerException.
	for (index=names.length-1;index >= 0;index--)
	{
	    if (aString.equals (names [index]))
	    {
		break;
	    }
	}
	// Unknown text leaves the current value unchanged.
	if (index < 0) throw new IllegalArgumentException (aString);
	setValue (new Integer (values [index]));
    }

} // IntConstantPropertyEditor
