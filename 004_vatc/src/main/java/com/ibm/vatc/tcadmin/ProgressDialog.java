/*
 * Shows a non-modal, fixed-size progress window with a message label, a progress bar and a Stop
 * button. One shared instance is built on the first request and reset on each later one. As an
 * IOListener it logs each output line when an error log is set and collects it in a text area that
 * callers read through getOutput. Each line steps the bar, and callers can also step it with
 * increment and end with finish. Stop only sets the cancel flag and shows a warning; the window
 * closes on the next end-of-process event, and after finish the same button simply closes it.
 */
package com.ibm.vatc.tcadmin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

public class ProgressDialog extends javax.swing.JDialog implements ActionListener, IOListener {
    /**
     * The single instance handed out by getProgressDialog; the field is never cleared, so even
     * after dispose the next request reuses it.
     */
    private static ProgressDialog theDialog = null;
    private java.awt.Frame frame;
    private ListResourceBundle locResource;
    private JLabel messageLabel;
    private JProgressBar progressBar;
    private JButton StopButton;
    private JTextArea output;
    private GridBagLayout GBL;
    private GridBagConstraints GBC;
    private boolean cancel = false;
    private ErrorDialog error;
    /**
     * Counts steps since the last reset and is written straight into the bar. This class never
     * changes the bar's range, so it keeps the JProgressBar default of 0 to 100 and higher counts
     * show as full. Example: three output lines plus one increment give 4.
     */
    private int cmdCnt;
    
    private ProgressDialog(java.awt.Frame frame, String title, String msg) {
        super(frame, title, false);
        this.frame = frame;
        setResizable(false);
        setBounds(50, 50, 425, 125);
        locResource = tcadmin.locResource;
        GBL = new GridBagLayout();
        GBC = new GridBagConstraints();
        
        getContentPane().setLayout(GBL);
        GBC.insets = new java.awt.Insets(4, 15, 10, 15);
        GBC.fill = GBC.BOTH;
        GBC.weightx = 1;
        GBC.weighty = 7;
        GBC.gridx = 0;
        GBC.gridy = 0;
        GBC.gridwidth = 2;
        GBC.gridheight = 1;
        messageLabel = new JLabel(msg);
        messageLabel.setFont(tcadmin.getDefaultFont());
        GBL.setConstraints(messageLabel, GBC);
        getContentPane().add(messageLabel);
        GBC.weightx = 9;
        GBC.weighty = 3;
        GBC.gridy = 1;
        GBC.gridwidth = 1;
        // The bar takes column 0 and the Stop button column 1 of the second row, sharing spare
        // width 9 to 1, while the label above spans both columns.
        GBL.setConstraints(getProgressBar(), GBC);
        getContentPane().add(getProgressBar());
        
        GBC.weightx = 1;
        GBC.gridx = 1;
        GBL.setConstraints(getStopButton(), GBC);
        getContentPane().add(getStopButton());
        getStopButton().addActionListener(this);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        getStopButton().requestFocus();
        // read-only text area collecting the command output
        output = new JTextArea();
        output.setFont(tcadmin.getDefaultReportFont());
        output.setEditable(false);
        if (tcadmin.errLog != null && msg != null)
            tcadmin.errLog.println(msg);
    }
    
    public void ioPerformed(final IOEvent e) {
        // End-of-process events carry no output line. They close the dialog only after Stop has been
        // pressed, so a cancel waits for such an event instead of closing at once.
        if (e.getID() != IOEvent.ENDPROCESS) {
            if (tcadmin.errLog != null)
                tcadmin.errLog.println(e.getOutput());
            output.append(e.getOutput());
            output.append("\r\n");
            cmdCnt++;
            progressBar.setValue(cmdCnt);
        }
        else if (cancel) {
            if (error != null)
                error.dispose();
            dispose();
        }
    }
    
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource() == getStopButton()) {
            // The button label doubles as state: it reads STR_STOP while work runs and finish
            // swaps it to STR_BTN_OK, so one button either requests a cancel or just closes the
            // window.
            if (StopButton.getText().equals((String) locResource.handleGetObject("STR_STOP"))) {
                cancel = true;
                // Disabling the button stops a second warning from being raised; reset enables it
                // again.
                getStopButton().setEnabled(false);
                error = ErrorDialog.getErrorDialog(frame,
                        (String) locResource.handleGetObject("STR_WARN"),
                        (String) locResource.handleGetObject("STR_WARN_CREATE_FAMILY_STOPPED"));
                error.setVisible(true);
            }
            else
                dispose();
        }
    }
    
    public void increment() {
        cmdCnt++;
        progressBar.setValue(cmdCnt);
        repaint();
    }
    
    public java.awt.Frame getFrame() {
        return frame;
    }
    
    public JTextArea getOutput() {
        return output;
    }
    
    public void clearOutput() {
        output.setText("");
    }
    
    public void finish() {
        // Jumps straight to the maximum, however many steps were counted.
        progressBar.setValue(progressBar.getMaximum());
        StopButton.setText((String) locResource.handleGetObject("STR_BTN_OK"));
    }
    
    private void reset() {
        output.setText("");
        cmdCnt = progressBar.getMinimum();
        progressBar.setValue(progressBar.getMinimum());
        StopButton.setText((String) locResource.handleGetObject("STR_STOP"));
        StopButton.setEnabled(true);
        cancel = false;
    }
    
    public void setMessage(String msg) {
        if (tcadmin.errLog != null && msg != null)
            tcadmin.errLog.println(msg);
        messageLabel.setText(msg);
        getStopButton().requestFocus();
    }
    
    public boolean isCancelled() {
        return cancel;
    }
    
    private JButton getStopButton() {
        if (StopButton == null) {
            StopButton = new JButton((String) locResource.handleGetObject("STR_STOP"));
            StopButton.setFont(tcadmin.getDefaultFont());
        }
        return StopButton;
    }
    
    private JProgressBar getProgressBar() {
        if (progressBar == null)
            progressBar = new JProgressBar();
        return progressBar;
    }
    
    /**
     * Only the first call uses frame; later calls keep the original owner, retitle, log and show
     * the new message, then clear output, count, button label and cancel flag.
     */
    public static ProgressDialog getProgressDialog(java.awt.Frame frame, String title, String msg) {
        if (theDialog == null)
            theDialog = new ProgressDialog(frame, title, msg);
        else {
            theDialog.setTitle(title);
            theDialog.setMessage(msg);
            theDialog.reset();
        }
        return theDialog;
    }
    
}
