/*
 * Shows error messages in one shared modal dialog with an OK button, and can add a scrollable
 * read-only text report below the message. getErrorDialog builds the dialog on first use; later
 * calls reuse it, clearing the old report with reset and then replacing the title and message, so
 * the parent frame from the first call is kept. Each message and each report text is also written
 * to tcadmin.errLog when that log is set. The setters are synchronized because every caller shares
 * the one instance.
 */
package com.ibm.vatc.tcadmin;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ErrorDialog extends JDialog implements java.awt.event.ActionListener {
	/**
	 * Shared instance. It stays null until a construction succeeds, so getErrorDialog returns null
	 * if the first construction throws.
	 */
	private static ErrorDialog theDialog = null;
	private ErrorDialog(Frame parent, String title, String message) {
		// One and only constructor
		super(parent, title, true);
		setBounds(0, 0, 600, 300);
		locResource = tcadmin.locResource;
		messageLabel = new JMultiLineLabel(this, message);
		messageLabel.setFont(tcadmin.getDefaultFont());
		getContentPane().add("North", messageLabel);
		getContentPane().add("South", getButtonPanel());
		getOkButton().addActionListener(this);
		this.addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					ErrorDialog.this.dispose();
				}
			}
		);
		getOkButton().requestFocus();

		if ((tcadmin.errLog != null) && (message != null))
			tcadmin.errLog.println(message);
	}

	private ListResourceBundle locResource;
	private JMultiLineLabel messageLabel;
	private JButton OkButton;
	private JTextArea output;
	private JScrollPane outputArea;
	private JPanel ButtonPanel;
	private FlowLayout ButtonPanelFlowLayout;

	public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == getOkButton())
			dispose();
	}

	/**
	 * Clears the message text and, when a report is shown, removes its scroll pane, so a reused
	 * dialog never shows the previous call's output.
	 */
	private synchronized void reset() {
		messageLabel.setLabel("");
		if (output != null) {
			getContentPane().remove(outputArea);
			outputArea = null;
			output = null;
		}
	}

	public synchronized void setMessage(String message) {
		if ((tcadmin.errLog != null) && (message != null))
			tcadmin.errLog.println(message);

		messageLabel.setLabel(message);
		getOkButton().requestFocus();
	}
	
	/**
	 * Replaces any shown report with a new scroll pane that wraps the given area; passing null
	 * just removes the current one. The area is made read-only and given the report font.
	 */
	public synchronized void setOutput(JTextArea output) {
		if (outputArea != null) {
			getContentPane().remove(outputArea);
			outputArea = null;
		}
		this.output = output;
		if (this.output != null) {
			if ((tcadmin.errLog != null) && (output != null))
				tcadmin.errLog.println(this.output.getText());
			outputArea = new JScrollPane(this.output);
			getContentPane().add(outputArea);
			this.output.setEditable(false);
			this.output.setFont(tcadmin.getDefaultReportFont());
		}

		getOkButton().requestFocus();
	}

	private JButton getOkButton() {
		if (OkButton == null) {
			OkButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
			OkButton.setFont(tcadmin.getDefaultFont());
		}
		return OkButton;
	}

	private JPanel getButtonPanel() {
		if (ButtonPanel == null) {
			ButtonPanel = new JPanel(getButtonPanelFlowLayout());
			// The field is already assigned at this point, so this inner call returns the new
			// panel instead of building another.
			getButtonPanel().add("OkButton", getOkButton());
		}
		return ButtonPanel;
	}

	/**
	 * Builds a new right-aligned layout with 10-pixel gaps on every call.
	 */
	private FlowLayout getButtonPanelFlowLayout() {
		FlowLayout result = null;
		result = new FlowLayout();
		result.setAlignment(FlowLayout.RIGHT);
		result.setVgap(10);
		result.setHgap(10);
		return result;
	}

	public static ErrorDialog getErrorDialog(Frame parent, String title, String message) {
		try {
			if (theDialog == null)
				theDialog = new ErrorDialog(parent, title, message);
			else {
				theDialog.reset();
				theDialog.setTitle(title);
				theDialog.setMessage(message);
			}
					
		} catch (Throwable e) {
			if (tcadmin.errLog != null)
				tcadmin.errLog.println((String) tcadmin.locResource.handleGetObject("STR_ERR_DIALOG_CREATE"));
			else
				System.err.println((String) tcadmin.locResource.handleGetObject("STR_ERR_DIALOG_CREATE"));
		}

		return theDialog;
	}
}
