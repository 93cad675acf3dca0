/*
 * Writes a settings file into dir before the merge window starts. It then checks which values the
 * window applies, how a scheme is saved and read back through a fresh IOProperties, and which
 * defaults hold when no file exists. Scheme keys carry the scheme name as a prefix. schemenames
 * joins the names with "$$$".
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/** The settings file ~/.tcmrgpr.txt as IOProperties reads and writes it. */
public class IOPropertiesTest extends MergeGuiTestSupport {

    private void writeSettings(Properties p) throws Exception {
        FileOutputStream out = new FileOutputStream(new File(dir, ".tcmrgpr.txt"));
        // Properties.store writes escaped key=value lines that Properties.load reads back.
        p.store(out, null);
        out.close();
    }

    @Test
    public void schemeAndLayoutSettingsRoundTrip() throws Exception {
        threeInputs();
        String def = tcmerge.locResource.getString("STR_MERGEDEFAULT");
        Properties p = new Properties();
        // The leading separator yields an empty first piece. The loaded names are just the default
        // and night, so empty pieces are dropped.
        p.put("schemenames", "$$$" + def + "$$$night");
        p.put("lastusedschemename", "night");
        p.put("night.fontname", "Monospaced");
        p.put("night.fontsize", "14");
        p.put("night.tabsize", "3");
        // The colour is given by its localized name, which the editor turns into Color.cyan.
        p.put("night.firstdiff", tcmerge.locResource.getString("STR_CYAN"));
        // "TRUE" in capitals does not count, so the legend stays off while the navigator opens.
        p.put("legendupordown", "TRUE");
        p.put("navigatorupordown", "true");
        p.put("primelocation", dir.getPath());
        writeSettings(p);
        // the window applies them at its start
        start("in1.txt", "in2.txt", "in3.txt");
        Editor e = gui.getOptions().getEditor();
        assertEquals("Monospaced", e.getFontName());
        assertEquals(14, e.getFontSize());
        assertEquals(3, e.getTab());
        assertEquals(Color.cyan, e.getFirstDiffColor());
        // keys the scheme does not have keep their defaults
        assertEquals(new ConvertColors().burgundy, e.getZerothDiffColor());
        assertEquals(14, gui.getCompositeView().getFont().getSize());
        // only the exact "true" switches a window on at the start
        assertTrue(gui.getOptions().getLayout().getInvokeNavigator());
        assertFalse(gui.getOptions().getLayout().getInvokeLegend());
        assertTrue(gui.getNavigatorDialog().isShowing());
        assertEquals(dir.getPath(), gui.getOptions().getLocation().getPrimeLocation());

        IOProperties io = gui.getPropertiesFile();
        assertEquals(Arrays.asList(def, "night"), io.getSchemeNames());
        io.getSchemeNames().addElement("day");
        io.setLastUsedScheme("day");
        io.getProperties().put("day.fontsize", "9");
        // This writes the added scheme, the new last-used name and day.fontsize back to the file.
        io.SavePropertyFile();

        IOProperties again = new IOProperties(gui);
        // The method returns 0 when the settings file exists. The other test shows -1 without it.
        assertEquals(0, again.setPropertiesFileName());
        again.LoadPropertyFile();
        assertEquals(Arrays.asList(def, "night", "day"), again.getSchemeNames());
        assertEquals("day", again.getLastUsedScheme());
        // Applying the last-used scheme day sets size 9. The font name, which day lacks, is
        // SansSerif.
        again.getPropertyScheme();
        assertEquals("day", e.getSchemeName());
        assertEquals(9, e.getFontSize());
        assertEquals("SansSerif", e.getFontName());
    }

    @Test
    public void withoutSettingsFileTheDefaultsHold() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        IOProperties io = new IOProperties(gui);
        // Without a file the method returns -1, but the path is still set to .tcmrgpr.txt in dir.
        assertEquals(-1, io.setPropertiesFileName());
        assertEquals(new File(dir, ".tcmrgpr.txt"), io.getPropertiesFile());
        Editor e = gui.getOptions().getEditor();
        assertEquals(tcmerge.locResource.getString("STR_MERGEDEFAULT"), e.getSchemeName());
        assertEquals(12, e.getFontSize());
        assertEquals(8, e.getTab());
        assertFalse(gui.getOptions().getLayout().getInvokeNavigator());
        assertEquals("", gui.getOptions().getLocation().getPrimeLocation());
        // No navigator dialog is ever created while its layout flag is off.
        assertEquals(null, gui.getNavigatorDialog());
    }
}
