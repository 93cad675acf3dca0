/*
 * Shows a dialog with an editable, scrollable text area preloaded with the given text, a caption
 * label, and OK, Cancel and Help buttons. The constructor lays these out in a GridBag panel by
 * reusing one shared constraints object, then sizes and shows the dialog itself. OK hands the
 * edited text back to the calling TypPage through processResult and closes the dialog. Cancel or
 * the window close button closes it without a result, and Help opens a help page while leaving the
 * dialog open.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Color;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HelpTextDialog extends JDialog implements ActionListener {

	private ListResourceBundle locResource = tcadmin.locResource;
	private JButton OKButton;
	private JButton CancelButton;
	private JButton HelpButton;
	private JLabel TextFieldLabel;
	private JScrollPane scrollPane;
	private JTextArea HelpText;
	private TypPage caller;
	private GridBagConstraints cLabel;
	private String help;

	public HelpTextDialog(TypPage caller, String text) {

		super(caller);

		setTitle((String) locResource.handleGetObject("STR_VALUE_HELP"));
		Container container = getContentPane();
		this.caller = caller;
		container.setLayout(new GridBagLayout());
		setBackground(Color.lightGray);
		JPanel jp = new JPanel();
		jp.setLayout(new GridBagLayout());
		// This first cLabel call creates the shared constraints object, and the direct edits to
		// the cLabel field below depend on it having run; without it they would throw
		// NullPointerException.
		container.add(jp, cLabel(0, 0));

		HelpText = new JTextArea(7, 40);
		HelpText.setFont(tcadmin.getDefaultFont());
		scrollPane = new JScrollPane();
		scrollPane.getViewport().add(HelpText);
		// GridBagLayout stores a copy of the constraints at each add, so changing the shared
		// object only affects components added afterwards. Here the scroll pane spans five columns
		// and has no side insets.
		cLabel.gridwidth = 5;
		cLabel.gridheight = 1;
		cLabel.insets = new Insets(5, 0, 5, 0);
		jp.add(scrollPane, cLabel(0, 1));
		HelpText.setText(text);

		OKButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
		OKButton.setFont(tcadmin.getDefaultFont());
		CancelButton = new JButton((String) locResource.handleGetObject("STR_BTN_CANCEL"));
		CancelButton.setFont(tcadmin.getDefaultFont());

		HelpButton = new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
		HelpButton.setFont(tcadmin.getDefaultFont());
		cLabel.gridwidth = 1;
		cLabel.weightx = 1;
		cLabel.weighty = 0;
		// The button row gets weighty 0, so extra height goes to the text-area row, which still
		// has weighty 1.
		jp.add(getButtonPanel(), cLabel(0, 2));
		cLabel.fill = GridBagConstraints.NONE;
		cLabel.weightx = 0;
		TextFieldLabel = new JLabel((String) locResource.handleGetObject("STR_TYPE_VALUE_HELP"));
		TextFieldLabel.setFont(tcadmin.getDefaultFont());
		jp.add(TextFieldLabel);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		HelpButton.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setSize(350, 300);
		setVisible(true);
	}
	public void setVisible(boolean b) {
		super.setVisible(b);
		HelpText.requestFocus();
	}
	private JPanel getButtonPanel() {
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setAlignment(FlowLayout.RIGHT);
		flowLayout.setVgap(5);
		flowLayout.setHgap(5);
		JPanel jp1 = new JPanel(flowLayout);
		jp1.setBackground(Color.lightGray);
		jp1.add(OKButton);
		jp1.add(CancelButton);
		jp1.add(HelpButton);
		return jp1;
	}
	/**
	 * Returns the single shared constraints object after setting its gridx to width and its gridy
	 * to height. On first use it is created with defaults: NORTHWEST, fill BOTH, weights 1 and
	 * insets 5/10.
	 */
	private GridBagConstraints cLabel(int width, int height) {

		if (cLabel == null) {
			cLabel = new GridBagConstraints();
			cLabel.anchor = GridBagConstraints.NORTHWEST;
			cLabel.gridwidth = 1;
			cLabel.gridheight = 1;
			cLabel.fill = GridBagConstraints.BOTH;
			cLabel.weightx = 1;
			cLabel.weighty = 1;
			cLabel.insets = new Insets(5, 10, 5, 10);
		}
		cLabel.gridx = width;
		cLabel.gridy = height;
		return cLabel;
	}
	/**
	 * Only Cancel skips the result. Any source other than Help or Cancel counts as OK and passes
	 * the current text as a one-element array.
	 */
	public void actionPerformed(ActionEvent ev) {
		Object src = ev.getSource();
		if (src == HelpButton) {
			tcahelp.startHelp("tcadm146.htm", caller);
			return;
		} else if (src != CancelButton) {
			Object argument[] = { (Object) HelpText.getText()};
			caller.processResult(this, argument);
		}

		dispose();
		return;
	}
	public static void main(String args[]) {
		try {
			HelpTextDialog dlg = new HelpTextDialog(null, "The help text\n one line\n two lines");

			dlg.setVisible(true);
		} catch (Throwable e) {
			System.err.println("Exception occurred in main() of TypPage e =" + e);
			System.exit(0);
		}
	}
}
