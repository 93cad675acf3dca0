/*
 * Swing panel that edits three groups of settings: a family (name, path, port, mailer), its
 * security policy (authentication level, minimum password length, maximum invalid attempts) and a
 * superuser (login, userid, host, password with confirmation). Security values are read from and
 * written to the text file config/security under a given directory, in a "key = value" line format
 * that readSettings and writeSecurityInfo share. Superuser values are applied by building an
 * fhchdf command line and running it through ProcessMonitor. Listeners on the controls set two
 * dirty flags, writeRequired and suUpdateRequired, and writeSettings checks them so that it
 * rewrites the file or reruns the command only after a change.
 */
package com.ibm.vatc.tcadmin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ListResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * The panel registers itself as the listener for its own spinners, combo box and text documents,
 * so every user edit passes through the callbacks below and updates the dirty flags.
 */
public class ReqdPage extends JPanel implements java.awt.event.AdjustmentListener, java.awt.event.ItemListener, javax.swing.event.DocumentListener {

	/**
	 * Taken from tcadmin.locResource when the panel is built; the static methods further down read
	 * tcadmin.locResource directly because they have no instance.
	 */
	private ListResourceBundle locResource = tcadmin.locResource;

	private JPanel Family = null;
	private JPanel Security = null;
	private JPanel SuperUser = null;

	private JTextField FamNameEntry = null;
	private JTextField PathEntry = null;
	private JTextField PortEntry = null;
	private JTextField MailerEntry = null;

	private JTextField LoginEntry = null;
	private JTextField UseridEntry = null;
	private JTextField HostEntry = null;
	private JPasswordField PasswordEntry = null;
	private JPasswordField VerifyPasswordEntry = null;

	private JComboBox SecLevelChoice = null;

	private JLabel FamName = null;
	private JLabel Path = null;
	private JLabel Port = null;
	private JLabel Mailer = null;

	private JLabel Login = null;
	private JLabel Userid = null;
	private JLabel Host = null;
	private JLabel Password = null;
	private JLabel VerifyPassword = null;

	private JLabel SecLevel = null;
	private JLabel PasswordMinLabel = null;
	private JLabel MaxInvalidLabel = null;

	private SpinButton PasswordMin = null;
	private SpinButton MaxInvalid = null;

	/**
	 * True when the on-screen security values differ from config/security, or when the file could
	 * not be read; cleared after a successful read or write.
	 */
	private boolean writeRequired = false;
	/**
	 * True when login, userid, host or password text has changed since it was last saved or
	 * applied; writeSettings runs the superuser command only while this is set.
	 */
	private boolean suUpdateRequired = false;

	/**
	 * Last known superuser values, compared in textValueChanged against the field text to decide
	 * whether an edit is a real change. They must be set through the set* methods before the user
	 * edits, because textValueChanged calls equals on them.
	 */
	private String savUserid;
	private String savHost;
	private String savLogin;
	private String savPassword;


	/**
	 * Builds all three sections eagerly through the lazy getters, so every component exists before
	 * listeners are attached and before any other method reads the fields directly.
	 */
	public ReqdPage() {

		super();

		// A 3-row, 1-column grid, so the three section panels stack top to bottom in the order
		// they are added below.
		setLayout(getgridlayout());

		add("family", getFamily());
		add("security", getSecurity());
		add("superuser", getSuperUser());

		// The flags are cleared before the listeners are attached, so the default values set while
		// the controls were built (for example the spinner value 8) do not mark the page as
		// changed.
		writeRequired = false;
		suUpdateRequired = false;

		// Now add listeners
		getPasswordMin().addAdjustmentListener(this);
		getMaxInvalid().addAdjustmentListener(this);

		getSecLevelChoice().addItemListener(this);

		// The verify-password document is also listened to, but textValueChanged has no branch for
		// it, so typing there alone never sets suUpdateRequired.
		getLoginEntry().getDocument().addDocumentListener(this);
		getUseridEntry().getDocument().addDocumentListener(this);
		getHostEntry().getDocument().addDocumentListener(this);
		getPasswordEntry().getDocument().addDocumentListener(this);
		getVerifyPasswordEntry().getDocument().addDocumentListener(this);
	
	}

	/**
	 * Each setter stores the saved value before calling setText, so the document event that
	 * setText fires compares the field against the new value rather than the previous one.
	 */
	public void setUserid(String userid) {
		savUserid = userid;
		UseridEntry.setText(userid);
		return;
	}

	public void setHost(String address) {
		savHost = address;
		HostEntry.setText(address);
		return;
	}

	public void setLogin(String login) {
		savLogin = login;
		LoginEntry.setText(login);
		return;
	}

	/**
	 * Fills both password fields with the same text, so a value loaded this way passes the match
	 * check in verifyPasswordLength.
	 */
	public void setPassword(String passwd) {
		savPassword = passwd;
		PasswordEntry.setText(passwd);
		VerifyPasswordEntry.setText(passwd);
		return;
	}

	/**
	 * Validates the password fields before the superuser command is run, showing a warning dialog
	 * and returning false on the first problem found. The length rule applies only when the
	 * selected authentication level is one that uses passwords; otherwise only the two fields must
	 * match.
	 */
	public boolean verifyPasswordLength(java.awt.Frame parent) {

		boolean retVal = true;

		// The level is identified by comparing the selected item with the same localized strings
		// that were added to the combo box, so those strings act as the keys for the four levels.
		if(SecLevelChoice.getSelectedItem().equals((String) locResource.handleGetObject("STR_PASSWORD_ONLY")) || SecLevelChoice.getSelectedItem().equals((String) locResource.handleGetObject("STR_PASSWORD_OR_HOST"))) {
			
			// Verify that password meets min length
			if(getPasswordEntry().getText().length() >= PasswordMin.getValue()) {
				
				// Example: with a minimum of 8, "secret12" in both fields passes; "secret12" and
				// "secret13" fails here with the mismatch message; "abc" fails the length test
				// first, so the mismatch check is never reached.
				if (!getPasswordEntry().getText().equals(getVerifyPasswordEntry().getText())) {
					ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) tcadmin.locResource.handleGetObject("STR_WARN"), (String) tcadmin.locResource.handleGetObject("STR_ERR_PW_VPW_MISMATCH"));
					dialog.setVisible(true);
					retVal = false;
				}
			} else {
				
				ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) tcadmin.locResource.handleGetObject("STR_WARN"), (String) tcadmin.locResource.handleGetObject("STR_ERR_MIN_PW_LEN"));
				dialog.setVisible(true);
				retVal = false;
			}
		} else {
			
			// Host-only and no-authentication levels skip the length rule, so an empty password is
			// accepted as long as the verify field is also empty.
			if (!getPasswordEntry().getText().equals(getVerifyPasswordEntry().getText())) {
				ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) tcadmin.locResource.handleGetObject("STR_WARN"), (String) tcadmin.locResource.handleGetObject("STR_ERR_PW_VPW_MISMATCH"));
				dialog.setVisible(true);
				retVal = false;
			}
		}

		return retVal;
	}

	/**
	 * Either spinner moving means the security file must be rewritten; events from any other
	 * source are ignored.
	 */
	public void adjustmentValueChanged(java.awt.event.AdjustmentEvent event) {
		Object obj = event.getSource();

		if (obj == getPasswordMin() || obj == getMaxInvalid())
			writeRequired = true;

		return;
	}

	/**
	 * Fires for both the deselect and the select of a change, which is harmless since it only sets
	 * the flag.
	 */
	public void itemStateChanged(java.awt.event.ItemEvent event) {
		if (event.getSource() == getSecLevelChoice())
			writeRequired = true;
		return;
	}

	/**
	 * All three document callbacks share one handler, because only the resulting text matters, not
	 * the kind of edit.
	 */
	public void insertUpdate(javax.swing.event.DocumentEvent event) {
		textValueChanged(event);
		return;
	}

	public void removeUpdate(javax.swing.event.DocumentEvent event) {
		textValueChanged(event);
		return;
	}

	public void changedUpdate(javax.swing.event.DocumentEvent event) {
		textValueChanged(event);
		return;
	}

	/**
	 * Finds which field the event belongs to by document identity, then flags a superuser update
	 * only when the text really differs from the saved value, and makes the new text the saved
	 * value. Typing "a" then deleting it still leaves the flag set, because the saved value
	 * follows each edit.
	 */
	private void textValueChanged(javax.swing.event.DocumentEvent event) {

		Document doc = event.getDocument();

		// Each test checks the document before comparing text, so only the field that changed is
		// compared.
		if(doc == getLoginEntry().getDocument() && !savLogin.equals(getLoginEntry().getText())) {
			suUpdateRequired = true;
			savLogin = getLoginEntry().getText();
		}
		if(doc == getUseridEntry().getDocument() && !savUserid.equals(getUseridEntry().getText())) {
			suUpdateRequired = true;
			savUserid = getUseridEntry().getText();
		}
		if(doc == getHostEntry().getDocument() && !savHost.equals(getHostEntry().getText())) {
			suUpdateRequired = true;
			savHost = getHostEntry().getText();
		}
		if(doc == getPasswordEntry().getDocument() && !savPassword.equals(getPasswordEntry().getText())) {
			suUpdateRequired = true;
			savPassword = getPasswordEntry().getText();
		}

		return;
	}

	/**
	 * Three rows and one column match the three section panels added in the constructor, with
	 * 3-pixel vertical and 5-pixel horizontal gaps.
	 */
	private GridLayout getgridlayout() {
		GridLayout layout = null;

		layout = new GridLayout();
		layout.setVgap(3);
		layout.setHgap(5);
		layout.setColumns(1);
		layout.setRows(3);

		return layout;
	}

	private JLabel getFamName() {
		if (FamName == null) {
			FamName = new JLabel((String) locResource.handleGetObject("STR_NAME"), JLabel.LEFT);
			FamName.setFont(tcadmin.getDefaultFont());
		}
		return FamName;
	}
	
	/**
	 * The family name field is limited through TextLimit with a limit of 8; its text becomes the
	 * -family argument in writeSettings.
	 */
	public JTextField getFamNameEntry() {
		if (FamNameEntry == null) {
			FamNameEntry = new JTextField("");
			FamNameEntry.setFont(tcadmin.getDefaultFont());

			TextLimit.limit(FamNameEntry, 8);
		}
		return FamNameEntry;
	}

	private JLabel getPath() {
		if (Path == null) {
			Path = new JLabel((String) locResource.handleGetObject("STR_PATH"), JLabel.LEFT);
			Path.setFont(tcadmin.getDefaultFont());
		}
		return Path;
	}
	
	public JTextField getPathEntry() {
		if (PathEntry == null) {
			PathEntry = new JTextField("");
			PathEntry.setFont(tcadmin.getDefaultFont());
		}
		return PathEntry;
	}
	
	private JLabel getPort() {
		if (Port == null) {
			Port = new JLabel((String) locResource.handleGetObject("STR_PORT"), JLabel.LEFT);
			Port.setFont(tcadmin.getDefaultFont());
		}
		return Port;
	}
	
	public JTextField getPortEntry() {
		if (PortEntry == null) {
			PortEntry = new JTextField();
			PortEntry.setFont(tcadmin.getDefaultFont());
		}
		return PortEntry;
	}
	
	private JLabel getMailer() {
		if (Mailer == null) {
			Mailer = new JLabel((String) locResource.handleGetObject("STR_MAILER"), JLabel.LEFT);
			Mailer.setFont(tcadmin.getDefaultFont());
		}
		return Mailer;
	}
	
	public JTextField getMailerEntry() {
		if (MailerEntry == null) {
			MailerEntry = new JTextField("");
			MailerEntry.setFont(tcadmin.getDefaultFont());
		}
		return MailerEntry;
	}

	private JLabel getLogin() {
		if (Login == null) {
			Login = new JLabel((String) locResource.handleGetObject("STR_LOGIN"), JLabel.LEFT);
			Login.setFont(tcadmin.getDefaultFont());
		}
		return Login;
	}
	
	public JTextField getLoginEntry() {
		if (LoginEntry == null) {
			LoginEntry = new JTextField("");
			LoginEntry.setFont(tcadmin.getDefaultFont());
		}
		return LoginEntry;
	}
	
	private JLabel getUserid() {
		if (Userid == null) {
			Userid = new JLabel((String) locResource.handleGetObject("STR_USERID"), JLabel.LEFT);
			Userid.setFont(tcadmin.getDefaultFont());
		}
		return Userid;
	}
	
	public JTextField getUseridEntry() {
		if (UseridEntry == null) {
			UseridEntry = new JTextField("");
			UseridEntry.setFont(tcadmin.getDefaultFont());
		}
		return UseridEntry;
	}
	
	private JLabel getHost() {
		if (Host == null) {
			Host = new JLabel((String) locResource.handleGetObject("STR_HOST"), JLabel.LEFT);
			Host.setFont(tcadmin.getDefaultFont());
		}
		return Host;
	}
	
	public JTextField getHostEntry() {
		if (HostEntry == null) {
			HostEntry = new JTextField("");
			HostEntry.setFont(tcadmin.getDefaultFont());
		}
		return HostEntry;
	}
	
	private JLabel getPassword() {
		if (Password == null) {
			Password = new JLabel((String) locResource.handleGetObject("STR_PASSWORD"), JLabel.LEFT);
			Password.setFont(tcadmin.getDefaultFont());
		}
		return Password;
	}
	
	public JPasswordField getPasswordEntry() {
		if (PasswordEntry == null) {
			PasswordEntry = new JPasswordField("");
			PasswordEntry.setFont(tcadmin.getDefaultFont());
		}
		return PasswordEntry;
	}
	
	private JLabel getVerifyPassword() {
		if (VerifyPassword == null) {
			VerifyPassword = new JLabel((String) locResource.handleGetObject("STR_VERIFYPASSWORD"), JLabel.LEFT);
			VerifyPassword.setFont(tcadmin.getDefaultFont());
		}
		return VerifyPassword;
	}
	
	public JPasswordField getVerifyPasswordEntry() {
		if (VerifyPasswordEntry == null) {
			VerifyPasswordEntry = new JPasswordField("");
			VerifyPasswordEntry.setFont(tcadmin.getDefaultFont());
		}
		return VerifyPasswordEntry;
	}
	
	/**
	 * The default of 8 is set before the constructor attaches the adjustment listener, so it does
	 * not set writeRequired.
	 */
	private SpinButton getPasswordMin() {
		if (PasswordMin == null) {
			PasswordMin = new SpinButton(2, 1, 32);
			PasswordMin.setFont(tcadmin.getDefaultFont());
			PasswordMin.setValue(8);
		}
		return PasswordMin;
	}

	/**
	 * Starts at 0; readSettings replaces this with the file value when the file is present.
	 */
	private SpinButton getMaxInvalid() {
		if (MaxInvalid == null) {
			MaxInvalid = new SpinButton(3, 0, 255);
			MaxInvalid.setFont(tcadmin.getDefaultFont());
			MaxInvalid.setValue(0);
		}
		return MaxInvalid;
	}
	
	/**
	 * The order of the four items is the order shown to the user; the same localized strings are
	 * compared in verifyPasswordLength, readSettings and writeSecurityInfo to map between the
	 * display text and the file keywords.
	 */
	public JComboBox getSecLevelChoice() {
		if (SecLevelChoice == null) {
			SecLevelChoice = new JComboBox();
			SecLevelChoice.setFont(tcadmin.getDefaultFont());
			SecLevelChoice.addItem((String) locResource.handleGetObject("STR_HOST_ONLY"));
			SecLevelChoice.addItem((String) locResource.handleGetObject("STR_PASSWORD_ONLY"));
			SecLevelChoice.addItem((String) locResource.handleGetObject("STR_PASSWORD_OR_HOST"));
			SecLevelChoice.addItem((String) locResource.handleGetObject("STR_NONE"));
		}
		return SecLevelChoice;
	}
	
	private JLabel getSecLevel() {
		if (SecLevel == null) {
			SecLevel = new JLabel((String) locResource.handleGetObject("STR_AUTHENTICATIONLBL"), JLabel.CENTER);
			SecLevel.setFont(tcadmin.getDefaultFont());
		}
		return SecLevel;
	}
	
	private JLabel getPasswordMinLabel() {
		if (PasswordMinLabel == null) {
			PasswordMinLabel = new JLabel((String) locResource.handleGetObject("STR_PASSWORDLENGTHLBL"), JLabel.CENTER);
			PasswordMinLabel.setFont(tcadmin.getDefaultFont());
		}
		return PasswordMinLabel;
	}

	private JLabel getMaxInvalidLabel() {
		if (MaxInvalidLabel == null) {
			MaxInvalidLabel = new JLabel((String) locResource.handleGetObject("STR_INVALIDATTEMPTSLBL"), JLabel.CENTER);
			MaxInvalidLabel.setFont(tcadmin.getDefaultFont());
		}
		return MaxInvalidLabel;
	}

	/**
	 * Lays out the family section as label/field pairs: labels in column 0 aligned right, fields
	 * spanning columns 1 and 2 and stretched horizontally, with a right inset of 80 leaving space
	 * after each field.
	 */
	private JPanel getFamily() {
		if (Family == null) {
			Family = new JPanel();
			SplitBorder border = new SplitBorder((String) locResource.handleGetObject("STR_FAMILY"), tcadmin.getDefaultFont());

			Family.setBorder(border);
			Family.setFont(tcadmin.getDefaultFont());
			GridBagLayout layout = new GridBagLayout();
			Family.setLayout(layout);
			GridBagConstraints constraints = new GridBagConstraints();

			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			// GridBagLayout.setConstraints stores a copy, so one constraints object is reused and
			// every field is rewritten for each cell. Only the first row sets column weights (50
			// and 150), because a column takes its weight from its largest cell; extra width is
			// shared about 1:3 between labels and fields.
			constraints.weightx = 50.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getFamName(), constraints);
			Family.add(getFamName());

			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 150.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getFamNameEntry(), constraints);
			Family.add(getFamNameEntry());

			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getPath(), constraints);
			Family.add(getPath());

			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getPathEntry(), constraints);
			Family.add(getPathEntry());

			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getPort(), constraints);
			Family.add(getPort());

			constraints.gridx = 1;
			constraints.gridy = 2;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getPortEntry(), constraints);
			Family.add(getPortEntry());

			constraints.gridx = 0;
			constraints.gridy = 3;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getMailer(), constraints);
			Family.add(getMailer());

			constraints.gridx = 1;
			constraints.gridy = 3;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getMailerEntry(), constraints);
			Family.add(getMailerEntry());
		}
		return Family;
	}

	/**
	 * Same label/field pattern and weights as the family section, for the five superuser rows:
	 * login, userid, host, password and verify password.
	 */
	private JPanel getSuperUser() {
		if (SuperUser == null) {
			SuperUser = new JPanel();
			SplitBorder border = new SplitBorder((String) locResource.handleGetObject("STR_SUPERUSER"), tcadmin.getDefaultFont());

			SuperUser.setBorder(border);
			SuperUser.setFont(tcadmin.getDefaultFont());
			GridBagLayout layout = new GridBagLayout();
			SuperUser.setLayout(layout);
			GridBagConstraints constraints = new GridBagConstraints();

			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 50.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getLogin(), constraints);
			SuperUser.add(getLogin());

			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 150.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getLoginEntry(), constraints);
			SuperUser.add(getLoginEntry());

			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getUserid(), constraints);
			SuperUser.add(getUserid());

			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getUseridEntry(), constraints);
			SuperUser.add(getUseridEntry());

			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getHost(), constraints);
			SuperUser.add(getHost());

			constraints.gridx = 1;
			constraints.gridy = 2;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getHostEntry(), constraints);
			SuperUser.add(getHostEntry());

			constraints.gridx = 0;
			constraints.gridy = 3;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getPassword(), constraints);
			SuperUser.add(getPassword());

			constraints.gridx = 1;
			constraints.gridy = 3;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getPasswordEntry(), constraints);
			SuperUser.add(getPasswordEntry());

			constraints.gridx = 0;
			constraints.gridy = 4;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 10);
			layout.setConstraints(getVerifyPassword(), constraints);
			SuperUser.add(getVerifyPassword());

			constraints.gridx = 1;
			constraints.gridy = 4;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 80);
			layout.setConstraints(getVerifyPasswordEntry(), constraints);
			SuperUser.add(getVerifyPasswordEntry());
		}
		return SuperUser;
	}

	/**
	 * Arranges two columns: the authentication label above the level combo box in column 0, and in
	 * column 1 the password-length label, its spinner, the invalid-attempts label and its spinner.
	 */
	private JPanel getSecurity() {
		if (Security == null) {
			Security = new JPanel();
			SplitBorder border = new SplitBorder((String) locResource.handleGetObject("STR_SECURITYTITLE"), tcadmin.getDefaultFont());

			Security.setBorder(border);
			Security.setFont(tcadmin.getDefaultFont());
			GridBagLayout layout = new GridBagLayout();
			Security.setLayout(layout);
			GridBagConstraints constraints = new GridBagConstraints();

			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 20);
			layout.setConstraints(getSecLevel(), constraints);
			Security.add(getSecLevel());

			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 2);
			layout.setConstraints(getPasswordMinLabel(), constraints);
			Security.add(getPasswordMinLabel());

			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 20);
			// From this cell on, ipadx stays 25 for the remaining components because the
			// constraints object is reused and the value is never reset.
			constraints.ipadx = 25;
			constraints.ipady = 0;
			layout.setConstraints(getSecLevelChoice(), constraints);
			Security.add(getSecLevelChoice());

			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 2);
			constraints.ipadx = 25;
			constraints.ipady = 0;
			layout.setConstraints(getPasswordMin(), constraints);
			Security.add(getPasswordMin());

			constraints.gridx = 1;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 20);
			constraints.ipadx = 25;
			constraints.ipady = 0;
			layout.setConstraints(getMaxInvalidLabel(), constraints);
			Security.add(getMaxInvalidLabel());

			constraints.gridx = 1;
			constraints.gridy = 3;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.fill = GridBagConstraints.NONE;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.insets = new Insets(4, 2, 4, 2);
			constraints.ipadx = 25;
			constraints.ipady = 0;
			layout.setConstraints(getMaxInvalid(), constraints);
			Security.add(getMaxInvalid());
		}
		return Security;
	}

	/**
	 * Loads security settings from anDir/config/security into the controls and returns true only
	 * if the file was read to the end. A missing file returns false with no dialog and sets
	 * writeRequired, so a later writeSecurityInfo call creates it.
	 */
	public boolean readSettings(File anDir, java.awt.Frame parent) {
		boolean retVal = false;

		try {
			// Lines are matched case-insensitively after trimming, so " authentication level   =
			// HOST_ONLY" as written by writeSecurityInfo reads back the same.
			File cfgDir = new File(anDir, "config");
			File file = new File(cfgDir, "security");

			if (file.exists()) {

				FileReader fileIn = new FileReader(file);

				BufferedReader bufIn = new BufferedReader(fileIn);
				try {

				String line = null; 
				String token = null;

				for (line = bufIn.readLine(); line != null; line = bufIn.readLine()) {

					// Tokens are split on whitespace, so "=" must stand alone. For "minimum
					// password length = 6" the tokens are MINIMUM, PASSWORD, LENGTH, =, 6. A line
					// with too few tokens makes nextToken throw, and a non-numeric value makes
					// parseInt throw; both end in the catch below.
					StringTokenizer tokens = new StringTokenizer(line.trim().toUpperCase());

					if (tokens.hasMoreTokens()) {
						// We have a token on this line.

						token = tokens.nextToken();

						if (token.equals("AUTHENTICATION")) {

							// After LEVEL, the first nextToken consumes "=" and the second gets
							// the level keyword. An unknown keyword leaves the current selection
							// unchanged.
							if (tokens.nextToken().equals("LEVEL")) {
								token = tokens.nextToken();
								token = tokens.nextToken();

								if (token.equals("HOST_ONLY"))
									SecLevelChoice.setSelectedItem((String) locResource.handleGetObject("STR_HOST_ONLY"));
								else if (token.equals("PASSWORD_ONLY"))
									SecLevelChoice.setSelectedItem((String) locResource.handleGetObject("STR_PASSWORD_ONLY"));
								else if (token.equals("PASSWORD_OR_HOST"))
									SecLevelChoice.setSelectedItem((String) locResource.handleGetObject("STR_PASSWORD_OR_HOST"));
								else if (token.equals("NONE"))
									SecLevelChoice.setSelectedItem((String) locResource.handleGetObject("STR_NONE"));
							}
						} else if (token.equals("MINIMUM")) {

							// The && short-circuits, so when the second word is not PASSWORD the
							// third token is not consumed; the line is then ignored.
							if (tokens.nextToken().equals("PASSWORD") && tokens.nextToken().equals("LENGTH")) {

								token = tokens.nextToken();  // Ignore "= "
								token = tokens.nextToken();  // Get the value
								PasswordMin.setValue(Integer.parseInt(token));
							}
						} else if (token.equals("MAXIMUM")) {

							if (tokens.nextToken().equals("INVALID") && tokens.nextToken().equals("ATTEMPTS")) {

								token = tokens.nextToken();  // Ignore "= "
								token = tokens.nextToken();  // Get the value
								MaxInvalid.setValue(Integer.parseInt(token));
							}
						}
					} // end of "if(tokens.hasMoreTokens())"
				} // end of "for ( line = "

				} finally {
					bufIn.close();
				}
				// Setting the combo selection during the loop fires itemStateChanged, which sets
				// writeRequired; clearing it here marks the loaded values as matching the file.
				retVal = true;
				writeRequired = false;
			} else {
				writeRequired = true;
			}
		} catch (Throwable ignore) {

			// Any failure, including a token or number format error part way through, shows a
			// warning and marks the file for rewriting. Values already applied from earlier lines
			// stay in the controls.
			ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) locResource.handleGetObject("STR_WARN"), (String) locResource.handleGetObject("STR_WARN_NO_SECURITY"));
			dialog.setVisible(true);
			writeRequired = true;
		}

		return retVal;
	}

	/**
	 * Copies fromDir/config/security into toDir/config by constructing a CopyFile with the source
	 * file and the target directory. Returns false without a dialog if either directory is null,
	 * and false with an error dialog if the copy throws.
	 */
	public static boolean copySettings(File fromDir, File toDir, java.awt.Frame parent) {

		boolean retVal = false;

		if (fromDir != null && toDir != null) {
			// Copy security file
			File fromCfgDir = new File(fromDir, "config");
			File toCfgDir = new File(toDir, "config");
			File fromSecurity = new File(fromCfgDir, "security");

			try {
				// Use the CopyFile utility
				new CopyFile(fromSecurity, toCfgDir);

				retVal = true;
			} catch (Throwable ignore) {
				ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) tcadmin.locResource.handleGetObject("STR_ERR"),
						(String) tcadmin.locResource.handleGetObject("STR_ERR_COPY_REQD"));
				dialog.setVisible(true);
			}
		}

		return retVal;
	}

	/**
	 * Static form of the superuser step in writeSettings, taking its values as arguments instead
	 * of reading the fields. progressDialog must not be null, because both branches use it.
	 * Returns true only when the command exits with status 0.
	 */
	public static boolean applySettings(File anDir, String envp[], String suLogin, String fHost, String fam, String superUserid, String password, ProgressDialog progressDialog) {

		boolean retVal = true;

		// A null or empty family name is rejected before any command runs, and the progress dialog
		// is closed.
		if(fam != null && fam.length() != 0) {

			progressDialog.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_CREATE_SU"));
			progressDialog.increment();

			StringBuffer cmd = new StringBuffer();

			cmd.append("fhchdf -create -login ");
			cmd.append(suLogin);

			if (fHost != null && fHost.length() > 0) {
				cmd.append(" -address ");
				cmd.append(fHost);
			}

			cmd.append(" -family ");
			cmd.append(fam);

			cmd.append(" -user ");
			cmd.append(superUserid);

			// Example: login "root", no host, family "fam1", user "su" and password "pw" give
			// "fhchdf -create -login root -family fam1 -user su -password pw" to run, while pcmd
			// holds the same text with "-password ******". pcmd is copied before the password is
			// appended.
			StringBuffer pcmd = new StringBuffer(cmd.toString());

			if (password != null && password.length() > 0) {
				cmd.append(" -password ");
				cmd.append(password);

				pcmd.append(" -password ******");
			}

			// Only the masked copy is written to the error log.
			if (tcadmin.errLog != null)
				tcadmin.errLog.println(pcmd.toString());

			ProcessMonitor process = new ProcessMonitor(cmd.toString(), envp);

			process.addIoListener(progressDialog);

			// waitFor blocks until the process ends; a nonzero exit shows the captured output in
			// the error dialog and closes the progress dialog. On success the output is cleared
			// for the next step.
			if (process.waitFor() != 0) {

				ErrorDialog error = ErrorDialog.getErrorDialog(progressDialog.getFrame(), (String) tcadmin.locResource.handleGetObject("STR_ERR"), (String) tcadmin.locResource.handleGetObject("STR_ERR_CREATE_SU"));
				error.setOutput(progressDialog.getOutput());
				error.setVisible(true);
				retVal = false;

				progressDialog.dispose();
			} else {

				progressDialog.clearOutput();
			}
		} else { // fam == null or zero length

			ErrorDialog error = ErrorDialog.getErrorDialog(progressDialog.getFrame(), (String) tcadmin.locResource.handleGetObject("STR_ERR"), (String) tcadmin.locResource.handleGetObject("STR_ERR_INVALID_FAMILY_NAME"));
			error.setVisible(true);
			retVal = false;

			progressDialog.dispose();
		}

		return retVal;
	}

	/**
	 * Writes the three security values to anDir/config/security, replacing any existing file, but
	 * only when writeRequired is set; with nothing to write it returns true without touching the
	 * file.
	 */
	public boolean writeSecurityInfo(File anDir, java.awt.Frame parent) {
		boolean retVal = true;

		if (retVal && writeRequired) {
			// We have a security file to create

			try {
				File cfgDir = new File(anDir, "config");

				File file = new File(cfgDir, "security");

				// Fails if the config directory does not exist; the catch then reports the error
				// and leaves writeRequired set, so the next call tries again.
				FileOutputStream fileOut = new FileOutputStream(file);
				PrintWriter printOut = new PrintWriter(fileOut);

				// The line layout and keywords must stay in step with the parser in readSettings,
				// which expects each word and the "=" to be separated by spaces.
				printOut.print(" authentication level   = ");
				String item = (String) SecLevelChoice.getSelectedItem();

				if (item.equals((String) locResource.handleGetObject("STR_HOST_ONLY")))
					printOut.println("HOST_ONLY");
				else if (item.equals((String) locResource.handleGetObject("STR_PASSWORD_ONLY")))
					printOut.println("PASSWORD_ONLY");
				else if (item.equals((String) locResource.handleGetObject("STR_PASSWORD_OR_HOST")))
					printOut.println("PASSWORD_OR_HOST");
				else if (item.equals((String) locResource.handleGetObject("STR_NONE")))
					printOut.println("NONE");

				printOut.print(" minimum password length   = ");
				printOut.println(PasswordMin.getValue());

				printOut.print(" maximum invalid attempts  = ");
				printOut.println(MaxInvalid.getValue());

				printOut.flush();
				printOut.close();
				fileOut.close();

				retVal = true;
				writeRequired = false;
			} catch (Throwable t) {
				ErrorDialog dialog = ErrorDialog.getErrorDialog(parent, (String) locResource.handleGetObject("STR_ERR"), (String) locResource.handleGetObject("STR_ERR_SECURITY"));
				dialog.setVisible(true);
				retVal = false;
			}
		}

		return retVal;
	}

	/**
	 * Applies the whole page: the security file first, then the superuser command when superuser
	 * fields changed. Each step runs only if the one before it succeeded. Returns false on the
	 * first failure, after showing a dialog.
	 */
	public boolean writeSettings(File anDir, String envp[], ProgressDialog progressDialog) {

		int pid;
		boolean retVal = true;

		// A failed security write skips the password check and the command, because both later
		// blocks test retVal.
		retVal = writeSecurityInfo(anDir, progressDialog.getFrame());

		// The password is validated only when superuser fields changed, so an unchanged page is
		// not blocked by a weak stored password.
		if(retVal && suUpdateRequired) {
			retVal = verifyPasswordLength(progressDialog.getFrame());
			if(!retVal)
				progressDialog.dispose();
		}

		// Builds the same command as applySettings from the field text: login, optional -address
		// from the host field, -family from the family name field and -user from the userid field.
		if(retVal && suUpdateRequired) {
			progressDialog.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_CREATE_SU"));
			progressDialog.increment();

			StringBuffer cmd = new StringBuffer();

			cmd.append("fhchdf -create -login ");
			cmd.append(getLoginEntry().getText());

			if (getHostEntry().getText().length() > 0) {
				cmd.append(" -address ");
				cmd.append(getHostEntry().getText());
			}

			cmd.append(" -family ");
			cmd.append(getFamNameEntry().getText());

			cmd.append(" -user ");
			cmd.append(getUseridEntry().getText());

			// The log copy is taken before the password is appended; a password is passed only
			// when the field is non-empty.
			StringBuffer pcmd = new StringBuffer(cmd.toString());

			if (getPasswordEntry().getText().length() > 0) {
				cmd.append(" -password ");
				cmd.append(getPasswordEntry().getText());

				pcmd.append(" -password ******");
			}

			if (tcadmin.errLog != null)
				tcadmin.errLog.println(pcmd.toString());

			ProcessMonitor process = new ProcessMonitor(cmd.toString(), envp);

			process.addIoListener(progressDialog);

			// On a nonzero exit suUpdateRequired stays set, so the next writeSettings call runs
			// the command again.
			if (process.waitFor() != 0) {

				ErrorDialog error = ErrorDialog.getErrorDialog(progressDialog.getFrame(), (String) tcadmin.locResource.handleGetObject("STR_ERR"), (String) tcadmin.locResource.handleGetObject("STR_ERR_CREATE_SU"));
				error.setOutput(progressDialog.getOutput());
				error.setVisible(true);
				retVal = false;

				progressDialog.dispose();
			} else {

				// Cleared only after a successful command, so a repeated call with no further
				// edits does not rerun it.
				suUpdateRequired = false;

				progressDialog.clearOutput();
			}
		}

		return retVal;
	}

	public static void deleteSettings(File anDir) {}
}
