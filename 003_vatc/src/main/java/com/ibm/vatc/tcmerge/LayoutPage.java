/*
 * A properties page with two checkboxes that choose whether the navigator and legend windows open
 * by default. Their state lives in static fields, so every instance shares it and it outlasts the
 * page. The constructor loads these fields from the inherited propertyFile settings before
 * building the checkboxes, so the boxes show the saved values. Toggling a box marks the inherited
 * needToSave flag and updates the static field; Escape on the page or on either box sets the
 * dialog's action to "CANCEL" and hides it.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class LayoutPage extends PropertiesPage {

    PropertiesGui pg;
    Checkbox navigatorCheckbox;
    Checkbox legendCheckbox;

    /**
     * Static, so a value set here is still seen by later pages and by any code that reads it after
     * this page is closed.
     */
    static boolean navigatorUp;
    static boolean collisionUp;
    static boolean legendUp;

    /**
     * An inner (non-static) class so it can set the page's inherited needToSave flag.
     */
    class NavigatorListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
           needToSave = true;
           if (e.getStateChange() == ItemEvent.SELECTED) {
              LayoutPage.SetNavigatorUp(true);
           }
           else {
              LayoutPage.SetNavigatorUp(false);
           }
        }
    }

    class LegendListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
           needToSave = true;
           if (e.getStateChange() == ItemEvent.SELECTED) {
              LayoutPage.SetLegendUp(true);
           }
           else {
              LayoutPage.SetLegendUp(false);
           }
        }
    }

    static class KeyboardListener extends KeyAdapter {
        private LayoutPage layoutPage;

        KeyboardListener(LayoutPage lp) {
            this.layoutPage = lp;
        }

        /**
         * Registered on the page and on both checkboxes, so Escape works wherever the focus is.
         */
        public void keyPressed(KeyEvent ke) {
            if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
               layoutPage.pg.action = "CANCEL";
               layoutPage.pg.setVisible(false);
            }
        }
    }

    LayoutPage(MergeGui mg, PropertiesGui pg) {
       super(mg);                                       // call super constructor
       this.pg = pg;
       // Must run before the checkboxes are created, because their initial state is taken from
       // navigatorUp and legendUp.
       LoadLayoutProperties();

       // These keys have a keylistener
       KeyboardListener kl = new KeyboardListener(this);
       this.addKeyListener(kl);

       Label auxLabel = new Label(tcmerge.locResource.getString("STR_AUXWINDOW"));
       GridTools.constrain(this, auxLabel, 2, 2, 1, 1);
       SingleLineCanvas lineTop = new SingleLineCanvas(190);
       GridTools.constrain(this, lineTop, 3, 2, 1, 1);
       SingleLineCanvas lineBottom = new SingleLineCanvas(320);
       GridTools.constrain(this, lineBottom, 1, 7, 3, 1, 0, 0, 17, 0);

       Label showLabel = new Label(tcmerge.locResource.getString("STR_SHOWDEFAULT"));
       GridTools.constrain(this, showLabel, 2, 3, 1, 1);

       navigatorCheckbox = new Checkbox(tcmerge.locResource.getString("STR_NAVIGATOR"));
       navigatorCheckbox.addKeyListener(kl);
       NavigatorListener nl = new NavigatorListener();
       navigatorCheckbox.addItemListener(nl);
       GridTools.constrain(this, navigatorCheckbox, 2, 4, 1, 1, 0, 0, 17, 0);
       // In AWT, setState called from code fires no ItemEvent, so showing the saved value does not
       // set needToSave.
       if (navigatorUp == true) {
          navigatorCheckbox.setState(true);
       }

       legendCheckbox = new Checkbox(tcmerge.locResource.getString("STR_LEGEND"));
       legendCheckbox.addKeyListener(kl);
       LegendListener ll = new LegendListener();
       legendCheckbox.addItemListener(ll);
       GridTools.constrain(this, legendCheckbox, 2, 5, 1, 1, 0, 0, 17, 0);
       if (legendUp == true) {
          legendCheckbox.setState(true);
       }

       // An empty 10x160 canvas in grid row 8 that only takes up space in the layout.
       Canvas canvas = new Canvas();
       canvas.setSize(10,160);
       GridTools.constrain(this, canvas, 3, 8, 1, 1);
    }

    /**
     * Only the exact string "true" sets a flag; a missing key or any other value gives false.
     */
    public void LoadLayoutProperties() {

       if (propertyFile.propSettings.getProperty("navigatorupordown", "false").equals("true")) {
          navigatorUp = true;
       }
       else {
          navigatorUp = false;
       }

       if (propertyFile.propSettings.getProperty("legendupordown", "false").equals("true")) {
          legendUp = true;
       }
       else {
          legendUp = false;
       }
    }

    /**
     * Static so the listeners can update the shared flag without a page reference.
     */
    static void SetNavigatorUp(boolean truth) {
       navigatorUp = truth;
    }

    static void SetLegendUp(boolean truth) {
       legendUp = truth;
    }


}
