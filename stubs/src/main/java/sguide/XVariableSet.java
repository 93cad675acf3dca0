/*
 * Stand-in for the wizard host's set of panel variables.  A name that is
 * looked up before any panel set it is declared with an empty value, as the
 * host declares every variable its panels name.
 */
package sguide;

import java.util.Enumeration;
import java.util.Hashtable;

public class XVariableSet {

    Hashtable vars = new Hashtable();

    public XVariableInterface lookup(String name) {
        XVariableInterface v = (XVariableInterface) vars.get(name);
        if (v == null) {
            v = new XVariable(name, "");
            vars.put(name, v);
        }
        return v;
    }

    public String variableValue(String name) {
        XVariableInterface v = (XVariableInterface) vars.get(name);
        if (v == null || v.getValue() == null)
            return "";
        return v.getValue();
    }

    public boolean variableExists(String name) {
        return vars.containsKey(name);
    }

    public void addOrReplaceVariable(XVariableInterface v) {
        vars.put(v.getName(), v);
    }

    public void addOrReplaceVariable(String name, String value) {
        addOrReplaceVariable(new XVariable(name, value));
    }

    public Enumeration names() {
        return vars.keys();
    }
}
