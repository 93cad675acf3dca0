/*
 * Works the Properties dialog through DialogAction answers that set controls on its pages and
 * press its buttons. It then checks the options in force, the windows they affect and the
 * properties written to .tcmrgpr.txt in the home folder. A restart with disposeWindows, setUpHome
 * and start shows which settings are read back from that file. Schemes are followed through Save
 * as, Delete and the Yes/No prompts, and a tab width that is not a number is followed from the
 * warning to the next start.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

/** File > Properties: the Editor, Layout and File Locator pages and the settings file. */
public class PropertiesGuiTest extends MergeGuiTestSupport {

    /** Selects an item of a Choice, List or Checkbox and tells its listeners, as a click does. */
    static void pick(final Component c, final String item) throws Exception {
        // AWT's select and setState change a control without calling its listeners, so an
        // ITEM_STATE_CHANGED event is dispatched by hand. invokeAndWait makes the change complete
        // by the time pick returns.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                Object it = item;
                // A Choice is selected by the item's text, and a List by the index that item holds
                // as a number, with the event carrying an Integer. Anything else is treated as a
                // Checkbox and ticked; item does not set its state, so null may be passed.
                if (c instanceof Choice) {
                    ((Choice) c).select(item);
                } else if (c instanceof java.awt.List) {
                    ((java.awt.List) c).select(Integer.parseInt(item));
                    it = new Integer(item);
                } else {
                    ((Checkbox) c).setState(true);
                }
                c.dispatchEvent(new ItemEvent((ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, it, ItemEvent.SELECTED));
            }
        });
    }

    /**
     * Localized text for a resource key, matching how the dialogs label their buttons and choices.
     */
    static String res(String key) {
        return tcmerge.locResource.getString(key);
    }

    @Test
    public void settingsAreSavedAndInForceAtTheNextStart() throws Exception {
        threeInputs();
        final File locator = tmp.newFolder("inputs");
        start("in1.txt", "in2.txt", "in3.txt");
        when(PropertiesGui.class, new DialogAction<PropertiesGui>() {
            public void run(PropertiesGui p) throws Exception {
                EditorPage e = p.editorPage;
                pick(e.fontChoice, "Monospaced");
                pick(e.sizeChoice, "10");
                setText(e.tabField, "4");
                // Apply puts the page in force and keeps the dialog open
                button(p, "Apply");
                // The pause lets Apply finish before the checks read the options.
                Thread.sleep(300);
                assertTrue(p.isShowing());
                assertEquals("Monospaced", gui.getOptions().getEditor().getFontName());
                // The new size already reaches the composite view, not only the stored options.
                assertEquals(10, gui.getCompositeView().getFont().getSize());
                // Selects row 1 of the coding list, its second entry.
                pick(e.codingList, "1");
                pick(e.backChoice, res("STR_GREEEN"));
                // Save as... keeps the scheme under a name
                button(p, res("STR_SAVEAS"));
                SaveSchemeDialog s = waitFor(SaveSchemeDialog.class);
                setText(s.schemeTextArea, "my scheme");
                button(s, "OK");
                Thread.sleep(300);
                // The typed name "my scheme" comes back with its space turned into an underscore.
                assertEquals("my_scheme", e.schemeChoice.getSelectedItem());
                // Both checkboxes are just ticked; pick ignores its item for a Checkbox.
                pick(p.layoutPage.navigatorCheckbox, null);
                pick(p.layoutPage.legendCheckbox, null);
                setText(p.fileLocationPage.dir1TextField, locator.getPath());
                button(p, "OK");
            }
        });
        // The dialog is opened through the Properties rollover button, after the answer above was
        // set up.
        press(gui.getRolloverProperties());
        awaitDialogs();
        // After OK the options hold the size picked, the 4 typed as the tab width, and the green
        // picked in the background choice as the first difference colour.
        assertEquals(10, gui.getOptions().getEditor().getFontSize());
        assertEquals(4, gui.getOptions().getEditor().getTab());
        assertEquals(new ConvertColors().green, gui.getOptions().getEditor().getFirstDiffColor());
        assertEquals(10, gui.getOutputView().getFont().getSize());
        // the Navigator-at-start choice does not stand for the window: the menu still opens it
        assertFalse(gui.getItemNavigator().getState());
        toggle("ITEM_NAVIGATOR");
        assertTrue(gui.getNavigatorDialog().isShowing());

        // The settings file is a java.util.Properties file in the test home folder, read back key
        // by key.
        Properties saved = new Properties();
        FileInputStream in = new FileInputStream(new File(dir, ".tcmrgpr.txt"));
        saved.load(in);
        in.close();
        assertEquals("my_scheme", saved.getProperty("lastusedschemename"));
        // Per-scheme keys carry the scheme name as a prefix, so the font size of my_scheme is
        // stored under my_scheme.fontsize.
        assertEquals("10", saved.getProperty("my_scheme.fontsize"));
        assertEquals("true", saved.getProperty("navigatorupordown"));

        // the next start reads them back
        disposeWindows();
        setUpHome();
        start("in1.txt", "in2.txt", "in3.txt");
        // Every setting checked here is read from the file: scheme, size, tab, colour, locator
        // folder, navigator at start, legend and output font.
        assertEquals("my_scheme", gui.getOptions().getEditor().getSchemeName());
        assertEquals(10, gui.getOptions().getEditor().getFontSize());
        assertEquals(4, gui.getOptions().getEditor().getTab());
        assertEquals(new ConvertColors().green, gui.getOptions().getEditor().getFirstDiffColor());
        assertEquals(locator.getPath(), gui.getOptions().getLocation().getPrimeLocation());
        assertNotNull(gui.getNavigatorDialog());
        assertTrue(gui.getNavigatorDialog().isShowing());
        assertTrue(gui.getItemLegend().getState());
        assertEquals("Monospaced", gui.getOutputView().getFont().getName());
        // Browse of Merge Files starts in the File Locator directory
        final String[] browsed = new String[1];
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(MergeFilesDialog d) throws Exception {
                String before = d.file1TextField.getText();
                button(d, "browse1");
                final FileDialog fd = waitFor(FileDialog.class);
                // The FileDialog's starting folder is read before it is closed without a choice.
                browsed[0] = fd.getDirectory();
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        fd.setVisible(false);
                    }
                });
                Thread.sleep(300);
                // Closing the file dialog without a choice leaves the file field's text as it was.
                assertEquals(before, d.file1TextField.getText());
                button(d, "Cancel");
            }
        });
        // The answer above is set up before the menu item opens Merge Files.
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        assertEquals(locator.getPath(), browsed[0]);
    }

    @Test
    public void deleteSchemeAndCancelPromptForUnsavedSchemes() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        // Save a scheme, then leave with Cancel: the scheme prompt saves it on Yes
        when(PropertiesGui.class, new DialogAction<PropertiesGui>() {
            public void run(PropertiesGui p) throws Exception {
                // Size 9 is saved under the name small before the size changes again.
                pick(p.editorPage.sizeChoice, "9");
                button(p, res("STR_SAVEAS"));
                SaveSchemeDialog s = waitFor(SaveSchemeDialog.class);
                setText(s.schemeTextArea, "small");
                button(s, "OK");
                Thread.sleep(300);
                // a further change makes Cancel ask whether to save the schemes
                pick(p.editorPage.sizeChoice, "12");
                button(p, "Cancel");
                YesNoDialog yn = waitFor(YesNoDialog.class);
                // Yes keeps small stored with size 9, even though 12 was picked after it.
                button(yn, res("STR_YES"));
            }
        });
        choose("ITEM_PROPERTIES");
        awaitDialogs();
        Properties saved = new Properties();
        FileInputStream in = new FileInputStream(new File(dir, ".tcmrgpr.txt"));
        saved.load(in);
        in.close();
        assertEquals("9", saved.getProperty("small.fontsize"));
        // All scheme names share one value, each preceded by $$$, with the default scheme first.
        assertEquals("$$$" + res("STR_MERGEDEFAULT") + "$$$small", saved.getProperty("schemenames"));

        // Delete asks through a Yes/No dialog and falls back to the default scheme
        when(PropertiesGui.class, new DialogAction<PropertiesGui>() {
            public void run(PropertiesGui p) throws Exception {
                EditorPage e = p.editorPage;
                // The scheme saved last is still selected when the dialog opens again.
                assertEquals("small", e.schemeChoice.getSelectedItem());
                button(p, res("STR_DELETE"));
                YesNoDialog yn = waitFor(YesNoDialog.class);
                // The prompt's text names the scheme to be deleted.
                assertTrue(MergeGuiFileMenuTest.textOf(yn).indexOf("small") >= 0);
                button(yn, res("STR_YES"));
                Thread.sleep(300);
                assertEquals(1, e.schemeChoice.getItemCount());
                assertEquals(res("STR_MERGEDEFAULT"), e.schemeChoice.getSelectedItem());
                // closing Save as with the window's close box leaves the schemes alone
                button(p, res("STR_SAVEAS"));
                SaveSchemeDialog s = waitFor(SaveSchemeDialog.class);
                // A WINDOW_CLOSING event is what the close box sends; afterwards the scheme list
                // must still hold one entry.
                s.dispatchEvent(new java.awt.event.WindowEvent(s, java.awt.event.WindowEvent.WINDOW_CLOSING));
                Thread.sleep(300);
                assertEquals(1, e.schemeChoice.getItemCount());
                button(p, "OK");
            }
        });
        choose("ITEM_PROPERTIES");
        awaitDialogs();
        saved = new Properties();
        in = new FileInputStream(new File(dir, ".tcmrgpr.txt"));
        saved.load(in);
        in.close();
        // After OK only the default scheme is listed, it is the last one used, and the options
        // hold font size 12.
        assertEquals("$$$" + res("STR_MERGEDEFAULT"), saved.getProperty("schemenames"));
        assertEquals(res("STR_MERGEDEFAULT"), saved.getProperty("lastusedschemename"));
        assertEquals(12, gui.getOptions().getEditor().getFontSize());
    }

    @Test
    public void aSchemeSavedWithATabWidthThatIsNoNumberStillLoads() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        when(PropertiesGui.class, new DialogAction<PropertiesGui>() {
            public void run(PropertiesGui p) throws Exception {
                // The tab field holds text that is not a number when the scheme tabs is saved.
                setText(p.editorPage.tabField, "wide");
                button(p, res("STR_SAVEAS"));
                SaveSchemeDialog s = waitFor(SaveSchemeDialog.class);
                setText(s.schemeTextArea, "tabs");
                button(s, "OK");
                Thread.sleep(300);
                // OK refuses the tab width and keeps the one in force
                button(p, "OK");
                WarningDialog w = waitFor(WarningDialog.class);
                button(w, res("STR_OK"));
            }
        });
        choose("ITEM_PROPERTIES");
        awaitDialogs();
        // the next start loads the scheme with the tab width it had
        disposeWindows();
        setUpHome();
        start("in1.txt", "in2.txt", "in3.txt");
        assertEquals("tabs", gui.getOptions().getEditor().getSchemeName());
        // The scheme tabs loads at the next start, and the tab width in force is 8.
        assertEquals(8, gui.getOptions().getEditor().getTab());
    }
}
