package com.ibm.vatc.tcadmin;

import javax.swing.JButton;
import javax.swing.JPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ListResourceBundle;

/**
 * Panel with a titled top line, a text block filling the upper row and a Settings button
 * right-aligned in the row below.
 */
public class SettingsPanel extends JPanel {

    private static String  Copyright = "\r\n\r\nLicensed Materials - Property of Northwind.\r\n(C) Copyright Northwind Corporation 1997.\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Northwind Corp.\r\n\r\n";
    private ListResourceBundle locResource = tcadmin.locResource;

    private JMultiLineLabel infoText;
    private JButton settings;

    public SettingsPanel( String label, String text ) {
        super();
        // The border draws only a line with the title across the top, not a full frame.
        setBorder(new SplitBorder(label, tcadmin.getDefaultFont()));
        setFont(tcadmin.getDefaultFont());
        infoText = new JMultiLineLabel(this, text, 60, 0);

        GridBagLayout gridbag = new GridBagLayout();
        setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();
                                   // This component is the first in the
                                   // column (x = 0)...
        c.gridx = 0;

            // and first in the row (y = 0)
        c.gridy = 0;

            // It is in one column
        c.gridwidth = 1;

            // It is in one row
        c.gridheight = 1;

            // Where to place the component if it is smaller than the
            // specified cell area
        c.anchor = GridBagConstraints.CENTER;

            // How to expand the component if the the cell is larger than
            // the component's requested size
        c.fill = GridBagConstraints.BOTH;

            // The extra horizontal space to give to this component.
        c.weightx = 1.0;

            // The vertical space to give (if the grid area is larger than
            // requested) to the component
        c.weighty = 1.0;

            // the insets for this component
        c.insets = new Insets(0, 0, 0, 0);

            // set the constraints for the label and add the label.
        gridbag.setConstraints(infoText, c);
        add(infoText);

                                   // This component is the left in the
                                   // column (x = 0)...
        c.gridx = 0;

            // and in the second row (y = 1)
        c.gridy = 1;

            // It is in one column
        c.gridwidth = 1;

            // It is in one row
        c.gridheight = 1;

            // Where to place the component if it is smaller than the
            // specified cell area
        c.anchor = GridBagConstraints.EAST;

            // How to expand the component if the the cell is larger than
            // the component's requested size
        c.fill = GridBagConstraints.NONE;

            // The extra horizontal space to give to this component.
        c.weightx = 1.0;

            // The vertical space to give (if the grid area is larger than
            // requested) to the component
        c.weighty = 1.0;

            // the insets for this component
        c.insets = new Insets(4, 2, 4, 20);

            // set the constraints for the button and add the button.
        gridbag.setConstraints(getSettings(), c);
        // getSettings creates the button on its first call, so both calls here use the same
        // instance, which is also what later callers receive.
        add(getSettings());

    }

    public void setBounds( Rectangle r ) {
        super.setBounds(r);
    }

    public void setBounds( int x, int y, int width, int height ) {
        super.setBounds(x, y, width, height);
    }

    /**
     * Created on first request, whether from the constructor or a caller, and reused afterwards.
     */
    public JButton getSettings() {
        if (settings == null) {
            settings = new JButton((String) locResource.handleGetObject("STR_SETTINGS"));
            settings.setFont(tcadmin.getDefaultFont());
        }
        return settings;
    }

}
