/*
 * Shows a modal dialog where the user edits tcmerge settings on three notebook pages (editor,
 * layout and file locations) and pushes the results back to the owning MergeGui. The constructor
 * builds the layout, adds the pages, attaches listeners, then sizes, centres and shows the dialog,
 * so construction blocks until the dialog is hidden or disposed. Button presses go through
 * BListener. OK and Apply copy page values into Options with SetAllProperties and into the
 * properties map with SetLayoutLocationProperties, then refresh fonts and repaint the main window.
 * Only OK saves the file and hides the dialog, and only when every location passes validation. The
 * action field records how the dialog ended and is read back through getAction.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
* <P>Title:  		PropertiesGui	</P>
* <P>Description:	Properties dialog used to display and manage properties for tcmerge</P>
*
* @see  MergeGui
*/
@SuppressWarnings("serial")
public class PropertiesGui extends Dialog
{
    GridBagLayout gbl;
    GridBagConstraints gbc;
    
    //Notebook and related components
    Notebook    ntbk;

    int         tabAlign;
    int         ntbkStyle;

    MergeGui mg;
    IOProperties propertyFile; 
    Options options;
    
    String      action;

    EditorPage            editorPage;
    LayoutPage             layoutPage;
    FileLocatorPage       fileLocationPage;
    ConvertColors           cc;
    ViewParam           viewParam; 
    KeyboardListener    keyListener;
    
    PropertiesGui( MergeGui p)
	{
		// The true argument makes the dialog modal, which is why the show() call at the end of
		// this constructor does not return until the dialog is hidden or disposed.
		super(p, tcmerge.locResource.getString("TITLE_PROPERTIES"), true);
		
		mg = p;
        // These references come from the owning MergeGui. The setters and puts below write into
        // whatever objects these calls return.
        propertyFile = mg.getPropertiesFile();
        options      = mg.getOptions();
        cc = new ConvertColors();
		viewParam    = mg.getViewParam();

		// pack() further down resizes the dialog to its preferred size, so the fixed 430x460 size
		// is set again after it.
		setSize( 430, 460 );
		setResizable( false );
		
        // The order matters. setNotebookStyle must run first because the Notebook constructor in
        // addComponents reads tabAlign and ntbkStyle, and setupNotebook needs the ntbk that
        // addComponents creates.
        setNotebookStyle();
        addComponents();
        setupNotebook(); 

        // Create and set up the window listeners
		addWindowListener(new DialogListener(this));
		// Create and set up the key listeners
        keyListener = new KeyboardListener( this);
        // This listener is added to the dialog itself, so Escape closes the dialog only while the
        // dialog holds keyboard focus.
        addKeyListener( keyListener );
                  
		pack();
		setSize( 430, 460 );

		//center dialog box in frame
		Dimension dimParent = mg.getSize();
		Dimension dim       = getSize();
		Point     pt        = mg.getLocationOnScreen();
		// Centres the dialog over the parent. For example, a 800x600 parent at (50,40) with this
		// 430x460 dialog gives (50+185, 40+70) = (235,110).
		setLocation( pt.x + (dimParent.width-dim.width)/2,
					 pt.y + (dimParent.height-dim.height)/2);
		
		// Show the dialog box
		show();
	}
    
    void setNotebookStyle()
    {
	    // Both values are passed unchanged to the Notebook constructor in addComponents.
	    tabAlign  = 0;
	    ntbkStyle = 0;
    }
    
	void addComponents(){
		setBackground(Color.lightGray);
        
        // BListener dispatches on the commands "OK", "Cancel", "Apply" and "Help", which are the
        // second entry of each pair here. Only the first, localized entry may vary.
        String buttonLabels[][] = {
            { tcmerge.locResource.getString("STR_OK"), "OK" },
            { tcmerge.locResource.getString("STR_CANCEL"), "Cancel" },
            { tcmerge.locResource.getString("STR_APPLY"), "Apply" },
            { tcmerge.locResource.getString("STR_HELP"), "Help" }
        };
        
		ButtonPanel buttons = new ButtonPanel( buttonLabels, new BListener() );
		buttons.addKeyListener( keyListener );
        
		gbl = new GridBagLayout();
		gbc = new GridBagConstraints();  
		setLayout( gbl );

		// BOTH fill together with weights of 1 lets the notebook take all spare space. REMAINDER
		// puts it alone on the first row.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets( 5, 5, 5, 5 );
		
        //Add notebook
        gbc.gridwidth  = GridBagConstraints.REMAINDER;
        gbc.weightx = 1;
        gbc.weighty = 1;
		
        ntbk = new Notebook( tabAlign, ntbkStyle );
		gbl.setConstraints( ntbk, gbc );
		add( ntbk );
        
		// Place the button panel
		gbc.weightx = 0;
		// Zero weights keep the button row at its preferred height, so all extra space stays with
		// the notebook.
		gbc.weighty = 0;
		// RELATIVE makes the button panel the next-to-last cell in
		// its row. The blank label after it closes the row with REMAINDER.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		
		gbl.setConstraints(buttons, gbc);
		add(buttons);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		Label lblLabel = new Label(" ");
		gbl.setConstraints(lblLabel, gbc);
		add(lblLabel);
	}
    
    /**
     * Each page is wrapped in a TabString carrying its localized tab title. The pages are also
     * kept in fields because SetAllProperties, SetLayoutLocationProperties and BListener read
     * their fields directly. Finally, resetPage is called on the page of whichever tab the
     * notebook reports as current.
     */
    void setupNotebook()
    {
        //editor page
        editorPage = new EditorPage( mg, this );
	    TabString tabString1 = new TabString(tcmerge.locResource.getString("STR_EDITOR"), editorPage);
        ntbk.addPage( tabString1, editorPage, null);
        //layout page
        layoutPage = new LayoutPage( mg, this );
        TabString tabString2 = new TabString(tcmerge.locResource.getString("STR_LAYOUT"), layoutPage);
        ntbk.addPage( tabString2, layoutPage, null);
        //filelocator page
        fileLocationPage = new FileLocatorPage( mg, this );
        TabString tabString3 = new TabString(tcmerge.locResource.getString("STR_FILELOCATOR"), fileLocationPage);
        ntbk.addPage( tabString3, fileLocationPage, null);
        //reset the page of the current tab
        ((TabString)ntbk.getTab()).getPage().resetPage();
}
    /**
     * Returns null until something closes or acts on the dialog. Buttons set "OK", "Cancel",
     * "Apply" or "Help". Escape and the window close box set the upper-case "CANCEL".
     */
    public String getAction(){
    	return action;
	}
 
    /**
     * Copies page values into options in memory. Nothing is written to the
     * properties file here.
     */
    private void SetAllProperties()
    {
        //Set Editor Properties
        options.getEditor().setFontName( editorPage.fontName);
        options.getEditor().setFontSize( editorPage.fontSize);
        
        // -1 works as a sentinel. Text that does not parse leaves tabsize at -1, which fails the
        // range check below, so the tab setting stays unchanged. For example, "8" sets tab 8,
        // while "81" and "abc" both reach the warning branch.
        int tabsize = -1;
        try
        {
            tabsize = Integer.parseInt( editorPage.tabField.getText() );
        }
        catch( NumberFormatException e )
        {
	        WarningDialog e2 = new WarningDialog( mg, tcmerge.locResource.getString("STR_PROPERTIES_ERROR1"));
        }

        // The accepted range is 0 to 80, both ends included.
        if( (tabsize >= 0) && (tabsize <= 80) )
            options.getEditor().setTab( tabsize );
        else
        	new WarningDialog( mg, tcmerge.locResource.getString("STR_PROPERTIES_ERROR1")).show();

        // Each numbered pair from the editor page (foreground and background) maps to one
        // difference slot: input1 to zeroth, input2 to first and input3 to second.
        options.getEditor().setZerothCurrentDiffFG( editorPage.foreInput1);
        options.getEditor().setZerothDiffcolor( editorPage.backInput1);
        options.getEditor().setFirstCurrentDiffFG( editorPage.foreInput2);
        options.getEditor().setFirstDiffColor( editorPage.backInput2);
        options.getEditor().setSecondCurrentDiffFG(editorPage. foreInput3);
        options.getEditor().setSecondDiffColor( editorPage.backInput3);
        
        options.getEditor().setMatchedForeground( editorPage.foreCommon);
        options.getEditor().setMatchedBackground( editorPage.backCommon);
        
        options.getEditor().setOutviewEditedFG( editorPage.foreEdit);
        options.getEditor().setOutviewEditedColor( editorPage.backEdit);
        
        options.getEditor().setNavigatorDifferenceBlock( editorPage.navDiffBlock );
        options.getEditor().setNavigatorCommonBlock( editorPage.navCommonBlock );
        
		//Set Layout Properties
		options.getLayout().setInvokeNavigator( layoutPage.navigatorUp );
		options.getLayout().setInvokeLegend( layoutPage.legendUp );
        
		//Set File locations 
		options.getLocation().setPrimeLocation( fileLocationPage.dir1TextField.getText() );
		options.getLocation().setFirstLocation( fileLocationPage.dir2TextField.getText() );
		options.getLocation().setSecondLocation( fileLocationPage.dir3TextField.getText() );
		options.getLocation().setOutputLocation( fileLocationPage.outputTextField.getText() );
		
    }

    //////////////////////////////////////
    //
    // Method Name:  SetLayoutLocationProperties
    //
    // Description:  sets properties for layout and file locations.
    //               Returns false if a location is invalid.
    //
    /////////////////////////////////////
    public boolean SetLayoutLocationProperties(){
		boolean rc = true;

		// Stores the layout flags as the strings "true" or "false" in the properties map.
		if (layoutPage.navigatorUp)
			propertyFile.propSettings.put("navigatorupordown","true");
		else
			propertyFile.propSettings.put("navigatorupordown","false");

		if (layoutPage.legendUp)
			propertyFile.propSettings.put("legendupordown","true");
		else
			propertyFile.propSettings.put("legendupordown","false");

		// The four fields are checked in order: prime, first, second, output. An empty field is
		// stored as-is. A non-empty field must not be an existing regular file and must be
		// readable, so a path that does not exist fails canRead. The first failure throws, so
		// fields checked earlier are already stored while later ones keep their previous values.
		try{
		    //the filelocator segment
			String sTemp;
			File   fileTemp;

		    sTemp = fileLocationPage.dir1TextField.getText();
		    fileTemp = new File(sTemp);
			if (sTemp.equals("")) {
				propertyFile.propSettings.put("primelocation", sTemp);
		    }
			else {
				if( fileTemp.isFile())
					throw new TCMergeException( TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, sTemp );   //Directory entered is a file

				if( !fileTemp.canRead() )
                    throw new TCMergeException( TCMergeException.CANNOT_READ_FILE, sTemp );     //Directory not readable

				propertyFile.propSettings.put("primelocation", sTemp);
		    }

		    sTemp = fileLocationPage.dir2TextField.getText();
		    fileTemp = new File(sTemp);
			if (sTemp.equals("")) {
				propertyFile.propSettings.put("firstprimelocation", sTemp);
		    }
			else {
				if( fileTemp.isFile())
					throw new TCMergeException( TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, sTemp );   //Directory entered is a file

				if( !fileTemp.canRead() )
                    throw new TCMergeException( TCMergeException.CANNOT_READ_FILE, sTemp );     //Directory not readable

				propertyFile.propSettings.put("firstprimelocation", sTemp);
		    }

		    sTemp = fileLocationPage.dir3TextField.getText();
		    fileTemp = new File(sTemp);
			if (sTemp.equals("")) {
				propertyFile.propSettings.put("secondprimelocation", sTemp);
		    }
			else {
				if( fileTemp.isFile())
					throw new TCMergeException( TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, sTemp );   //Directory entered is a file

				if( !fileTemp.canRead() )
                    throw new TCMergeException( TCMergeException.CANNOT_READ_FILE, sTemp );     //Directory not readable

				propertyFile.propSettings.put("secondprimelocation", sTemp);
		    }

		    sTemp = fileLocationPage.outputTextField.getText();
		    fileTemp = new File(sTemp);
			if (sTemp.equals("")) {
				propertyFile.propSettings.put("outputprimelocation", sTemp);
		    }
			else {
				if( fileTemp.isFile())
					throw new TCMergeException( TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, sTemp );   //Directory entered is a file

				if( !fileTemp.canRead() )
                    throw new TCMergeException( TCMergeException.CANNOT_READ_FILE, sTemp );     //Directory not readable

				propertyFile.propSettings.put("outputprimelocation", sTemp);
		    }
		}
		catch ( TCMergeException e ) {
			// Shows the exception text to the user. Returning false tells BListener's OK branch to
			// leave the dialog open.
			WarningDialog wd = new WarningDialog( mg, e.toString() );
			wd.show(); 
			wd.dispose();
			return false;
		}

		return rc;
    }
    /////////////////////////////////////////////////////////
    //
    // class name:   DialogListener
    //
    // description:  responsible for closing the dialog
    //
    /////////////////////////////////////////////////////////
    static class DialogListener extends WindowAdapter{
		/**
		 * Closing the window hides the dialog without disposing it.
		 */
		private PropertiesGui owner;
		/**
		 * Stays 0 until the first activation, so focus moves to the editor page only once and
		 * later reactivations leave focus where the user put it.
		 */
		int aixkluge;
	
		DialogListener(PropertiesGui p){
			super();
			owner = p;
			aixkluge = 0;
		}

		public void windowClosing(WindowEvent e){
			//handle closing of the window
			owner.action = "CANCEL";
			owner.setVisible(false);
		}
	
		public void windowActivated(WindowEvent e){
		    if( aixkluge == 0 )  //Only request focus on the first activation
				owner.editorPage.requestFocus();
			aixkluge = 1;
		}
	}
	
	/////////////////////////////////////////////////////////////
	//
	// class name:   KeyboardListener
	//
	// Description:  Closes the dialog when Escape is pressed
	//
	////////////////////////////////////////////////////////////
    static class KeyboardListener extends KeyAdapter{
        private PropertiesGui owner;

        KeyboardListener( PropertiesGui owner ) {
            super();
            this.owner = owner;
        }

        public void keyPressed( KeyEvent ke ) {
            // if Escape key is hit...
            if( ke.getKeyCode() == KeyEvent.VK_ESCAPE )  {
                owner.action = "CANCEL";
                owner.setVisible( false );
            }
        }
    }

	/////////////////////////////////////////////////////////////
	//
	// class name:   BListener
	//
	// Description:  Gets called when any button is hit
	//
	////////////////////////////////////////////////////////////
    class BListener implements ActionListener{
    public void actionPerformed(ActionEvent e){
        // The raw command is stored before branching, so getAction later reports the last button
        // used, including "Apply" and "Help", which leave the dialog open.
        action = e.getActionCommand();

            if (action.equals("OK")){
			//Set ALL Properties
                propertyFile.propSettings.put("lastusedschemename", editorPage.schemeChoice.getSelectedItem());
    			SetAllProperties();
    			// On false the dialog stays open. Options and the layout keys have already been
    			// updated at that point; only the file save and the repaint are skipped.
    			if(SetLayoutLocationProperties()){
				    //Save Properties to Properties File
    			    propertyFile.SavePropertyFile();
    			    //Update Window to Properties
    			    mg.setFontsInViews();
    			    mg.repaintWindows();
    			    setVisible(false);
    			}
		    }
            else {
                // Cancel does not undo earlier Apply presses. If the editor page reports unsaved
                // scheme changes, answering Yes saves the whole property file, including any
                // values an earlier Apply put in the map. Either way the dialog is then disposed.
                if (action.equals("Cancel")) {
                    propertyFile.propSettings.put("lastusedschemename", editorPage.schemeChoice.getSelectedItem());
                    
                    //Check for needToSave, Save Scheme if needed
                    if (editorPage.needToSave == true) {
    					String saveschemes = tcmerge.locResource.getString("STR_SAVESCHEMES");
    					String title = tcmerge.locResource.getString("STR_TCMERGE");
                        YesNoDialog dialog = new YesNoDialog(mg, saveschemes, title);
                        dialog.show();
                        if (dialog.getAction().equals("Yes")){
                            if (dialog != null)
            						propertyFile.SavePropertyFile();
                        } 
						else
                        {
                        	dialog.dispose();
                            dialog = (YesNoDialog)null;
                        }
                    }

                    //Close Dialog Box
                    dispose();
                }
                else {
                    // Apply ignores the validation result. An invalid location still shows its
                    // warning, but fonts and repaint are refreshed anyway.
                    if (action.equals("Apply")) {
    			        //update properties, but don't save, leave the Dialog box open
    					SetAllProperties();
    		    		SetLayoutLocationProperties();
    			    	//Update Window to Properties
    				    mg.setFontsInViews();
    				    mg.repaintWindows();
                    } 
                    else {
                        if (action.equals("Help")) {
                            // Opens help at the topic identifier this dialog passes.
                            TCMergeHelp.showHelp( mg, "HDRFILE100" );
                        }
                    }
                }
            }
        }
    }
}
