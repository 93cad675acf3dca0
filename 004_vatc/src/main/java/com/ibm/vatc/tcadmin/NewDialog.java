/*
 * Asks the user for a single line of text in a small dialog whose title joins a localized prefix
 * with the name passed in. Lazy getters create each widget once and always return that same
 * instance, which lets actionPerformed identify the buttons by identity. OK sends non-empty text
 * to the caller through the tcaDialogInterface callback and closes the dialog. Cancel or closing
 * the window discards the text, and Help opens a help page while keeping the dialog open.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewDialog extends JDialog implements ActionListener {
	private ListResourceBundle locResource = tcadmin.locResource;
	private JPanel Fields;
	private JButton OKButton;
	private JButton CancelButton;
	private JButton HelpButton;
	private BorderLayout editlineBorderLayout;
	private JPanel Panel1;
	private FlowLayout Panel1FlowLayout;
	private JLabel TextFieldLabel;
	private JTextField TextField1;
	private String title;
	private JComponent caller;

	/**
	 * The caller must implement tcaDialogInterface, because the OK path casts it. The title is set
	 * before getFields runs, so the caption label, which copies getTitle(), shows the full title.
	 */
	public NewDialog(JComponent parent, String app) {
		title = app;
		caller = parent;
		Container NewDialogContainer = getContentPane();

		NewDialogContainer.setLayout(geteditlineBorderLayout());
		setBounds(50, 50, 400, 100);
		setTitle(((String) locResource.handleGetObject("STR_LD_PAGE_NEW")).concat(" ").concat(title));
		NewDialogContainer.add("North", getFields());
		NewDialogContainer.add("South", getPanel1());

		getOKButton().addActionListener(this);
		getCancelButton().addActionListener(this);
		getHelpButton().addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

	}
	/**
	 * Selecting all the text makes the first keystroke replace the preset value.
	 */
	public void setText(String s) {
		TextField1.setText(s);
		TextField1.selectAll();
	}

	public void setVisible(boolean b) {
		super.setVisible(b);
		TextField1.requestFocus();
	}
	public void actionPerformed(ActionEvent ev) {
		Object src = ev.getSource();
		if (src == getHelpButton()) {
			tcahelp.startHelp("tcadm220.htm", null);
		} else if (src == getCancelButton()) {
			dispose();
		} else {

			String url = getTextField1().getText();
			// Empty input closes the dialog without calling back, the same as Cancel.
			if (url.length() > 0) {
				Object argument[] = { (Object) url };
				((tcaDialogInterface) caller).processResult(this, argument);
			}
			dispose();
		}
	}

	private JButton getOKButton() {
		if (OKButton == null) {
			OKButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
			OKButton.setFont(tcadmin.getDefaultFont());
		}
		return OKButton;
	}

	private JButton getCancelButton() {
		if (CancelButton == null) {
			CancelButton = new JButton((String) locResource.handleGetObject("STR_BTN_CANCEL"));
			CancelButton.setFont(tcadmin.getDefaultFont());
		}
		return CancelButton;
	}

	private JButton getHelpButton() {
		if (HelpButton == null) {
			HelpButton = new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
			HelpButton.setFont(tcadmin.getDefaultFont());
		}
		return HelpButton;
	}

	/**
	 * Builds a new BorderLayout with 10-pixel gaps on every call and returns it without storing
	 * it.
	 */
	private BorderLayout geteditlineBorderLayout() {
		BorderLayout editlineBorderLayout = null;
		editlineBorderLayout = new BorderLayout(10, 10);
		return editlineBorderLayout;
	}

	/**
	 * The string names passed to add go to FlowLayout, which ignores them. The buttons appear
	 * right-aligned in the order OK, Cancel, Help.
	 */
	private JPanel getPanel1() {
		if (Panel1 == null) {

			Panel1 = new JPanel(getPanel1FlowLayout());
			Panel1.add("OKButton", getOKButton());
			Panel1.add("CancelButton", getCancelButton());
			Panel1.add("HelpButton", getHelpButton());
		}
		return Panel1;
	}

	private FlowLayout getPanel1FlowLayout() {
		if (Panel1FlowLayout == null) {
			try {
				Panel1FlowLayout = new FlowLayout();
				Panel1FlowLayout.setAlignment(FlowLayout.RIGHT);
				Panel1FlowLayout.setVgap(8);
				Panel1FlowLayout.setHgap(10);
			} catch (Throwable e) {
				System.err.println("Exception creating FlowLayout");
			}
		}
		return Panel1FlowLayout;
	}

	private JLabel getTextLabel() {
		if (TextFieldLabel == null) {
			TextFieldLabel = new JLabel(getTitle(), JLabel.RIGHT);
			TextFieldLabel.setFont(tcadmin.getDefaultFont());
		}
		return TextFieldLabel;
	}

	/**
	 * Replaces the caption, which the constructor has already created from the title. The creation
	 * branch only applies if the label does not exist yet.
	 */
	public void setTextLabel(String s) {
		if (TextFieldLabel == null) {
			TextFieldLabel = new JLabel();
			TextFieldLabel.setFont(tcadmin.getDefaultFont());
			TextFieldLabel.setHorizontalAlignment(JLabel.RIGHT);
		}
		TextFieldLabel.setText(s);
	}

	/**
	 * The field is handed to TextLimit.limit with 15 only once, when it is first created.
	 */
	private JTextField getTextField1() {
		if (TextField1 == null) {
			TextField1 = new JTextField(20);
			TextField1.setFont(tcadmin.getDefaultFont());
			TextLimit.limit(TextField1,15);
		}
		return TextField1;
	}

	private JPanel getFields() {
		if (Fields == null) {
			try {
				Fields = new JPanel();
				GridBagLayout Group = new GridBagLayout();
				Fields.setLayout(Group);
				GridBagConstraints constraints = null;
				constraints = new GridBagConstraints();
				constraints.gridx = 0;
				constraints.gridy = 0;
				constraints.gridwidth = 1;
				constraints.gridheight = 1;
				constraints.anchor = GridBagConstraints.EAST;
				constraints.fill = GridBagConstraints.NONE;
				constraints.weightx = 0.0;
				constraints.weighty = 0.0;
				constraints.insets = new Insets(10, 2, 4, 10);
				// Column 0 holds the caption, anchored east with no stretching, so it sits against
				// the field. setConstraints keeps a copy, so the same constraints object can be
				// reused for the next cell.
				Group.setConstraints(getTextLabel(), constraints);
				Fields.add(getTextLabel());
				// The text field spans columns 1 and 2 and fills horizontally. Its weightx is the
				// only positive one in the row, so it takes all extra width, and it keeps the
				// 10/2/4/10 insets set above.
				constraints.gridx = 1;
				constraints.gridy = 0;
				constraints.gridwidth = 2;
				constraints.gridheight = 1;
				constraints.anchor = GridBagConstraints.CENTER;
				constraints.fill = GridBagConstraints.HORIZONTAL;
				constraints.weightx = 0.1;
				constraints.weighty = 0.0;

				Group.setConstraints(getTextField1(), constraints);
				Fields.add(getTextField1());
			} catch (Throwable e) {
				System.err.println("Exception creating getFields");
			}
		}

		return Fields;
	}

}
