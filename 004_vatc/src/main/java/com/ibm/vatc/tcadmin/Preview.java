/*
 * Shows text in a read-only, scrollable frame using the report font. A caller builds the text in a
 * StringBuffer, passes it to setText and shows the frame; main opens an empty one on its own.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Preview extends JFrame {
    private ListResourceBundle locResource = tcadmin.locResource;

    private JTextArea view;

    public Preview() {
        // The icon is loaded as the fg.gif resource beside this class; the Class object is looked
        // up by name on first use and cached in previewClass.
        setIconImage(Toolkit.getDefaultToolkit().getImage((previewClass != null ? previewClass : (previewClass = classForName("com.ibm.vatc.tcadmin.Preview"))).getResource("fg.gif")));
        // Get the content pane of the frame
        Container contentPane = getContentPane();
        
        // Set the Layout Manager for the Frame
        contentPane.setLayout( new BorderLayout( 0, 0 ) );
        
        // Set the initial size for the Frame
        Rectangle bounds = new Rectangle( 100, 150, 520, 325 );
        this.setBounds( 100, 150, 520, 325 );
        this.setTitle( (String) locResource.handleGetObject("STR_CFG_PREVIEW") );
        view = new JTextArea();
        view.setFont( tcadmin.getDefaultReportFont() );
        view.setEditable( false );
        // With BorderLayout the "Center" name puts the scroll pane in the middle region, so it
        // fills the whole frame.
        contentPane.add( "Center", new JScrollPane( view ) );
        
        // Close the Frame on a window closing event
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closes only this frame; the program keeps running.
                dispose();
            }
        });
    }
    
    /**
     * Replaces all shown text with the buffer's current contents.
     */
    public void setText( StringBuffer out ) {
        view.setText( new String( out ) );
    }
    
    public static void main(String[] args) {
        try {
            // Construct and show the Preview frame
            Preview Pre = new Preview();
            Pre.setVisible(true);
        } catch( Throwable t ) {
            // Any failure while building or showing the frame is printed to standard error, then
            // the program exits with status 0.
            System.err.println(new StringBuffer().append("Exception occurred in main() of Preview").append(t).toString());
            System.exit(0);
        }
    }
    
    static Class previewClass;
    /**
     * Turns a ClassNotFoundException into the unchecked NoClassDefFoundError, so the icon lookup
     * in the constructor needs no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name );
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
    
}
