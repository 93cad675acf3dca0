/*
 * Asks for a new name beside a current one, with a label and text field for each above an OK,
 * Cancel and Help button row. Callers fill the fields through the setters after construction and
 * then show the dialog, which focuses the new-name field. OK hands both names and the index given
 * at construction to the parent through processResult, then closes. Cancel and the window close
 * button close without reporting, and Help opens a help page. Components are built lazily by
 * getters, which the constructor triggers through getFields and getPanel1.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class RenameDialog extends JDialog implements java.awt.event.ActionListener {

/**
 * locResource is already set here, because field initializers run before the constructor body even
 * though they are declared below it.
 */
public RenameDialog (JComponent initParent, String component, int i) {
    Container contentPane = getContentPane();

    index = i;
    parent = initParent;
    
    contentPane.setLayout( geteditlineBorderLayout() );
    setBounds(50, 50, 400, 135);
    // The title is the localized rename text, a space and the component name; with a null
    // component no title is set.
    if (component != null)
      setTitle( ((String) locResource.handleGetObject("STR_LD_PAGE_RENAME")).concat(" ").concat(component) );
    // With BorderLayout the strings pick the region, so the fields sit at the top and the buttons
    // at the bottom, 10 pixels apart.
    contentPane.add( "North", getFields() );
    contentPane.add( "South", getPanel1() );

    getOKButton().addActionListener ( this );
    getCancelButton().addActionListener ( this );
    getHelpButton().addActionListener ( this );
    
    addWindowListener ( new java.awt.event.WindowAdapter()
      {
      public void windowClosing (java.awt.event.WindowEvent e)
        {
        dispose();
	  }
      } );
}

  public void setTitle( String title ) {
    super.setTitle( title );
  }

  public void setEditable( boolean flag ) {
    TextField1.setEditable ( flag );
  }
  
  /**
   * Writing a current name also makes that field editable, overriding the read-only start that
   * getTextField1 gives it.
   */
  public void setTextField1( String value ) {
    TextField1.setText ( value );
    TextField1.setEditable ( true );               // allow input by default
  }
  
  public void setTextField2( String value ) {
    TextField2.setText ( value );
  }

  /**
   * Prefills both fields with the same name and selects it in the new-name field, so the first
   * keystroke replaces the whole suggestion.
   */
  public void setText( String value ) {
    TextField1.setText ( value );
    TextField2.setText ( value );
    TextField2.selectAll();
  }

  public void setVisible(boolean value)
  {
    super.setVisible(value);
    // Focus is requested after showing, since a component can take focus only once its window is
    // displayed.
    TextField2.requestFocus();
  }

  public void textValueChanged( TextEvent et )
  {
    Object source;
    
    source = et.getSource();
    
    if ( source == getTextField2() ) {
      source = getTextField2().getText();
    }
  }
  
  /**
   * Only OK, Cancel and Help have this dialog as listener, so any source that is neither Help nor
   * Cancel is handled as OK.
   */
  public void actionPerformed(java.awt.event.ActionEvent e) 
  {
    Object source;
    
    source = e.getSource();
    if ( source == getHelpButton() ) {
          tcahelp.startHelp("tcadm232.htm", null);
    }
	
    else if ( source == getCancelButton() )
    {
      dispose();
    }
    else
    {
      String value1 = getTextField1().getText();          // get initial name
      String value2 = getTextField2().getText();          // get new name
      if ( value1.length() > 0 || value2.length() > 0 ) { // if either name exists then
        // The array holds current name, new name and the boxed index, and the parent must
        // implement tcaDialogInterface for the cast to succeed. Example: "" and "" skip the call,
        // while "" and "abc" still report.
        Object parms[] = { value1, value2, new Integer( index ) };
        ((tcaDialogInterface) parent).processResult( this, parms );
      }
      // The dialog closes after OK whether or not a result was reported.
      dispose();
    }
  }

private java.util.ListResourceBundle locResource = tcadmin.locResource;
  private JPanel Fields;
  private JButton OKButton;
  private JButton CancelButton;
  private JButton HelpButton;
  private BorderLayout editlineBorderLayout;
private JPanel Panel1;
private FlowLayout Panel1FlowLayout;
private JLabel TextFieldLabel1;
private JTextField TextField1;
private JLabel TextFieldLabel2;
private JTextField TextField2;
private JComponent parent;
private int index;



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

private BorderLayout geteditlineBorderLayout() {
	BorderLayout result = null;
	int hgap = 0;
	int vgap = 0;
	// Builds a fresh layout on each call, then raises both gaps from 0 to 10 pixels.
	result = new BorderLayout(hgap, vgap);
	result.setHgap(10);
	result.setVgap(10);
	return result;
}

private JPanel getPanel1() {
	if (Panel1 == null) {
		try {
			Panel1 = new JPanel(getPanel1FlowLayout());
			// FlowLayout ignores the name strings, so the buttons appear right-aligned in adding
			// order: OK, Cancel, Help.
			Panel1.add("OKButton", getOKButton());
			Panel1.add("CancelButton", getCancelButton());
			Panel1.add("HelpButton", getHelpButton());
		}
		catch (Throwable exception) {
			// On failure only a message is printed, and the getter may return null or a partly
			// filled panel.
			System.err.println("Exception creating Panel1");
		}
	}
	return Panel1;
}

private FlowLayout getPanel1FlowLayout() {
	if (Panel1FlowLayout == null) {
		try {
			Panel1FlowLayout = new FlowLayout();
			Panel1FlowLayout.setAlignment(FlowLayout.RIGHT);
			Panel1FlowLayout.setVgap(10);
			Panel1FlowLayout.setHgap(10);
		}
		catch (Throwable exception) {
			System.err.println("Exception creating FlowLayout");
		}
	}
	return Panel1FlowLayout;
}

private JLabel getTextLabel1() {
	if (TextFieldLabel1 == null) {
		TextFieldLabel1 = new JLabel((String) locResource.handleGetObject("STR_LD_PAGE_CURRENT_NAME"), SwingConstants.RIGHT);
        TextFieldLabel1.setFont(tcadmin.getDefaultFont());
	}
	return TextFieldLabel1;
}

private JTextField getTextField1() {
	if (TextField1 == null) {
		TextField1 = new JTextField(20);
        TextField1.setFont(tcadmin.getDefaultFont());
        TextField1.setEditable(false);
	}
	return TextField1;
}

private JLabel getTextLabel2() {
	if (TextFieldLabel2 == null) {
		TextFieldLabel2 = new JLabel((String) locResource.handleGetObject("STR_LD_PAGE_NEW_NAME"), SwingConstants.RIGHT);
        TextFieldLabel2.setFont(tcadmin.getDefaultFont());
	}
	return TextFieldLabel2;
}

private JTextField getTextField2() {
	if (TextField2 == null) {
		TextField2 = new JTextField(20);
        TextField2.setFont(tcadmin.getDefaultFont());
        TextLimit.limit(TextField2, 15);  // new name is limited to 15 characters
	}
	return TextField2;
}



public void setTextLabel1(String label) {
	// The constructor has normally built this label already through getFields, so this usually
	// just replaces the localized text.
	if (TextFieldLabel1 == null) {
		TextFieldLabel1 = new JLabel();
        TextFieldLabel1.setFont(tcadmin.getDefaultFont());
        TextFieldLabel1.setHorizontalAlignment(JLabel.RIGHT);
	}
	TextFieldLabel1.setText(label);
}

public void setTextLabel2(String label) {
	if (TextFieldLabel2 == null) {
		TextFieldLabel2 = new JLabel();
        TextFieldLabel2.setFont(tcadmin.getDefaultFont());
        TextFieldLabel2.setHorizontalAlignment(JLabel.RIGHT);
	}
	TextFieldLabel2.setText(label);
}

public void setText1Editable( boolean flag )
{
  getTextField1().setEditable( flag );
}

private JPanel getFields() {
	if (Fields == null) {
		try {
			Fields = new JPanel();
            
            GridBagLayout      layout = new GridBagLayout();
            Fields.setLayout( layout );
            GridBagConstraints constraints = new GridBagConstraints();
            
            // Two rows: labels in column 0 anchored right without stretching, and text fields
            // spanning columns 1 and 2 and filling horizontally. setConstraints copies the
            // constraints, so one object is reused and only changed values matter. The first-row
            // field keeps the 10-pixel top inset from its label.
            constraints.gridx      =  0;
            constraints.gridy      =  0;
            constraints.gridwidth  =  1;
            constraints.gridheight =  1;
            constraints.anchor     = GridBagConstraints.EAST;
            constraints.fill       = GridBagConstraints.NONE;
            constraints.weightx    = 0.0;
            constraints.weighty    = 0.0;
            constraints.insets     = new Insets( 10, 2, 4, 10 );
            layout.setConstraints( getTextLabel1(), constraints );
            Fields.add( getTextLabel1() );
            
            constraints.gridx      =  1;
            constraints.gridy      =  0;
            constraints.gridwidth  =  2;
            constraints.gridheight =  1;
            constraints.anchor     = GridBagConstraints.CENTER;
            constraints.fill       = GridBagConstraints.HORIZONTAL;
            constraints.weightx    = 0.1;
            constraints.weighty    = 0.0;
            layout.setConstraints( getTextField1(), constraints );
            Fields.add( getTextField1() );
            
            constraints.gridx      =  0;
            constraints.gridy      =  1;
            constraints.gridwidth  =  1;
            constraints.gridheight =  1;
            constraints.anchor     = GridBagConstraints.EAST;
            constraints.fill       = GridBagConstraints.NONE;
            constraints.weightx    = 0.0;
            constraints.weighty    = 0.0;   
            // From here the second row uses a 4-pixel top inset, so only the first row gets 10
            // pixels of space above it.
            constraints.insets     = new Insets( 4, 2, 4, 10 );
            layout.setConstraints( getTextLabel2(), constraints );
            Fields.add( getTextLabel2() );
            
            constraints.gridx      =  1;
            constraints.gridy      =  1;
            constraints.gridwidth  =  2;
            constraints.gridheight =  1;
            constraints.anchor     = GridBagConstraints.CENTER;
            constraints.fill       = GridBagConstraints.HORIZONTAL;
            constraints.weightx    = 0.1;
            constraints.weighty    = 0.0; 
            layout.setConstraints( getTextField2(), constraints );
            Fields.add( getTextField2() );
		}
		catch (Throwable exception) {
			System.err.println("Exception creating getFields");
		}
	}
	return Fields;
}
}
