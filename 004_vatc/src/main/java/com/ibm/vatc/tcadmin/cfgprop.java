/*
 * Shows a Swing window that edits one report type's display settings on three tabbed pages, all
 * built over the same table and format models, with the config model also passed to the fields
 * page. The constructor takes the title from the report type, puts the buttons at the bottom and
 * the notebook in the centre, then wires the listeners. Choosing a tab reloads that page's lists.
 * OK marks both models writeable, Cancel marks them unwriteable and needing a read, and both then
 * close the window. main loads the settings files from the working directory and opens the window
 * for report type 0.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.util.ListResourceBundle;

public class cfgprop extends javax.swing.JFrame implements java.awt.event.ActionListener,
		                                               javax.swing.event.ChangeListener
{
    /**
     * Shared bundle from tcadmin; every title and button label in this window is looked up here by
     * key.
     */
    private ListResourceBundle locResource = tcadmin.locResource;

	private javax.swing.JButton CancelPushButton;
	private javax.swing.JButton HelpPushButton;
	private javax.swing.JButton OKPushButton;
	private javax.swing.JPanel  ButtonPanel;
	private java.awt.FlowLayout ButtonPanelFlowLayout;
	private javax.swing.JTabbedPane cfgpropNotebook;

	/**
	 * stateChanged reloads through these fields, not through the component in the tab, so they
	 * must point at the pages the notebook holds; the notebook getter sets each one exactly once.
	 */
	private FldsPage FieldsPage;
	private TblPage  TablePage;
	private StzPage StanzaPage;
	private TypPage TypesPage;

    private famicon currIcon;

   /**
    * Holds one of the report codes declared below; it picks both the window title and the help
    * page.
    */
   private int type;
   private tblModel     table;
   private fmtModel    format;
   private cfgModel    config;

   // Define report types
   final static int DEFECT      = 0;
   final static int FEATURE     = 1;
   final static int PART        = 2;
   final static int RELEASE     = 3;
   final static int USER        = 4;
   final static int WORKAREA    = 5;

   /**
    * Creates a configuration properties window for the given report type
    */
    public cfgprop( cfgModel cfgmodel, tblModel table,fmtModel fmt, int type)
    {
        super();

        this.table = table;
        this.format= fmt;
        this.config = cfgmodel;
        this.type  = type;

        this.setIconImage(Toolkit.getDefaultToolkit().getImage(tcadmin.class.getResource("fg.gif")));


        String strTitle = null;

        Container contentPane = getContentPane();
		contentPane.setLayout( new BorderLayout( 0, 0));
		// Places the window at x 100, y 150, with a size of 550 by 450 pixels.
		this.setBounds( new Rectangle(100, 150, 550, 450));

    	// The checks are separate ifs, but the constants are all different, so at most one branch
    	// runs.
    	if (type == DEFECT)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_DEFECT");
    	if (type == FEATURE)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_FEATURE");
    	if (type == PART)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_PART");
    	if (type == RELEASE)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_RELEASE");
    	if (type == USER)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_USER");
    	if (type == WORKAREA)
            strTitle = (String)locResource.handleGetObject("STR_CFG_PAGE_WORKAREA");
 		this.setTitle( strTitle);

		// Uses the string-constraint form of add, with BorderLayout region names.
		contentPane.add( "South", getButtonPanel());
		contentPane.add( "Center", getcfgpropNotebook());

        // Connect the components ( make the GUI behave)
        initConnections();

		// Closing from the title bar only disposes the window and leaves the model flags as they
		// are, unlike Cancel.
		addWindowListener( new java.awt.event.WindowAdapter()
            {
                public void windowClosing( java.awt.event.WindowEvent e)
                {
                    dispose();
                }
            }
        );
    }

    /** StateChange
     *  Downcast the event source to cfgpropNotebook and get
     *  the selected Index of the tab page and check whether it's
     *  an instance of FldsPage / TblPage / StzPage and display the corresponding data.
     */
    public void stateChanged( javax.swing.event.ChangeEvent e)
    {
        // This local variable hides the field of the same name and is taken from the event source.
        javax.swing.JTabbedPane cfgpropNotebook = (javax.swing.JTabbedPane)e.getSource();
        java.awt.Component page = cfgpropNotebook.getComponentAt( cfgpropNotebook.getSelectedIndex());

        // A page that matches none of the three types is left as it is.
        if ( page instanceof FldsPage )
        {
            FieldsPage.loadNamesList();
            return;
        }

        if ( page instanceof TblPage )
        {
            TablePage.loadDisplayedList();
            TablePage.loadHiddenList();
            return;
        }

        if ( page instanceof StzPage )
        {
            StanzaPage.loadMultiColumnList();
            return;
        }

    } // stateChanged();

    /**
     * Event handler for all of the GUI events
     */
    public void actionPerformed( java.awt.event.ActionEvent e)
    {
        Object obj = e.getSource();

        // Pages
        String page = null;

        // Sources are compared by identity. This works because the getters cache each button after
        // creating it and return that same instance.
        if ( obj == getHelpPushButton())
        {
            // Help page for the current report type
            if( type == DEFECT )
                page = "tcadmi27.htm" ;
            if( type == FEATURE )
                page = "tcadmi35.htm";
            if( type == PART )
                page = "tcadmi41.htm";
            if( type == RELEASE )
                page = "tcadmi47.htm";
            if( type == USER )
                page = "tcadmi53.htm";
            if( type == WORKAREA )
                page = "tcadmi59.htm";

            // page is null when type is outside 0 to 5.
            tcahelp.startHelp( page, this);
            return;
        }

        // Cancel flags the table and format models as unwriteable and needing a read. The config
        // model is left untouched.
        if (obj == getCancelPushButton())
        {
            table.setWriteable( false);
            table.setNeedsRead( true);
            format.setWriteable( false);
            format.setNeedsRead( true);
            dispose();
            return;
        }

        // OK only marks the models writeable and leaves their needs-read flags as they are.
        if (obj == getOKPushButton())
        {
            table.setWriteable( true);
            format.setWriteable( true);
            dispose();
            return;
        }
    } // actionPerformed()

    /**
     * Lazy creation. Later calls return the same button, which the identity checks in
     * actionPerformed depend on.
     */
    private javax.swing.JButton getCancelPushButton()
    {
        if (CancelPushButton == null)
        {
            CancelPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_CANCEL"));
            CancelPushButton.setFont( tcadmin.getDefaultFont());
        }
        return CancelPushButton;
    }

    private javax.swing.JButton getHelpPushButton()
    {
        if (HelpPushButton == null)
        {
            HelpPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_HELP"));
            HelpPushButton.setFont( tcadmin.getDefaultFont());
        }
        return HelpPushButton;
    }

    private javax.swing.JButton getOKPushButton()
    {
        if (OKPushButton == null)
        {
            OKPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_OK"));
            OKPushButton.setFont( tcadmin.getDefaultFont());
        }
        return OKPushButton;
    }

    /**
     * The recursive getButtonPanel calls return the panel just assigned. The buttons appear
     * right-aligned in the order OK, Cancel, Help.
     */
    private javax.swing.JPanel getButtonPanel()
    {
        if (ButtonPanel == null)
        {
            ButtonPanel = new javax.swing.JPanel( getButtonPanelFlowLayout());
            ButtonPanel.setBackground(java.awt.Color.lightGray);
            getButtonPanel().add("OKPushButton", getOKPushButton());
            getButtonPanel().add("CancelPushButton", getCancelPushButton());
            getButtonPanel().add("HelpPushButton", getHelpPushButton());
        }
        return ButtonPanel;
    }

    /**
     * Builds a new layout on every call, right-aligned with 10-pixel horizontal and vertical gaps.
     */
    private java.awt.FlowLayout getButtonPanelFlowLayout()
    {
        java.awt.FlowLayout layout = null;

        layout = new java.awt.FlowLayout();
        layout.setAlignment(java.awt.FlowLayout.RIGHT);
        layout.setVgap(10);
        layout.setHgap(10);
        return layout;
    }

    /**
     * Return the cfgpropNotebook property value.
     * @return javax.swing.JTabbedPane
     */
    private javax.swing.JTabbedPane getcfgpropNotebook()
    {
        // The notebook and its pages are built only on the first call.
        if ( cfgpropNotebook == null )
        {
            cfgpropNotebook = new javax.swing.JTabbedPane(javax.swing.JTabbedPane.TOP );
            cfgpropNotebook.setFont(tcadmin.getDefaultFont());
            cfgpropNotebook.addTab((String)locResource.handleGetObject("STR_CFG_FIELDS"), null, getFieldsPage());
            cfgpropNotebook.addTab((String)locResource.handleGetObject("STR_CFG_TABLE"), null, getTablePage());
            cfgpropNotebook.addTab((String)locResource.handleGetObject("STR_CFG_STANZA"), null, getStanzaPage());
            // The listener is added only after all tabs exist, so the first tab being selected
            // during construction does not call stateChanged.
            cfgpropNotebook.addChangeListener(this);
        }

        return cfgpropNotebook;
    }

    /**
     * Creates a new page on every call and overwrites the field. Its names are loaded here because
     * the first tab is shown without a change event.
     */
    private FldsPage getFieldsPage()
    {
        FieldsPage = new FldsPage( table, format, config);
        FieldsPage.loadNamesList();
        return FieldsPage;
    }

    private TblPage getTablePage()
    {
        // The table and stanza pages receive only the format model.
        TablePage = new TblPage( format);
        return TablePage;
    }

    private StzPage getStanzaPage()
    {
        StanzaPage = new StzPage( format);
        return StanzaPage;
    }

    /**
	 * Connect the various components to the ActionListener
	 */
	private void initConnections()
    {
        // Each getter creates its button if it does not exist yet, so this works in any order
        // relative to the panel build.
        getOKPushButton().addActionListener( this);
        getCancelPushButton().addActionListener( this);
        getHelpPushButton().addActionListener( this);
    }

	/**
	 * cfgprop main entrypoint - starts the cfgprop when it is run
	 * as an application
	 */
	public static void main( java.lang.String[] args)
    {
        try
        {
            // A look-and-feel failure is only printed, and startup goes on with the default look.
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exc)
        {
            System.err.println("Exception in setting look and feel");
        }

        try
        {

            // The table model is read first because the format model is built from it. All paths
            // are relative to the working directory.
            tblModel    tbl = new tblModel( new File("defect.tbl"));
            tbl.ReadSettings();
            fmtModel    fmt = new fmtModel( new File("defect.fmt"), tbl, 0);
            fmt.ReadSettings();
            cfgModel    cnf = new cfgModel( new File("config.ld"));
            cnf.ReadSettings();
			// Type 0 is DEFECT.
			cfgprop mainWindow = new cfgprop( cnf, tbl, fmt, 0);
            mainWindow.setVisible( true);
        }

        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of cfgprop e =" + exception);
            // Any failure in this block is printed, and the program then exits with status 0.
            System.exit( 0);
        }
    }
}
