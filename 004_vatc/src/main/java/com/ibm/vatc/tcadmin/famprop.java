/*
 * Shows a tabbed properties window for one family, backed by a famicon, and uses it either to
 * update an existing family or to create a new one. The constructor builds a button panel and a
 * five-page notebook, wires the buttons, then initSettings fills the Required page from the icon
 * and, for an existing family, has each page read its saved settings. Edits to the Required page's
 * text fields or its security choice rerun doRequiredCheck, which enables OK only when every
 * needed field is filled. updateSettings, copySettings, applySettings and deleteSettings run each
 * page's write, copy, apply or delete step in a fixed order. They share a NAME=value environment
 * array built by getFamilyEnvironment.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Class to display the family properties dialog.
 */
public class famprop extends JFrame
			implements ActionListener, DocumentListener, ItemListener
{
	/**
	 * Every localized string is looked up by key through handleGetObject on this bundle and cast
	 * to String.
	 */
	private ListResourceBundle locResource = tcadmin.locResource;
	private JButton		CancelPushButton;
	private JButton		HelpPushButton;
	private JButton		OKPushButton;
	private JPanel		ButtonPanel;
	private FlowLayout	ButtonPanelFlowLayout;
	private JTabbedPane	FamPropNotebook;
	private ReqdPage	RequiredPage;
	private CnfgPage	ConfigPage;
	private ProcPage	ProcessesPage;
	private GrpsPage	GroupsPage;
	private UserPage	UserExitPage;
	/**
	 * Replaced by a newly built famicon while a family is being created, and set back to the
	 * previous icon if creation does not finish.
	 */
	private famicon currIcon;		// The current family icon
	/**
	 * The path entry joined with the family name. initSettings sets it for an existing family and
	 * updateSettings sets it for a new one, and the update branch writes every page into it.
	 */
	private File familyDir;		// Working family directory

/**
 * famprop Constructor
 *
 * @param	nm			Name to display in title bar
 * @param	famIcon		the Famicon to manage
 */
public famprop (String nm, famicon famIcon)
{
	//{{INIT_CONTROLS
	setIconImage (Toolkit.getDefaultToolkit ()
					.getImage (classForName ("com.ibm.vatc.tcadmin.famprop")
								.getResource ("fg.gif")));
	// Must be set before getFamPropNotebook runs, because that getter tests the icon's directory
	// to decide which tabs to add.
	currIcon = famIcon;
	getContentPane ().setLayout (new BorderLayout (0, 0));
	setResizable (false);
	// A family named Sales gives a title of "Sales - " followed by the localized properties title.
	setTitle (nm.concat (" - ").concat ((String)tcadmin.locResource
							.handleGetObject ("STR_PROPERTIES_TITLE")));
	// The button panel is built here, so OKPushButton exists before initSettings calls
	// doRequiredCheck, which enables or disables it.
	getContentPane ().add ("South", getButtonPanel ());
	// The notebook getter constructs all five page objects whether or not their tabs are shown, so
	// initSettings and updateSettings can use every page field.
	getContentPane ().add ("Center", getFamPropNotebook ());
	//}}

	//{{REGISTER_LISTENERS
	initConnections ();
	//}}
	initSettings ();
}
/**
 * Handle callback for button selection
 *
 * @param	event	Action event
 */
public void actionPerformed (ActionEvent event)
{
	Object	object = event.getSource ();

	// Buttons are compared by identity, which works because the lazy getters always return the
	// same instance. The OK branch does not return, but the later source tests cannot match the OK
	// button.
	if (object == getOKPushButton ())
		{
		new CreateManager (this, currIcon);
		}
	if (object == getCancelPushButton ())
		{
		// Closing the window is left to the icon's fampropCleanUp.
		currIcon.fampropCleanUp ();
		return;
		}
	if (object == getHelpPushButton ())
		{
		// The help topic follows the selected tab index, in insertion order: 0 Required, 1 Config
		// fields, 2 Processes, 3 User exits, 4 Groups. A new family has only tab 0, and any other
		// index opens nothing.
		switch (FamPropNotebook.getSelectedIndex ())
			{
			case 0:
				tcahelp.startHelp ("tcadmi06.htm", this);
				break;
			case 1:
				tcahelp.startHelp ("tcadmi20.htm", this);
				break;
			case 2:
				tcahelp.startHelp ("tcadmi83.htm", this);
				break;
			case 3:
				tcahelp.startHelp ("tcadmi96.htm", this);
				break;
			case 4:
				tcahelp.startHelp ("tcadm111.htm", this);
				break;
			}
		return;
		}
}
/**
 * Handle callback for ItemEvent
 *
 * @param	event	Item event
 */
public void itemStateChanged (ItemEvent event)
{
	Object o = event.getSource ();

	// The security level decides whether a password or a host is required, so changing it must
	// re-run the check.
	if (o == RequiredPage.getSecLevelChoice ())
		{
		doRequiredCheck ();
		}
}
/**
 * Handle callback for text document insert update
 *
 * @param	event	Document event
 */
public void insertUpdate (DocumentEvent event)
{
	textValueChanged (event);
}
/**
 * Handle callback for text document remove update
 *
 * @param	event	Document event
 */
public void removeUpdate (DocumentEvent event)
{
	textValueChanged (event);
}
/**
 * Handle callback for text document changed update
 *
 * @param	event	Document event
 */
public void changedUpdate (DocumentEvent event)
{
	textValueChanged (event);
}
/**
 * Handle text events to enable/disable buttons
 *
 * @param	event	Document event
 */
private void textValueChanged (DocumentEvent event)
{
	boolean	enable = false;
	Document doc = event.getDocument ();

	// Only the eight Required-page documents lead to a check. These are also the only documents
	// initSettings registers with this listener.
	if ((doc == RequiredPage.getFamNameEntry ().getDocument ()) ||
		(doc == RequiredPage.getPathEntry ().getDocument ()) ||
		(doc == RequiredPage.getPortEntry ().getDocument ()) ||
		(doc == RequiredPage.getMailerEntry ().getDocument ()) ||
		(doc == RequiredPage.getLoginEntry ().getDocument ()) ||
		(doc == RequiredPage.getUseridEntry ().getDocument ()) ||
		(doc == RequiredPage.getHostEntry ().getDocument ()) ||
		(doc == RequiredPage.getPasswordEntry ().getDocument ()))
		{
		enable = true;
		}
	if (enable == true)
		{
		doRequiredCheck ();
		}
}
/**
 * Method to validate the Required page and enable/disable the OK button
 */
private void doRequiredCheck ()
{
	// OK starts disabled and is enabled only at the end of the nested tests, so any empty required
	// field leaves it off. For example, with all six leading fields filled and the password-only
	// level chosen, an empty password keeps OK disabled even when a host is given.
	OKPushButton.setEnabled (false);
	if (RequiredPage.getFamNameEntry ().getText ().length () > 0)
		{
		if (RequiredPage.getPathEntry ().getText ().length () > 0)
			{
			if (RequiredPage.getPortEntry ().getText ().length () > 0)
				{
				if (RequiredPage.getMailerEntry ().getText ().length () > 0)
					{
					if (RequiredPage.getLoginEntry ().getText ().length () > 0)
						{
						if (RequiredPage.getUseridEntry ().getText ().length () > 0)
							{
							// The selected level is compared with the localized password-only
							// string. That level needs a password, and every other level needs a
							// host.
							if (RequiredPage.getSecLevelChoice ().getSelectedItem ()
									.equals ((String)locResource
										.handleGetObject ("STR_PASSWORD_ONLY")))
								{
								if (RequiredPage.getPasswordEntry ().getText ().length () > 0)
									{
									OKPushButton.setEnabled (true);
									}
								}
							else
								{
								if (RequiredPage.getHostEntry ().getText ().length () > 0)
									{
									OKPushButton.setEnabled (true);
									}
								}
							}
						}
					}
				}
			}
		}
}
/**
 * Getter for CancelPushButton property
 *
 * @return	CancelPushButton
 */
private JButton getCancelPushButton ()
{
	// Created once with a localized label and the default font, so later calls return the same
	// button.
	if (CancelPushButton == null)
		{
		CancelPushButton = new JButton ((String)locResource
										.handleGetObject ("STR_BTN_CANCEL"));
		CancelPushButton.setFont (tcadmin.getDefaultFont ());
		}
	return CancelPushButton;
}
/**
 * Getter for HelpPushButton property
 *
 * @return	HelpPushButton
 */
private JButton getHelpPushButton ()
{
	if (HelpPushButton == null)
		{
		HelpPushButton = new JButton ((String)locResource
										.handleGetObject ("STR_BTN_HELP"));
		HelpPushButton.setFont (tcadmin.getDefaultFont ());
		}
	return HelpPushButton;
}
/**
 * Getter for OKPushButton property
 *
 * @return	OKPushButton
 */
private JButton getOKPushButton ()
{
	// The same instance is enabled and disabled by doRequiredCheck and identified in
	// actionPerformed.
	if (OKPushButton == null)
		{
		OKPushButton = new JButton ((String)locResource
										.handleGetObject ("STR_BTN_OK"));
		OKPushButton.setFont (tcadmin.getDefaultFont ());
		}
	return OKPushButton;
}
/**
 * Getter for ButtonPanel property
 *
 * @return	ButtonPanel
 */
private JPanel getButtonPanel ()
{
	if (ButtonPanel == null)
		{
		// The buttons sit right-aligned with 10-pixel gaps, in the order OK, Cancel, Help.
		ButtonPanel = new JPanel (getButtonPanelFlowLayout ());
		ButtonPanel.setFont (tcadmin.getDefaultFont ());
		// These nested getButtonPanel calls return the panel just assigned to the field, so no
		// second panel is built.
		getButtonPanel ().add ("OKPushButton", getOKPushButton ());
		getButtonPanel ().add ("CancelPushButton", getCancelPushButton ());
		getButtonPanel ().add ("HelpPushButton", getHelpPushButton ());
		}
	return ButtonPanel;
}
/**
 * Getter for ButtonPanelFlowLayout property
 *
 * @return	ButtonPanelFlowLayout
 */
private FlowLayout getButtonPanelFlowLayout ()
{
	Class	c = null;
	FlowLayout  buttonPanelFlowLayout;

	// A new layout object is built on every call, unlike the cached component getters.
	buttonPanelFlowLayout = new FlowLayout ();
	buttonPanelFlowLayout.setAlignment (FlowLayout.RIGHT);
	buttonPanelFlowLayout.setVgap (10);
	buttonPanelFlowLayout.setHgap (10);
	return buttonPanelFlowLayout;
}
/**
 * Getter for FamPropNotebook property
 *
 * @return	FamPropNotebook
 */
private JTabbedPane getFamPropNotebook ()
{
	if (FamPropNotebook == null)
		{
		// Tab indexes 0 to 4 are fixed here and must stay in step with the help switch in
		// actionPerformed.
		FamPropNotebook = new JTabbedPane (SwingConstants.TOP);
		FamPropNotebook.setFont (tcadmin.getDefaultFont ());
		FamPropNotebook.insertTab ((String)locResource
					.handleGetObject ("STR_REQUIRED"),
				null, getRequiredPage (), null, 0);
		// A non-empty icon directory means an existing family, which gets all five tabs. A new
		// family shows only the Required tab, but the other pages are still built so their fields
		// are never null.
		if (currIcon.getDir ().length () > 0)
			{
			FamPropNotebook.insertTab ((String)locResource
						.handleGetObject ("STR_CONFIG_FIELDS"),
					null, getCnfgPage (), null, 1);
			FamPropNotebook.insertTab ((String)locResource
						.handleGetObject ("STR_PROCESSES"),
					null, getProcPage (), null, 2);
			FamPropNotebook.insertTab ((String)locResource
						.handleGetObject ("STR_USER_EXITS"),
					null, getUserExitPage (), null, 3);
			FamPropNotebook.insertTab ((String)locResource
						.handleGetObject ("STR_GROUPS"),
					null, getGrpsPage (), null, 4);
			}
		else
			{
			getCnfgPage ();
			getProcPage ();
			getUserExitPage ();
			getGrpsPage ();
			}
		}
	return FamPropNotebook;
}
/**
 * Getter for RequiredPage property
 *
 * @return	RequiredPage
 */
private ReqdPage getRequiredPage ()
{
	// Unlike the button getters, each page getter builds a new page and overwrites its field on
	// every call. A second call would leave the field pointing at a page that is not in the
	// notebook.
	RequiredPage = new ReqdPage ();
	return RequiredPage;
}
/**
 * Getter for ConfigPage property
 *
 * @return	ConfigPage
 */
private CnfgPage getCnfgPage ()
{
	ConfigPage = new CnfgPage ();
	return ConfigPage;
}
/**
 * Getter for ProcessesPage property
 *
 * @return	ProcessesPage
 */
private ProcPage getProcPage ()
{
	ProcessesPage = new ProcPage ();
	return ProcessesPage;
}
/**
 * Getter for UserExitPage property
 *
 * @return	UserExitPage
 */
private UserPage getUserExitPage ()
{
	UserExitPage = new UserPage ();
	return UserExitPage;
}
/**
 * Getter for GroupsPage property
 *
 * @return	GroupsPage
 */
private GrpsPage getGrpsPage ()
{
	GroupsPage = new GrpsPage ();
	return GroupsPage;
}
/**
 * Method to get the global environment plus the family database path and name
 *
 * @param	fam		The family directory
 * @return	The global environment plus the family variables (array of strings)
 */
private static String[] getFamilyEnvironment (File fam)
{
	// Builds the child-process environment: a copy of tcadmin.environment plus TC_DBPATH and
	// TC_FAMILY, which replace any global values under the same names.
	int				i = 0;
	String			key;
	String			value;
	String			prompt = null;
	String			result[] = null;
	Properties		env = new Properties ();
	Enumeration		names;

	// Copy the global environment
	names = tcadmin.environment.propertyNames ();
	while (names.hasMoreElements ())
		{
		key = (String)names.nextElement ();
		env.put (key, tcadmin.environment.getProperty (key));
		}

	// Add the DB environment variable
	env.put ("TC_DBPATH", fam.getAbsolutePath ());
	// For a directory /data/fam1, this adds TC_DBPATH=/data/fam1 and TC_FAMILY=fam1.
	env.put ("TC_FAMILY", fam.getName ());
	if (tcadmin.errLog != null)
		{
		tcadmin.errLog.println ("TC_DBPATH=".concat (fam.getAbsolutePath ()));
		tcadmin.errLog.println ("TC_FAMILY=".concat (fam.getName ()));
		}

	// env has no defaults, so propertyNames yields exactly env.size() keys and fills the array.
	// Entries come out in the table's enumeration order, not sorted.
	result = new String[env.size ()];
	names = env.propertyNames ();
	while (names.hasMoreElements ())
		{
		key = (String)names.nextElement ();
		value = env.getProperty (key);
		result[i] = new String (key).concat ("=").concat (value);
		i++;
		}
	return (result);
}
/**
 * Method to create a directory
 *
 * @param	path	The directory filename
 * @param	parent	The parent frame
 * @return	true if created ok or already exists, false if an error occurred
 */
private static boolean makeDir (File path, Frame parent)
{
	// Returns true if the path already is a directory or can be created, parent directories
	// included. If something that is not a directory is in the way, or creation fails, it shows an
	// error dialog naming the path and returns false.
	boolean				ok = false;
	ErrorDialog			err = null;

	if (path.exists ())
		{
		if (!path.isDirectory ())
			{
			err = ErrorDialog.getErrorDialog (parent,
						(String)tcadmin.locResource
							.handleGetObject ("STR_ERR"),
						(String)tcadmin.locResource
							.handleGetObject ("STR_ERR_INVALID_FAMILY_DIR"));
			err.setOutput (new JTextArea (path.getAbsolutePath ()));
			err.setVisible (true);
			}
		else
			{
			ok = true;
			}
		}
	else
		{
		try
			{
			// When mkdirs returns false but the directory exists anyway, the call still counts as
			// success. Only a path that is still absent raises the IOException.
			if (!path.mkdirs () && !path.isDirectory ())
				{
				throw new IOException (path.getAbsolutePath ());
				}
			ok = true;
			}
		catch (Throwable e)
			{
			// Throwable is caught, so a SecurityException from mkdirs is also reported through the
			// same dialog.
			err = ErrorDialog.getErrorDialog (parent,
						(String)tcadmin.locResource
							.handleGetObject ("STR_ERR"),
						(String)tcadmin.locResource
							.handleGetObject ("STR_ERR_INVALID_FAMILY_DIR"));
			err.setOutput (new JTextArea (path.getAbsolutePath ()));
			err.setVisible (true);
			}
		}
	return (ok);
}
/**
 * Update the settings for an existing family, or create a new family.
 *
 * @return	true if update ok, else false
 */
public boolean updateSettings ()
{
	boolean				ok = true;
	String[]			envp = null;
	famicon				oldIcon = null;
	famicon				tmpIcon = null;
	ErrorDialog			err = null;
	ProgressDialog		progress = null;

	// A non-empty icon directory selects the update branch. An empty one means a new family is
	// being created.
	if (currIcon.getDir ().length () > 0)
		{
		// Check if application is running
		if (currIcon.isServerRunning ())
			{
			// An existing family cannot be updated while its server is running.
			err = ErrorDialog.getErrorDialog (this,
						(String)tcadmin.locResource
								.handleGetObject ("STR_ERR"),
						(String)tcadmin.locResource
								.handleGetObject ("STR_ERR_FAMILY_RUNNING"));
			err.setVisible (true);
			ok = false;
			}
		// Check for port usage
		if (ok == true)
			{
			// findPort returns the icon that already uses the port. The port conflicts only when
			// that icon belongs to another family, so keeping the family's own port is allowed.
			tmpIcon = ((tcadmin)currIcon.getFrame ())
							.findPort (RequiredPage.getPortEntry ().getText ());
			if ((tmpIcon != null) && (tmpIcon != currIcon))
				{
				Object	arguments[] = new Object[2];
				Format	formatter;

				arguments[0] = RequiredPage.getPortEntry ().getText ();
				arguments[1] = tmpIcon.getName ();
				// The localized pattern is filled with {0} set to the port text and {1} set to the
				// name of the family that holds it.
				formatter = new MessageFormat (
					(String)tcadmin.locResource
						.handleGetObject ("STR_ERR_FAMILY_PORT_IN_USE"));
				err = ErrorDialog.getErrorDialog (this,
						(String)tcadmin.locResource
								.handleGetObject ("STR_ERR"),
						formatter.format (arguments));
				err.setVisible (true);
				ok = false;
				}
			}

		// Show the progress window
		if (ok == true)
			{
			progress = ProgressDialog.getProgressDialog (this,
					(String)tcadmin.locResource
						.handleGetObject ("STR_MSG_UPDATE_FAMILY"),
					(String)tcadmin.locResource
						.handleGetObject ("STR_MSG_GATHER_DATA"));
			progress.setVisible (true);
			}

		// Get the family environment
		envp = getFamilyEnvironment (familyDir);

		// Write the various settings
		if ((ok == true) && (progress.isCancelled () == false))
			{
			// Pages are written in the order groups, processes, config, user exits, required. Each
			// step runs only if all earlier ones succeeded and the user has not cancelled.
			ok = GroupsPage.writeSettings (familyDir, envp, progress);
			}
		if ((ok == true) && (progress.isCancelled () == false))
			{
			ok = ProcessesPage.writeSettings (familyDir, envp, progress);
			}
		if ((ok == true) && (progress.isCancelled () == false))
			{
			ok = ConfigPage.writeSettings (familyDir, envp, progress);
			}
		if ((ok == true) && (progress.isCancelled () == false))
			{
			ok = UserExitPage.writeSettings (familyDir, envp, progress);
			}
		if ((ok == true) && (progress.isCancelled () == false))
			{
			ok = RequiredPage.writeSettings (familyDir, envp, progress);
			}

		// Modify the icon
		if ((ok == true) && (progress.isCancelled () == false))
			{
			// The icon is changed only after every page has been written. The password is not
			// stored on the icon in this branch.
			currIcon.setSocket (RequiredPage.getPortEntry ().getText ());
			currIcon.setMailexit (RequiredPage.getMailerEntry ().getText ());
			currIcon.setsuLogin (RequiredPage.getLoginEntry ().getText ());
			currIcon.setsuUser (RequiredPage.getUseridEntry ().getText ());
			currIcon.setsuHost (RequiredPage.getHostEntry ().getText ());

			// Mark Successful completion
			progress.finish ();
			progress.setMessage ((String)tcadmin.locResource
									.handleGetObject ("STR_MSG_UPDATE_OK"));
			}
		}
	else
		{
		// The old icon is kept so currIcon can be restored if creation does not finish.
		oldIcon = currIcon;

		// Check if newly named family already exists
		if (((tcadmin)oldIcon.getFrame ())
				.findFamily (RequiredPage.getFamNameEntry ().getText ()) != null)
			{
			err = ErrorDialog.getErrorDialog (this,
							(String)tcadmin.locResource
								.handleGetObject ("STR_ERR"),
							(String)tcadmin.locResource
								.handleGetObject ("STR_ERR_FAMILY_NAME_IN_USE"));
			err.setVisible (true);
			ok = false;
			}

		// Check for port usage
		if (ok == true)
			{
			tmpIcon = ((tcadmin)oldIcon.getFrame ())
							.findPort (RequiredPage.getPortEntry ().getText ());
			// A new family has no icon yet, so any icon already on the port is a conflict.
			if (tmpIcon != null)
				{
				Object	arguments[] = new Object[2];
				Format	formatter;

				arguments[0] = RequiredPage.getPortEntry ().getText ();
				arguments[1] = tmpIcon.getName ();
				formatter = new MessageFormat (
					(String)tcadmin.locResource
						.handleGetObject ("STR_ERR_FAMILY_PORT_IN_USE"));
				err = ErrorDialog.getErrorDialog (this,
						(String)tcadmin.locResource
								.handleGetObject ("STR_ERR"),
						formatter.format (arguments));
				err.setVisible (true);
				ok = false;
				}
			}

		// Verify password lengths for administrator and family staff
		if (ok == true)
			{
			ok = RequiredPage.verifyPasswordLength (this);
			}

		// The chain after this calls makeDir for the root, cfgField, config and queue directories
		// in turn. It stops at the first failure, and it makes no directories if an earlier check
		// failed.
		familyDir = new File (RequiredPage.getPathEntry ().getText (),
									RequiredPage.getFamNameEntry ().getText ());

		// Create the root directory and subdirectories
		if ((ok == true) && (makeDir (familyDir, this) == true) &&
			(makeDir (new File (familyDir, "cfgField"), this) == true) &&
			(makeDir (new File (familyDir, "config"), this) == true) &&
			(makeDir (new File (familyDir, "queue"), this) == true))
			{
			ok = true;
			}
		else
			{
			ok = false;
			}

		// Read the various settings
		if (ok == true)
			{
			envp = getFamilyEnvironment (familyDir);
			}
		if (ok == true)
			{
			// Pages read from the new directory in the order config, processes, groups, user
			// exits, and the first failure skips the rest.
			ok = ConfigPage.readSettings (familyDir, this);
			}
		if (ok == true)
			{
			ok = ProcessesPage.readSettings (familyDir, this);
			}
		if (ok == true)
			{
			ok = GroupsPage.readSettings (familyDir, this);
			}
		if (ok == true)
			{
			ok = UserExitPage.readSettings (familyDir, this);
			}

		// Show the progress window
		progress = ProgressDialog.getProgressDialog (this,
				(String)tcadmin.locResource
					.handleGetObject ("STR_MSG_CREATE_FAMILY"),
				(String)tcadmin.locResource
					.handleGetObject ("STR_MSG_GATHER_DATA"));

		// Create the new icon
		if (ok == true)
			{
			// The new icon takes its name, directory and account fields from the Required page and
			// shares the old icon's frame.
			currIcon = new famicon (RequiredPage.getFamNameEntry ().getText (),
							RequiredPage.getPathEntry ().getText (),
									oldIcon.getFrame ());
			currIcon.setSocket (RequiredPage.getPortEntry ().getText ());
			currIcon.setMailexit (RequiredPage.getMailerEntry ().getText ());
			currIcon.setsuLogin (RequiredPage.getLoginEntry ().getText ());
			currIcon.setsuUser (RequiredPage.getUseridEntry ().getText ());
			currIcon.setsuHost (RequiredPage.getHostEntry ().getText ());
			// The password is put on the icon only so applySettings can pass it to
			// ReqdPage.applySettings, and it is cleared right after.
			currIcon.setsuPassword (RequiredPage.getPasswordEntry ().getText ());

			// Execute fhcirt and apply the page settings
			progress.setVisible (true);
			// Runs fhcirt and applies each page's settings, reporting progress in the dialog just
			// shown.
			ok = famprop.applySettings (currIcon, progress);
			currIcon.setsuPassword ("");
			}

		// Write the security information
		if ((ok == true) && (progress.isCancelled () == false))
			{
			// Security information is written only after the database and page settings have been
			// applied.
			ok = RequiredPage.writeSecurityInfo (familyDir, this);
			}

		// Add the icon to the list of icons
		if ((ok == true) && (progress.isCancelled () == false))
			{
			((tcadmin)oldIcon.getFrame()).addIcon (currIcon);

			// Mark Successful completion
			progress.finish ();
			// On success the icon is added to the main window's list. Otherwise currIcon goes back
			// to the old icon, so a failed or cancelled creation leaves the window tied to its
			// original family.
			progress.setMessage ((String)tcadmin.locResource
									.handleGetObject ("STR_MSG_CREATE_OK"));
			}
		else
			{
			// Restore the prior icon
			currIcon = oldIcon;
			}
		}
	return (ok);
}
/**
 * Method to copy a family settings to another
 *
 * @param	fromIcon	The icon representing the from family
 * @param	toIcon		The icon representing the to family
 * @param	parent		The progress dialog
 * @return	true if the directories were created, else false
 */
public static boolean copySettings (famicon fromIcon, famicon toIcon,
												ProgressDialog parent)
{
	boolean				ok = false;
	String				envp[] = null;
	File				fromdir;
	File				todir;

	parent.setMessage ((String)tcadmin.locResource
							.handleGetObject ("STR_MSG_VERIFY_INFO"));

	parent.setMessage ((String)tcadmin.locResource
							.handleGetObject ("STR_MSG_CREATE_DIR"));
	parent.increment ();
	// Each family's directory is its icon's directory joined with its icon's name.
	fromdir = new File (fromIcon.getDir (), fromIcon.getName ());
	todir = new File (toIcon.getDir (), toIcon.getName ());

	// Create the root directory and subdirectories
	if ((makeDir (todir, fromIcon.getFrame ()) == true))
		{
		// The progress bar advances once for each directory created, so a full run increments it
		// six times.
		parent.increment ();
		if (makeDir (new File (todir, "cfgField"), fromIcon.getFrame ()) ==
											true)
			{
			parent.increment ();
			if (makeDir (new File (todir, "config"), fromIcon.getFrame ()) ==
											true)
				{
				parent.increment ();
				if (makeDir (new File (todir, "queue"), fromIcon.getFrame ()) ==
											true)
					{
					ok = true;
					parent.increment ();
					}
				}
			}
		}

	// Copy the configuration files
	if ((ok == true) && (parent.isCancelled () == false))
		{
		// Get the family environment
		envp = getFamilyEnvironment (todir);

		// Write the various settings
		parent.setMessage (String.valueOf ((String)tcadmin.locResource
				.handleGetObject ("STR_MSG_COPY_FAMILY_NAME"))
				+ fromIcon.getName ());
		parent.increment ();
		// Pages copy in the order config, processes, groups, user exits, required, with the source
		// family's frame as the parent for any dialogs.
		CnfgPage.copySettings (fromdir, todir, fromIcon.getFrame ());
		ProcPage.copySettings (fromdir, todir, fromIcon.getFrame ());
		GrpsPage.copySettings (fromdir, todir, fromIcon.getFrame ());
		UserPage.copySettings (fromdir, todir, fromIcon.getFrame ());
		ReqdPage.copySettings (fromdir, todir, fromIcon.getFrame ());
		}

	return (ok);
}
/**
 * Method to apply family settings by running fhcirt and applying
 * each page's settings.
 *
 * @return	true if applied ok, else false
 */
public static boolean applySettings (famicon iconData, ProgressDialog parent)
{
	boolean			ok = true;
	String			envp[] = null;
	StringBuffer	cmd;
	String[]		fhcirtFiles;
	String			dirPrefix;
	ProcessMonitor	pMonitor;
	ErrorDialog		err;
	// The family database path is the icon's directory joined with its name, which also becomes
	// TC_DBPATH.
	File			dbPath = new File (iconData.getDir (), iconData.getName ());
	File			tmpFile;

	// Get the family environment
	envp = getFamilyEnvironment (dbPath);

	// Execute fhcirt on all configuration files
	if ((ok == true) && (parent.isCancelled () == false))
		{
		parent.setMessage ((String)tcadmin.locResource
								.handleGetObject ("STR_MSG_INIT_DB"));
		parent.increment ();
		// The command is "fhcirt -c" followed by the absolute path of each file that FhcirtFilter
		// accepts in the parent of tcAdminDir. With parent /opt/tc and files a and b, it reads
		// "fhcirt -c  /opt/tc/a /opt/tc/b".
		cmd = new StringBuffer ("fhcirt -c ");
		tmpFile = new File (tcadmin.tcAdminDir.getParent ());
		dirPrefix = tmpFile.getAbsolutePath ().concat (File.separator);
		fhcirtFiles = tmpFile.list (new FhcirtFilter ());
		for (int i = 0; i < fhcirtFiles.length; i++)
			{
			cmd.append (" ");
			cmd.append (dirPrefix);
			cmd.append (fhcirtFiles[i]);
			}
		if (tcadmin.errLog != null)
			{
			tcadmin.errLog.println (cmd.toString ());
			}
		// The command runs with the family environment, and its output goes to the progress
		// dialog. A nonzero exit shows that output in an error dialog, closes the progress dialog
		// and fails. Exit code 0 clears the output for the next steps.
		pMonitor = new ProcessMonitor (cmd.toString (), envp);
		pMonitor.addIoListener (parent);
		if (pMonitor.waitFor () != 0)
			{
			err = ErrorDialog.getErrorDialog (parent.getFrame (),
										(String)tcadmin.locResource
											.handleGetObject ("STR_ERR"),
										(String)tcadmin.locResource
											.handleGetObject ("STR_ERR_CREATE_FAIL"));
			err.setOutput (parent.getOutput ());
			err.setVisible (true);
			parent.dispose ();
			ok = false;
			}
		else
			{
			parent.clearOutput ();
			}
		}

	// Create the configuration list structures
	if ((ok == true) && (parent.isCancelled () == false))
		{
		// Pages are applied in the order groups, processes, config, user exits, required. Each
		// step runs only if all earlier ones succeeded and the user has not cancelled.
		ok = GrpsPage.applySettings (dbPath, envp, parent);
		}
	if ((ok == true) && (parent.isCancelled () == false))
		{
		ok = ProcPage.applySettings (dbPath, envp, parent);
		}
	if ((ok == true) && (parent.isCancelled () == false))
		{
		ok = CnfgPage.applySettings (dbPath, envp, parent);
		}
	if ((ok == true) && (parent.isCancelled () == false))
		{
		ok = UserPage.applySettings (dbPath, envp, parent);
		}

	if ((ok == true) && (parent.isCancelled () == false))
		{
		// The Required page gets the account fields and the password from the icon. This is why
		// updateSettings sets the password on the icon before calling here.
		ok = ReqdPage.applySettings (dbPath, envp, iconData.getsuLogin (),
									iconData.getsuHost (), iconData.getName (),
									iconData.getsuUser (),
									iconData.getsuPassword (), parent);
		}

	return (ok);
}
/**
 * Method to delete family settings.
 */
public static void deleteSettings (famicon iconData)
{
	File			tmpFile;
	String			tmpList[];
	File			dbPath = new File (iconData.getDir (), iconData.getName ());

	// Each of the three subdirectories is removed through DeleteFile only if it exists as a
	// directory. Each page then removes its own settings under the family path.
	tmpFile = new File (dbPath, "cfgField");
	if ((tmpFile.exists ()) && (tmpFile.isDirectory ()))
		{
		new DeleteFile (tmpFile);
		}
	tmpFile = new File (dbPath, "config");
	if ((tmpFile.exists ()) && (tmpFile.isDirectory ()))
		{
		new DeleteFile (tmpFile);
		}
	tmpFile = new File (dbPath, "queue");
	if ((tmpFile.exists ()) && (tmpFile.isDirectory ()))
		{
		new DeleteFile (tmpFile);
		}
	CnfgPage.deleteSettings (dbPath);
	ProcPage.deleteSettings (dbPath);
	GrpsPage.deleteSettings (dbPath);
	UserPage.deleteSettings (dbPath);
	ReqdPage.deleteSettings (dbPath);
	return;
}
/**
 * Method to establish event connections
 */
private void initConnections ()
{
	//{{CONNECTION_COMPRREG
	getOKPushButton ().addActionListener (this);
	getCancelPushButton ().addActionListener (this);
	getHelpPushButton ().addActionListener (this);
	//}}
}
/**
 * Method to init all controls on the page
 */
private void initSettings ()
{
	// Listeners are attached before the fields are filled, so each setText below fires a document
	// event and re-runs doRequiredCheck.
	RequiredPage.getFamNameEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getPathEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getPortEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getMailerEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getLoginEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getUseridEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getHostEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getPasswordEntry ().getDocument ().addDocumentListener (this);
	RequiredPage.getSecLevelChoice ().addItemListener (this);

	RequiredPage.getFamNameEntry ().setText (currIcon.getName ());
	RequiredPage.getPathEntry ().setText (currIcon.getDir ());
	RequiredPage.getPortEntry ().setText (currIcon.getSocket ());
	RequiredPage.getMailerEntry ().setText (currIcon.getMailexit ());
	RequiredPage.setLogin (currIcon.getsuLogin ());
	RequiredPage.setUserid (currIcon.getsuUser ());
	RequiredPage.setHost (currIcon.getsuHost ());
	// The password is always shown empty and is never loaded from the icon.
	RequiredPage.setPassword ("");

	// An existing family loads every page from its directory. Its name and path are made read-only
	// because together they locate that directory.
	if (currIcon.getDir ().length () > 0)
		{
		familyDir = new File (RequiredPage.getPathEntry ().getText (),
									RequiredPage.getFamNameEntry ().getText ());

		RequiredPage.readSettings (familyDir, currIcon.getFrame ());
		ConfigPage.readSettings (familyDir, currIcon.getFrame ());
		ProcessesPage.readSettings (familyDir, currIcon.getFrame ());
		GroupsPage.readSettings (familyDir, currIcon.getFrame ());
		UserExitPage.readSettings (familyDir, currIcon.getFrame ());
		RequiredPage.getFamNameEntry ().setEditable (false);
		RequiredPage.getPathEntry ().setEditable (false);
		}
	else
		{
		// A new family selects the name field and gives it focus for typing.
		RequiredPage.getFamNameEntry ().selectAll ();
		RequiredPage.getFamNameEntry ().requestFocus ();
		}
	// This final check sets the OK state even when none of the setText calls above fired a
	// document event.
	doRequiredCheck ();
}
/**
 * Method to load a class by name.  Converts
 *	a ClassNotFoundException to a
 *	NoClassDefFoundError
 *
 * @return	Class
 */
static Class classForName(String className)
	{
		try
		{
			// A ClassNotFoundException is rethrown as NoClassDefFoundError with the same message,
			// so callers do not need to catch a checked exception.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
