/*
 * Lists the names of Action.actions and, for the selected action, shows the program of each of the
 * usrObject.UE_NUM exit types, read from the usrModel into read-only fields. Selecting another
 * action reloads the fields through valueChanged and loadUserExit. A type's button opens UsrEPage
 * with the type number and this page, so index i of the label, field and button arrays stands for
 * exit type i + 1.
 */
package com.ibm.vatc.tcadmin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page listing the actions, with the program of each user exit type for the selected action and
 * the buttons that open UsrEPage for that type.
 */
public class ActnPage extends JPanel implements ActionListener, ListSelectionListener {

  private ListResourceBundle locResource = tcadmin.locResource;
  private usrModel userExit;
  private JList ActionsList;
  private JLabel Actions;
  /**
   * The constructor fills these three arrays with one entry per exit type, index i following the
   * order of labelKeys and buttonKeys.
   */
  private JLabel[] TypeLabels = new JLabel[usrObject.UE_NUM];
  private JTextField[] TypePrograms = new JTextField[usrObject.UE_NUM];
  private JButton[] TypeButtons = new JButton[usrObject.UE_NUM];

  // in the order of the exit types 1 to 4
  static final String labelKeys[] = {"STR_USRE_PRECHECK", "STR_USRE_PREACTION", "STR_USRE_POSTACTION", "STR_USRE_FAILURE"};
  static final String buttonKeys[] = {"STR_BTN_PRECHECK", "STR_BTN_PREACTION", "STR_BTN_POSTACTION", "STR_BTN_FAILURE"};

  public ActnPage(usrModel userExit) {
    this.userExit = userExit;
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);

    String names[] = new String[Action.actions.length];
    for (int i = 0; i < names.length; i++)
      names[i] = Action.actions[i].getAction();
    ActionsList = new JList(names);
    ActionsList.setFont(tcadmin.getDefaultFont());
    ActionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Index 0 is selected before the listener is added, so no load runs here; the fields stay
    // empty until loadUserExit is called or the selection changes.
    ActionsList.setSelectedIndex(0);
    ActionsList.addListSelectionListener(this);

    Actions = new JLabel((String) locResource.handleGetObject("STR_USRE_ACTIONS"));
    Actions.setFont(tcadmin.getDefaultFont());
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(10, 10, 2, 10);
    add(Actions, gbc);

    gbc.gridy = 1;
    // The list spans the UE_NUM grid rows that the loop below fills from row 1, one row per exit
    // type.
    gbc.gridheight = usrObject.UE_NUM;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 0.4;
    gbc.weighty = 1.0;
    gbc.insets = new Insets(2, 10, 10, 10);
    add(new JScrollPane(ActionsList), gbc);

    gbc.gridheight = 1;
    gbc.weighty = 0.0;
    gbc.insets = new Insets(5, 5, 5, 5);
    for (int i = 0; i < usrObject.UE_NUM; i++) {
      TypeLabels[i] = new JLabel((String) locResource.handleGetObject(labelKeys[i]));
      TypeLabels[i].setFont(tcadmin.getDefaultFont());
      TypePrograms[i] = new JTextField(15);
      TypePrograms[i].setFont(tcadmin.getDefaultFont());
      TypePrograms[i].setEditable(false);
      TypeButtons[i] = new JButton((String) locResource.handleGetObject(buttonKeys[i]));
      TypeButtons[i].setFont(tcadmin.getDefaultFont());
      TypeButtons[i].addActionListener(this);

      gbc.gridy = i + 1;
      gbc.gridx = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0;
      add(TypeLabels[i], gbc);
      gbc.gridx = 2;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 0.6;
      add(TypePrograms[i], gbc);
      gbc.gridx = 3;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0.0;
      add(TypeButtons[i], gbc);
    }
  }

  /**
   * Shows the program of each exit type for the selected action.
   */
  public void loadUserExit() {
    String actStr = getSelectedItem();
    int usrIndex = -1;
    if (actStr != null)
      usrIndex = userExit.getIndexOf(actStr);
    // When nothing is selected, or getIndexOf gives -1, every field is cleared; otherwise
    // getProgram gets the 0-based type index, whereas UsrEPage gets i + 1.
    for (int i = 0; i < usrObject.UE_NUM; i++) {
      if (usrIndex == -1)
        TypePrograms[i].setText("");
      else
        TypePrograms[i].setText(userExit.getProgram(usrIndex, i));
    }
  }

  public int getSelectedIndex() {
    return ActionsList.getSelectedIndex();
  }

  public String getSelectedItem() {
    return (String) ActionsList.getSelectedValue();
  }

  public void valueChanged(ListSelectionEvent e) {
    // Only the final event of a selection change reloads, so dragging across the list does not
    // load each row passed.
    if (!e.getValueIsAdjusting())
      loadUserExit();
  }

  public void actionPerformed(ActionEvent e) {
    Object object = e.getSource();
    // the exit types are numbered from 1, as usrprop.PRECHECK to usrprop.FAILURE
    for (int i = 0; i < usrObject.UE_NUM; i++) {
      // A click with no action selected does nothing.
      if (object == TypeButtons[i] && getSelectedItem() != null)
        new UsrEPage(userExit, i + 1, this).setVisible(true);
    }
  }
}
