/*
 * A numeric spin control: a text field shows an int value, with up and down arrow buttons beside
 * it, and the value can be stepped by mouse press, by arrow keys or by a repeating thread. Each
 * step goes through handleIncrement or handleDecrement. These change value, wrap it at the bounds,
 * redraw the text through showValue and notify AdjustmentListeners held in the inherited
 * listenerList. Typed text is only committed by validateValue, which runs when the field loses
 * focus and keeps the value inside min_value..max_value. The fields value, min_value, max_value
 * and direction are shared by the event handlers and the spinner thread.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.MemoryImageSource;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Runnable supplies the repeat loop that a thread made by start() runs.
 */
public class SpinButton extends JPanel
implements Adjustable, ActionListener, KeyListener,
MouseListener, FocusListener, Runnable {

    // Constants
    private static final int BUTTON_WIDTH=9;
    private static final int BUTTON_HEIGHT=4;
    private static final int MIN_VALUE=Integer.MIN_VALUE;
    private static final int MAX_VALUE=Integer.MAX_VALUE;

    /**
     * UP and DOWN tell handleMouseClicked and run whether a step adds to value or subtracts from
     * it.
     */
    private static final int UP=0;            // Direction of scroll
    private static final int DOWN=1;

    /**
     * Starts at 0; setupSpinButton shows it at once, so three positions with zero padding display
     * "000".
     */
    private int value;
    /**
     * This full int range does not last: both constructors call setupSpinButton, which replaces it
     * with bounds taken from the digit count.
     */
    private int min_value=MIN_VALUE;
    private int max_value=MAX_VALUE;

    private JTextField edit_area;
    private JButton upButton, downButton;

    /**
     * Sets the column count of the text field and the width that showValue pads to.
     */
    private int numPositionsShown;
    private boolean prependZeros;

    /**
     * Written by mousePressed and read by the spinner thread, so a running repeat follows the last
     * button pressed.
     */
    private int direction=UP;          // Current direction of scroll

    /**
     * Null means no repeat is running; run loops only while this is non-null, and stop clears it.
     */
    Thread spinner;                    // repetition thread
    /**
     * setFont can run before the child components exist, for example during superclass
     * construction, so it checks this flag before touching them.
     */
    private boolean init = false;

    // Listeners
    // adjustmentListener class used by the class for adding adjustment listeners for this class
    static Class adjustmentListenerClass;

    // Constructor
    public SpinButton(int numPositionsShown, int min_value, int max_value) {
        // setRange runs after setup so it overrides the digit-derived bounds; with a range of
        // 5..10 the starting 0 is clamped to 5, which fires an event.
        setupSpinButton(numPositionsShown, false);  // no zeros prepended
        setRange(min_value, max_value);
    }

    public SpinButton(int numPositionsShown, boolean prependZeros) {

        // Only the digit-derived bounds apply here, so two positions give -99..99.
        setupSpinButton(numPositionsShown, prependZeros);
    }

    public void setupSpinButton(int numPositionsShown, boolean prependZeros) {

        setLayout(new BorderLayout(0, 0));

        this.numPositionsShown=numPositionsShown;
        this.prependZeros=prependZeros;

        // Setup the text field
        edit_area=new JTextField(this.numPositionsShown);
        edit_area.addKeyListener(this);
        edit_area.addFocusListener(this);
        add(edit_area, BorderLayout.CENTER);

        // Create the panel for buttons
        JPanel buttonpanel=new JPanel();
        // One column of two rows puts the up button above the down button.
        buttonpanel.setLayout(new GridLayout(2,1, 0, 0));   // up & down buttons

        // Create up button
        upButton=new JButton(new ImageIcon(createUpImage()));
        // The 15x10 size is what getMinimumSize and getPreferredSize add to the field's size.
        upButton.setPreferredSize(new Dimension(15, 10));
        // A mouse listener is used rather than an action listener, so the step happens on press in
        // mousePressed.
        upButton.addMouseListener(this);

        // Create down button
        downButton=new JButton(new ImageIcon(createDownImage()));
        downButton.setPreferredSize(new Dimension(15, 10));
        downButton.addMouseListener(this);

        // Add buttons to panel
        buttonpanel.add(upButton);
        buttonpanel.add(downButton);
        add(buttonpanel, BorderLayout.EAST);

        // Set to min / max values of numPositions field
        min_value=-((int)Math.pow(10, numPositionsShown) - 1);
        max_value=((int)Math.pow(10, numPositionsShown) - 1);

        // This fills the field before init is set, and it fires no adjustment event.
        showValue();  // displays value
        setVisible(true);
        init = true;
    }

    /**
     * Turns the 9x4 bit table into ARGB pixels: 0 becomes white with zero alpha, so it is
     * transparent, and 1 becomes opaque black, which forms an upward arrow.
     */
    private Image createUpImage() {
        int nBorderWidth=9;
        int nBorderHeight=4;
        int[] bits={
                0,0,0,0,1,0,0,0,0,
                0,0,0,1,1,1,0,0,0,
                0,0,1,1,1,1,1,0,0,
                0,1,1,1,1,1,1,1,0};
        Image image=null;
        int pixels[]=new int[nBorderWidth * nBorderHeight];
        int x;
        int i=0;

        for (int y=0; y < nBorderHeight; y++) {
            for (x=0; x < nBorderWidth; x++) {
                if (bits[y*nBorderWidth+x] == 0) {
                    pixels[i++]=0x00FFFFFF;     // white
                } else {
                    pixels[i++]=0xFF000000;     // black
                }
            }
        }

        // With offset 0 and a scan width equal to the image width, MemoryImageSource reads pixels
        // row by row in the same order the loop filled them.
        image=getToolkit().createImage(new MemoryImageSource(nBorderWidth, nBorderHeight, pixels, 0, nBorderWidth));
        return image;
    }

    /**
     * Same as createUpImage with the rows reversed, so the arrow points down.
     */
    private Image createDownImage() {
        int nBorderWidth=9;
        int nBorderHeight=4;
        int[] bits={
                0,1,1,1,1,1,1,1,0,
                0,0,1,1,1,1,1,0,0,
                0,0,0,1,1,1,0,0,0,
                0,0,0,0,1,0,0,0,0};
        Image image=null;
        int pixels[]=new int[nBorderWidth * nBorderHeight];
        int x;
        int i=0;

        for (int y=0; y < nBorderHeight; y++) {
            for (x=0; x < nBorderWidth; x++) {
                if (bits[y*nBorderWidth+x] == 0) {
                    pixels[i++]=0x00FFFFFF;     // white
                } else {
                    pixels[i++]=0xFF000000;     // black
                }
            }
        }

        image=getToolkit().createImage(new MemoryImageSource(nBorderWidth, nBorderHeight, pixels, 0, nBorderWidth));
        return image;
    }


    /**
     * Stores both bounds, then clamps value through setValue, which redraws and fires an event; if
     * value is already in range nothing is redrawn or fired.
     */
    public void setRange(int min_value, int max_value) {

        this.min_value=min_value;
        this.max_value=max_value;
        // Tweek value and display
        if (this.value > this.max_value) {
            setValue(this.max_value);   // show on display
        } else if (this.value < this.min_value) {
            setValue(this.min_value);   // show on display
        }
    }

    public int getLower() {
        return min_value;
    }

    public int getUpper() {
        return max_value;
    }

    /**
     * The buttons share one column, so only one button width is added; the height is the larger of
     * the field height and the two stacked buttons (10 + 10 = 20).
     */
    public Dimension getMinimumSize() {
        return new Dimension(
                edit_area.getMinimumSize().width + upButton.getPreferredSize().width,
                Math.max(
                        edit_area.getMinimumSize().height,
                        upButton.getPreferredSize().height + downButton.getPreferredSize().height));
    }

    public Dimension getPreferredSize() {
        return new Dimension(
                edit_area.getPreferredSize().width + upButton.getPreferredSize().width,
                Math.max(
                        edit_area.getPreferredSize().height,
                        upButton.getPreferredSize().height + downButton.getPreferredSize().height));
    }

    /**
     * Stores the value as given without a bounds check and fires a TRACK event; only validateValue
     * and the range setters compare against the bounds.
     */
    public void setValue(int value) {
        this.value=value;
        showValue();

        // Fire adjustment changed event
        fireAdjustmentValueChanged(new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, this.value));
    }

    public int getValue() {
        return value;
    }

    /**
     * Disabling a Swing container does not disable its children, so each child is set explicitly.
     */
    public void setEnabled(boolean isEnabled) {
        edit_area.setEditable(isEnabled);
        edit_area.setEnabled(isEnabled);
        upButton.setEnabled(isEnabled);
        downButton.setEnabled(isEnabled);
        super.setEnabled(isEnabled);
    }

    /**
     * The pad count comes from the length of the decimal string including any minus sign: 7 with
     * three positions gives "007", and -5 gives "-05".
     */
    private void showValue() {
        int numZeros=0;
        String strPrepend=null;

        numZeros=numPositionsShown - String.valueOf(this.value).length();

        if ((numZeros > 0) && prependZeros) {

            // Prepend zeros
            for (int i=0; i < numZeros; i++) {
                if (strPrepend==null) {
                    strPrepend=new String("0");         // create first zero
                } else {
                    strPrepend=new String(new StringBuffer(strPrepend).append("0"));       // append more
                }
            }

            // A negative value inserts at index 1 so the minus sign stays first.
            edit_area.setText(new StringBuffer(String.valueOf(this.value)).insert(this.value < 0 ? 1 : 0, strPrepend).toString());
        } else {
            edit_area.setText(String.valueOf(this.value));
        }
    }
    /**  Private methods handling:
     *    Timer
     *    Keyboard
     *   mouse events
     */

    private void handleIncrement(int incValue) {

        // Rounds the absolute value up to the next multiple of incValue: 113 with step 5 has
        // remainder 3, so it adds 2 and reaches 115, while a step of 1 always adds 1.
        int absValue=Math.abs(this.value);
        this.value += incValue - (absValue-((absValue / incValue) * incValue));    // e.g., going from 113 to 115

        // Passing the top wraps to the bottom, so in -99..99 stepping up from 99 gives -99.
        if (this.value > this.max_value) {
            this.value=this.min_value;
        }

        showValue();
        // Fire adjustment changed
        fireAdjustmentValueChanged(new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, this.value));

    }

    private void handleDecrement(int decValue) {


        int absValue=Math.abs(this.value);
        // This is the remainder of the absolute value over decValue; 113 with step 5 drops by 3 to
        // 110, and the next step, with remainder 0, drops a full 5 to 105.
        int decrementvalue=absValue - (absValue / decValue) * decValue;

        if (decrementvalue==0) {
            this.value -= decValue;
        } else {
            this.value -= decrementvalue;
        }

        // Going below the bottom wraps to the top.
        if (this.value < this.min_value) {
            this.value=this.max_value;
        }

        showValue();
        // Fire adjustment changed
        fireAdjustmentValueChanged(new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_DECREMENT, this.value));
    }

    //implements Runnable
    public void run() {

        // Steps come every 300 ms; the check runs before each step, so six steps of 1 are followed
        // by steps of 5 from the seventh on.
        int nRateDel=300;               // delay between updates
        int nRateInc=1;                 // increment amount of value
        int nKickin=5;                  // steps before speeding up
        int nSpeedIncrement=0;

        // Any exception from a step or the sleep is ignored, and the loop keeps going while
        // spinner is set.
        while (spinner != null) {
            if (nSpeedIncrement > nKickin) {
                nRateInc=5;    // increase the tumbler speed after greater than KICKIN count
            }

            try {
                if (direction==UP) {  // finally, increment the value
                    handleIncrement(nRateInc);
                } else {
                    handleDecrement(nRateInc);
                }
                nSpeedIncrement++;
                Thread.sleep(nRateDel);
            } catch (Exception e) {}
        }
    }

    /**
     * Makes a single step of 1 in the current direction.
     */
    public void handleMouseClicked() {
        if (direction==UP) {
            handleIncrement(1);
        } else {
            handleDecrement(1);
        }
    }

    /**
     * Only one repeat thread exists at a time; calling again while one runs does nothing.
     */
    public void start() {
        if (spinner==null) {
            spinner=new Thread(this);
            spinner.start();
        }
    }

    /**
     * Clearing spinner after stopping the thread lets a later start() create a new one.
     */
    public void stop() {
        if (spinner != null) {
            spinner.stop();
            spinner=null;
        }
    }


    public void keyTyped(KeyEvent evt) {
    } // end keyTyped()

    public void keyReleased(KeyEvent evt) {
    }

    /* Handles the up and down arrow keys on the keyboard
     *
     * @param evt The keyboard event
     */
    public void keyPressed(KeyEvent evt) {

        // Only the arrow keys step the value; other keys edit the text, which is parsed later by
        // validateValue.
        if (evt.getSource() instanceof JTextField) {

            if (evt.getKeyCode()==KeyEvent.VK_UP) {
                handleIncrement(1);
            } else if (evt.getKeyCode()==KeyEvent.VK_DOWN) {
                handleDecrement(1);
            }

        } // end if
    } // end keyPressed()

    /** MouseListener functions
     *
     */
    public void mouseClicked(MouseEvent mouseevent) {}

    public void mousePressed(MouseEvent mouseevent) {
        // This listener is registered only on the two buttons, so any source other than upButton
        // is taken as down.
        if ((JButton)mouseevent.getSource()==upButton) {
            direction=UP;
        } else {
            direction=DOWN;
        }
        // One step per press; continuous spinning needs start().
        handleMouseClicked();
    }

    public void mouseEntered(MouseEvent mouseevent) {}

    public void mouseReleased(MouseEvent mouseevent) {
    }

    public void mouseExited(MouseEvent mouseevent) {}

    /** implements ActionListener
     *
     */
    public void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getSource() instanceof TextField) {
            validateValue();
        }
    }

    /** implements FocusListener
     *
     */
    public void focusGained(FocusEvent focusevent) {
        // Selecting all the text lets typing replace the shown value.
        edit_area.selectAll();
    }

    public void focusLost(FocusEvent focusevent) {
        // Leaving the field is the point at which typed text is committed or rejected.
        validateValue();
    }


    /**
     * Empty text leaves both field and value unchanged. "12a" stops the scan at index 2 and
     * restores the display, "150" against max 99 is rejected, and "42" in range goes through
     * setValue and fires an event. Rejected input is rewritten as the plain current value, without
     * padding.
     */
    private void validateValue() {

        StringBuffer s=null;        // holds text string during validation
        int i=0;
        int nSize;

        s= new StringBuffer(edit_area.getText());
        nSize=s.length();

        if (nSize > 0) {
            // Iterate through string -- make sure each character is a number -- else error
            for (i=0; i<nSize; i++) {

                /* second test needed to disregard minus sign for negative
                 * values
                 */
                if (!((s.charAt(i) >= '0' && s.charAt(i) <= '9') || (s.charAt(i)=='-'))) {
                    break;   // exit for loop
                }
            }//end for loop

            if (i < nSize) {   // character is not a valid number
                edit_area.setText(Integer.toString(value));    // reset display
            } else {

                int temp_value;
                try {
                    // The character scan allows a '-' anywhere, so parseInt rejects forms like "-"
                    // or "1-2" and values outside the int range.
                    temp_value=Integer.parseInt(edit_area.getText());
                } catch (NumberFormatException e) {
                    edit_area.setText(Integer.toString(value));    // reset display
                    return;
                }

                // Both bounds are inclusive.
                if ((temp_value <= this.max_value) && (temp_value >= this.min_value)) {  // within bounds
                    setValue(temp_value);
                } else {
                    edit_area.setText(Integer.toString(value));    // reset display
                }
            }
        } // end nSize > 0
    }

    /**
     * Listeners are stored under the AdjustmentListener class object, which is loaded once and
     * cached in the static field.
     */
    public void addAdjustmentListener(AdjustmentListener adjustmentlistener) {
        listenerList.add(adjustmentListenerClass == null ?
                (adjustmentListenerClass = loadClass("java.awt.event.AdjustmentListener")) :
                adjustmentListenerClass, adjustmentlistener);
    }

    public void removeAdjustmentListener(AdjustmentListener adjustmentlistener) {
        listenerList.remove(adjustmentListenerClass == null ?
                (adjustmentListenerClass = loadClass("java.awt.event.AdjustmentListener")) :
                adjustmentListenerClass, adjustmentlistener);
    }

    protected void fireAdjustmentValueChanged(AdjustmentEvent adjustmentevent) {

        // The array holds class-listener pairs; walking from the last pair means the listeners
        // added last are notified first.
        Object[] listeners=listenerList.getListenerList();

        for (int i=listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] ==
                    (adjustmentListenerClass == null ?
                (adjustmentListenerClass = loadClass("java.awt.event.AdjustmentListener")) :
                adjustmentListenerClass)) {
                ((AdjustmentListener)listeners[i+1]).adjustmentValueChanged(adjustmentevent);
            }
        }
    }

    /**
     * Only the lower bound changes, and value is raised to it if it is now below.
     */
    public void setMinimum(int minValue) {
        this.min_value=minValue;

        // Tweek value and display
        if (this.value < this.min_value) {
            setValue(this.min_value);   // show on display
        }
    }

    public int getMinimum() {
        return min_value;
    }

    /**
     * Only the upper bound changes, and value is lowered to it if it is now above.
     */
    public void setMaximum(int maxValue) {
        this.max_value=maxValue;

        // Tweek value and display
        if (this.value > this.max_value) {
            setValue(this.max_value);   // show on display
        }
    }

    public int getMaximum() {
        return max_value;
    }

    /**
     * The unit, block and visible amounts are fixed at 1, and their setters ignore the argument.
     */
    public void setUnitIncrement(int i) {};

    public int getUnitIncrement() {
        return 1;
    }

    public void setBlockIncrement(int i) {};

    public int getBlockIncrement() {
        return 1;
    }

    public void setVisibleAmount(int i) {};

    public int getVisibleAmount() {
        return 1;
    }

    public int getOrientation() {
        return java.awt.Adjustable.HORIZONTAL;
    }

    /**
     * Before init the child fields may still be null, so only the panel's own font is set.
     */
    public void setFont(Font font) {
        if(init) {
            edit_area.setFont(font);
            upButton.setFont(font);
            downButton.setFont(font);
        }
        super.setFont(font);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the listener methods need no try
     * blocks.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
