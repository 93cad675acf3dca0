/*
 * Shows a single settings panel whose button opens a usrprop dialog over a usrModel of the
 * userExit file, and offers read, copy, apply, write and delete steps on that file under a
 * folder's config directory. readSettings must succeed before the button is pressed or
 * writeSettings is called, since both use the model it creates and that model stays null until
 * then. Failures while reading or copying show an error dialog and return false.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JPanel;

/**
 * Page holding the UserExit settings button/pane.
 */

 public class UserPage extends JPanel
                      implements ActionListener

{

   public UserPage()
   {
      // With rows fixed at 4 and only one child added, the settings panel takes just the top
      // quarter of the page's height.
      setLayout(getgridlayout());
      add("UserExit", getUserExits());
   }

    private ListResourceBundle locResource = tcadmin.locResource;

    private SettingsPanel UserExits;
    private usrprop userExitBook;
    private usrModel userExit;
    private GridLayout getgridlayout()
     {
        GridLayout Panel =null;
        Panel = new GridLayout();
	Panel.setVgap(3);
	Panel.setHgap(5);
	Panel.setColumns(1);
	Panel.setRows(4);
	return Panel;
     }

   private SettingsPanel getUserExits ()
     {
        // The panel is created once and cached, so actionPerformed compares the event source with
        // the same button this listener was added to.
        if (UserExits == null) {
	   UserExits = new SettingsPanel((String) locResource.handleGetObject("STR_USER_EXITS_GB"),
	                                (String) locResource.handleGetObject("STR_USER_EXITS_TEXT"));
	   UserExits.getSettings().addActionListener(this);
	}
     return UserExits;
     }

  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == getUserExits().getSettings()) {
       // ReadSettings is called on the existing model before each new usrprop dialog is built.
       userExit.ReadSettings();
       userExitBook = new usrprop(userExit);
       userExitBook.setVisible(true);
     }
  }

	//  Read user settings from file.
  public boolean readSettings(File folder, Frame parent) {
        boolean isSuccessful = false;
        if (folder != null) {
           try {
	      File configDir = new File(folder, "config");
	      File userExitFile = new File(configDir, "userExit");
	       // When config/userExit is missing, the default file in tcadmin.tcAdminDir is passed to
	       // CopyFile with configDir as the target. The model is built on the config path in both
	       // cases.
	       if (userExitFile.exists() == false) {
	           // fall back to the default userExit file
	           File defaultUeFile = new File(tcadmin.tcAdminDir, "userExit");
	           new CopyFile(defaultUeFile, configDir);
	       }
	      userExit = new usrModel(userExitFile);
	      isSuccessful = true;
           } catch (Throwable t) {
	      ErrorDialog.getErrorDialog(parent,
	          (String) tcadmin.locResource.handleGetObject("STR_ERR"),
	          (String) tcadmin.locResource.handleGetObject("STR_ERR_COPY_USER")).setVisible(true);
	     }
        }
        return isSuccessful;
    }
	//  Copy user settings in the passed directory to files in
	//  the passed directory.
    public static boolean copySettings(File from, File to, Frame parent) {
	boolean isSuccessful = false;
	// A null folder on either side returns false without showing a dialog.
	if ((from != null) && (to != null)) {
           try {
	      String userFileName = "userExit";
              File originalConfigDir = new File(from, "config");
              File newConfigDir     = new File(to, "config");

	      File original = new File(originalConfigDir, userFileName);
	      new CopyFile(original, newConfigDir);

              isSuccessful = true;
           } catch (Throwable t) {
             ErrorDialog.getErrorDialog(parent,
                                        (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                        (String) tcadmin.locResource.handleGetObject("STR_ERR_COPY_USER")).setVisible(true);
           }
	}
	return isSuccessful;
    }

	//  Report the user exit update step; nothing else is applied here.
    public static boolean applySettings(File properties, String workSpace[], ProgressDialog progress) {

        // Always returns true, and progress must not be null.
        boolean isSuccessful = true;

        progress.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_USEREXIT"));
        progress.increment();

        return isSuccessful;
    }

	//  Write user settings to file.
    public boolean writeSettings(File properties, String workSpace[], ProgressDialog progress) {
        boolean isSuccessful = true;
        // When the model is not writeable, neither the progress step nor the write happens, yet
        // true is still returned.
        if (userExit.getWriteable()) {
           progress.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_USEREXIT"));
           progress.increment();
           userExit.WriteSettings();
        }
        return isSuccessful;
    }

	//  No user settings files are deleted.
    public static void deleteSettings(File folder) {
    }
 }
