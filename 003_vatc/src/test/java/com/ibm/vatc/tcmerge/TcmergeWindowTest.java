/*
 * Starts the tool in this JVM as its main does and checks the window it opens. Each test writes
 * input files to a temporary folder, with user.home pointed at a fresh folder. It starts the tool
 * and finds the showing MergeGui frame. It then fires menu items, found by their localized labels,
 * through dispatched ActionEvents, and checks composite rows, difference counts and saved output.
 * The command-line error tests run the tool in a separate JVM, check for exit value 1 and read
 * what it printed.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts tcmerge as its main does (parseCmdLine, then execute) under Xvfb and works the window.
 */
public class TcmergeWindowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void home() throws IOException {
		// Each test gets an empty home folder, so settings the tool writes land in the temporary
		// folder.
		System.setProperty("user.home", tmp.newFolder("home").getPath());
	}

	@After
	public void closeWindows() {
		// Disposes every window the JVM still holds, so the next test's window() search cannot
		// find this test's frame.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Names may include a folder, as in d1/f.txt, so parent folders are made first. Each string
	 * becomes one line, written in UTF-8.
	 */
	File write(String name, String... lines) throws IOException {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	static String p(File f) {
		return f.getPath();
	}

	// as main does, on this thread
	tcmerge start(String... args) throws Exception {
		tcmerge tool = new tcmerge();
		// parseCmdLine returns false for a command line it accepts, so true fails the test here.
		assertFalse("command line refused", tool.parseCmdLine(args));
		tool.execute();
		// An empty task run with invokeAndWait returns only after the events queued ahead of it
		// are handled, so execute's work on the event thread is done before the checks.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		return tool;
	}

	/**
	 * The first showing MergeGui frame, or null when none is showing.
	 */
	static MergeGui window() {
		for (Frame f : Frame.getFrames())
			if (f instanceof MergeGui && f.isShowing())
				return (MergeGui) f;
		return null;
	}

	/**
	 * Finds the item by its localized label across every menu of the bar, submenus included, and
	 * fails the test when no item has that label.
	 */
	static MenuItem item(MergeGui gui, String key) {
		String label = tcmerge.locResource.getString(key);
		MenuBar bar = gui.getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			MenuItem found = find(bar.getMenu(i), label);
			if (found != null)
				return found;
		}
		throw new AssertionError("no menu item " + label);
	}

	static MenuItem find(Menu menu, String label) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem it = menu.getItem(i);
			if (label.equals(it.getLabel()))
				return it;
			if (it instanceof Menu) {
				MenuItem found = find((Menu) it, label);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Depth-first search for the first component of the type. The raw Class makes callers cast the
	 * result.
	 */
	static Component find(Container c, Class type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void click(final MenuItem it) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The ActionEvent carries the item's action command. Dispatching it through
				// invokeAndWait means the command has run when click returns.
				it.dispatchEvent(new ActionEvent(it, ActionEvent.ACTION_PERFORMED, it.getActionCommand()));
			}
		});
	}

	/**
	 * The text of each row of the composite table, in order; every element is cast to
	 * TextComposite.
	 */
	static List<String> composite(MergeGui gui) {
		Vector table = gui.getMakeViews().getTableComposite();
		String[] text = new String[table.size()];
		for (int i = 0; i < text.length; i++)
			text[i] = ((TextComposite) table.elementAt(i)).text;
		return Arrays.asList(text);
	}

	@Test
	public void threeFilesOpenMarkedAndSaveTakenBlock() throws Exception {
		File a = write("a", "1", "2", "3", "4", "5");
		File b = write("b", "1", "B2", "3", "4", "5");
		File c = write("c", "1", "C2", "3", "4", "5", "C6");
		File o = new File(tmp.getRoot(), "o");
		start(p(a), p(b), p(c), "-out", p(o), "-nologo");
		MergeGui gui = window();
		assertNotNull(gui);
		// The window opens in composite mode.
		assertTrue(gui.getViewParam().getIsCompo());
		// composite: common 1, the conflict block from each input, common 3 4 5, then the add
		assertEquals(Arrays.asList("1", "2", "B2", "C2", "3", "4", "5", "^~:ZeroLength:~^",
			"^~:ZeroLength:~^", "C6"), composite(gui));
		assertEquals(2, gui.getMakeViews().getDiffTableComposite().size());
		TextComposite first = (TextComposite) gui.getMakeViews().getTableComposite().elementAt(1);
		// Row 1 is the first row of the conflict block, input 1's "2", and its lowest flag bit is
		// set.
		assertTrue((first.flag & 0x01) != 0);

		// an untaken difference is left out of the output
		click(item(gui, "ITEM_FROM_INPUT2"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		assertEquals(Arrays.asList("1", "B2", "3", "4", "5"), Files.readAllLines(o.toPath()));
		// Moving to the next difference, the add block, and taking input 3 brings C6 in.
		click(item(gui, "ITEM_NEXT_DIFF"));
		click(item(gui, "ITEM_FROM_INPUT3"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		assertEquals(Arrays.asList("1", "B2", "3", "4", "5", "C6"), Files.readAllLines(o.toPath()));
		assertTrue(gui.getViewParam().getOutputSaved());
	}

	@Test
	public void twoFilesWithTitlesAndPrimedOutput() throws Exception {
		File a = write("a", "x", "y", "z");
		File b = write("b", "x", "Y", "z", "w");
		File o = new File(tmp.getRoot(), "o");
		// -prime with b's path fills the output with b's side of every difference, so it saves as
		// b's lines with nothing taken. -titles gives the inputs the titles Old and New.
		start(p(a), p(b), "-out", p(o), "-titles", "Old", "New", "-prime", p(b), "-nologo");
		MergeGui gui = window();
		assertNotNull(gui);
		assertEquals(2, gui.getMakeViews().getDiffTableComposite().size());
		// The marker fills a's place where b adds w.
		assertEquals(Arrays.asList("x", "y", "Y", "z", "^~:ZeroLength:~^", "w"), composite(gui));
		TitleFileOne title = (TitleFileOne) find(gui.getPanelSplit(), TitleFileOne.class);
		// The title drawn by TitleFileOne holds the second title, New.
		assertTrue(title.text, title.text.contains("New"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		assertEquals(Arrays.asList("x", "Y", "z", "w"), Files.readAllLines(o.toPath()));
	}

	@Test
	public void compositeTitleDoubleClickMaximizesAndRestores() throws Exception {
		File a = write("a", "x", "y");
		File b = write("b", "x", "Y");
		start(p(a), p(b), "-nologo");
		final MergeGui gui = window();
		final TitleComposite title = (TitleComposite) find(gui, TitleComposite.class);
		assertEquals(tcmerge.locResource.getString("STR_TITLE_COMPOSITE"), title.text);
		Runnable doubleClick = new Runnable() {
			public void run() {
				// clickCount 2 at (5, 5) makes a double click, and invokeAndWait has it handled
				// before the checks.
				title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			}
		};
		EventQueue.invokeAndWait(doubleClick);
		assertTrue(gui.getViewParam().getIsMaximized());
		// Maximizing leaves the output pane under 20 pixels wide; the second double click brings
		// it back past 100.
		assertTrue(gui.getScrollOutput().getSize().width < 20);
		EventQueue.invokeAndWait(doubleClick);
		assertFalse(gui.getViewParam().getIsMaximized());
		assertTrue(gui.getScrollOutput().getSize().width > 100);
	}

	@Test
	public void ignoreOptionsHideTheirDifferences() throws Exception {
		File a = write("a", "Alpha", "beta", "gamma");
		File b = write("b", "alpha", "", "beta  ", "gamma", "delta");
		start(p(a), p(b), "-ignorecase", "-ignoreblanks", "t", "-ignoreblanklines", "-nologo");
		MergeGui gui = window();
		// The case, trailing blanks and blank line of b are ignored, so only delta remains a
		// difference, and the composite shows a's text for the ignored lines.
		assertEquals(1, gui.getMakeViews().getDiffTableComposite().size());
		assertEquals(Arrays.asList("Alpha", "beta", "gamma", "^~:ZeroLength:~^", "delta"), composite(gui));
	}

	@Test
	public void directoriesOpenTheFirstCommonFileAndTheList() throws Exception {
		write("d1/f.txt", "1", "2");
		write("d2/f.txt", "1", "two");
		write("d1/g.txt", "a");
		write("d2/g.txt", "b");
		write("d1/only.txt", "a");
		File out = new File(tmp.getRoot(), "out");
		// f.txt and g.txt are in both folders and only.txt is only in d1, so the merge list holds
		// just the two common files.
		start(p(new File(tmp.getRoot(), "d1")), p(new File(tmp.getRoot(), "d2")), "-out", p(out), "-nologo");
		MergeGui gui = window();
		assertNotNull(gui);
		assertEquals(2, gui.getDiffInput().getDirectoryMergeList().size());
		assertTrue(gui.getCollisionsDialog().isShowing());
		String first = gui.getDiffInput().getOutputFile();
		// Either common file may be opened first, so both canonical output paths are accepted.
		assertTrue(first, first.equals(new File(out, "f.txt").getCanonicalPath())
			|| first.equals(new File(out, "g.txt").getCanonicalPath()));
		click(item(gui, "ITEM_FROM_INPUT2"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		// Saving writes the first file's output under the out folder.
		assertTrue(new File(first).exists());
	}

	@Test
	public void automergeResolvesAllButTheConflicts() throws Exception {
		File m = write("m", "1", "2", "3", "4", "5");
		File x = write("x", "1", "M2", "3", "4", "M5");
		File t = write("t", "0", "1", "T2", "3", "4", "5");
		File o = new File(tmp.getRoot(), "o");
		start(p(m), p(x), p(t), "-out", p(o), "-auto", "-nologo");
		MergeGui gui = window();
		assertEquals(Arrays.asList("0", "1", "T2", "3", "4", "M5"), Files.readAllLines(o.toPath()));
		assertEquals(1, gui.getMakeViews().getDiffTableComposite().size());
		// Only the conflict stays a difference; its block shows 2, M2 and T2 from the three
		// inputs.
		assertEquals(Arrays.asList("0", "1", "2", "M2", "T2", "3", "4", "M5"), composite(gui));
		click(item(gui, "ITEM_FROM_INPUT2"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		assertEquals(Arrays.asList("0", "1", "M2", "3", "4", "M5"), Files.readAllLines(o.toPath()));
		// Input 3 still names t after the save.
		assertEquals(p(t), gui.getDiffInput().getInputFiles().elementAt(2));
	}

	@Test
	public void filelistFromAutomrgOpensTheConflictsOnItsOutput() throws Exception {
		File m = write("m", "1", "2", "3", "4", "5");
		File x = write("x", "new", "1", "M2", "3", "4", "M5");
		File t = write("t", "1", "T2", "3", "4", "5");
		// as automrg -r manual writes it: the maintenance changes merged, the conflict as target
		File o = write("o", "new", "1", "T2", "3", "4", "M5");
		// The list holds the four paths m, x, t and o on one line, separated by spaces.
		File list = write("glarch.txt", p(m) + " " + p(x) + " " + p(t) + " " + p(o));
		start("-filelist", p(list), "-automerge", "-resolveonly", "-nologo");
		// The tool has removed the filelist once it was read.
		assertFalse(list.exists());
		MergeGui gui = window();
		assertEquals(1, gui.getMakeViews().getDiffTableComposite().size());
		// Only the conflict is offered; the lines added by x around it stay as o has them.
		assertEquals(Arrays.asList("new", "1", "2", "M2", "T2", "3", "4", "M5"), composite(gui));
		click(item(gui, "ITEM_FROM_INPUT1"));
		click(item(gui, "ITEM_SAVE_OUTPUT"));
		// Taking input 1 puts m's 2 in place of T2, and o is overwritten.
		assertEquals(Arrays.asList("new", "1", "2", "3", "4", "M5"), Files.readAllLines(o.toPath()));
	}

	static String tcmergeExits(File dir, String... args) throws Exception {
		List<String> cmd = new java.util.ArrayList<>();
		// Runs the tool's main class in a new JVM, using this JVM's java binary and class path.
		// Home and working folder are both dir, so the relative file names resolve there.
		cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		cmd.add("-Duser.home=" + dir);
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add("com.ibm.vatc.tcmerge.tcmerge");
		cmd.addAll(Arrays.asList(args));
		File err = new File(dir, "stderr");
		// Standard output and error both go to the file stderr in dir. The test fails unless the
		// process ends within 60 seconds with exit value 1, and the captured text is returned in
		// the default charset.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(err).start();
		assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
		assertEquals(1, p.exitValue());
		return new String(Files.readAllBytes(err.toPath()));
	}

	@Test
	public void badCommandLinesAndHelpExitOne() throws Exception {
		File dir = tmp.getRoot();
		write("a", "1");
		write("b", "2");
		write("c", "3");
		write("d", "4");
		// Four input files are refused.
		String err = tcmergeExits(dir, "a", "b", "c", "d");
		assertTrue(err, err.contains(tcmerge.locResource.getString("STR_TOO_MANY_INPUT_FILES")));
		// -re without -out is refused, -auto is refused for a two-way merge, and -h prints the
		// usage; each ends with exit value 1.
		err = tcmergeExits(dir, "a", "b", "-re");
		assertTrue(err, err.contains(tcmerge.locResource.getString("STR_SPECIFY_OUT_FLAG")));
		err = tcmergeExits(dir, "a", "b", "-auto");
		assertTrue(err, err.contains(tcmerge.locResource.getString("STR_AUTOMERGE_INVALID_FOR_2WAY")));
		err = tcmergeExits(dir, "-h");
		assertTrue(err, err.contains("usage: tcmerge"));
	}

	@Test
	public void unreadableFilelistExitsOne() throws Exception {
		// The filelist path is a folder, so it cannot be read as a list.
		File list = tmp.newFolder("glarch.txt");
		String err = tcmergeExits(tmp.getRoot(), "-filelist", p(list), "-automerge", "-resolveonly");
		// the message bundle is loaded by tcmerge's constructor
		new tcmerge();
		// The expected message is built by the tool's own exception, with code 1 and the list's
		// path.
		assertTrue(err, err.contains(new TCMergeException(1, p(list)).toString()));
	}
}
