/*
 * Builds a Swing dialog for one of four list kinds (authority, interest, release, component),
 * chosen by an int type that picks the panel title and the help page. The constructor stores the
 * type and shared ldModel, lays out a centre ldPanel over a right-aligned OK/Cancel/Help button
 * row, wires the buttons to this frame as listener, then has the panel load its lists. OK or
 * Cancel records the outcome on the model through setWriteable before disposing the frame. Closing
 * the window only disposes it and leaves the flag untouched.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ldPage extends JFrame implements ActionListener {

    private ListResourceBundle locResource;

    private JButton CancelPushButton;
    private JButton HelpPushButton;
    private JButton OKPushButton = null;
    private JPanel ButtonPanel = null;
    private FlowLayout ButtonPanelFlowLayout;
    private ldPanel ldPanel;
    private famicon currIcon;
    /**
     * Holds one of the four constants below and must be set before getldPanel runs, since it
     * selects the title key.
     */
    private int type;
    /**
     * Shared with ldPanel, whose writeable flag carries the user's OK or Cancel choice back to the
     * caller.
     */
    private ldModel ld;

    static final int AUTHORITY = 1;
    static final int INTEREST = 2;
    static final int RELEASE = 3;
    static final int COMPONENT = 4;

    public ldPage(int newType, ldModel newLd) {
        super();
        ld = newLd;
        type = newType;
        // Must be assigned before the button and panel getters run, because they read their labels
        // from this bundle.
        locResource = tcadmin.locResource;
        setIconImage(Toolkit.getDefaultToolkit().getImage(resolveClass("com.ibm.vatc.tcadmin.ldPage").getResource("fg.gif")));

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout(0, 0));
        setBounds(new Rectangle(100, 150, 700, 325));
        contentPane.add("South", getButtonPanel());
        contentPane.add("Center", getldPanel());
        // Runs after both panels are added, so the getters it calls return the buttons already
        // placed in the button row.
        initConnections();
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e){
                dispose();
                }
            });
        // Called last, once the panel exists and the ldPanel field has been set by getldPanel.
        ldPanel.loadLists();        

    }

    public void actionPerformed(ActionEvent e){
    Object source = e.getSource();
       if (source == getHelpPushButton()){
           String helpHTML=null;
           // Each type maps to its own help page; the checks are independent ifs, so only the
           // matching one assigns.
           if (type == AUTHORITY){
               helpHTML ="tcadm112.htm";
           } 
           if (type == INTEREST){
               helpHTML = "tcadm119.htm";
           } 
           if (type == RELEASE){
               helpHTML = "tcadmi84.htm";
           } 
           if (type == COMPONENT){
               helpHTML = "tcadmi91.htm";
           } 

           tcahelp.startHelp(helpHTML, this);
       } else if (source == getCancelPushButton()){
           // Cancel marks the model not writeable and OK marks it writeable, so the caller can
           // tell which button closed the dialog.
           ld.setWriteable(false);
           dispose();
       } else if (source == getOKPushButton()){
           ld.setWriteable(true);
           dispose();
       }
}

    private JButton getCancelPushButton(){
    if (CancelPushButton == null ) {
            CancelPushButton = new JButton((String) locResource.handleGetObject("STR_BTN_CANCEL"));
	    CancelPushButton.setFont(tcadmin.getDefaultFont());
    }
    return CancelPushButton;
    }

    private JButton getHelpPushButton(){
    if (HelpPushButton == null ) {
            HelpPushButton = new JButton((String) locResource.handleGetObject("STR_BTN_HELP"));
	    HelpPushButton.setFont(tcadmin.getDefaultFont());
    }
    return HelpPushButton;
    }

    private JButton getOKPushButton(){
    if (OKPushButton == null ) {
            OKPushButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
	    OKPushButton.setFont(tcadmin.getDefaultFont());
    }
    return OKPushButton;
    }

    private JPanel getButtonPanel(){
    if (ButtonPanel == null ) {
	    // The field is assigned before the add calls, so the nested getButtonPanel calls return
	    // this same panel rather than recursing.
	    ButtonPanel = new JPanel((getButtonPanelFlowLayout()));
            ButtonPanel.setBackground(Color.lightGray);
	    // Adding order gives OK, Cancel, Help from left to right, packed against the right edge by
	    // the layout.
	    getButtonPanel().add("OKPushButton", getOKPushButton());
	    getButtonPanel().add("CancelPushButton", getCancelPushButton());
	    getButtonPanel().add("HelpPushButton", getHelpPushButton());
    }
    return ButtonPanel;
    }

    private FlowLayout getButtonPanelFlowLayout() {
	FlowLayout layout = null;
	try {
	    layout = new FlowLayout();
	    layout.setAlignment(FlowLayout.RIGHT);
	    layout.setVgap(10);
	    layout.setHgap(10);
	} catch (Throwable e) {
	    System.err.println("Exception creating FlowLayout");
	}
	return layout;
    }

    private ldPanel getldPanel() {
        // Stays null unless the type equals one of the four constants.
        String title = null;
        if (type == AUTHORITY)
            title = (String) locResource.handleGetObject("STR_LD_PAGE_AUTHORITY");
        if (type == INTEREST)
            title = (String) locResource.handleGetObject("STR_LD_PAGE_INTEREST");
        if (type == RELEASE)
            title = (String) locResource.handleGetObject("STR_LD_PAGE_RELEASE");
        if (type == COMPONENT)
            title = (String) locResource.handleGetObject("STR_LD_PAGE_COMPONENT");
	
	ldPanel = new ldPanel(title, type, ld);

        // The window title is the type's label followed by the properties-settings text, for
        // example the component label plus that suffix.
        setTitle((title).concat((String) locResource.handleGetObject("STR_PROPERTIES_SETTINGS")));
        ldPanel.setBackground(Color.lightGray);

        return ldPanel;
    }


    private void initConnections() {
            getOKPushButton().addActionListener(this);
            getCancelPushButton().addActionListener(this);
            getHelpPushButton().addActionListener(this);
    }

 
    public static void main (String args[]) {
        ldPage lp;
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {
            System.err.println("Exception in setting look and feel");
        }
         try {
             // Stand-alone entry point that reads component settings from comproc.ld in the
             // working directory before showing the page.
             ldModel ld = new ldModel(new File("comproc.ld"), COMPONENT);
             ld.ReadSettings();
             lp = new ldPage(COMPONENT, ld);
	     lp.setVisible(true);
        } catch (Throwable e) {
            System.err.println(new StringBuffer("Exception occurred in main() of ldPage").append(e).toString());
            // Any error, including one from reading the settings, is printed and the process exits
            // with status 0.
            System.exit(0);
        }
    }

    static Class pageClass;
    // Loads the class once and caches it for later calls
    static Class resolveClass(String className){
        try {
            // After the first successful call the cached class is returned whatever name is
            // passed, and a lookup failure is rethrown as NoClassDefFoundError.
            return (pageClass != null) ? pageClass : (pageClass = Class.forName(className));	
        } catch (ClassNotFoundException _ex) {
	    throw new NoClassDefFoundError(_ex.getMessage());
	}

    }
}
