/*
 * Runs a modal Swing dialog that creates or edits one field definition: the field is stored as a
 * row in a tblModel and mirrored into the fmtModel's English and NLS field lists. The constructor
 * builds a GridBag form of text entries, a type combo filled from the cfgModel, and option check
 * boxes, then registers the dialog itself as the listener for Enter, text edits, check box toggles
 * and the three buttons. In MODIFY mode, fillInRest must run with the selected row before OK is
 * pressed, because the OK branch skips every update while oldName is null. doRequiredCheck keeps
 * OK enabled only while the name, attribute and label entries are non-empty.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FldsDlg extends JDialog implements ActionListener, ItemListener, DocumentListener
{
  /**
   * Read once, when the field is initialized, from tcadmin's shared bundle; every label, title and
   * button text below is looked up by key through handleGetObject.
   */
  private ListResourceBundle locResource = tcadmin.locResource;
  private JPanel Fields;
  private JLabel Options;
  private JTextField FieldName;
  private JComboBox FieldTypeChoice;
  private JTextField AttributeEntry;
  private JTextField FieldLabelEntry;
  private JTextField TitleEntry;
  private JCheckBox ActiveBox;
  private JCheckBox RequiredBox;
  private JCheckBox ShowCreateBox;
  private JCheckBox OwnerBox;
  private JCheckBox OriginatorBox;
  private JCheckBox ShowAcceptBox;
  private JLabel FieldNameLabel;
  private JLabel FieldType;
  private JLabel Attribute;
  private JLabel FieldLabel;
  private JLabel Title;
  private JLabel Active;
  private JLabel Required;
  private JLabel ShowCreate;
  private JLabel ShowAccept;
  private JButton CancelPushButton;
  private JButton HelpPushButton;
  private JButton OKPushButton;
  private JPanel ButtonPanel;
  private FlowLayout ButtonPanelFlowLayout;
  /**
   * The three models are supplied by the caller and are written to directly on OK; the dialog
   * keeps no copy of the values it edits.
   */
  private tblModel table;
  private fmtModel format;
  private cfgModel config;
  private int index;
  /**
   * Holds NEW or MODIFY; any other value leaves the title unset and makes OK just dispose.
   */
  private int dialogType;
    /**
     * Original dbname of the row being edited, captured by fillInRest; OK uses it to find the row
     * and to rename the format entry even after the name entry has been changed.
     */
    private String oldName;
  final static int NEW = 1;
  final static int MODIFY = 2;


  /**
   * The fields are assigned before the UI is built because getFields reads format.getType() and
   * loadTypesList reads config; reordering these steps would dereference null models.
   */
  public FldsDlg(tblModel table, fmtModel format, cfgModel config, int fmtIndex, int type)
  {
    super();
    // save parameters for handling button actions
    this.table = table;
    this.format = format;
    this.config = config;
    this.index = fmtIndex;
    this.dialogType = type;

    Container c = getContentPane();
    c.setLayout(new BorderLayout());

    // Places the dialog at x=100, y=150 with a size of 400 by 375 pixels.
    setBounds(new java.awt.Rectangle(100, 150, 400, 375));
    // Being modal, setVisible(true) blocks the caller until OK or Cancel disposes the dialog.
    setModal(true);
    // set title based on type of dialog
    if (dialogType == NEW) {
      setTitle((String)locResource.handleGetObject("STR_FIELD_NEW"));
    }
    else if (dialogType == MODIFY) {
      setTitle((String)locResource.handleGetObject("STR_FIELD_MODIFY"));
    }

    // getButtonPanel creates OKPushButton here, before the document listeners below are attached,
    // so doRequiredCheck can use the field directly without a null check.
    c.add("Center", getFields());
    c.add("South", getButtonPanel());

    loadTypesList();

    // tie all fields to case where enter is hit
    getFieldName().addActionListener(this);
    getAttributeEntry().addActionListener(this);
    getFieldLabelEntry().addActionListener(this);
    getTitleEntry().addActionListener(this);

    // register required field check on all required fields
    getFieldName().getDocument().addDocumentListener(this);
    getAttributeEntry().getDocument().addDocumentListener(this);
    getFieldLabelEntry().getDocument().addDocumentListener(this);

    // listen to the option check boxes
    getActiveBox().addItemListener(this);
    getRequiredBox().addItemListener(this);
    getShowCreateBox().addItemListener(this);
    getOwnerBox().addItemListener(this);
    getOriginatorBox().addItemListener(this);
    getShowAcceptBox().addItemListener(this);

    // tie buttons to this handler
    getOKPushButton().addActionListener(this);
    getCancelPushButton().addActionListener(this);
    getHelpPushButton().addActionListener(this);
  }

  /**
   * Copies one table row into the controls; -1 means no selection, in which case the controls stay
   * blank and oldName stays null, so a later OK in MODIFY mode only disposes.
   */
  public void fillInRest(int rowNum)
  {
    int row = rowNum;
    // check that there is a row selected
    if (row == -1) {
      return;
    }

    oldName = table.getDbname(row);
    getFieldName().setText(table.getDbname(row));
    // Selecting the name text means the first keystroke replaces it.
    getFieldName().selectAll();

      /*
       * get the current value of the TYPE field indexed by row
       */
    getFieldTypeChoice().setSelectedItem(table.getType(row));

    getAttributeEntry().setText(table.getCmdAttr(row));
    getFieldLabelEntry().setText(table.getFieldName(row));
    getTitleEntry().setText(table.getTitle(row));
    // Each setSelected that changes a box fires itemStateChanged; because Required is loaded
    // before ShowAccept, a row with both true ends with ShowAccept checked and Required unchecked
    // and disabled.
    getActiveBox().setSelected(table.getActive(row));
    getRequiredBox().setSelected(table.getRequired(row));
    getShowCreateBox().setSelected(table.getCreate(row));
    getOwnerBox().setSelected(table.getOwner(row));
    getOriginatorBox().setSelected(table.getOriginator(row));
    getShowAcceptBox().setSelected(table.getAccept(row));
  }

  /**
   * Rebuilds the type list from scratch on every call, so calling it again does not duplicate
   * entries.
   */
  public void loadTypesList()
  {
    if (getFieldTypeChoice().getItemCount() > 0)
      getFieldTypeChoice().removeAllItems();
    // The localized no-type entry always sits at index 0, and as the first item added it becomes
    // the default selection for a NEW field.
    getFieldTypeChoice().addItem((String)locResource.handleGetObject("STR_CFG_NO_TYPE"));

    int limit = config.getCfgsElements();
    for (int i = 0; i < limit; i++)
    {
      getFieldTypeChoice().addItem( config.getFieldType(i) );
    }
  }

  /**
   * Keeps Required and ShowAccept mutually exclusive: checking one clears and disables the other,
   * and unchecking it re-enables the other.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object src = e.getSource();

    if (src == getShowAcceptBox()) {
      if (getShowAcceptBox().isSelected()) {
        // Clearing Required here fires a nested event from RequiredBox in its deselected state,
        // which re-enables ShowAccept; that is harmless because ShowAccept is the box that was
        // just checked.
        getRequiredBox().setSelected(false);
        getRequiredBox().setEnabled(false);
      }
      else
      {
        getRequiredBox().setEnabled(true);
      }
    }

    if (src == getRequiredBox()) {
      if (getRequiredBox().isSelected()) {
        getShowAcceptBox().setSelected(false);
        getShowAcceptBox().setEnabled(false);
      }
      else
      {
        getShowAcceptBox().setEnabled(true);
      }
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    Object src = e.getSource();

    // Both dialog types open the same help page.
    if (src == getHelpPushButton()) {
      if (dialogType == NEW) {
        tcahelp.startHelp("tcadmi28.htm", null);
      }
      else if (dialogType == MODIFY)
      {
        tcahelp.startHelp("tcadmi28.htm", null);
      }
      return;
    }
    // Cancel's just a dispose
    if (src == getCancelPushButton()) {
      this.dispose();
      return;
    }
    // must handle OK case for both dialog types
    if (src == getOKPushButton())
    {
      // ensure valid field name has been entered
      String fieldname = getFieldName().getText();
      // OK is normally already disabled while the name is empty; this check keeps the dialog open
      // and returns focus to the name entry instead of saving.
      if ((fieldname == null) || (fieldname.equals(""))) {
        getFieldName().requestFocus();
        return;
      }

      if (dialogType == NEW) {
        if (fieldname != null) {
          // addGroup creates the row and returns its index, and every setter below writes into
          // that new row.
          int newIndex = table.addGroup(fieldname);
          /*
           * get the current selected TYPE and set it in the indexed row
           */
          table.setType(newIndex, (String)getFieldTypeChoice().getSelectedItem());

          table.setCmdAttr(newIndex, getAttributeEntry().getText());
          table.setFieldName(newIndex, getFieldLabelEntry().getText());
          table.setTitle(newIndex, getTitleEntry().getText());
          table.setActive(newIndex, getActiveBox().isSelected());
          table.setRequired(newIndex, getRequiredBox().isSelected());
          table.setCreate(newIndex, getShowCreateBox().isSelected());
          table.setOwner(newIndex, getOwnerBox().isSelected());
          table.setOriginator(newIndex, getOriginatorBox().isSelected());
          table.setAccept(newIndex, getShowAcceptBox().isSelected());

          // add the new field to the format group (both english and NLS)
          format.addConfigField(newIndex, fieldname, 25);
          format.addNLSConfigField(newIndex, getFieldLabelEntry().getText(), 25);
        }
      }
      else if (dialogType == MODIFY && oldName != null && fieldname != null)
      {
        // changes can be made to any of the fields but we will need to
        // do some checking to see what was actually changed.  only make
        // the updates that are necessary
        int changedFormat = 0;
        // The row is located again by its original name rather than by the row number passed to
        // fillInRest.
        int oldindex = table.getIndexOf(oldName);
        // The old NLS label must be read before setFieldName overwrites it below, because
        // renameNLSConfigField needs the previous label to find the entry.
        String nlsoldname = table.getFieldName(oldindex);
          String eng = null;
          String nls = null;

        String copyName = table.getDbname(oldindex);
        // The dbname is rewritten only when it actually differs from the entered name.
        if ((copyName != null) && !copyName.equals(fieldname)) {
          table.setDbname(oldindex, fieldname);
        }
        // type is defined to be a combo box so we always update
        String copyType = table.getType(oldindex);
        String selectedType = (String)getFieldTypeChoice().getSelectedItem();
        // The second operand is true for any non-null selection, so the type is written whenever
        // an item is selected, whether or not it changed.
        if (((copyType != null) && !copyType.equals(selectedType)) || (selectedType != null))
        {
          table.setType(oldindex, selectedType);
        }

        String copyAttr = table.getCmdAttr(oldindex);
        String enteredAttr = getAttributeEntry().getText();
        // getText returns a string here, so the second operand holds and the attribute is written
        // on every OK; the same applies to the label and title below.
        if (((copyAttr != null) && !copyAttr.equals(enteredAttr)) || (enteredAttr != null))
        {
          table.setCmdAttr(oldindex, enteredAttr);
        }

        String copyFieldLabel = table.getFieldName(oldindex);
        String enteredFieldLabel = getFieldLabelEntry().getText();
        if (((copyFieldLabel != null) && !copyFieldLabel.equals(enteredFieldLabel)) || (enteredFieldLabel != null))
        {
          table.setFieldName(oldindex, enteredFieldLabel);
        }

        String copyTitle = table.getTitle(oldindex);
        String enteredTitle = getTitleEntry().getText();
        if (((copyTitle != null) && !copyTitle.equals(enteredTitle)) || (enteredTitle != null))
        {
          table.setTitle(oldindex, enteredTitle);
        }

        // The boolean options are written only when the check box state differs from the stored
        // value.
        if (table.getActive(oldindex) != getActiveBox().isSelected())
        {
          table.setActive(oldindex, getActiveBox().isSelected());
        }

        if (table.getRequired(oldindex) != getRequiredBox().isSelected())
        {
          table.setRequired(oldindex, getRequiredBox().isSelected());
        }

        if (table.getCreate(oldindex) != getShowCreateBox().isSelected())
        {
          table.setCreate(oldindex, getShowCreateBox().isSelected());
        }

        if (table.getOwner(oldindex) != getOwnerBox().isSelected())
        {
          table.setOwner(oldindex, getOwnerBox().isSelected());
        }

        if (table.getOriginator(oldindex) != getOriginatorBox().isSelected())
        {
          table.setOriginator(oldindex, getOriginatorBox().isSelected());
        }
        if (table.getAccept(oldindex) != getShowAcceptBox().isSelected())
        {
          table.setAccept(oldindex, getShowAcceptBox().isSelected());
        }

        // rename the field in the format group (both english and NLS)
        format.renameConfigField(oldName, fieldname);
        format.renameNLSConfigField(nlsoldname, getFieldLabelEntry().getText());

      }
      // Reached after NEW, after MODIFY, and for any other dialog type, so OK always closes the
      // dialog once a name is present.
      this.dispose();
    }

    return;
  }

  public void insertUpdate(DocumentEvent event)
  {
    doRequiredCheck();
  }

  public void removeUpdate(DocumentEvent event)
  {
    doRequiredCheck();
  }

  public void changedUpdate(DocumentEvent event)
  {
    doRequiredCheck();
  }

  /**
   * OK is disabled first and re-enabled only if all three required entries hold text; for example,
   * a name and attribute with an empty label leave it disabled.
   */
  private void doRequiredCheck()
  {
    OKPushButton.setEnabled(false);

    if ( (getFieldName().getText().length() > 0) &&
         (getAttributeEntry().getText().length() > 0) &&
         (getFieldLabelEntry().getText().length() > 0) ) {
      OKPushButton.setEnabled(true);
    }
  }

  public void setVisible(boolean value)
  {
    // Rechecks before showing so OK reflects any text loaded by fillInRest; a NEW dialog with
    // empty entries opens with OK disabled.
    doRequiredCheck();
    super.setVisible(value);
  }

  private GridLayout getgridlayout()
  {
    GridLayout layout = null;
    try
    {
      layout = new GridLayout();
      layout.setVgap(3);
      layout.setHgap(5);
      layout.setColumns(1);
      layout.setRows(1);
    } catch (Throwable t)
    {
      System.err.println("Exception creating GridLayout");
    }
    return layout;
  }

  private JButton getCancelPushButton()
  {
    if (CancelPushButton == null)
    {
      CancelPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_CANCEL"));
      CancelPushButton.setFont(tcadmin.getDefaultFont());
    }
    return CancelPushButton;
  }

  private JButton getHelpPushButton()
  {
    if (HelpPushButton == null)
    {
      HelpPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_HELP"));
      HelpPushButton.setFont(tcadmin.getDefaultFont());
    }
    return HelpPushButton;
  }

  private JButton getOKPushButton()
  {
    if (OKPushButton == null)
    {
      OKPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_OK"));
      OKPushButton.setFont(tcadmin.getDefaultFont());
    }
    return OKPushButton;
  }

  /**
   * The buttons are added in order OK, Cancel, Help and right-aligned by the flow layout; the name
   * strings passed to add are ignored by FlowLayout.
   */
  private JPanel getButtonPanel()
  {
    if (ButtonPanel == null)
    {
      ButtonPanel = new JPanel(getButtonPanelFlowLayout());
      // This recursive call returns at once because ButtonPanel was assigned on the line above.
      getButtonPanel().add("OKPushButton", getOKPushButton());
      getButtonPanel().add("CancelPushButton", getCancelPushButton());
      getButtonPanel().add("HelpPushButton", getHelpPushButton());
    }
    return ButtonPanel;
  }

  /**
   * Builds a new layout on every call; the local variable shadows the field of the same name, so
   * that field stays null.
   */
  private FlowLayout getButtonPanelFlowLayout()
  {
    FlowLayout ButtonPanelFlowLayout = null;
    ButtonPanelFlowLayout = new FlowLayout();
    ButtonPanelFlowLayout.setAlignment(FlowLayout.RIGHT);
    ButtonPanelFlowLayout.setVgap(10);
    ButtonPanelFlowLayout.setHgap(10);
    return ButtonPanelFlowLayout;
  }

  private JLabel getFieldNameLabel()
  {
    if (FieldNameLabel == null)
    {
      FieldNameLabel = new JLabel((String)locResource.handleGetObject("STR_FIELD_NAME"), JLabel.RIGHT);
      FieldNameLabel.setFont(tcadmin.getDefaultFont());
    }
    return FieldNameLabel;
  }

  private JLabel getFieldType()
  {
    if (FieldType == null)
    {
      FieldType = new JLabel((String)locResource.handleGetObject("STR_FIELD_TYPE"), JLabel.RIGHT);
      FieldType.setFont(tcadmin.getDefaultFont());
    }
    return FieldType;
  }

  private JLabel getAttribute()
  {
    if (Attribute == null)
    {
      Attribute = new JLabel((String)locResource.handleGetObject("STR_FIELD_ATTRIBUTE"), JLabel.RIGHT);
      Attribute.setFont(tcadmin.getDefaultFont());
    }
    return Attribute;
  }

  private JLabel getFieldLabel()
  {
    if (FieldLabel == null)
    {
      FieldLabel = new JLabel((String)locResource.handleGetObject("STR_FIELD_LABEL"), JLabel.RIGHT);
      FieldLabel.setFont(tcadmin.getDefaultFont());
    }
    return FieldLabel;
  }

  private JLabel getFieldTitle()
  {
    if (Title == null)
    {
      Title = new JLabel((String)locResource.handleGetObject("STR_FIELD_TITLE"), JLabel.RIGHT);
      Title.setFont(tcadmin.getDefaultFont());
    }
    return Title;
  }

  private JLabel getOptions()
  {
    if (Options == null)
    {
      Options = new JLabel((String)locResource.handleGetObject("STR_OPTIONS"), JLabel.RIGHT);
      Options.setFont(tcadmin.getDefaultFont());
    }
    return Options;
  }

  public JTextField getFieldName()
  {
    if (FieldName == null)
    {
      FieldName = new JTextField(15);
      FieldName.setFont(tcadmin.getDefaultFont());
      // The name is filtered by NoColumnEntry and capped at 15 characters by TextLimit, while the
      // other entries allow 85; the constructor argument 15 sets only the display width.
      NoColumnEntry.filter(FieldName);
      TextLimit.limit(FieldName, 15);
    }
    return FieldName;
  }

  public JComboBox getFieldTypeChoice()
  {
    if (FieldTypeChoice == null)
    {
      // Created non-editable, so it accepts only the values added by loadTypesList.
      FieldTypeChoice = new JComboBox();
      FieldTypeChoice.setFont(tcadmin.getDefaultFont());
    }
    return FieldTypeChoice;
  }

  public JTextField getAttributeEntry()
  {
    if (AttributeEntry == null)
    {
      AttributeEntry = new JTextField(15);
      AttributeEntry.setFont(tcadmin.getDefaultFont());
      NoColumnEntry.filter(AttributeEntry);
      TextLimit.limit(AttributeEntry, 85);
    }
    return AttributeEntry;
  }

  public JTextField getFieldLabelEntry()
  {
    if (FieldLabelEntry == null)
    {
      FieldLabelEntry = new JTextField(15);
      FieldLabelEntry.setFont(tcadmin.getDefaultFont());
      NoColumnEntry.filter(FieldLabelEntry);
      TextLimit.limit(FieldLabelEntry, 85);
    }
    return FieldLabelEntry;
  }

  public JTextField getTitleEntry()
  {
    if (TitleEntry == null)
    {
      TitleEntry = new JTextField(15);
      TitleEntry.setFont(tcadmin.getDefaultFont());
      NoColumnEntry.filter(TitleEntry);
      TextLimit.limit(TitleEntry, 85);
    }
    return TitleEntry;
  }

  private JCheckBox getActiveBox()
  {
    if (ActiveBox == null)
    {
      ActiveBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_ACTIVE"));
      ActiveBox.setFont(tcadmin.getDefaultFont());
    }
    return ActiveBox;
  }

  private JCheckBox getRequiredBox()
  {
    if (RequiredBox == null)
    {
      RequiredBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_REQUIRED"));
      RequiredBox.setFont(tcadmin.getDefaultFont());
    }
    return RequiredBox;
  }

  private JCheckBox getShowCreateBox()
  {
    if (ShowCreateBox == null)
    {
      ShowCreateBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_SHOWCREATE"));
      ShowCreateBox.setFont(tcadmin.getDefaultFont());
    }
    return ShowCreateBox;
  }
  private JCheckBox getShowAcceptBox()
  {
    if (ShowAcceptBox == null)
    {
      ShowAcceptBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_SHOWACCEPT"));
      ShowAcceptBox.setFont(tcadmin.getDefaultFont());
    }
    return ShowAcceptBox;
  }
  private JCheckBox getOwnerBox()
  {
    if (OwnerBox == null)
    {
      OwnerBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_OWNER"));
      OwnerBox.setFont(tcadmin.getDefaultFont());
    }
    return OwnerBox;
  }

  private JCheckBox getOriginatorBox()
  {
    if (OriginatorBox == null)
    {
      OriginatorBox = new JCheckBox((String)locResource.handleGetObject("STR_FIELD_ORIGINATOR"));
      OriginatorBox.setFont(tcadmin.getDefaultFont());
    }
    return OriginatorBox;
  }

  /**
   * Lays out two columns: localized labels in column 0 and entries spanning columns 1 to 2 for
   * rows 0 to 4, then the Options label at row 5 with the check boxes stacked in column 1.
   */
  private JPanel getFields()
  {
    if (Fields == null)
    {
      try
      {
        Fields = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        Fields.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();

        // Row 0
        // "Field name" row
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        // These insets stay on the shared constraints object, so the entry beside each label
        // reuses them until they are reset for the check boxes.
        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getFieldNameLabel(), constraints);
        Fields.add(getFieldNameLabel());

        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // This is the only non-zero weightx, so extra horizontal space goes to the columns the
        // entries span, and their HORIZONTAL fill stretches them to match.
        constraints.weightx = 0.1;
        constraints.weighty = 0.0;
        layout.setConstraints(getFieldName(), constraints);
        Fields.add(getFieldName());

        // Row 1
        // "Field type" row
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getFieldType(), constraints);
        Fields.add(getFieldType());

        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getFieldTypeChoice(), constraints);
        Fields.add(getFieldTypeChoice());

        // Row 2
        // "Attribute" row
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getAttribute(), constraints);
        Fields.add(getAttribute());

        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getAttributeEntry(), constraints);
        Fields.add(getAttributeEntry());

        // Row 3
        // "Field label" row
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getFieldLabel(), constraints);
        Fields.add(getFieldLabel());

        constraints.gridx = 1;
        constraints.gridy = 3;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getFieldLabelEntry(), constraints);
        Fields.add(getFieldLabelEntry());

        // Row 4
        // "Field title" row
        constraints.gridx = 0;
        constraints.gridy = 4;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;

        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getFieldTitle(), constraints);
        Fields.add(getFieldTitle());

        constraints.gridx = 1;
        constraints.gridy = 4;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getTitleEntry(), constraints);
        Fields.add(getTitleEntry());

        // Options row
        constraints.gridx = 0;
        constraints.gridy = 5;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;

        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets(4, 2, 4, 10);
        layout.setConstraints(getOptions(), constraints);
        Fields.add(getOptions());

        // Starting at 5 puts the Active box on the same row as the Options label; each added box
        // then advances y by one.
        int y = 5;
        // Active field row
        constraints.gridx = 1;
        constraints.gridy = y++;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        // Active alone uses BOTH fill; the boxes that follow use NONE.
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        // Zero insets also carry over to every later check box through the reused constraints
        // object.
        constraints.insets = new Insets(0, 0, 0, 0);
        layout.setConstraints(getActiveBox(), constraints);
        Fields.add(getActiveBox());

        // Default show field row
        constraints.gridx = 1;
        constraints.gridy = y++;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getShowCreateBox(), constraints);
        Fields.add(getShowCreateBox());

        // Required row
        constraints.gridx = 1;
        constraints.gridy = y++;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getRequiredBox(), constraints);
        Fields.add(getRequiredBox());

        // Show Accept row, only for format types 0 and 1
        if ((format.getType() == 0)
            || (format.getType() == 1)) {

          constraints.gridx = 1;
          constraints.gridy = y++;
          constraints.gridwidth = 1;
          constraints.gridheight = 1;
          constraints.anchor = GridBagConstraints.WEST;
          constraints.fill = GridBagConstraints.NONE;
          constraints.weightx = 0.0;
          constraints.weighty = 0.0;
          layout.setConstraints(getShowAcceptBox(), constraints);
          Fields.add(getShowAcceptBox());
        }
        // Owner row
        constraints.gridx = 1;
        constraints.gridy = y++;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        layout.setConstraints(getOwnerBox(), constraints);
        Fields.add(getOwnerBox());

        // Originator row, only for format types 0 and 1
        if ((format.getType() == 0) || (format.getType() == 1)) {

          constraints.gridx = 1;
          constraints.gridy = y++;
          constraints.gridwidth = 1;
          constraints.gridheight = 1;
          constraints.anchor = GridBagConstraints.WEST;
          constraints.fill = GridBagConstraints.NONE;
          constraints.weightx = 0.0;
          constraints.weighty = 0.0;
          layout.setConstraints(getOriginatorBox(), constraints);
          Fields.add(getOriginatorBox());
        }

      } catch (Throwable t)
      {
        // After an exception only a message is printed, and the partly built panel is still
        // returned and cached.
        System.err.println("Exception creating Fields");
      }
    }
    return Fields;
  }



}
