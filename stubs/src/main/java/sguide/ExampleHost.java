/*
 * Example host for the user-management exits (001_part): does the wizard
 * host's part and no more.  It keeps one variable set and one object table
 * and reads, from a file or standard input, what a person moving through
 * the wizard causes:
 *   NAME=VALUE             a value typed into a panel field
 *   panel NAME             the person is shown panel NAME
 *   ExitName [args]        a panel action calls that exit; a panel name it
 *                          returns (LAST-SEEN: the panel before) is shown next
 *   multiselect ATTR=VALUE ...   draws the MultiSelect element in a panel
 *   select N ...           picks items N (from 0) of it and presses Next,
 *                          which stores its value in its "variable"
 * and prints what each exit returns and the variables it changed.
 */
package sguide;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ExampleHost implements SmartGuideInterface, XPanel {

    public XVariableSet variables = new XVariableSet();
    public Hashtable objects = new Hashtable();
    PrintStream out;
    boolean done;
    Frame frame;
    XElement element;
    Button next;

    public ExampleHost(PrintStream out) {
        this.out = out;
        objects.put("sg-smartguide", this);
        variables.addOrReplaceVariable("sg-current-panel", "main");
        variables.addOrReplaceVariable("sg-last-panel", "");
    }

    public static void main(String[] args) throws Exception {
        Reader in = args.length > 0 ? (Reader) new FileReader(args[0]) : new InputStreamReader(System.in);
        new ExampleHost(System.out).run(new BufferedReader(in));
        System.exit(0);
    }

    public void run(BufferedReader in) throws Exception {
        String line;
        while (!done && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            String word = new StringTokenizer(line).nextToken();
            String rest = line.substring(word.length()).trim();
            int eq = line.indexOf('=');
            if (word.indexOf('=') > 0)
                variables.addOrReplaceVariable(line.substring(0, eq), line.substring(eq + 1));
            else if (word.equals("panel"))
                show(rest);
            else if (word.equals("multiselect"))
                drawMultiSelect(rest);
            else if (word.equals("select"))
                select(rest);
            else
                callExit(word, rest);
        }
        closePanel();
    }

    void show(String panel) {
        variables.addOrReplaceVariable("sg-last-panel", variables.variableValue("sg-current-panel"));
        variables.addOrReplaceVariable("sg-current-panel", panel);
        out.println("panel " + panel);
    }

    Hashtable snapshot() {
        Hashtable h = new Hashtable();
        for (Enumeration e = variables.names(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            h.put(name, variables.variableValue(name));
        }
        return h;
    }

    public String callExit(String name, String args) throws Exception {
        Hashtable before = snapshot();
        SmartGuideExit exit = (SmartGuideExit) Class.forName(name).getDeclaredConstructor().newInstance();
        String result = exit.go(variables, objects, args);
        out.println(name + " " + args + " -> " + result);
        Vector changed = new Vector();
        for (Enumeration e = variables.names(); e.hasMoreElements();) {
            String v = (String) e.nextElement();
            if (!variables.variableValue(v).equals(before.get(v)) && !v.startsWith("sg-"))
                changed.addElement(v);
        }
        java.util.Collections.sort(changed);
        for (int i = 0; i < changed.size(); i++)
            out.println("  " + changed.elementAt(i) + "=" + variables.variableValue((String) changed.elementAt(i)));
        if (result != null && result.matches("[A-Za-z0-9-]+")) {
            if (result.equals("LAST-SEEN"))
                show(variables.variableValue("sg-last-panel"));
            else
                show(result);
        }
        return result;
    }

    public void drawMultiSelect(String attrs) throws Exception {
        closePanel();
        XElement desc = new XElement();
        desc.tag = "multiselect";
        StringTokenizer st = new StringTokenizer(attrs);
        while (st.hasMoreTokens()) {
            String a = st.nextToken();
            int eq = a.indexOf('=');
            if (eq > 0)
                desc.attributes.put(a.substring(0, eq), a.substring(eq + 1));
            else
                desc.attributes.put(a, "");
        }
        desc.variables = variables;
        desc.exitObjects = objects;
        desc.parent = this;
        element = (XElement) Class.forName("MultiSelect").getDeclaredConstructor().newInstance();
        element.copyElementInfo(desc);

        frame = new Frame(variables.variableValue("sg-current-panel"));
        Panel master = new Panel(new GridBagLayout());
        frame.add(master, "Center");
        next = new Button("Next");
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                next();
            }
        });
        frame.add(next, "South");
        element.draw(master, 0, 0, 0, true);
        element.setFocus();
        updateNavigationButtons();
        frame.pack();
        frame.setVisible(true);
        out.println("multiselect " + attrs);
        List items = findList(master);
        for (int i = 0; items != null && i < items.getItemCount(); i++)
            out.println("  " + i + ": " + items.getItem(i));
    }

    List findList(java.awt.Container c) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof List)
                return (List) c.getComponent(i);
            if (c.getComponent(i) instanceof java.awt.Container) {
                List l = findList((java.awt.Container) c.getComponent(i));
                if (l != null)
                    return l;
            }
        }
        return null;
    }

    public void select(String numbers) {
        List items = findList(frame);
        StringTokenizer st = new StringTokenizer(numbers);
        while (st.hasMoreTokens())
            items.select(Integer.parseInt(st.nextToken()));
        updateNavigationButtons();
        if (next.isEnabled())
            next();
        else
            out.println("  Next is disabled: a required field is blank");
    }

    void next() {
        String value = element.getCurrentValue();
        if (element.attributeExists("variable"))
            variables.addOrReplaceVariable(element.attributeValue("variable"), value);
        out.println("  " + element.attributeValue("variable") + "=" + value);
        closePanel();
    }

    void closePanel() {
        if (frame != null)
            frame.dispose();
        frame = null;
    }

    public void updateNavigationButtons() {
        if (next != null)
            next.setEnabled(!element.hasBlankRequiredFields());
    }

    public void showMessage(String title, String message) {
        out.println("[" + title + "] " + message);
    }

    public void exit() {
        out.println("host ends");
        done = true;
    }

    public void setDebugFlag(boolean on) {
        out.println("host debug " + (on ? "on" : "off"));
    }
}
