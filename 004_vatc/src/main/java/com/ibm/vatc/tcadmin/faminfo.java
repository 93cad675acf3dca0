/*
 * A modal dialog that collects four text values for a family (name, path, port, mailer) and
 * reports whether they were accepted. The constructor builds a bordered grid of labelled fields
 * over a right-aligned OK/Cancel/Help row, then registers itself as listener on the buttons and on
 * each field's document. Every text edit reruns a check that enables OK only while all four fields
 * are non-empty. Pressing OK asks the owning frame whether the name or port is already used; only
 * when neither clashes does the dialog set its accepted flag and hide, while Cancel hides it
 * without setting the flag.
 */
package com.ibm.vatc.tcadmin;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for entering a family's name, path, port and mailer.
 */
public class faminfo extends JDialog implements ActionListener, DocumentListener
{
	/**
	 * Taken from the static bundle on tcadmin, so every label and message here follows that
	 * bundle's current locale.
	 */
	private ListResourceBundle locResource;

	private JPanel  Family;
	private JTextField FamNameEntry;
	private JTextField PathEntry;
	private JTextField PortEntry;
	private JTextField MailerEntry;
	private JLabel  FamName;
	private JLabel  Path;
	private JLabel  Port;
	private JLabel  Mailer;
	private JButton CancelPushButton;
	private JButton HelpPushButton;
	private JButton OKPushButton;
	private JPanel  ButtonPanel;
	private java.awt.FlowLayout ButtonPanelFlowLayout;

	/**
	 * Kept for the casts to tcadmin in actionPerformed and as the owner of error and help windows,
	 * so the frame passed in must be a tcadmin.
	 */
	private java.awt.Frame frame;
	/**
	 * Becomes true only after OK passes both clash checks; Cancel, Help and a rejected OK leave it
	 * as it is.
	 */
	private boolean valid = false;
	private SplitBorder FamilyBorder;

/**
 * @param framein java.awt.Frame
 * @param title java.lang.String
 * @param borderTitle java.lang.String
 */
public faminfo(java.awt.Frame framein, String title, String borderTitle)
{
	super(framein, title, true);

	frame = framein;

	// Must be set before the getters below run, since they read their label text from this bundle.
	locResource = tcadmin.locResource;

	setFont(tcadmin.getDefaultFont());

	getContentPane().setLayout(new java.awt.BorderLayout(0, 0));
	setBounds(115, 215, 500, 300);
	setResizable(false);
	// The border is created and titled before getFamily attaches it to the panel, so the caller's
	// title replaces the bundle's default title.
	getFamilyBorder().setTitle(borderTitle);
	getContentPane().add("Center", getFamily());
	getContentPane().add("South", getButtonPanel());
	// Listeners are wired only after every field and button exists, because initConnections
	// reaches them through their getters.
	initConnections();
	// Sets OK's initial state; with four empty fields this leaves OK disabled, and it works only
	// because getButtonPanel above already created OKPushButton, which the check uses directly.
	doRequiredCheck();
}
/**
 * actionPerformed() handles all button presses
 * @param newEvent java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent newEvent)
{
	Object source = newEvent.getSource();
	boolean all_good = true;
	famicon fi = null;

	// Name and port are checked in turn, and the port check runs only if the name is free, so at
	// most one error dialog appears per press.
	if (source == getOKPushButton())
	{
		// check for existing family name
		fi = ((tcadmin)frame).findFamily(FamNameEntry.getText());
		// Any non-null result from findFamily counts as a clash; the dialog then stays open so the
		// user can edit the name.
		if (fi != null)
		{
			ErrorDialog err_dlg = ErrorDialog.getErrorDialog(
				frame,
				(String)tcadmin.locResource.handleGetObject("STR_ERR"),
				(String)tcadmin.locResource.handleGetObject("STR_ERR_FAMILY_NAME_IN_USE") );
			err_dlg.setVisible(true);
			all_good = false;

		}
		// check for existing port number
		if (all_good)
		{
			fi = ((tcadmin)frame).findPort(PortEntry.getText());
			if (fi != null)
			{
				// The localized pattern gets the typed port as argument 0 and the name of the
				// family already using it as argument 1.
				Object[] message_args = {
						PortEntry.getText(),
						fi.getName() };
	 			MessageFormat formatter = new MessageFormat((String)tcadmin.locResource.handleGetObject("STR_ERR_FAMILY_PORT_IN_USE"));
				ErrorDialog err_dlg = ErrorDialog.getErrorDialog(
					frame,
					(String)tcadmin.locResource.handleGetObject("STR_ERR"),
					formatter.format(message_args) );
				err_dlg.setVisible(true);
				all_good = false;
			}
		}
		if (all_good)
			valid = true;
	}
	// all_good starts true and only OK can clear it, so Cancel always hides the dialog while a
	// rejected OK does not.
	if (all_good && (source == getOKPushButton() || source == getCancelPushButton()))
	{
		setVisible(false);
		// Clearing modality after hiding lets the caller's blocked setVisible(true) call return
		// and then read isValid.
		setModal(false);
	}
	// Help leaves the dialog open; the page depends on the title, and a title matching neither
	// string opens nothing.
	if (source == getHelpPushButton())
	{
		// help page depends on which dialog title is shown
		if (getTitle().equals((String)locResource.handleGetObject("STR_COPY_FAMILY_TITLE")))
			tcahelp.startHelp("tcadm138.htm", frame);
		if (getTitle().equals((String)locResource.handleGetObject("STR_ATTACH_ICON_TITLE")))
			tcahelp.startHelp("tcadm133.htm", frame);
	}
}
/**
 * <p>method - insertUpdate</p>
 *
 * <p>description - called when text is inserted</p>
 */
public void insertUpdate(DocumentEvent e)
{
	doRequiredCheck();
}
/**
 * <p>method - removeUpdate</p>
 *
 * <p>description - called when text is removed</p>
 */
public void removeUpdate(DocumentEvent e)
{
	doRequiredCheck();
}
/**
 * <p>method - changedUpdate</p>
 *
 * <p>description - called when text attributes are changed</p>
 */
public void changedUpdate(DocumentEvent e)
{
	doRequiredCheck();
}
/*
 * Validates that all required fields have data.
 */
private void doRequiredCheck()
{
	// OK is switched off first and re-enabled only when all four fields have at least one
	// character; for example, name "A", path "", port "1", mailer "m" leaves it off, and a field
	// holding only spaces still counts as filled.
	OKPushButton.setEnabled(false);

	if ((getFamNameEntry().getText().length() > 0)
	&&  (getPathEntry().getText().length() > 0)
	&&  (getPortEntry().getText().length() > 0)
	&&  (getMailerEntry().getText().length() > 0))
		OKPushButton.setEnabled(true);
}
/**
 * Rechecks the required fields before showing or hiding the dialog.
 * @param onOrOff boolean
 */
public void setVisible(boolean onOrOff)
{
	// Rechecking before the base call means a dialog whose fields were filled through the public
	// entry getters shows OK in the right state.
	doRequiredCheck();
	super.setVisible(onOrOff);
}
/*
 * returns true once the entries were accepted with OK
 */
public boolean isValid()
{
	// Overrides the component validity query to report whether OK was accepted, and it stays true
	// for the rest of this instance's life.
	return(valid);
}
private JLabel getFamName() {
	if (FamName == null) {
		FamName = new JLabel((String)locResource.handleGetObject("STR_NAME"), SwingConstants.LEFT);
		FamName.setFont(tcadmin.getDefaultFont());
	}
	return FamName;
}
/**
 * The entry getters are public so the caller can prefill fields before showing the dialog and read
 * them after it closes; each creates its field once on first call.
 */
public JTextField getFamNameEntry() {
	if (FamNameEntry == null) {
		FamNameEntry = new JTextField("");
		FamNameEntry.setFont(tcadmin.getDefaultFont());
	 }
	return FamNameEntry;
}
private JLabel getPath() {
	if (Path == null) {
		Path = new JLabel((String)locResource.handleGetObject("STR_PATH"), SwingConstants.LEFT);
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
		Port = new JLabel((String)locResource.handleGetObject("STR_PORT"), SwingConstants.LEFT);
		Port.setFont(tcadmin.getDefaultFont());
	}
	return Port;
}
public JTextField getPortEntry() {
	if (PortEntry == null) {
		PortEntry = new JTextField("");
		PortEntry.setFont(tcadmin.getDefaultFont());
	 }
	return PortEntry;
}
private JLabel getMailer() {
	if (Mailer == null) {
		Mailer = new JLabel((String)locResource.handleGetObject("STR_MAILER"), SwingConstants.LEFT);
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
private JPanel getFamily() {
	if (Family == null) {
		Family = new JPanel();
		Family.setBorder(getFamilyBorder());
		Family.setFont(tcadmin.getDefaultFont());
		java.awt.GridBagLayout layout = new java.awt.GridBagLayout();
		Family.setLayout(layout);
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();

		// Labels sit in column 0 anchored right with a 10-pixel right inset, and each entry spans
		// columns 1 and 2 filling horizontally, with an 80-pixel right inset leaving a gap before
		// the border.
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill = GridBagConstraints.NONE;
		// Only the first row gets non-zero horizontal weights (50 for the label, 150 for the
		// entry); GridBagLayout gives each column its largest weight, so these alone set how extra
		// width is shared for all four rows.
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
 * Created with the bundle's family title, which the constructor then replaces with its own border
 * title.
 */
private SplitBorder getFamilyBorder() {
	if (FamilyBorder == null) {
		FamilyBorder = new SplitBorder((String)locResource.handleGetObject("STR_FAMILY"), tcadmin.getDefaultFont());
	}
	return FamilyBorder;
}
private JButton getCancelPushButton() {
	if (CancelPushButton == null) {
		CancelPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_CANCEL"));
		CancelPushButton.setFont(tcadmin.getDefaultFont());
	}
	return CancelPushButton;
}
private JButton getHelpPushButton() {
	if (HelpPushButton == null) {
		HelpPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_HELP"));
		HelpPushButton.setFont(tcadmin.getDefaultFont());
	}
	return HelpPushButton;
}
private JButton getOKPushButton() {
	if (OKPushButton == null) {
		OKPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_OK"));
		OKPushButton.setFont(tcadmin.getDefaultFont());
	}
	return OKPushButton;
}
private JPanel getButtonPanel() {
	if (ButtonPanel == null) {
		ButtonPanel = new JPanel(getButtonPanelFlowLayout());
		ButtonPanel.setFont(tcadmin.getDefaultFont());
		// The recursive getButtonPanel call returns the field just assigned, so it does not loop;
		// FlowLayout ignores the string names, and the buttons appear in add order OK, Cancel,
		// Help.
		getButtonPanel().add("OKPushButton", getOKPushButton());
		getButtonPanel().add("CancelPushButton", getCancelPushButton());
		getButtonPanel().add("HelpPushButton", getHelpPushButton());
	}
	return ButtonPanel;
}
/**
 * Builds a new layout on each call rather than caching one, aligning buttons to the right with
 * 10-pixel gaps on each side.
 */
private FlowLayout getButtonPanelFlowLayout() {
	java.awt.FlowLayout layFlow1 = null;
	layFlow1 = new java.awt.FlowLayout();
	layFlow1.setAlignment(FlowLayout.RIGHT);
	layFlow1.setVgap(10);
	layFlow1.setHgap(10);
	return layFlow1;
}
private void initConnections() {
	getOKPushButton().addActionListener(this);
	getCancelPushButton().addActionListener(this);
	getHelpPushButton().addActionListener(this);
	// Listening on each field's document rather than key events means pasted or programmatic text
	// changes also rerun the required-field check.
	getFamNameEntry().getDocument().addDocumentListener(this);
	getPathEntry().getDocument().addDocumentListener(this);
	getPortEntry().getDocument().addDocumentListener(this);
	getMailerEntry().getDocument().addDocumentListener(this);
}
    
}
