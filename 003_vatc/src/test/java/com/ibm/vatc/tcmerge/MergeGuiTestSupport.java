package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Starts tcmerge on files in a temporary folder (also the home folder the settings file is read
 * from), and drives the main window and its dialogs the way a person does: menu items and
 * buttons get their events, modal dialogs are answered from a helper thread.
 */
public abstract class MergeGuiTestSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(90);

    protected File dir;
    private String home;
    protected tcmerge app;
    protected MergeGui gui;
    private static final List<Throwable> eventErrors = new java.util.Vector<Throwable>();
    private final List<Throwable> driverErrors = new ArrayList<Throwable>();
    private final List<Thread> drivers = new ArrayList<Thread>();

    /** Signals a System.exit call of the code under test. */
    static class ExitException extends SecurityException {
        final int status;
        ExitException(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    static volatile boolean trapExit;

    static {
        // MouseEvent's class initialisation takes the toolkit lock: done here, before any window
        // shows, it cannot deadlock with the toolkit thread delivering the first mouse event.
        try {
            Class.forName("java.awt.event.MouseEvent", true, MergeGuiTestSupport.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
        // Exit and window closing end the program with System.exit; here they report instead.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }
            public void checkPermission(Permission perm, Object context) {
            }
            public void checkExit(int status) {
                if (trapExit) {
                    throw new ExitException(status);
                }
            }
        });
    }

    @Before
    public void setUpHome() throws IOException {
        dir = tmp.getRoot().getCanonicalFile();
        home = System.getProperty("user.home");
        System.setProperty("user.home", dir.getPath());
        trapExit = true;
        // the resource bundle is loaded by tcmerge's constructor
        new tcmerge();
        eventErrors.clear();
        // An exception in a handler on the event thread fails the test (see disposeWindows).
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                eventErrors.add(e);
            }
        });
    }

    @After
    public void disposeWindows() throws Exception {
        trapExit = false;
        if (home != null) {
            System.setProperty("user.home", home);
        }
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        flush();
        if (!eventErrors.isEmpty()) {
            AssertionError e = new AssertionError("exception on the event thread: " + eventErrors.get(0));
            e.initCause(eventErrors.get(0));
            eventErrors.clear();
            throw e;
        }
    }

    // ---------------------------------------------------------------- files

    protected File file(String name, String... lines) throws IOException {
        File f = new File(dir, name);
        FileWriter w = new FileWriter(f);
        for (String l : lines) {
            w.write(l + "\n");
        }
        w.close();
        return f;
    }

    protected static List<String> read(File f) throws IOException {
        return Files.readAllLines(f.toPath());
    }

    /** Three inputs with three differences: line 2 (input 2), line 4 (input 3), line 6 (all). */
    protected void threeInputs() throws IOException {
        file("in1.txt", "one", "two", "three", "four", "five", "six", "seven");
        file("in2.txt", "one", "two changed in 2", "three", "four", "five", "six in 2", "six b in 2", "seven");
        file("in3.txt", "one", "two", "three", "four changed in 3", "five", "six in 3", "seven");
    }

    // ---------------------------------------------------------------- start

    /** Starts tcmerge with the given arguments (names relative to the temporary folder). */
    protected MergeGui start(String... args) throws Exception {
        String[] full = new String[args.length + 1];
        for (int i = 0; i < args.length; i++) {
            full[i] = args[i].startsWith("-") ? args[i] : new File(dir, args[i]).getPath();
        }
        full[args.length] = "-nologo";
        app = new tcmerge();
        assertFalse("command line rejected", app.parseCmdLine(full));
        app.execute();
        gui = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof MergeGui && f.isShowing()) {
                gui = (MergeGui) f;
            }
        }
        assertNotNull("main window not open", gui);
        flush();
        return gui;
    }

    protected File out(String name) {
        return new File(dir, name);
    }

    // ---------------------------------------------------------------- events

    protected static void flush() throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    protected MenuItem item(String key) {
        String label = tcmerge.locResource.getString(key);
        MenuBar bar = gui.getMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            MenuItem found = find(bar.getMenu(i), label);
            if (found != null) {
                return found;
            }
        }
        fail("no menu item " + label);
        return null;
    }

    private static MenuItem find(Menu menu, String label) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            MenuItem it = menu.getItem(i);
            if (label.equals(it.getLabel())) {
                return it;
            }
            if (it instanceof Menu) {
                MenuItem found = find((Menu) it, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A step that works on the window. */
    protected interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step on the event thread, where AWT runs menu, button and mouse handlers, and
     * waits for it (a modal dialog it opens is answered by a helper thread meanwhile). Its
     * exception, e.g. the ExitException of System.exit, is thrown here.
     */
    protected static void edt(final Step step) throws Exception {
        final Throwable[] failed = new Throwable[1];
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    step.run();
                } catch (Throwable e) {
                    failed[0] = e;
                }
            }
        });
        flush();
        if (failed[0] instanceof Exception) {
            throw (Exception) failed[0];
        }
        if (failed[0] != null) {
            throw (Error) failed[0];
        }
    }

    /** Chooses the menu item with the given resource key. */
    protected void choose(String key) throws Exception {
        choose(item(key));
    }

    protected void choose(final MenuItem it) throws Exception {
        edt(new Step() {
            public void run() {
                it.dispatchEvent(new ActionEvent(it, ActionEvent.ACTION_PERFORMED, it.getActionCommand()));
            }
        });
    }

    /** Toggles a check box menu item as a click does. */
    protected void toggle(String key) throws Exception {
        final CheckboxMenuItem it = (CheckboxMenuItem) item(key);
        edt(new Step() {
            public void run() {
                it.setState(!it.getState());
                it.dispatchEvent(new ItemEvent(it, ItemEvent.ITEM_STATE_CHANGED, it.getLabel(),
                    it.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            }
        });
    }

    protected static void press(final Component c) throws Exception {
        edt(new Step() {
            public void run() {
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 3, 3, 1, false));
            }
        });
    }

    protected static void click(final Component c, final int y, final int count, final int modifiers) throws Exception {
        edt(new Step() {
            public void run() {
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), modifiers, 5, y, count, false));
            }
        });
    }

    /** Runs a navigation step of the window, as its buttons do. */
    protected void navigate(final String what) throws Exception {
        edt(new Step() {
            public void run() {
                Navigate n = new Navigate(gui);
                if (what.equals("last")) {
                    n.lastDifference();
                } else {
                    n.firstDifference();
                }
            }
        });
    }

    // ---------------------------------------------------------------- dialogs

    /** Something a helper thread does with a dialog once it shows. */
    protected interface DialogAction<T extends Dialog> {
        void run(T dialog) throws Exception;
    }

    /** Waits (up to 15 s) for a showing dialog of the given class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Window> T waitFor(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return (T) w;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Answers the next dialog of the given class from a helper thread. If it never shows or the
     * action fails, every modal dialog is closed so the test does not hang, and the test fails in
     * {@link #awaitDialogs()}.
     */
    protected <T extends Dialog> void when(final Class<T> type, final DialogAction<T> action) {
        Thread t = new Thread("driver " + type.getSimpleName()) {
            public void run() {
                try {
                    T d = waitFor(type);
                    if (d == null) {
                        throw new AssertionError(type.getSimpleName() + " did not show");
                    }
                    Thread.sleep(100);
                    action.run(d);
                } catch (Throwable e) {
                    synchronized (driverErrors) {
                        driverErrors.add(e);
                    }
                    closeModals();
                }
            }
        };
        t.setDaemon(true);
        drivers.add(t);
        t.start();
    }

    /** Joins the helper threads and fails with their first error. */
    protected void awaitDialogs() throws Exception {
        for (Thread t : drivers) {
            t.join(20000);
        }
        drivers.clear();
        synchronized (driverErrors) {
            if (!driverErrors.isEmpty()) {
                Throwable e = driverErrors.get(0);
                driverErrors.clear();
                if (e instanceof Exception) {
                    throw (Exception) e;
                }
                throw (Error) e;
            }
        }
    }

    static void closeModals() {
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
                w.setVisible(false);
            }
        }
    }

    /** Presses the button with the given action command in the container, on the event thread. */
    protected static void button(Container c, final String command) throws Exception {
        final Button b = findButton(c, command);
        if (b == null) {
            throw new AssertionError("no button " + command + " in " + c);
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, command));
            }
        });
    }

    static Button findButton(Container c, String command) {
        for (Component k : c.getComponents()) {
            if (k instanceof Button && command.equals(((Button) k).getActionCommand())) {
                return (Button) k;
            }
            if (k instanceof Container) {
                Button b = findButton((Container) k, command);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** All components of the given class in the container, in layout order. */
    @SuppressWarnings("unchecked")
    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                found.add((T) k);
            }
            if (k instanceof Container) {
                found.addAll(all((Container) k, type));
            }
        }
        return found;
    }

    /** Reads a field the window keeps private, e.g. a pane title that is not showing. */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void setText(final TextField f, final String text) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                f.setText(text);
            }
        });
    }

    /** Dispatches the event to the component on the event thread and waits for it. */
    static void dispatch(final Component c, final AWTEvent e) throws Exception {
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                c.dispatchEvent(e);
            }
        });
    }
}
