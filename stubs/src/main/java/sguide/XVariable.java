/*
 * Stand-in for a variable of the wizard host: a name and its value.
 */
package sguide;

public class XVariable implements XVariableInterface {

    String name;
    String value;

    public XVariable(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
