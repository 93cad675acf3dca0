/*
 * Base panel for the properties dialog pages. The constructor gives each page a GridBagLayout and
 * caches the MergeGui's options, properties file, scheme properties, a wait cursor and a colour
 * converter for subclasses. resetPage only makes the page visible. needToSave starts false and is
 * read by PropertiesGui when the user cancels.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.Properties;

/**
* <P>Title:  		PropertiesPage	</P>
* <P>Description:	Base class of the pages shown in the properties dialog.</P>
*
* @see  PropertiesGui 
*/
@SuppressWarnings("serial")
public class PropertiesPage extends Panel {
	MergeGui	        mg;
    Options             options;
    IOProperties        propertyFile;
    ConvertColors       cc;
    boolean             needToSave = false;
    Properties          propSchemes;
	Cursor            	waitCursor;
    
    PropertiesPage( MergeGui merge ){
        setLayout( new GridBagLayout() );
        mg = merge;
        options = mg.getOptions();
        propertyFile = mg.getPropertiesFile();
        propSchemes = propertyFile.getProperties();
        waitCursor = new Cursor( Cursor.WAIT_CURSOR );
        cc  = new ConvertColors();
    }
    
    
    public void resetPage(){
		setVisible( true );
    }
}
