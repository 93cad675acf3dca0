/*
 * Keeps the user's settings in a Properties object tied to a text file in the home directory, and
 * copies the active colour scheme, window flags and locations into the Options held by the
 * MergeGui. The constructor reads from an empty Properties, so at first the editor only gets
 * built-in defaults. The shown code reads the file only in LoadPropertyFile, which needs
 * propertyFile set by setPropertiesFileName; getPropertyScheme must then run again to apply the
 * loaded values. Scheme names are kept as one string joined with "$$$". That string is split by
 * getSchemeNames and rebuilt by SavePropertyFile.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class IOProperties {
    /**
     * Null until setPropertiesFileName runs; both load and save open this file.
     */
    File propertyFile;
    /**
     * Reused list that getSchemeNames clears and refills; SavePropertyFile writes whatever it
     * holds at that moment.
     */
    Vector schemeNames;
    String lastUsedScheme;

    MergeGui mg;
    Options options;
    ConvertColors cc;
    ViewParam viewParam;
    public Properties propSettings;

    IOProperties(MergeGui mg) {
       this.mg = mg;
       options = this.mg.getOptions();
       cc = new ConvertColors ();
       schemeNames = new Vector();
       viewParam = this.mg.getViewParam();
       propSettings = new Properties();
       // Runs against the still empty propSettings, so every editor value here comes from the
       // defaults in getPropertyScheme.
       getPropertyScheme();
    }

    /**
     * Sets propertyFile to .tcmrgpr.txt in the home directory whether or not it exists, so a later
     * save can create it; returns 0 if the file exists and -1 if not.
     */
    public int setPropertiesFileName() {

       String homeDirName = System.getProperty("user.home");

       File homeDir = new File(homeDirName);
       propertyFile = new File(homeDir, ".tcmrgpr.txt");
       if (propertyFile.exists() == true) {
          return 0;
       }
       else {
          return -1;
       }
    }

    public File getPropertiesFile() {
       return propertyFile;
    }

    public void setLastUsedScheme(String lastUsedScheme) {
       // Updates both the property and the field, but getLastUsedScheme reads only the property.
       propSettings.put("lastusedschemename", lastUsedScheme);
       this.lastUsedScheme = lastUsedScheme;
    }

    public String getLastUsedScheme() {
       return propSettings.getProperty("lastusedschemename", tcmerge.locResource.getString("STR_MERGEDEFAULT"));
    }

    public Vector getSchemeNames() {
       // Cleared first so repeated calls do not add the same names twice.
       schemeNames.removeAllElements();
       String snames = propSettings.getProperty("schemenames", tcmerge.locResource.getString("STR_MERGEDEFAULT"));
       // StringTokenizer treats "$$$" as a set of delimiter characters, so any run of '$'
       // separates names and empty tokens are dropped; "$$$A$$$B" gives [A, B], and a name
       // containing '$' is split at it.
       StringTokenizer snamestokenizer = new StringTokenizer(snames, "$$$");
       while(snamestokenizer.hasMoreTokens()) {
          schemeNames.addElement(snamestokenizer.nextToken());
       }
       return schemeNames;
    }

    public Properties getProperties() {
       return propSettings;
    }

    public void LoadPropertyFile() {
       try {
          FileInputStream fis = new FileInputStream(propertyFile);
          // load adds to or overwrites keys already in propSettings; an IOException is only
          // printed, and the settings stay as they were or are partly loaded.
          propSettings.load(fis);
          fis.close();
       }
       catch (IOException pfe) {
          System.err.println (pfe);
       }
    }

    public void SavePropertyFile() {
       String schemeNameString = "";
       // Each name gets a "$$$" prefix, so [A, B] becomes "$$$A$$$B"; because the put is inside
       // the loop, an empty list leaves any earlier "schemenames" value in place.
       for (int i = 0; i < schemeNames.size(); i++) {
          schemeNameString += "$$$" + schemeNames.elementAt(i);
          propSettings.put("schemenames", schemeNameString);
       }

       try {
          FileOutputStream fos = new FileOutputStream(propertyFile);
          // Writes every key currently in propSettings, not only the scheme names, under the given
          // header line.
          propSettings.save(fos, "Visual Merge Properties File");
          fos.close();
       }
       catch (IOException pfe) {
          System.err.println (pfe);
       }
    }

    public void getPropertyScheme() {
       // Each editor value is read under "<scheme>.<key>". For scheme "Default" the font size
       // comes from "Default.fontsize" and falls back to "12". A stored size or tab value that is
       // not numeric makes Integer.parseInt throw.
       lastUsedScheme = propSettings.getProperty("lastusedschemename", tcmerge.locResource.getString("STR_MERGEDEFAULT"));
       options.getEditor().setSchemeName(lastUsedScheme);
       options.getEditor().setFontName(propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".fontname").toString(), "SansSerif")); // get font data...
       options.getEditor().setFontSize(Integer.parseInt(propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".fontsize").toString(), "12"))); // get font data...
       options.getEditor().setTab(Integer.parseInt(propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".tabsize").toString(), "8")));
       // Colour defaults are turned into strings with ConvertColorToString, so a missing key and a
       // stored key both pass through the same ConvertStringToColor step.
       options.getEditor().setZerothCurrentDiffFG(cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".zerothcurrentdifffg").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
       options.getEditor().setZerothDiffcolor(cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".zerothdiff").toString(), cc.ConvertColorToString(cc.burgundy))))); // get FG and BG colors
       options.getEditor().setFirstCurrentDiffFG (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".firstcurrentdifffg").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
       options.getEditor().setFirstDiffColor (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".firstdiff").toString(), cc.ConvertColorToString(cc.steelblue))))); // get FG and BG colors
       options.getEditor().setSecondCurrentDiffFG (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".secondcurrentdifffg").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
       options.getEditor().setSecondDiffColor (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".seconddiff").toString(), cc.ConvertColorToString(cc.brightblue))))); // get FG and BG colors
        
       options.getEditor().setMatchedForeground (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".matchedforground").toString(), cc.ConvertColorToString(cc.mediumgray))))); // get FG and BG colors
       options.getEditor().setMatchedBackground (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".matchedbackground").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
        
       options.getEditor().setOutviewEditedFG (cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".outvieweditedfg").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
       options.getEditor().setOutviewEditedColor(cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".outvieweditedbg").toString(), cc.ConvertColorToString(cc.green))))); // get FG and BG colors
        
       options.getEditor().setNavigatorDifferenceBlock(cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".navigatordiffblock").toString(), cc.ConvertColorToString(Color.white))))); // get FG and BG colors
       options.getEditor().setNavigatorCommonBlock(cc.ConvertStringToColor((propSettings.getProperty(new StringBuffer().append(lastUsedScheme).append(".navigatorcommonblock").toString(), cc.ConvertColorToString(cc.lightestgray))))); // get FG and BG colors
        
       // The legend and navigator flags are global keys, not per scheme; only the exact string
       // "true" turns them on.
       if (propSettings.getProperty("legendupordown", "false").equals("true")) {
          options.getLayout().setInvokeLegend(true);
       }
       else {
          options.getLayout().setInvokeLegend(false);
       }

       if (propSettings.getProperty("navigatorupordown", "false").equals("true")) {
          options.getLayout().setInvokeNavigator(true);
       }
       else {
          options.getLayout().setInvokeNavigator(false);
       }

       // A missing location becomes an empty string, which replaces the null that Location starts
       // with.
       options.getLocation().setPrimeLocation(propSettings.getProperty("primelocation", ""));
       options.getLocation().setFirstLocation(propSettings.getProperty("firstprimelocation", ""));
       options.getLocation().setSecondLocation(propSettings.getProperty("secondprimelocation", ""));
       options.getLocation().setOutputLocation(propSettings.getProperty("outputprimelocation", ""));
    }

}
