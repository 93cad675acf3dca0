package com.ibm.vatc.tcmerge;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * This is a helper class for the help.
 * It determines the appropriate action to take in order to open the
 * client's default HTML viewer.
 */
class TCMergeHelp
{
    /**
     * These are anchor names inside the help file, passed to showHelp as the fragment.
     * MERGE_OPTIONS and PROPERTIES share one anchor.
     */
    static final String CONTENTS                = "ToC";
    static final String MAIN                    = "Header_1";
    static final String MERGE_FILES             = "HDRHDI0250";
    static final String MERGE_OPTIONS           = "HDRFILE100";
    static final String MERGE_DIRECTORIES       = "HDRHDI0400";
    static final String PROPERTIES              = "HDRFILE100";
    static final String EDIT_CURRENT_DIFFERENCE = "HDRHDI0300";
    static final String GO_TO_DIFFERENCE        = "HDRVIEW100";

    /**
     * Given a frame, launch the default web browser and display the
     *  requested help screen.
     * @param f the frame from which to temporarily launch the WarningDialog
     *  if there is an help error to display.
     * @param fragment the name of the NAME anchor to scroll to.
     */
    public static void showHelp(Frame f, String fragment)
    {
        // Catch I/O problems.
        try
        {
            Runtime rt = Runtime.getRuntime();
            String helpFile = parseHelp();
            // parseHelp reports failure with the string "null", not a null reference, so equals is
            // required here.
            if (helpFile.equals("null"))
            {
                /* Exception handler
                 * this error happens when the error is found in the
                 * TCMergeHelp.parse function trying to determine the Help
                 * path.
                 */
                WarningDialog errorDialog = new WarningDialog(f,
                                      new TCMergeException(
                                        TCMergeException.CANNOT_LOCATE_HELP).toString());
                errorDialog.show();
                errorDialog.dispose();
                return;
            }   //endif
            File fp = new File(helpFile);
            String command;

            // Identify the default viewer to open for this OS.
            String opsys = System.getProperty("os.name");
            // os.name is matched exactly. Any other value, including other Windows names, takes
            // the default branch.
            if (opsys.equals("Windows NT"))
            {
                                // The Windows commands open the file without the fragment, so the
                                // anchor is not applied there.
                                command = new String("cmd /c start " + fp.toString());
            }
            else if (opsys.equals("Windows 95"))
            {
                command = new String("command.com /c start " + fp.toString());
            }
            else if (opsys.equals("OS/2"))
            {
                command = new String("netscape file: " + fp.toString() +
                                        "#" + fragment);
            }
            // Default to Netscape simply using a "file:" URL.
            else
            {
                command = new String("netscape file:" + fp.toString() +
                                        "#" + fragment);
            }
            // exec(String) splits the command at whitespace, so the help path is expected to
            // contain no spaces. The viewer is started without waiting for it to finish.
            rt.exec(command);
        } // end try
        catch (IOException e)
        {
            // Launch failures are only logged to stderr, and no dialog is shown.
            System.err.println("IOException caught in TCMergeHelp.showHelp()");
            System.err.println(e);
            e.printStackTrace();
        } // end catch
    } // end of showHelp()


    /**
     * Searches each directory of the HELP path for a readable tcmerge.htm.
     *
     * @return the path of the help file, or "null" if none was found.
     */
    public static String parseHelp()
    {
        String file_separator = (System.getProperty("file.separator"));
        String path_separator = (System.getProperty("path.separator"));
        // HELP is read as a Java system property, not an environment variable. Without it no help
        // file can be found.
        String HELPPATH = (System.getProperty("HELP"));
        if (HELPPATH == null) return "null";
        Vector allPath = new Vector();
        boolean done = false;
        int i = 0;
        int lastpathindex, pathindex;
        // Splits HELP at each path separator. For example, "a;b" with ";" gives "a" and "b", and a
        // string with no separator yields one entry.
        do
        {
            lastpathindex = i;
            pathindex = HELPPATH.indexOf(path_separator,i);
            if (pathindex != -1)
            {
                allPath.addElement(HELPPATH.substring(lastpathindex,pathindex));
                i = pathindex + 1;
            }   //endif
            else allPath.addElement(HELPPATH.substring(lastpathindex));
            if (pathindex == -1) done = true;
        }   //enddo
        while (! done);

        // Directories are tried in HELP order, and the first readable tcmerge.htm wins.
        for (int j = 0; j < allPath.size(); j++)
        {
            File testpath = new File( ((String)allPath.elementAt(j)) + file_separator + "tcmerge.htm");
            if (testpath.canRead()) return testpath.toString();
        }   //endfor

        return "null";
    }

} // end of class
