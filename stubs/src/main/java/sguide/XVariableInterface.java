/*
 * Stand-in for the wizard host's variable interface (only the members the
 * exits call).
 */
package sguide;

public interface XVariableInterface {

    public String getName();

    public String getValue();

    public void setValue(String value);
}
