/*
 * Stand-in for the wizard host's exit interface: the host calls go() on a
 * panel's action and takes the returned text as the next panel's name (or
 * as text for the panel).
 */
package sguide;

import java.util.Hashtable;

public interface SmartGuideExit {

    public String go(XVariableSet theVariables, Hashtable theObjects, String arguments);
}
