/*
 * Holds a tab label and its PropertiesPage; toString yields the label, and getPage returns the
 * page.
 */
package com.ibm.vatc.tcmerge;

public class TabString
{
    String tab;
    PropertiesPage page;

    TabString(String tab, PropertiesPage page)
    {
        this.tab = tab;
        this.page = page;
    }

    public PropertiesPage getPage()
    {
        return page;
    }

    public String toString()
    {
        return tab;
    }
}
