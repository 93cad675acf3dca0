/*
 * Stand-in for an element of a wizard host panel: its attributes, the
 * panel's variables and exit objects, and the windows it draws.  A custom
 * element (a subclass) is made by the host and given the panel's element
 * description through copyElementInfo().
 */
package sguide;

import java.awt.Component;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.Vector;

public class XElement {

    public String tag = "";
    public Hashtable attributes = new Hashtable();
    public XVariableSet variables;
    public Hashtable exitObjects;
    public boolean bEnabled = true;
    public XPanel parent;

    Vector windows = new Vector();

    public void copyElementInfo(XElement pElement) {
        tag = pElement.tag;
        attributes = (Hashtable) pElement.attributes.clone();
        variables = pElement.variables;
        exitObjects = pElement.exitObjects;
        bEnabled = pElement.bEnabled;
        parent = pElement.parent;
    }

    public boolean attributeExists(String name) {
        return attributes.containsKey(name);
    }

    public String attributeValue(String name) {
        String value = (String) attributes.get(name);
        return value == null ? "" : value;
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public boolean isEndingElement() {
        return tag.startsWith("/");
    }

    public XVariableSet variableSet() {
        return variables;
    }

    public void addWindow(Component c) {
        windows.addElement(c);
    }

    /* enables the element's windows and shows the value of its variable */
    public void initialize() {
        for (int i = 0; i < windows.size(); i++)
            ((Component) windows.elementAt(i)).setEnabled(bEnabled);
        if (attributeExists("variable") && variables.variableExists(attributeValue("variable")))
            setCurrentValue(variables.variableValue(attributeValue("variable")));
    }

    public void draw(Panel master, int x, int y, int option, boolean bActiveSmartGuide) {
    }

    public String getCurrentValue() {
        return "";
    }

    public boolean setCurrentValue(String value) {
        return true;
    }

    public boolean setFocus() {
        return true;
    }

    public boolean hasBlankRequiredFields() {
        return false;
    }
}
