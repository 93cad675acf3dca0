/*
 * Stand-in for the wizard host's helper functions (only those the panel
 * elements call).
 *   valueFromExit: a value "exit:ClassName args" is replaced by what that
 *                  exit's go() returns; any other value is kept.
 *   processSymbols: "[name]" is replaced by the value of variable name,
 *                  where such a variable exists.
 */
package sguide;

import java.util.Hashtable;

public class SGFunctions {

    public static final String EXIT_PREFIX = "exit:";

    public static String strChange(String str, String from, String to) {
        if (str == null || from == null || from.length() == 0)
            return str;
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int index = str.indexOf(from);
        while (index >= 0) {
            sb.append(str.substring(start, index)).append(to);
            start = index + from.length();
            index = str.indexOf(from, start);
        }
        sb.append(str.substring(start));
        return sb.toString();
    }

    public static int strToInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String valueFromExit(String value, XVariableSet variables, Hashtable objects) {
        if (value == null || !value.trim().startsWith(EXIT_PREFIX))
            return value;
        String spec = value.trim().substring(EXIT_PREFIX.length()).trim();
        String name = spec;
        String args = "";
        int blank = spec.indexOf(' ');
        if (blank > 0) {
            name = spec.substring(0, blank);
            args = spec.substring(blank + 1);
        }
        try {
            SmartGuideExit exit = (SmartGuideExit) Class.forName(name).getDeclaredConstructor().newInstance();
            return exit.go(variables, objects, args);
        } catch (Exception e) {
            System.out.println("Error: exit " + name + ": " + e);
            return "";
        }
    }

    public static String processSymbols(String value, XVariableSet variables, Hashtable objects) {
        if (value == null)
            return value;
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int open = value.indexOf('[');
        while (open >= 0) {
            int close = value.indexOf(']', open);
            if (close < 0)
                break;
            String name = value.substring(open + 1, close);
            sb.append(value.substring(start, open));
            if (variables.variableExists(name))
                sb.append(variables.variableValue(name));
            else
                sb.append(value.substring(open, close + 1));
            start = close + 1;
            open = value.indexOf('[', start);
        }
        sb.append(value.substring(start));
        return sb.toString();
    }
}
