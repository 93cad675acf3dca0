/*
 * Provides a Swing window that links values of one configuration type (the driver) to values of
 * another (the dependent) inside the shared cfgModel. The constructor first snapshots every
 * cfgValue's four link fields so Cancel can restore them. It then lays out the controls, fills
 * both type combos and value lists, and only afterwards registers itself as listener, so this
 * setup fires no handlers. Selecting a driver value highlights, or in show-selected mode filters
 * to, the dependent values whose DepSeq matches it. Apply writes the links straight into config,
 * OK keeps them and Cancel copies the snapshot back before closing.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SetCondition extends JFrame 
                     implements  ActionListener,
                                 ItemListener,
                                 ListSelectionListener
{
  /**
   * The Apply block that stamps Driver/Dep on element 0 runs only while this is 1; each combo
   * change sets it back to 1.
   */
  private int first=1;                                  // has the right values for variables
  /**
   * Index of the dependent type last loaded into DependListModel by fillInValues; box2 also sets
   * it so box1 can tell whether the full list must be rebuilt.
   */
  private int choice;                                   // save the last choice
  /**
   * Dependent list rows to reselect when returning to show-all mode; -1 entries mark rows that are
   * not linked.
   */
  private int[] selection=new int[0];
  private cfgModel config;                              // the global data to set condition
  /**
   * One Vector per config element, each holding a short[4] of {Driver, Dep, DriverSeq, DepSeq} per
   * cfgValue, in the same order as config.getValues.
   */
  private Vector cancel=new Vector();                   // for rollback on Cancel

  /**
   * Shared constraints object handed out by cLabel(x,y); fields set on it stay in effect for later
   * calls until changed.
   */
  private GridBagConstraints cLabel;
  private ListResourceBundle locResource     = tcadmin.locResource;

  private ButtonGroup group;
  private JRadioButton  box1;
  private JRadioButton  box2;
  private JPanel        TypeLayout;
  private JComboBox     DriverChoice;
  private JComboBox     DependChoice;
  private JList         DriverList;
  private DefaultListModel DriverListModel;
  private JList         DependList;
  private DefaultListModel DependListModel;
  private JScrollPane   DriverPane;
  private JScrollPane   DependPane;
  private JLabel        Driver;
  private JLabel        Depend;
  private JLabel        Determ;
  private JButton       ApplyButton;
  private JButton       SelectButton;
  private JButton       DeleteButton;
  private JButton       OKButton;
  private JButton       CancelButton;
  private JButton       HelpButton;

  public SetCondition(cfgModel confModel)
  {      
      
      Container conPane = getContentPane();
      
      config = confModel;                              // set the global data
      
      group = new ButtonGroup();
      box1  = new JRadioButton((String) locResource.handleGetObject("STR_SHOW_ALL_VALUES"),true);
      group.add(box1);
      box2  = new JRadioButton((String) locResource.handleGetObject("STR_SHOW_SELECTED_VALUES"),false);
      group.add(box2);
      
      DependListModel = new DefaultListModel();
      DriverListModel = new DefaultListModel();
      TypeLayout   = new JPanel();
      DriverChoice = new JComboBox();
      DependChoice = new JComboBox();
      DriverList   = new JList(DriverListModel);
      DependList   = new JList(DependListModel);
      Driver       = new JLabel((String) locResource.handleGetObject("STR_DRIVER_TYPES"),SwingConstants.LEFT);    
      Depend       = new JLabel((String) locResource.handleGetObject("STR_DEPEND_TYPES"),SwingConstants.LEFT);    
      Determ       = new JLabel((String) locResource.handleGetObject("STR_DETERMINE"),SwingConstants.LEFT);    
      ApplyButton  = new JButton((String) locResource.handleGetObject("STR_BTN_APPLY"));
      SelectButton = new JButton((String) locResource.handleGetObject("STR_BTN_SELECT_ALL"));
      DeleteButton = new JButton((String) locResource.handleGetObject("STR_BTN_DESELECT_ALL"));
      OKButton     = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
      CancelButton = new JButton((String) locResource.handleGetObject("STR_BTN_CANCEL"));
      HelpButton   = new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
      DependPane   = new JScrollPane(DependList);
      DriverPane   = new JScrollPane(DriverList);

      /*--------*/

      DependList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

      /*--------*/

      box1.setFont(tcadmin.getDefaultFont());
      box2.setFont(tcadmin.getDefaultFont());
      DriverChoice.setFont(tcadmin.getDefaultFont());
      DependChoice.setFont(tcadmin.getDefaultFont());
      DriverList.setFont(tcadmin.getDefaultFont());
      DependList.setFont(tcadmin.getDefaultFont());
      Driver.setFont(tcadmin.getDefaultFont());
      Depend.setFont(tcadmin.getDefaultFont());
      Determ.setFont(tcadmin.getDefaultFont());
      ApplyButton.setFont(tcadmin.getDefaultFont());
      SelectButton.setFont(tcadmin.getDefaultFont());
      DeleteButton.setFont(tcadmin.getDefaultFont());
      OKButton.setFont(tcadmin.getDefaultFont());
      CancelButton.setFont(tcadmin.getDefaultFont());
      HelpButton.setFont(tcadmin.getDefaultFont());
      DependPane.setFont(tcadmin.getDefaultFont());
      DriverPane.setFont(tcadmin.getDefaultFont());
      
      /*--------*/                

      fillInCancel();

      conPane.setLayout(new GridBagLayout());
      TypeLayout = new JPanel();
      TypeLayout.setLayout(new GridBagLayout());
      TypeLayout.add(Driver,cLabel(0,0));                    // label: Driver
      TypeLayout.add(DriverChoice,cLabel(0,1));              // choice: Driver
      TypeLayout.add(Depend,cLabel(2,0));                    // label: Depend
      TypeLayout.add(DependChoice,cLabel(2,1));              // choice: Depend
      TypeLayout.add(Determ,cLabel(1,1));                    // label: is determinated by
      TypeLayout.add(ApplyButton,cLabel(2,3));               // button: apply new values 
      TypeLayout.add(SelectButton,cLabel(3,3));               // button: select all list entries
      TypeLayout.add(DeleteButton,cLabel(4,3));               // button: deselect list entries
      TypeLayout.add(OKButton,cLabel(2,6));                  // button: OK
      TypeLayout.add(CancelButton,cLabel(3,6));              // button: Cancel
      TypeLayout.add(HelpButton,cLabel(4,6));                // button: Help
      // From here on width 3 applies to the radio buttons and DependPane, letting them span the
      // three dependent columns.
      cLabel.gridwidth=3;
      TypeLayout.add(box1,cLabel(2,4));                      // radiobutton: show all values  
      TypeLayout.add(box2,cLabel(2,5));                      // radiobutton: show only selected vlaues 
      // Fill and weights set here also carry over to DriverPane below, so both lists grow with the
      // window.
      cLabel.fill=GridBagConstraints.BOTH;
      cLabel.weightx=1.0;
      cLabel.weighty=1.0;
      TypeLayout.add(DependPane,cLabel(2,2));
      // Back to width 1 so the driver list stays in column 0 only.
      cLabel.gridwidth=1;
      TypeLayout.add(DriverPane,cLabel(0,2));                // list
      
      // The shared constraints are reused for the outer panel, so every field is set again here
      // instead of relying on what the inner layout left behind.
      cLabel.gridx=0;
      cLabel.gridy=0;
      cLabel.gridwidth=1;
      cLabel.gridheight=1;
      cLabel.anchor=GridBagConstraints.NORTHEAST;
      cLabel.fill=GridBagConstraints.BOTH;
      cLabel.weightx=1.0;
      cLabel.weighty=1.0;
      cLabel.insets=new Insets(10,10,10,10);
      conPane.add(TypeLayout,cLabel);
 
      // Both combos and lists are filled before the listeners are added, so selecting index 0 here
      // does not reach itemStateChanged.
      fillInType(DriverChoice);
      fillInType(DependChoice);
      fillInValues(DriverListModel,0);
      fillInValues(DependListModel,0);

      DriverChoice.addItemListener(this);
      DependChoice.addItemListener(this);
      box1.addItemListener(this);
      box2.addItemListener(this);
      DriverList.addListSelectionListener(this);
      DependList.addListSelectionListener(this);
      OKButton.addActionListener(this);
      CancelButton.addActionListener(this);
      HelpButton.addActionListener(this);
      ApplyButton.addActionListener(this);
      SelectButton.addActionListener(this);
      DeleteButton.addActionListener(this);

      setTitle((String) locResource.handleGetObject("STR_BTN_SET_CONDITION"));                                 
      setSize(600,400);
      setVisible(true);
      show();
  }


/*****************************************************************/
/* fill in the values in the vector - the elements are just the  */
/* same as the elemnts in the vector fron the model               */
/*****************************************************************/
    private void fillInCancel()
  {
      
      // Snapshot is taken before fillInType can add a placeholder type, so the snapshot may hold
      // fewer elements than config later does.
      for(int i=0;i<config.getCfgsElements();i++)
      {
          Vector el   = new Vector();
          Vector val  = config.getValues(i);            // get one of the vals                           
          cancel.addElement(el);
          for(int j=0;j<val.size();j++)                 // fill in all values for every elements
          {
              short el_val[] = new short[4];    
              el.addElement(el_val);
              el_val[0]=((cfgValue) val.elementAt(j)).getDriver();
              el_val[1]=((cfgValue) val.elementAt(j)).getDep();
              el_val[2]=((cfgValue) val.elementAt(j)).getDriverSeq();
              el_val[3]=((cfgValue) val.elementAt(j)).getDepSeq();
          }
      }
      
  }


/*****************************************************************/
/* reset the values cfgModel                       */
/*****************************************************************/
    private void cancelReset()
  {
      
      // Bounded by both sizes so elements added after the snapshot, such as the placeholder type,
      // are left untouched.
      for(int i=0;i<config.getCfgsElements() && i<cancel.size();i++)              // for every cfgModel element
      {
          Vector el   = (Vector) cancel.elementAt(i);          // read old element vlaue 
          Vector val  = config.getValues(i);                   // read new value element                          
          // Relies on each element still having as many values as when fillInCancel ran, since
          // entry j of the snapshot is read for each current value j.
          for(int j=0;j<val.size();j++)                        // fill in all values for every element
          {
              short el_val[] = (short[]) el.elementAt(j);
              ((cfgValue) val.elementAt(j)).setDriver(el_val[0]);
              ((cfgValue) val.elementAt(j)).setDep(el_val[1]);
              ((cfgValue) val.elementAt(j)).setDriverSeq(el_val[2]);
              ((cfgValue) val.elementAt(j)).setDepSeq(el_val[3]);
          }
      }
      
  }


/*****************************************************************/
/* fill in the values in the choice                              */
/*****************************************************************/

   private void fillInType(JComboBox choice)
   {
       
     if(choice.getItemCount()>0)
        choice.removeAllItems(); 
     // With no types at all a single placeholder type is created, so the combos and getValues(0)
     // always have an element to work with.
     if(config.getCfgsElements()==0)
         config.newCfg((String) locResource.handleGetObject("STR_NO_TYPE"),(short) 0, null);
     for(int i=0;i<config.getCfgsElements();i++)
         choice.addItem(config.getFieldType(i));
     // Index 0 exists after the loop, because the placeholder guarantees at least one type.
     choice.setSelectedIndex(0);
     
   }

/*****************************************************************/
/*         generate the corrected format for the layout          */
/*****************************************************************/  

  private GridBagConstraints cLabel(int x, int y)
  {
     // Created once on first use; later calls only move gridx/gridy, keeping any width, fill or
     // weight set on the field in between.
     if(cLabel==null)
     {
       cLabel = new GridBagConstraints();
       cLabel.gridwidth=1;
       cLabel.gridheight=1;
       cLabel.anchor=GridBagConstraints.NORTHEAST;
       cLabel.fill=GridBagConstraints.HORIZONTAL;  
       cLabel.insets=new Insets(0,0,2,2); 
     }
     cLabel.gridx=x;
     cLabel.gridy=y;
     return(cLabel);
  }


/*****************************************************************/
/*                actionPeformed-Interface                       */
/*****************************************************************/
    
  public void actionPerformed(ActionEvent  e) 
  {
      
   Object object = e.getSource();

    // OK only closes, because Apply has already written its changes into config.
    if (object == OKButton)
        dispose();                  // window is closed
    
    // Restores every link field from the snapshot before closing, which also undoes all earlier
    // Apply presses.
    if (object == CancelButton)
    {
        cancelReset();
        dispose();
    }
    if (object == HelpButton)
        tcahelp.startHelp("tcadm148.htm",this);
    // Select, Deselect and Apply act only in show-all mode, where dependent row r stands for value
    // element r+1; in filtered mode row numbers would not match elements.
    if ((object == SelectButton) && (box1.isSelected()))
    {
        DependList.setSelectionInterval(0,DependListModel.getSize()-1);
        selection=DependList.getSelectedIndices();

    }
    if ((object == DeleteButton) && (box1.isSelected()))
    {
        DependList.clearSelection();
        selection=new int[0];
    }
    // Example: driver row 2 with dependent rows 0 and 3 selected stores DriverSeq 2 on driver
    // element 2 and DepSeq 2 on dependent elements 1 and 4.
    if((object == ApplyButton) && (box1.isSelected()))
    {
        int driverc,depc,driverl,values[];
        Vector dr_val,de_val;

        driverc=DriverChoice.getSelectedIndex();       // which element from the choice          
        depc=DependChoice.getSelectedIndex();          // which element from the choice              
        driverl=DriverList.getSelectedIndex();         // which element from the list               
        values=DependList.getSelectedIndices();        // which s element from the list are selected
        // Row 0 is the "any value" entry, so with no selection the link is made to "any value",
        // whose number is 0.
        if(driverl<0)                                  // nothing selected: use the first entry
            driverl=0;

        // Post-increment: values are read for the chosen type, then driverc becomes its index plus
        // one, so type index 2 is stored as Driver/Dep 3 below.
        dr_val=config.getValues(driverc++);             // find the values   
        de_val=config.getValues(depc);                  // find the values  


        // Read before the DriverSeq is overwritten, so the loop below clears the dependents that
        // pointed at the old number.
        short driver=((cfgValue) (dr_val.elementAt(driverl))).getDriverSeq();

        int l=0;

        /*---------------------------------------------------------*/
        /* reset all values to the same old value? */
        for(int i=1;i<de_val.size();i++)                 // for every element
        {
            // Element 0 is skipped since the loop starts at 1; only rows linked to this driver
            // value are unlinked, links to other driver values stay.
            if( driver== ((cfgValue) (de_val.elementAt(i))).getDepSeq())
                ((cfgValue) (de_val.elementAt(i))).setDepSeq((short) 0);  // reset driver value
        }
        
        /*-------------------*/
        
         if(first==1)
         {
             ((cfgValue) (dr_val.elementAt(0))).setDriver((short)driverc);    // set the driver field inside the structure
             ((cfgValue) (de_val.elementAt(0))).setDep((short)driverc);
         }


         /*-------------------*/
         
         ((cfgValue) (dr_val.elementAt(driverl))).setDriverSeq((short) driverl);

         // Plus one because dependent list rows start at value element 1.
         for(int i=0;i<values.length;i++)                 // for every element
            ((cfgValue) (de_val.elementAt(values[i]+1))).setDepSeq((short) driverl);  // write the new value

        /*-------------------*/
        
        selection=DependList.getSelectedIndices();
    }

  }


/*****************************************************************/
/*                valueChanged-Interface                        */
/*****************************************************************/

  public void valueChanged(ListSelectionEvent e)
  {

         // Only driver list selections are handled; selection changes in the dependent list cause
         // no action here.
         Object source = e.getSource();

         // In show-all mode the full dependent list is kept and the linked rows are highlighted.
         if((source == DriverList) && (box1.isSelected()))
                 selectDependList();
         // In show-selected mode the dependent list is rebuilt to hold only the values linked to
         // the chosen driver row.
         if ((source == DriverList) && (box2.isSelected()))
                 fillInPartial(DriverChoice.getSelectedIndex(),
                               DependChoice.getSelectedIndex(),
                               DriverList.getSelectedIndex());
  }



/*****************************************************************/
/*                itemStateChanged-Interface                     */
/*****************************************************************/

  public void itemStateChanged( ItemEvent e )
  {    

    // The state change is not checked, so each branch runs for deselection events as well as
    // selection events.
    Object object = e.getSource();

    /*----------------------------------------*/

    if(object == DriverChoice)
    {
        // Changing the driver type reloads the driver list, which drops its selection.
        int driverc=DriverChoice.getSelectedIndex();
        first=1;
        fillInValues(DriverListModel,driverc);
    }

    if(object == DependChoice)
    {
        int depc=DependChoice.getSelectedIndex();
        first=1;
        // A different dependent type also clears the saved selection inside fillInValues.
        fillInValues(DependListModel,depc);              // fill in the list values
        selectDependList();                          
        // Returns to show-all mode, because the list just loaded is the full, unfiltered list.
        box1.setSelected(true);
    }
    
    /*-------------------------------------------*/

    if (object == box1)
    {
        // After box2 has filtered the list, choice equals the current type, so the full list is
        // rebuilt here before the saved rows are reselected.
        if(choice==DependChoice.getSelectedIndex())
                fillInValues(DependListModel,DependChoice.getSelectedIndex());
        DependList.setSelectedIndices(selection);
    }

    if (object == box2)
    {

        // Saved so that box1 later knows the filtered list belongs to this type and must be
        // refilled.
        choice=DependChoice.getSelectedIndex();
        fillInPartial(DriverChoice.getSelectedIndex(),
                      DependChoice.getSelectedIndex(),
                      DriverList.getSelectedIndex());
    }
    
  }



/*****************************************************************/
/*              fill in the list with its values                 */
/*****************************************************************/
  private void fillInValues(DefaultListModel list, int index)
  {
      
      // Element 0 of the value vector is never shown; list entries start at element 1.
      Vector val=config.getValues(index);
      list.removeAllElements();

      // The driver list gets "any value" as row 0, so driver row r matches value element r, while
      // dependent row r matches element r+1.
      if(list==DriverListModel)                    // main list
          list.addElement((String) locResource.handleGetObject("STR_ANY_VALUE"));
      else
      {
          
          // The saved dependent selection is kept only when the same type is reloaded.
          if(index!=choice)
              selection=new int[0];
          choice=index;
      }

     for(int i=1;i<val.size();i++)                 // fill in all of the entries
           list.addElement(((cfgValue) (val.elementAt(i))).getValue());
         
  }

/*****************************************************************/
/*         sort out the values in the list, which belongs        */
/*       to another driver                                       */
/*****************************************************************/
  private void fillInPartial(int driverc,int depc, int driverl)
  {

          Vector de_val;

          // Nothing to filter when no driver row is selected; the list is left as it is.
          if(driverl<0)
            return;
          
          de_val=config.getValues(depc);                  // find the values

          DependListModel.removeAllElements();
          for(int i=1;i<de_val.size();i++)
          {
              // Compares with the driver row number, which Apply stores as both DriverSeq and
              // DepSeq; row 0 ("any value") also lists every unlinked value, whose DepSeq is 0.
              if(((cfgValue) (de_val.elementAt(i))).getDepSeq()==(short) driverl)
                  DependListModel.addElement(((cfgValue) (de_val.elementAt(i))).getValue());
          }
          

  }


/*****************************************************************/
/* select the already selected values in the DependList          */
/*****************************************************************/
   private void selectDependList()
   {
         int driverc,depc,driverl;
         Vector dr_val,de_val;

         driverc=DriverChoice.getSelectedIndex();       // which element from the choice
         depc=DependChoice.getSelectedIndex();          // which element from the choice
         driverl=DriverList.getSelectedIndex();         // which element from the list
         
      // Skips the work while any combo or the driver list has no selection.
      if(driverc!=-1 && depc!=-1 && driverl!=-1)
      {
         dr_val=config.getValues(driverc);                  // find the values
         de_val=config.getValues(depc);                  // find the values

         // The link number of the chosen driver value, which Apply set to its row.
         short driver=((cfgValue) (dr_val.elementAt(driverl))).getDriverSeq();    // read the actual driver value

         int l=0;
         // One slot per dependent row, all -1 to start, so unlinked rows stay unselected.
         selection=new int[de_val.size()-1];
         for(int i=0;i<de_val.size()-1;i++)
             selection[i]=-1;
       
         for(int i=1;i<de_val.size();i++)                 // for every element
         {
             short dep=((cfgValue) (de_val.elementAt(i))).getDepSeq();
             // DepSeq 0 means unlinked, so choosing "any value" (number 0) highlights nothing.
             if(dep!=0 && dep==driver)                    // only if the driver has the same value
             {
                 selection[i-1]=i-1;                      // add the selected element
             }
         }
         // Example: four value elements with element 2 linked give selection {-1, 1, -1}, so only
         // row 1 is highlighted; the array is also kept for box1 to restore.
         DependList.setSelectedIndices(selection);
     }
       
  }

}
