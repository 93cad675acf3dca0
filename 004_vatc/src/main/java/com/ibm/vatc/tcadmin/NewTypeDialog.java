/*
 * Shows a non-modal form for naming a field type, choosing one of three kinds and entering help
 * text. It starts blank for a new type, or is prefilled from an existing one. Both constructors
 * call construct to build the widgets; the second then fills them and records the original name.
 * On OK or Enter in the name field, actionPerformed packs the entries into an Object array and
 * hands it to the owner frame through tcaDialogInterface.processResult. Cancel and the window
 * close button dispose of the dialog without a result, and Help opens a page chosen by the dialog
 * title.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NewTypeDialog extends JDialog implements ActionListener {
    /**
     * Kind code of the type: 0, 1 or 2, matching box1, box2 and box3. It picks which radio button
     * is selected at build time and is overwritten from the selection on OK.
     */
    private short    kind;
    /**
     * Name the type had when the dialog opened. It stays null for a new type and is returned as
     * result[1] so the caller can find the entry being edited.
     */
    private String   orifieldType;
    private String   fieldType;
    private String   help;
    /**
     * Returned as result[0]; only the modify constructor clears it.
     */
    private boolean  isNew = true;

    private ListResourceBundle locResource = tcadmin.locResource;

    private JButton     OKButton;
    private JButton     CancelButton;
    private JButton     HelpButton;
    private JTextField  NameField;
    private JTextArea   HelpText;
    private ButtonGroup group;
    private JLabel      TextFieldLabel;
    private JScrollPane scrollPane;
    private Frame       caller;

    private JRadioButton box1;
    private JRadioButton box2;
    private JRadioButton box3;

    /**
     * Creates the dialog for a new type; kind keeps its default 0, so box1 starts selected and
     * both fields start empty.
     */
    public NewTypeDialog(Frame owner, String title) {
        super(owner);
        construct(owner, title);
    }

    /**
     * Modify existing field type constructor
     */
    public NewTypeDialog(Frame owner, String title, String type, short kind, String help) {
        super(owner);
        // kind must be set before construct, because getbox1 to getbox3 read it when they create
        // the radio buttons; set afterwards, box1 would always start selected.
        this.kind = kind;
        construct(owner, title);
        NameField.setText(type);
        HelpText.setText(help);
        orifieldType = type;
        isNew = false;
    }

    /**
     * Builds the whole form into one inner panel By, registers this dialog as listener for the
     * name field and all three buttons, and installs the close handler. Each constructor calls it
     * once.
     */
    public void construct(Frame owner, String title) {
        Container ContentPane = getContentPane();
        Container By;
        GridBagConstraints gbc = new GridBagConstraints();
        // Kept so Help can open its page over the owner and OK can hand the result back to it.
        caller = owner;

        // Set the Frame title
        setTitle(title);

        // Set the Layout manager
        ContentPane.setLayout(new GridBagLayout());

        // Set the initial Size for the Dialog
        setBounds(50, 50, 440, 480);

        // Create a new JPanel to Add into the Content Pane (using GridBag)
        By = new JPanel();
        By.setLayout(new GridBagLayout());

        // add 'By' to the Content Pane using GridBag
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(20, 20, 20, 20);
        // By fills the content pane and takes all its weight, with a 20-pixel margin on every
        // side.
        ContentPane.add(By, gbc);

        // Add the Name Label
        JComponent nameLabel = new JLabel((String) locResource.handleGetObject("STR_NAME"), SwingConstants.LEFT);
        nameLabel.setFont(tcadmin.getDefaultFont());
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(2, 2, 2, 2);
        By.add(nameLabel, gbc);

        // Add the NameField TextField
        NameField = new JTextField(20);
        NameField.setFont(tcadmin.getDefaultFont());
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 4;
        gbc.gridheight = 1;
        By.add(NameField, gbc);

        // Add the Resource activity label
        JComponent resolveLabel = new JLabel((String) locResource.handleGetObject("STR_RES_MAT"), SwingConstants.LEFT);
        resolveLabel.setFont(tcadmin.getDefaultFont());
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.gridx = 0;
        gbc.gridy = 2;
        By.add(resolveLabel, gbc);

        // Add the radio boxes panel
        JPanel rbPanel = new JPanel();
        rbPanel.setLayout(new GridBagLayout());
        // The group must exist before the first getbox call, since each getter adds its new button
        // to it; the group allows only one kind to be selected.
        group = new ButtonGroup();

        // gbc is shared, so the radio buttons inherit the WEST anchor, no fill and gridwidth 2
        // left from the label above; only gridx and gridy change, which stacks them in one column
        // of rbPanel.
        gbc.gridx = 0;
        gbc.gridy = 0;
        rbPanel.add(getbox1(), gbc);

        gbc.gridx = 0;
        gbc.gridy = 1;
        rbPanel.add(getbox2(), gbc);

        gbc.gridx = 0;
        gbc.gridy = 2;
        rbPanel.add(getbox3(), gbc);

        // add select boxes panelto By
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.gridwidth = 4;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The radio panel takes row 3 of By, spans four columns and stretches across.
        By.add(rbPanel, gbc);

        // Add the Help Label
        JComponent helplabel = new JLabel((String) locResource.handleGetObject("STR_TYPES_HELP_TEXT"), SwingConstants.LEFT);
        helplabel.setFont(tcadmin.getDefaultFont());
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.NONE;
        By.add(helplabel, gbc);

        // Add the Help Text
        HelpText = new JTextArea(7, 40);
        HelpText.setFont(tcadmin.getDefaultFont());
        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(HelpText);
        gbc.gridx = 0;
        gbc.gridy = 5;
        // The help area spans five columns, one more than the name field, and takes weight 1 both
        // ways so it absorbs any extra space when the dialog grows.
        gbc.gridwidth = 5;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(2, 2, 15, 2);
        By.add(scrollPane, gbc);

        // Do Buttons
        OKButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
        OKButton.setFont(tcadmin.getDefaultFont());
        CancelButton = new JButton((String) locResource.handleGetObject("STR_BTN_CANCEL"));
        CancelButton.setFont(tcadmin.getDefaultFont());
        HelpButton = new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
        HelpButton.setFont(tcadmin.getDefaultFont());
        // Buttons sit on row 6 in columns 2 to 4, to the right of the labels in columns 0 and 1;
        // weight 0 keeps them at their preferred size.
        gbc.gridx = 2;
        gbc.gridy = 6;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.weightx = 0;
        gbc.weighty = 0;
        By.add(OKButton, gbc);
        gbc.gridx = 3;
        gbc.gridy = 6;
        By.add(CancelButton, gbc);
        gbc.gridx = 4;
        gbc.gridy = 6;
        By.add(HelpButton, gbc);

        // Enter in the name field fires actionPerformed with the field as source, which falls into
        // the OK branch.
        NameField.addActionListener(this);
        OKButton.addActionListener(this);
        CancelButton.addActionListener(this);
        HelpButton.addActionListener(this);

        // Limit TextFields and TextAreas
        TextLimit.limit(NameField, 15);
        TextLimit.limit(HelpText, 512);

        // Close the Frame on a window closing event
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing by the window frame disposes of the dialog without calling
                // processResult, the same outcome as Cancel.
                dispose();
            }
        });
    }

    /**
     * Creates box1 on the first call only and returns the same button after that; it starts
     * selected when kind is 0.
     */
    private JRadioButton getbox1() {
        if (box1 == null) {
            box1 = new JRadioButton((String) locResource.handleGetObject("STR_UNIQUE_VALUE"), kind == 0);
            box1.setFont(tcadmin.getDefaultFont());
            group.add(box1);
        }
        return box1;
    }

    /**
     * Same pattern as getbox1, selected at start when kind is 1.
     */
    private JRadioButton getbox2() {
        if (box2 == null) {
            box2 = new JRadioButton((String) locResource.handleGetObject("STR_MULTI_VALUE"), kind == 1);
            box2.setFont(tcadmin.getDefaultFont());
            group.add(box2);
        }
        return box2;
    }

    /**
     * Same pattern as getbox1, selected at start when kind is 2.
     */
    private JRadioButton getbox3() {
        if (box3 == null) {
            box3 = new JRadioButton((String) locResource.handleGetObject("STR_AN_EXPRESSION"), kind == 2);
            box3.setFont(tcadmin.getDefaultFont());
            group.add(box3);
        }
        return box3;
    }

    public void setVisible(boolean b) {
        super.setVisible(b);
        // The focus request follows super.setVisible because a component can take focus only once
        // its window is showing.
        NameField.requestFocus();
    }

    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        // Help leaves the dialog open. The page depends on whether the title equals the
        // STR_NEW_TYPE string, so a dialog opened with any other title gets the second page.
        if (source == HelpButton) {
            if (getTitle().equals((String) locResource.handleGetObject("STR_NEW_TYPE")))
                tcahelp.startHelp("tcadm143.htm", caller);
            else
                tcahelp.startHelp("tcadm147.htm", caller);
            return;
        } else if (source == CancelButton) {}
        else {
            // Maps the selected radio button back to a kind code; with box3 selected kind becomes
            // 2, and if neither box2 nor box3 is selected it becomes 0.
            if (box2.isSelected())
                kind = 1;
            else if (box3.isSelected())
                kind = 2;
            else
                kind = 0;

            // Result layout read by the owner: [0] Boolean isNew, [1] original name or null, [2]
            // name as typed, [3] Short kind, [4] help text. The owner frame must implement
            // tcaDialogInterface or the cast throws ClassCastException.
            Object result[] = new Object[5];
            result[0] = new Boolean(isNew);
            result[1] = orifieldType;
            result[2] = NameField.getText();
            result[3] = new Short(kind);
            result[4] = HelpText.getText();
            ((tcaDialogInterface) caller).processResult(this, result);
        }
        // Reached after both Cancel and OK, so the dialog closes either way once any result is
        // delivered.
        dispose();
    }
}
