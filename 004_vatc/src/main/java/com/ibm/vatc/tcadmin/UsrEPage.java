/*
 * Edits one user exit of one kind for the action currently selected in the ActnPage. The kind is
 * chosen by type 1 to 4, which the constructor's titles name as pre-check, pre-action, post-action
 * and failure. The constructor lays out a label-and-field grid with OK, Cancel and Help buttons.
 * Then loadFields reads program, comment and parameters from the usrModel, and resetEnv builds the
 * environment checkboxes. The usrIndex, typeIndex and EnvList fields are set during loading and
 * read later by actionPerformed and setEnv. On OK the entries and the checked variables (as
 * ENV=(...)) are written back, the ActnPage reloads, and the dialog closes.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Acts as its own ActionListener, so one actionPerformed serves every button and text field by
 * comparing the event source against each lazily built component.
 */
public class UsrEPage extends JDialog implements ActionListener {

  /**
   * Shared localized bundle; the dialog title and every label and button text are looked up from
   * it by key.
   */
  private ListResourceBundle locResource = tcadmin.locResource;
  private JPanel UserPanel;
  private JTextField ProgramEntry;
  private JTextField ParmEntry;
  private JTextField CommentEntry;
  private JScrollPane EnvPane;
  private JLabel InformationValue;
  private JLabel Information;
  private JLabel Program;
  private JLabel Parameter;
  private JLabel Comment;
  private JLabel Environment;
  private JButton BrowseButton;
  private JButton ResetButton;
  /**
   * Exit kind, 1 to 4; typeIndex and the local index in resetEnv are this minus one, giving 0 to 3
   * for the usrModel calls.
   */
  private int type;
  private usrModel userExit;
  private ActnPage ActionsPage;
  /**
   * Position of the selected action in the usrModel, or -1 when it has no record yet; set by
   * loadFields, and set again on OK after addAccess creates a record.
   */
  private int usrIndex;
  private int typeIndex;
  /**
   * Checkboxes in display order, rebuilt by each resetEnv and read by setEnv, so setEnv relies on
   * resetEnv having run first.
   */
  private Vector EnvList;
  private JButton CancelPushButton;
  private JButton HelpPushButton;
  private JButton OKPushButton;
  private JPanel ButtonPanel;
  private FlowLayout ButtonPanelFlowLayout;

  /**
   * Construct the dialog
   */
  public UsrEPage(usrModel userExit, int type, ActnPage ActionsPage) {
    super();
    this.userExit = userExit;
    this.type = type;
    this.ActionsPage = ActionsPage;
    Container c = getContentPane();
    c.setLayout(new BorderLayout());

    this.setBounds(new Rectangle(100, 150, 500, 400));

    // type: 1 = precheck, 2 = preaction, 3 = postaction, 4 = failure
    if (type == 1)
      this.setTitle(
        (String) locResource.handleGetObject("STR_USRE_PRECHECK"));
    else if (type == 2)
      this.setTitle(
        (String) locResource.handleGetObject("STR_USRE_PREACTION"));
    else if (type == 3)
      this.setTitle(
        (String) locResource.handleGetObject("STR_USRE_POSTACTION"));
    else if (type == 4)
      this.setTitle(
        (String) locResource.handleGetObject("STR_USRE_FAILURE"));
    // Form goes in the center and the OK/Cancel/Help row at the bottom; a type outside 1 to 4
    // leaves the title unset.
    c.add("Center", getUserPanel());
    c.add("South", getButtonPanel());
    // Needs ActionsPage to have a selection; without one, the fields stay blank and no checkboxes
    // are built.
    this.loadFields();

    getBrowseButton().addActionListener(this);
    getResetButton().addActionListener(this);
    // Enter in these three fields fires an action event, but actionPerformed matches none of them,
    // so Enter there has no effect.
    getProgramEntry().addActionListener(this);
            getParmEntry().addActionListener(this);
            getCommentEntry().addActionListener(this);
    getOKPushButton().addActionListener(this);
    getCancelPushButton().addActionListener(this);
    getHelpPushButton().addActionListener(this);
  }

  /**
   * resetEnv
   *
   * reset environment checkbox selection. Keep the enabled checkboxes
   * based on the selected action.
   */

  public void resetEnv() {
    // Index into Action.actions, which supplies the variable names offered for the selected
    // action.
    int ActnIndex = ActionsPage.getSelectedIndex();
    // Same mapping as typeIndex: type 1 to 4 becomes 0 to 3. Kinds 0 and 3 share one name list,
    // and 1 and 2 each have their own.
    int localType = type - 1;
    String envStr = null;
    String envVars[] = null;
    int rows;

    //
    // if there is already a set of environment variables defined,
    // fetch them
    //
    if (usrIndex != -1)
      envStr = userExit.getEnv(usrIndex, localType);

    //
    // choose the correct array of variables to display, based on the action
    //
    if (localType == 0 || localType == 3)
      envVars = Action.actions[ActnIndex].getParm03();
    else if (localType == 1)
      envVars = Action.actions[ActnIndex].getParm1();
    else if (localType == 2)
      envVars = Action.actions[ActnIndex].getParm2();

    // create a new layout to hold the environment variables
    GridLayout ncLayout = new GridLayout(25, 1);
    // The panel starts with 25 rows and is shrunk to the number of names actually shown; only the
    // first 25 slots of the chosen array are examined.
    JPanel ncPanel = new JPanel(ncLayout);
    // A fresh list replaces the old one, so on Reset every box starts again from the stored
    // selection.
    EnvList = new Vector();
    rows = 0;
    // fill in the env variable panel
    for (int i = 0; i < 25; i++) {
      // Null and empty slots are skipped, so gaps in the array leave no blank rows.
      if (envVars[i] == null)
        continue;
      if (envVars[i].equals(""))
        continue;
      JCheckBox ck = new JCheckBox(envVars[i]);
      ck.setFont(tcadmin.getDefaultFont());
      // Added to EnvList in the same order as to the panel, which is also the order setEnv writes
      // the names.
      EnvList.addElement(ck);

      if (usrIndex != -1) {
        // Pre-selects by a plain substring search in the stored string, e.g. a stored
        // "ENV=(HOME,PATH)" starts boxes HOME and PATH checked.
        if ((envStr != null) && (envStr.indexOf(envVars[i]) != -1))
          ck.setSelected(true);
      }
      rows++;
      ncPanel.add(ck);
    }

    // set up the layout manager for the panel
    ncLayout.setRows(rows);

    // set vertical scroll unitIncrement
    // add the list to the panel
    getEnvPane().getViewport().add(ncPanel);
    // The scroll step is one row: view height divided by the row count, e.g. 250 pixels over 10
    // boxes scrolls 25 pixels per click.
    getEnvPane().getVerticalScrollBar().setUnitIncrement(
      (getEnvPane().getViewport().getViewSize().height / rows));

    // now everything to be set up.
    getEnvPane().invalidate();
    // Invalidate then validate lays out the new panel at once, since adding to the viewport
    // replaces the previous view.
    getEnvPane().validate();
  }

  /**
   * loadFields
   *
   * fill in field values for the entry type
   */
  public void loadFields() {
    String actStr;
    String emptyStr = "";
    // Clears the three entries first, so an action with no stored exit shows blanks rather than
    // values from an earlier load.
    getProgramEntry().setText(emptyStr);
    getCommentEntry().setText(emptyStr);
    getParmEntry().setText(emptyStr);
    actStr = ActionsPage.getSelectedItem();
    typeIndex = type - 1;
    if (actStr != null) {
      getInformationValue().setText(actStr);
      // Looks up the action by its displayed text; -1 means the model has no exit record for it,
      // and OK will create one.
      usrIndex = userExit.getIndexOf(actStr);
      if (usrIndex != -1) {
        getProgramEntry().setText(userExit.getProgram(usrIndex, typeIndex));
        getCommentEntry().setText(userExit.getComments(usrIndex, typeIndex));
        getParmEntry().setText(userExit.getParameters(usrIndex, typeIndex));
      }
      // Rebuilt on every load so the offered variables match the selected action and the current
      // type.
      resetEnv();
    }
  }

  /**
   * actionPerformed()
   *
   * Handles the dialog's buttons and entry fields.
   * @param event java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent event) {
    Object object = event.getSource();
    if (object == getHelpPushButton()) {
      String hfile = null;
      // The help page name depends on the exit kind; a type outside 1 to 4 passes null to
      // startHelp.
      if (type == 1)
        hfile = "tcadm103.htm";
      else if (type == 2)
        hfile = "tcadm104.htm";
      else if (type == 3)
        hfile = "tcadm105.htm";
      else if (type == 4)
        hfile = "tcadm106.htm";
      tcahelp.startHelp(hfile, null);

    } else if (object == getCancelPushButton()) {
      // Cancel the operation
      dispose();

    } else if (object == getOKPushButton()) {
      String tmpbuf = null;
      // On the first save for this action, a record is created under the action name shown in the
      // dialog, then its index is fetched again so the setters below get a valid position.
      if (usrIndex == -1) {
        String co = getInformationValue().getText();
        userExit.addAccess(co, typeIndex);
        usrIndex = userExit.getIndexOf(co);
      }

      String newStr = getProgramEntry().getText();
      // An empty program keeps the dialog open with focus on the program field; nothing after this
      // point runs.
      if (newStr == null || newStr.equals("")) {
        getProgramEntry().requestFocus();
        return;
      }
      tmpbuf = userExit.getProgram(usrIndex, typeIndex);
      // newStr is non-empty here, so the condition holds and setProgram runs on every OK, whatever
      // the stored value.
      if ((tmpbuf != null && !tmpbuf.equals(newStr)) || newStr != null)
        userExit.setProgram(newStr, usrIndex, typeIndex);

      tmpbuf = userExit.getComments(usrIndex, typeIndex);
      newStr = getCommentEntry().getText();
      // Whenever the field text is non-null, the comment is written back regardless of the stored
      // value; parameters below follow the same rule.
      if ((tmpbuf != null && !tmpbuf.equals(newStr)) || newStr != null)
        userExit.setComments(newStr, usrIndex, typeIndex);

      tmpbuf = userExit.getParameters(usrIndex, typeIndex);
      newStr = getParmEntry().getText();
      if ((tmpbuf != null && !tmpbuf.equals(newStr)) || newStr != null)
        userExit.setParameters(newStr, usrIndex, typeIndex);

      // The environment is written after the entries, while usrIndex is valid, and ActionsPage
      // reloads to show the saved exit before the dialog closes.
      setEnv();
      ActionsPage.loadUserExit();
      // close the dialog
      dispose();
    }

    // Reset and Browse are tested outside the if/else chain; their sources never match the earlier
    // branches, so each click runs a single path.
    if (object == getResetButton())
      resetEnv();

    if (object == getBrowseButton()) {
      String programEntry = getProgramEntry().getText();
      FileDialog fd;

      // get parent frame

      fd = new FileDialog(this.getFrame());
      // The file dialog is modal, so setVisible blocks until the user closes it, and the reads
      // below see the chosen file or null.
      fd.setMode(FileDialog.LOAD);
      // preselect the current program entry
      fd.setFile(programEntry);

      // open file dialog
      fd.setVisible(true);

      // after selecting a file, the dialog's path and file are updated
      // access them by using getDirectory() and getFile()
      String newFullpath = fd.getDirectory();
      String newFilename = fd.getFile();
      if (newFilename == null) {
        // restore path if user cancels file dialog
        getProgramEntry().setText(programEntry);
        return;
      }

      // Directory and file name are joined with no separator added, e.g. directory "/opt/exits/"
      // and file "run.sh" give "/opt/exits/run.sh".
      StringBuffer fullPath =
        new StringBuffer(String.valueOf(newFullpath)).append(newFilename);
      getProgramEntry().setText(fullPath.toString());
    }
  }

  /**
   * getframe
   *
   * return the frame to which this dialog belongs
   */
  public java.awt.Frame getFrame() {
    // Walks up getParent() from this dialog until it reaches a Frame and returns null if the chain
    // ends first; the result becomes the FileDialog's owner.
    java.awt.Component f = this;
    do
      if ((f = f.getParent()) == null)
        return null;
    while (!(f instanceof java.awt.Frame));
    return (java.awt.Frame) f;
  }

  /**
   * setEnv
   *
   * set environment paramters
   */
  public void setEnv() {
    // Stays empty if no box is checked, so the stored value becomes an empty string that clears
    // any earlier selection.
    StringBuffer sb = new StringBuffer("");
    JCheckBox ck;
    boolean first = true;
    // Without a model record there is nowhere to store the string.
    if (usrIndex == -1)
      return;

    // build ENV=(a,b,...) from the selected checkboxes
    for (int i = 0; i < EnvList.size(); i++) {
      ck = (JCheckBox) EnvList.elementAt(i);
      if (ck.isSelected()) {
        // The first checked box opens the list and later ones add a comma, so with boxes A and C
        // checked the result is "ENV=(A,C)".
        if (first) {
          sb = new StringBuffer("ENV=(");
          sb.append(ck.getText());
          first = false;
        } else {
          sb.append(new StringBuffer(",").append(ck.getText()));
        }
      }
    }
    // The closing parenthesis is added only when at least one name was written.
    if (!first)
      sb.append(")");
    userExit.setEnv(sb.toString(), usrIndex, typeIndex);
  }
  /** Return the gridlayout property value.
  
   */
  private GridLayout getgridlayout() {
    // Builds a new one-row, one-column grid with 5 pixel horizontal and 3 pixel vertical gaps on
    // each call; on a failure it prints to standard error and returns what was built so far,
    // possibly null.
    GridLayout ivjgridlayout = null;
    try {
      ivjgridlayout = new GridLayout();
      ivjgridlayout.setVgap(3);
      ivjgridlayout.setHgap(5);
      ivjgridlayout.setColumns(1);
      ivjgridlayout.setRows(1);
    } catch (Throwable ivjExc) {
      System.err.println("Exception creating GridLayout");
    }
    return ivjgridlayout;
  }

  /**
   * Return the Information property value.
   */
  private JLabel getInformation() {
    // Created on the first call and reused afterward; the text comes from the bundle and is
    // right-aligned toward its field. The other label getters follow the same pattern.
    if (Information == null) {
      Information =
        new JLabel(
          (String) locResource.handleGetObject("STR_USRE_INFORMATION"));
      Information.setHorizontalAlignment(SwingConstants.RIGHT);
      Information.setFont(tcadmin.getDefaultFont());
    }
    return Information;
  }

  /**
   * Return the Program property value.
   */
  private JLabel getProgram() {
    if (Program == null) {
      Program =
        new JLabel(
          (String) locResource.handleGetObject("STR_USRE_PROGRAM"));
      Program.setHorizontalAlignment(SwingConstants.RIGHT);
      Program.setFont(tcadmin.getDefaultFont());
    }
    return Program;
  }

  /**
   * Return the Parameter property value.
   */
  private JLabel getParameter() {
    if (Parameter == null) {
      Parameter =
        new JLabel(
          (String) locResource.handleGetObject("STR_USRE_PARAMETER"));
      Parameter.setHorizontalAlignment(SwingConstants.RIGHT);
      Parameter.setFont(tcadmin.getDefaultFont());
    }
    return Parameter;
  }

  /**
   * Return the Comment property value.
   */
  private JLabel getComment() {
    if (Comment == null) {
      Comment =
        new JLabel(
          (String) locResource.handleGetObject("STR_USRE_COMMENT"));
      Comment.setHorizontalAlignment(SwingConstants.RIGHT);
      Comment.setFont(tcadmin.getDefaultFont());
    }
    return Comment;
  }

  /**
   * Return the Environment property value.
   */
  private JLabel getEnvironment() {
    if (Environment == null) {
      Environment =
        new JLabel(
          (String) locResource.handleGetObject("STR_USRE_ENVIRONMENT"));
      Environment.setHorizontalAlignment(SwingConstants.RIGHT);
      Environment.setFont(tcadmin.getDefaultFont());
    }
    return Environment;
  }

  /**
   * Return the InformationValue property value.
   */
  private JLabel getInformationValue() {
    // Starts empty; loadFields fills it with the selected action name, which OK later passes to
    // addAccess as the key.
    if (InformationValue == null) {
      InformationValue = new JLabel();
      InformationValue.setFont(tcadmin.getDefaultFont());
    }
    return InformationValue;
  }

  /**
   * Return the ProgramEntry property value.
   */
  public JTextField getProgramEntry() {
    if (ProgramEntry == null) {
      ProgramEntry = new JTextField(15);
      ProgramEntry.setFont(tcadmin.getDefaultFont());
      // Passes a limit of 256 to TextLimit for the program path, while the parameter and comment
      // fields get 40.
      TextLimit.limit(ProgramEntry, 256);
    }
    return ProgramEntry;
  }
  /**
   * Return the ParmEntry property value.
   */
  public JTextField getParmEntry() {
    if (ParmEntry == null) {
      ParmEntry = new JTextField(15);
      ParmEntry.setFont(tcadmin.getDefaultFont());
      TextLimit.limit(ParmEntry, 40);
    }
    return ParmEntry;
  }

  /**
   * Return the CommentEntry property value.
   */
  public JTextField getCommentEntry() {
    if (CommentEntry == null) {
      CommentEntry = new JTextField(15);
      CommentEntry.setFont(tcadmin.getDefaultFont());
      TextLimit.limit(CommentEntry, 40);
    }
    return CommentEntry;
  }

  /**
   * Return the EnvPane property value.
   */
  private JScrollPane getEnvPane() {
    if (EnvPane == null) {
      EnvPane = new JScrollPane();
      // Starts with an empty viewport; resetEnv supplies the checkbox panel.
      EnvPane.setBackground(Color.white);
    }
    return EnvPane;
  }

  /**
   * Return the BrowseButton property value.
   */
  private JButton getBrowseButton() {
    if (BrowseButton == null) {
      BrowseButton =
        new JButton(
          (String) locResource.handleGetObject("STR_BTN_BROWSE"));
      BrowseButton.setFont(tcadmin.getDefaultFont());
    }
    return BrowseButton;
  }

  /**
   * Return the ResetButton property value.
   */
  private JButton getResetButton() {
    if (ResetButton == null) {
      ResetButton = new JButton((String) locResource.handleGetObject("STR_BTN_RESET"));
      ResetButton.setFont(tcadmin.getDefaultFont());
    }
    return ResetButton;
  }

  /**
   * Return the CancelPushButton property value.
   */
  private JButton getCancelPushButton() {
    if (CancelPushButton == null) {
      CancelPushButton =
        new JButton(
          (String) locResource.handleGetObject("STR_BTN_CANCEL"));
      CancelPushButton.setFont(tcadmin.getDefaultFont());
    }
    return CancelPushButton;
  }

  /**
   * Return the HelpPushButton property value.
   */
  private JButton getHelpPushButton() {
    if (HelpPushButton == null) {
      HelpPushButton =
        new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
      HelpPushButton.setFont(tcadmin.getDefaultFont());
    }
    return HelpPushButton;
  }

  /**
   * Return the OKPushButton property value.
   */
  private JButton getOKPushButton() {
    if (OKPushButton == null) {
      OKPushButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
      OKPushButton.setFont(tcadmin.getDefaultFont());
    }
    return OKPushButton;
  }

  /**
   * Return the ButtonPanel property value.
   */
  private JPanel getButtonPanel() {
    if (ButtonPanel == null) {
      ButtonPanel = new JPanel(getButtonPanelFlowLayout());
      // The recursive getButtonPanel calls return at once because the field is already assigned.
      // FlowLayout ignores the string names and places the buttons in add order: OK, Cancel, Help.
      getButtonPanel().add("OKPushButton", getOKPushButton());
      getButtonPanel().add("CancelPushButton", getCancelPushButton());
      getButtonPanel().add("HelpPushButton", getHelpPushButton());
    }
    return ButtonPanel;
  }

  /**
   * Return the ButtonPanelFlowLayout property value.
   */
  private FlowLayout getButtonPanelFlowLayout() {
    FlowLayout ivjButtonPanelFlowLayout = null;
    try {
      // Right-aligned with 10 pixel gaps; a new instance is made on each call.
      ivjButtonPanelFlowLayout = new FlowLayout();
      ivjButtonPanelFlowLayout.setAlignment(FlowLayout.RIGHT);
      ivjButtonPanelFlowLayout.setVgap(10);
      ivjButtonPanelFlowLayout.setHgap(10);
    } catch (Throwable ivjExc) {
      System.err.println("Exception creating FlowLayout");
    }
    return ivjButtonPanelFlowLayout;
  }

  /**
   * Return the UserPanel property value.
   */
  private JPanel getUserPanel() {
    if (UserPanel == null) {
      try {
        UserPanel = new JPanel();

        // Four columns: labels in column 0, fields spanning columns 1 and 2, and Browse and Reset
        // in column 3.
        GridBagLayout gbl = new GridBagLayout();

        UserPanel.setLayout(gbl);
       
        // One constraints object is reused for every component; setConstraints stores a copy, so
        // later edits do not affect components already placed.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(4, 2, 4, 8);
        gbl.setConstraints(getInformation(), gbc);
        UserPanel.add(getInformation());

        gbc.gridx    = 1;
        gbc.gridy    = 0;
        gbc.gridwidth =  2;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        // Only this cell and the environment pane carry weight, so extra width goes to columns 1
        // and 2 and extra height to the pane.
        gbc.weightx= 0.15;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 0);
        gbl.setConstraints(getInformationValue(), gbc);
        UserPanel.add(getInformationValue());

        gbc.gridx    = 0;
        gbc.gridy    = 1;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 8);
        gbl.setConstraints(getProgram(), gbc);
        UserPanel.add(getProgram());

        gbc.gridx    = 1;
        gbc.gridy    = 1;
        gbc.gridwidth =  2;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 0);
        gbl.setConstraints(getProgramEntry(), gbc);
        UserPanel.add(getProgramEntry());

        gbc.gridx    = 3;
        gbc.gridy    = 1;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(0, 8, 0, 10);
        gbl.setConstraints(getBrowseButton(), gbc);
        UserPanel.add(getBrowseButton());

        gbc.gridx    = 0;
        gbc.gridy    = 2;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 8);
        gbl.setConstraints(getParameter(), gbc);
        UserPanel.add(getParameter());

        gbc.gridx    = 1;
        gbc.gridy    = 2;
        gbc.gridwidth =  2;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 0);
        gbl.setConstraints(getParmEntry(), gbc);
        UserPanel.add(getParmEntry());

        gbc.gridx    = 0;
        gbc.gridy    = 3;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 8);
        gbl.setConstraints(getComment(), gbc);
        UserPanel.add(getComment());

        gbc.gridx    = 1;
        gbc.gridy    = 3;
        gbc.gridwidth =  2;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 0);
        gbl.setConstraints(getCommentEntry(), gbc);
        UserPanel.add(getCommentEntry());

        gbc.gridx    = 0;
        gbc.gridy    = 4;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(4, 2, 4, 8);
        gbl.setConstraints(getEnvironment(), gbc);
        UserPanel.add(getEnvironment());

        gbc.gridx    = 1;
        gbc.gridy    = 4;
        gbc.gridwidth =  2;
        // Spans six rows from row 4 with weighty 0.15, so the checkbox list takes the dialog's
        // extra height while labels and buttons keep their preferred size.
        gbc.gridheight = 6;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.BOTH;
        gbc.weightx= 0.0;
        gbc.weighty= 0.15;
        gbc.insets = new Insets(4, 2, 8, 0);
        gbl.setConstraints(getEnvPane(), gbc);
        UserPanel.add(getEnvPane());

        gbc.gridx    = 3;
        gbc.gridy    = 4;
        gbc.gridwidth =  1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        gbc.weightx= 0.0;
        gbc.weighty= 0.0;
        gbc.insets = new Insets(0, 8, 0, 10);
        gbl.setConstraints(getResetButton(), gbc);
        UserPanel.add(getResetButton());

      } catch (java.lang.Throwable ivjExc) {
        // A failure while building is only printed, and the partly built panel is still returned.
        System.err.println("Exception creating UserPanel");
      }
    }
    return UserPanel;
  }
}
