package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The dialog box which appears when the user picks Go to Difference from the Menu
 *
 * <h3>main(String[] args)</h3> Main for testing purposes
 *<br><h3>GoToDifferenceDialog(Frame, int numberOfDifferences)</h3>
 *<br><h3>getAction()</h3> Returns the action that was taken. Either GOTO or CANCEL
 *<br><h3>getDifferenceNumber()</h3> Returns the difference number
 *<br><h3>goToEvent()</h3> "Go To" button pressed
 *<br><h3>class DialogListener extends WindowAdapter</h3>
 *<br><h3>DialogListener()</h3>
 *<br><h3>windowClosing(WindowEvent)</h3> Implements existing method
 *<br><h3>class TextFieldKeyListener extends KeyAdapter</h3>
 *<br><h3>TextFieldKeyListener(String)</h3>
 *<br><h3>keyPressed(KeyEvent)</h3> Implements existing method
 *<br><h3>class KeyboardListener extends KeyAdaper</h3>
 *<br><h3>KeyboardListener</h3>
 *<br><h3>keyPressed(KeyEvent)</h3> Implements existing method
 *<br><h3>class ButtonListener implements ActionListener</h3>
 *<br><h3>ActionPerformed(ActionEvent)</h3> Implements existing method
 */

class GoToDifferenceDialog extends Dialog {
    /**
     * Set to "GOTO" or "CANCEL" just before the dialog hides; null until then.
     */
    String action;
    /**
     * One-based and within 1..numberOfDifferences. Meaningful only when action is "GOTO".
     */
    int differenceNumber;
    int numberOfDifferences;
    Frame parentFrame;
    TextField textField;

    /**
     * True while goToEvent's warning is showing. Every close, cancel and go-to path returns early
     * then, so this dialog is not hidden behind the warning.
     */
    boolean modalOn;

    static class DialogListener extends WindowAdapter {
        private GoToDifferenceDialog owner;
        /**
         *  @param WindowEvent
         *<h3>windowClosing(WindowEvent)</h3> Implements existing method
         */
        public void windowClosing(WindowEvent windowEvent) {

            if (owner.modalOn) {
                return;
            }

            owner.action = "CANCEL";
            owner.setVisible(false);
        }
        DialogListener(GoToDifferenceDialog owner) {
            this.owner = owner;
        }
    } /** class DialogListener **/

    static class TextFieldKeyListener extends KeyAdapter {
        private GoToDifferenceDialog owner;
        String action;
        TextFieldKeyListener(GoToDifferenceDialog owner, String action) {
            this.owner = owner;
            this.action = action;
        }
        /**
            *<h3>keyPressed(KeyEvent)</h3> Implements existing method
            *@param KeyEvent
            */

        public void keyPressed(KeyEvent keyEvent) {
            // Enter in the text field acts like the Go To button. This listener is built with "Go
            // To", so the action check always passes.
            if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
                && (action.equals("Go To"))) {
                owner.goToEvent();
            }

        }

    } /** class TextFieldKeyListener **/
    /**
        *<h4>class KeyboardListener extends KeyAdaper</h3>
        */
    static class KeyboardListener extends KeyAdapter {
        private GoToDifferenceDialog owner;
        /**
         @param KeyCode KeyBoard key event
         *<h3>keyPressed(KeyEvent)</h3> Implements existing method
         */
        public void keyPressed(KeyEvent keyEvent) {
            // Escape behaves like Cancel, including the modalOn guard.
            if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {

                if (owner.modalOn) {
                    return;
                }

                owner.action = "CANCEL";
                owner.setVisible(false);
            }

        }
        KeyboardListener(GoToDifferenceDialog owner) {
            this.owner = owner;
        }
    } /** class KeyboardListener **/

    /** @param ActionEvent Event like "Cancel" for "Goto"
     *<h3>actionPerformed(ActionEvent)</h3> Implements existing method
     */
    class ButtonListener implements ActionListener {
        /** Implementing the abstract class
         *<h3>actionPerformed(ActionEvent) </h3>
         */
        public void actionPerformed(ActionEvent actionEvent) {
            // Commands are the fixed second column of buttonName, not the localized labels, so
            // these comparisons hold in any language.
            String actionCommand = actionEvent.getActionCommand();

            /* "Go To" button pressed */
            if (actionCommand.equals("Go To")) {

                goToEvent();
            } else

                if (actionCommand.equals("Cancel")) {

                if (modalOn) {
                    return;
                }

                action = "CANCEL";
                setVisible(false);
            } else if (actionCommand.equals("Help")) {

                TCMergeHelp.showHelp(
                    parentFrame,
                    "HDRVIEW100");

            } /* if else */
        } /* actionPerformed() */
    } /* class ButtonListener implements ActionListener*/

    /**
     *<h3>main(String[] args)</h3> Main for testing purposes
     */
    public static void main(String args[]) {
        Frame testFrame;

        testFrame = new Frame("GoToDifferenceDialog Test");
        testFrame.setSize(200, 100);
        testFrame.setVisible(true);

        GoToDifferenceDialog gotoDifferenceDialog =
            new GoToDifferenceDialog(testFrame, 10);
        // show() blocks until the modal dialog hides, so the values printed below are final.
        gotoDifferenceDialog.show();
        System.out.println(
            "Action: " + gotoDifferenceDialog.getAction());
        System.out.println(
            "Difference Number: "
                + gotoDifferenceDialog.getDifferenceNumber());
        gotoDifferenceDialog.dispose();

        System.exit(0);
    }

    /**
     *  @param Frame
     *<h3>GoToDifferenceDialog</h3> Constructor
     */
    public GoToDifferenceDialog(Frame parent, int difNums) {

        /* Calling the constructor of class as super() */
        super(
            parent,
            tcmerge.locResource.getString("TITLE_GOTO_DIFF"),
            true);

        /* parent needs to be stored for help to work */
        parentFrame = parent;
        // This is the upper bound for accepted input and the total shown in the "of" label.
        numberOfDifferences = difNums;

        /* Prepare The Layout */
        setLayout(new GridBagLayout());

        /* Size can be any */
        setSize(265, 130);

        /* Set Resizable attribute */
        setResizable(false);

        modalOn = false;

        /* Add WindowListener */
        addWindowListener(new DialogListener(this));

        /* Add Keyboard Listener */
        KeyboardListener keyBoardListener = new KeyboardListener(this);
        // The same Escape listener goes on the dialog, the button panel and the text field, so
        // Escape works wherever the focus is.
        addKeyListener(keyBoardListener);

        /* Define Buttons Information */
        String[][] buttonName =
            {
                { tcmerge.locResource.getString("STR_GO_TO"), "Go To" },
                { tcmerge.locResource.getString("STR_CANCEL"), "Cancel" },
                { tcmerge.locResource.getString("STR_HELP"), "Help" }
        };

        /* Create Buttons Panel */
        ButtonPanel buttonPanel =
            new ButtonPanel(buttonName, new ButtonListener());
        buttonPanel.addKeyListener(keyBoardListener);

        /* Add Buttons to the Panel */

        GridTools.constrain(
            this,
            buttonPanel,
            2,
            4,
            3,
            1,
            0,
            0,
            13,
            0);

        /* Add title label at 2,2*/
        GridTools.constrain(
            this,
            new Label(
                tcmerge.locResource.getString(
                    "TITLE_GOTO_DIFF")),
            2,
            2,
            1,
            1);

        /* Add textField at	3,2 */
        textField = new TextField("", 3);
        textField.addKeyListener(keyBoardListener);
        textField.addKeyListener(
            new TextFieldKeyListener(this, "Go To"));
        GridTools.constrain(this, textField, 3, 2, 1, 1);

        /* Add total_number label at 4,2 */
        String label =
            " "
                + tcmerge.locResource.getString("STR_OF")
                + " "
                + new Integer(numberOfDifferences).toString();
        GridTools.constrain(
            this,
            new Label(label),
            4,
            2,
            1,
            1,
            0,
            0,
            13,
            0);

        // Empty canvases reserve space at the grid edges and between the input row and the
        // buttons.
        Canvas filler;
        filler = new Canvas();
        filler.setSize(15, 15);
        GridTools.constrain(this, filler, 5, 5, 1, 1);

        filler = new Canvas();
        filler.setSize(15, 15);
        GridTools.constrain(this, filler, 1, 1, 1, 1);

        filler = new Canvas();
        filler.setSize(1, 15);
        GridTools.constrain(this, filler, 1, 3, 1, 1);

        // pack() sizes the dialog to its contents, replacing the earlier setSize.
        pack();

        /* Center the dialog over the parent frame */
        Dimension pSize = parent.getSize();
        Dimension mySize = this.getSize();

        // The parent must be showing, or AWT throws IllegalComponentStateException here. An
        // 800x600 parent at (100, 50) with a 270x120 dialog places it at (365, 290).
        Point org = parent.getLocationOnScreen();
        this.setLocation(
            org.x + (pSize.width - mySize.width) / 2,
            org.y + (pSize.height - mySize.height) / 2);
    } /**
     *  @return Returns the action that was taken. Either GOTO or CANCEL
     *<h3>getAction()</h3>
     */
    public String getAction() {
        return action;
    }

    /**
     *  @return Returns the difference number
     * <h3>getDifferenceNumber()</h3>
     */
    public int getDifferenceNumber() {
        return differenceNumber;
    }

    /**
     *  <h3>goToEvent()</h3> "Go To" button pressed
     */
    public void goToEvent() {

        if (modalOn) {
            return;
        }

        String targetTextField;

        try {
            targetTextField = textField.getText();
            Integer differenceNumber;

            /* text field input contains invalid data, throw exception */
            try {
                // Spaces are removed before parsing, so " 7 " is accepted.
                targetTextField =
                    StringTools.stripChar(targetTextField, ' ');
                differenceNumber = new Integer(targetTextField);
            } catch (NumberFormatException nfe) {
                throw new TCMergeException(
                    TCMergeException.GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT,
                    targetTextField,
                    String.valueOf(numberOfDifferences));
            }

            /* text field input contains valid data but not in range, throw exception */
            if ((differenceNumber.intValue() > numberOfDifferences)
                || (differenceNumber.intValue() < 1)) {
                // Only 1 through numberOfDifferences is accepted; with 10 diffs, 0 and 11 are
                // rejected. Bad text and out-of-range numbers raise the same code 6, so the user
                // sees one message for both.
                throw new TCMergeException(
                    TCMergeException.GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT,
                    targetTextField,
                    String.valueOf(numberOfDifferences));

                /* entered input is ok so return the diff number */
            } else {
                // Only a valid number hides the dialog. After a warning it stays open for another
                // try.
                this.differenceNumber = differenceNumber.intValue();
                action = "GOTO";
                setVisible(false);

            }
        } catch (TCMergeException tm) {

            WarningDialog dlgWarning =
                new WarningDialog(parentFrame, tm.toString());
            // modalOn brackets the blocking show() of the warning so the handlers above ignore
            // input meanwhile.
            modalOn = true;
            dlgWarning.show();
            modalOn = false;
            dlgWarning.dispose();
        }

    } /** void goToEvent()  **/

} /** GoToDifferenceDialog **/
