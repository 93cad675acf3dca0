/*
 * Builds a Swing panel over a shared fmtModel that lets the user choose which report columns are
 * displayed or hidden, their order, and the width of each displayed column. Two list models mirror
 * the model's displayed and hidden columns. Each arrow button first edits a list model and then
 * makes the matching fmtModel call with the same name or position, so list order and model order
 * must stay in step. Widths live in a cloned vector indexed by a column's position in the model's
 * full column list, found by name through getIndexOfNLS. That vector stays null until
 * loadDisplayedList runs, and both showWidth and the spin handler read it.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class implements build of report display table
 */
public class TblPage extends JPanel
        implements ActionListener, ListSelectionListener, AdjustmentListener {

    /**
     * localization support
     */
    private ListResourceBundle locResource = tcadmin.locResource;

    /**
     * Main layout
     */
    private JPanel TableLayout = null;

    /**
     * Displayed columns list
     */
    private JScrollPane DisplayedScroll = null;

    /**
     * The Displayed columns list
     */
    private JList DisplayedList = null;

    /**
     * The Displayed list model.
     */
    private DefaultListModel DisplayedListModel = null;

    /**
     * Hidden columns list
     */
    private JScrollPane HiddenScroll = null;

    /**
     * The Hidden columns list
     */
    private JList HiddenList = null;

    /**
     * The hidden list model.
     */
    private DefaultListModel HiddenListModel = null;

    /**
     * Heading above the displayed-columns list; its text comes from the STR_TABLE_DISPLAYED bundle
     * key.
     */
    private JLabel Displayed = null;

    /**
     * Heading above the hidden-columns list; its text comes from the STR_TABLE_HIDDEN bundle key.
     */
    private JLabel Hidden = null;

    /**
     * Caption placed in the row just above the width spinner.
     */
    private JLabel ColumnWidth = null;

    /**
     * Opens a window holding the table view that the format model writes out.
     */
    private JButton PreviewButton = null;

    private JButton UpButton = null;

    private JButton DownButton = null;

    private JButton Right1Button = null;

    private JButton Right2Button = null;

    private JButton Left1Button = null;

    private JButton Left2Button = null;

    /**
     * Width editor for the selected displayed column; each adjustment is written into both widths
     * and the format model.
     */
    private SpinButton ColumnSpin = null;

    /**
     * Shared format model; each list move in actionPerformed is mirrored into it by name or by
     * position.
     */
    private fmtModel format = null;

    /**
     * Private copy of the model's width vector, indexed by full-list column position rather than
     * by position in the displayed list.
     */
    private Vector widths = null;

    /**
     * Cached class object used to load button images
     */
    static Class tblPageClass;

    /**
     * Builds the table page for the given format model.
     */
    public TblPage(fmtModel format) {
        // The layout is built before the listeners are attached, so the lazy getters below return
        // the same component instances that were placed on the panel.
        super();

        this.format = format;
        setLayout(new BorderLayout());
        // Building the layout creates every button, label and scroll pane through their getters.
        add("Center", getTableLayout());

        // One handler serves all seven buttons; actionPerformed tells them apart by comparing the
        // event source with each button.
        getPreviewButton().addActionListener(this);
        getUpButton().addActionListener(this);
        getDownButton().addActionListener(this);
        getRight1Button().addActionListener(this);
        getRight2Button().addActionListener(this);
        getLeft1Button().addActionListener(this);
        getLeft2Button().addActionListener(this);

        getColumnSpin().addAdjustmentListener(this);
        // Only the displayed list is watched, because the spinner shows the width of the selected
        // displayed column; hidden-list selection has no effect on it.
        getDisplayedList().addListSelectionListener(this);
    }

    /**
     * load the Displayed list initially
     */
    public void loadDisplayedList() {

        // A copy is taken, so spin edits change only this vector directly and reach the model
        // through setTableWidth. It must be assigned before the selection below, because that
        // selection can fire valueChanged, which reads widths.
        widths = (Vector) format.getWidths().clone(); // get copy of vector
						      // of column widths
        getDisplayedListModel().removeAllElements();
        // Columns are added in the model's order, so list index i matches the displayed position
        // the model uses in moveColumn and addColumn.
        for (int i = 0; i < format.getTableElements(); i++) {
            getDisplayedListModel().addElement(format.getColumns(i));
        }
        getDisplayedList().setSelectedIndex(0);
        // Called directly because selecting index 0 fires no selection event when index 0 was
        // already selected, and the spinner would otherwise keep a stale value.
        showWidth(); // update Spin button
    }

    /**
     * load the Hidden list initially
     */
    public void loadHiddenList() {

        // The model is cleared first, so calling this again replaces the hidden list rather than
        // appending to it.
        getHiddenListModel().removeAllElements();
        for (int i = 0; i < format.getHiddenElements(); i++) {
            getHiddenListModel().addElement(format.getHiddenColumns(i));
        }
        // Selecting the first hidden entry gives Left1 a default column to move; on an empty list
        // there is nothing to select.
        getHiddenList().setSelectedIndex(0);

    }

    /**
     * Show current selection width setting
     */
    public void showWidth() {

	// Guard against an empty list or nothing selected
	// (nothing selected gives -1).
        if (getDisplayedListModel().getSize() > 0
                && getDisplayedList().getSelectedIndex() != -1) {
            // The displayed position cannot index widths, because widths follows the model's full
            // column order. The column is found by name instead: if the selected name sits at
            // full-list index 4, the spinner shows widths.elementAt(4), even when that column is
            // first in the displayed list.
            String selected = (String) getDisplayedList().getSelectedValue(); // current
									      // selected
									      // element
            Integer columnIndex = new Integer(format.getIndexOfNLS(selected)); // original
									       // full
									       // vector
									       // index
            getColumnSpin().setValue((Integer) widths.elementAt(columnIndex)); // display
									       // width
        }
    }

    /**
     * My selection in List has changed
     */
    public void valueChanged(ListSelectionEvent evt) {

        // Selection events from other sources are ignored, even though the only listener
        // registered here is on the displayed list.
        if (evt.getSource() == getDisplayedList()) {
            showWidth();
        }

    }

    /**
     * My Spin Button has changed its value
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {

        // The width is stored under the column's full-list index, as in showWidth, so the two stay
        // consistent as columns are reordered or hidden.
        if (evt.getSource() == getColumnSpin()) {
            // Set column width in new vector
            String selected = (String) getDisplayedList().getSelectedValue(); // current
									      // selected
									      // element
            Integer columnIndex = new Integer(format.getIndexOfNLS(selected)); // original
									       // full
									       // vector
									       // index
            widths.setElementAt(new Integer(getColumnSpin().getValue()),
                    columnIndex); // put new value in my vector
            // The model is updated by column name, so reordering or hiding a column later does not
            // move its width to another column.
            format.setTableWidth(selected, getColumnSpin().getValue()); // format
									// model
									// set

        }

    } // value changed

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent evt) {

        java.lang.Object source = evt.getSource();

        if (source == getPreviewButton()) {

            try {
                // The table view is written into memory instead of a file, so it can be handed to
                // the Preview window as text.
                StringWriter swriter = new StringWriter();
                BufferedWriter bwriter = new BufferedWriter(swriter);
                format.WriteTableView(bwriter);
                // Closing the BufferedWriter flushes its buffer into the StringWriter; without
                // this, the buffer read below could lack the tail of the output.
                bwriter.close();
                Preview prev = new Preview();
                prev.setText(swriter.getBuffer());
                prev.setVisible(true);
            } catch (IOException e) {
            }
        } // My preview button

        // Move up in list
        if (source == getUpButton()) {
            // Up swaps the selected row with the one above it. For example, with index 2 selected,
            // the entry is removed at 2 and reinserted at 1, the model moves column 2 to 1, and
            // the selection follows it to 1.
            int selectedIndex = getDisplayedList().getSelectedIndex();
            if (selectedIndex == -1) {
                return; // nothing selected
            }
            // Row 0 has no row above it, so the button does nothing there.
            if (selectedIndex == 0) {
                return; // can't go up from first
            }

            String selected = (String) getDisplayedList().getSelectedValue(); // current
									      // selected
									      // element
            getDisplayedListModel().removeElementAt(selectedIndex);
            getDisplayedListModel().insertElementAt(selected,
                    selectedIndex - 1);
            // The model is moved with the same indices as the list model, which keeps the two
            // orders identical.
            format.moveColumn(selectedIndex, selectedIndex - 1);
            getDisplayedList().setSelectedIndex(selectedIndex - 1);
            // The selected name is unchanged, but the spinner is refreshed from widths for it
            // anyway.
            showWidth(); // update Spin button
        }

        // Move down in list
        if (source == getDownButton()) {
            // Down mirrors Up. For example, with 4 rows and index 3 selected, 3 + 1 equals the
            // size, so the method returns without moving anything.
            int selectedIndex = getDisplayedList().getSelectedIndex();
            if (selectedIndex == -1) {
                return; // nothing selected
            }
            if (selectedIndex + 1 == getDisplayedListModel().getSize()) {
                return; // can't go down from last
            }

            String selected = (String) getDisplayedList().getSelectedValue(); // current
									      // selected
									      // element
            getDisplayedListModel().removeElementAt(selectedIndex);
            getDisplayedListModel().insertElementAt(selected,
                    selectedIndex + 1);
            // Same index pair as the list model, so model order and list order stay aligned.
            format.moveColumn(selectedIndex, selectedIndex + 1);
            getDisplayedList().setSelectedIndex(selectedIndex + 1);
            showWidth(); // update Spin button
        }

        // Move one column to hidden
        if (source == getRight1Button()) {
            // Right1 moves the selected displayed column into the hidden list, just below the
            // selected hidden entry.
            int selectedIndex = getDisplayedList().getSelectedIndex(); // selected
								       // displayed
								       // element
            int hiddenList = getHiddenList().getSelectedIndex(); // selected hidden
								 // element
            int listLength = getDisplayedListModel().getSize(); // size of
								// displayed
								// list
            if (selectedIndex == -1) {
                return; // nothing selected
            }
            // With an empty hidden list the target index becomes 0. With a non-empty list and
            // nothing selected, getSelectedIndex already gives -1, which also inserts at the top.
            if (getHiddenListModel().getSize() == 0) {
                hiddenList = -1; // put one at top
            }

            // The name is read before the row is removed; after the removal, getSelectedValue
            // would no longer return this column.
            String selected = (String) getDisplayedList().getSelectedValue(); // current
									      // selected
									      // element
            getHiddenListModel().insertElementAt(selected, hiddenList + 1); // insert
									    // below
									    // selected
									    // hidden
									    // element
									    // or
									    // at
									    // top
									    // of
									    // list
            getDisplayedListModel().removeElementAt(selectedIndex);

            // The model receives the same hidden position used for the list insert. Afterwards the
            // displayed selection stays at the same index unless the last row was moved. For
            // example, with 3 rows and index 2 selected, --listLength gives 2, which equals the
            // index, so index 1 is selected.
            format.removeColumn(selected, hiddenList + 1); // add to hidden
							   // in format
							   // model

            // If remove from last in list, move selection up to correspond
            // else keep same
            getDisplayedList().setSelectedIndex(
                    (selectedIndex == --listLength) ? (selectedIndex - 1)
                            : selectedIndex); // select in current list
            // When the moved column was the only one, the displayed list is now empty and the size
            // check in showWidth skips the spinner update.
            showWidth(); // update Spin button
            // The column that was just moved becomes the hidden selection, so a following Right1
            // inserts below it and keeps the moved columns in order.
            getHiddenList().setSelectedIndex(hiddenList + 1);// select added
							     // in hidden
							     // list
        }

        // Move all columns to hidden
        if (source == getRight2Button()) {
            // Right2 hides every displayed column, appending each one to the end of the hidden
            // list.
            int selectedIndex = getDisplayedList().getSelectedIndex(); // selected
								       // displayed
								       // element
            int hiddenList = getHiddenList().getSelectedIndex(); // selected hidden
								 // element
            int listLength = getDisplayedListModel().getSize(); // size of
								// displayed
								// list

            for (int i = 0; i < listLength; i++) { // move them all
                // Row 0 is always taken because each pass removes it. The count was captured
                // before the loop, so the number of passes is fixed. For example, [A, B, C]
                // appends A, B and C to the hidden list in that order.
                String selected = (String) getDisplayedListModel().getElementAt(
                        0); // first element in list
                // Appending keeps the columns' displayed order at the tail of the hidden list.
                getHiddenListModel().addElement(selected); // insert in
							   // hidden list
							   // at end
                getDisplayedListModel().removeElementAt(0); // remove first
								    // from
								    // displayed
								    // list
                format.removeColumn(selected);// remove from format model
            }
        }

        // Move one column to displayed
        if (source == getLeft1Button()) { // move selected to left hand list

            // Left1 moves the selected hidden column into the displayed list, just below the
            // selected displayed row.
            int selectedIndex = getDisplayedList().getSelectedIndex(); // selected
								       // displayed
								       // element
            int hiddenList = getHiddenList().getSelectedIndex(); // selected hidden
								 // element
            int listLength = getHiddenListModel().getSize(); // size of
							     // hidden list
            if (hiddenList == -1) {
                return; // nothing selected
            }
            // An empty displayed list forces insertion at index 0. A non-empty list with no
            // selection also gives -1 and inserts at the top.
            if (getDisplayedListModel().getSize() == 0) {
                selectedIndex = -1; // put one at top
            }

            // The hidden name is read before its row is removed below.
            String selected = (String) getHiddenList().getSelectedValue(); // current
									       // selected
									       // hidden
									       // element
            getDisplayedListModel().insertElementAt(selected,
                    selectedIndex + 1); // insert below
					// selected
            getHiddenListModel().removeElementAt(hiddenList);

            // The model is given the same displayed position as the list insert, which keeps list
            // index and model position aligned. The hidden selection then steps up only if the
            // last hidden row was taken. For example, with 2 hidden rows and index 1 selected,
            // --listLength gives 1, so index 0 is selected.
            format.addColumn(selected, selectedIndex + 1); // add to
							   // displayed in
							   // format
							   // model

            // If remove from last in list, move selection up to correspond
            // else keep same
            getHiddenList().setSelectedIndex(
                    (hiddenList == --listLength) ? (hiddenList - 1)
                            : hiddenList); // select in current list
            // Selecting the inserted row fires valueChanged, which calls showWidth; the direct
            // call below covers the case where that index was already selected.
            getDisplayedList().setSelectedIndex(selectedIndex + 1);
            showWidth();
        } // left1 move

        // Move all columns to displayed
        if (source == getLeft2Button()) { // move all to displayed list

            // Left2 shows every hidden column, appending each one to the end of the displayed list
            // in hidden-list order.
            int hiddenList = getHiddenList().getSelectedIndex(); // selected
								 // hidden
								 // element
            int listLength = getHiddenListModel().getSize(); // size of
							     // hidden list
            int selectedIndex = getDisplayedList().getSelectedIndex(); // selected
								       // displayed
								       // element
            for (int i = 0; i < listLength; i++) { // move them all
                // As in Right2, the first row is taken on each pass while the hidden list shrinks
                // to empty.
                String selected = (String) getHiddenListModel().getElementAt(
                        0); // first element in list
                // Appending to the displayed list matches the model's one-argument addColumn
                // below, which adds the column at the end.
                getDisplayedListModel().addElement(selected); // insert in
							      // displayed
							      // list at
							      // end
                getHiddenListModel().removeElementAt(0); // remove first
							 // from
							 // hidden
							 // list
                showWidth();
                // The model change follows the list change within each pass, so after the loop
                // both hold the same order.
                format.addColumn(selected); // add to format model at end
            } // for all columns
        } // if
    } // actionperformed

    /**
     * get a GridLayout object
     */
    private GridLayout getgridlayout() {
        // Returns a one-row, one-column grid with a 5-pixel horizontal gap and a 3-pixel vertical
        // gap, or null if construction throws.
        GridLayout g = null;

        try {
            g = new GridLayout();
            g.setVgap(3);
            g.setHgap(5);
            g.setColumns(1);
            g.setRows(1);
        } catch (java.lang.Throwable e) {
            System.err.println("Exception creating GridLayout");
        }
        return g;
    }

    /**
     * Return the Displayed Label
     */
    private JLabel getDisplayed() {
        if (Displayed == null) {
            // handleGetObject returns Object, so the localized text is cast to String. All three
            // labels share the font from tcadmin.getDefaultFont.
            Displayed = new JLabel((String) locResource.handleGetObject(
                    "STR_TABLE_DISPLAYED"),
                    SwingConstants.CENTER);
            Displayed.setFont(tcadmin.getDefaultFont());
        }
        return Displayed;
    }

    /**
     * Return the Hidden Label
     */
    private JLabel getHidden() {
        if (Hidden == null) {
            Hidden = new JLabel((String) locResource
                    .handleGetObject("STR_TABLE_HIDDEN"), SwingConstants.CENTER);
            Hidden.setFont(tcadmin.getDefaultFont());
        }
        return Hidden;
    }

    /**
     * Return the ColumnWidth Label
     */
    private JLabel getColumnWidth() {
        if (ColumnWidth == null) {
            ColumnWidth = new JLabel((String) locResource.handleGetObject(
                    "STR_TABLE_COLUMN_WIDTH"),
                    SwingConstants.LEFT);
            ColumnWidth.setFont(tcadmin.getDefaultFont());
        }
        return ColumnWidth;
    }

    /**
     * Return the DisplayedListModel property value.
     * 
     * @return DefaultListModel
     */
    public DefaultListModel getDisplayedListModel() {
        if (DisplayedListModel == null) {
            // Created lazily and reused, so the JList and the loading and move code all work on
            // this one model.
            DisplayedListModel = new DefaultListModel();
        }
        return DisplayedListModel;
    }

    /**
     * return DisplayedScroll
     */
    public JScrollPane getDisplayedScroll() {
        if (DisplayedScroll == null) {
            DisplayedScroll = new JScrollPane();
        }
        return DisplayedScroll;
    }

    /**
     * Return the Displayed List property value.
     * 
     * @return JList
     */
    public JList getDisplayedList() {
        // The JList is built on the shared model and placed in its scroll pane's viewport only on
        // this first call. The constructor's listener registration is that first call.
        if (DisplayedList == null) {
            DisplayedList = new JList(getDisplayedListModel());
            DisplayedList.setFont(tcadmin.getDefaultFont());
            getDisplayedScroll().getViewport().add(DisplayedList);
        }
        return DisplayedList;
    }

    /**
     * Return the HiddenListModel property value.
     * 
     * @return DefaultListModel
     */
    public DefaultListModel getHiddenListModel() {
        if (HiddenListModel == null) {
            HiddenListModel = new DefaultListModel();
        }
        return HiddenListModel;
    }

    /**
     * return HiddenScroll
     */
    public JScrollPane getHiddenScroll() {
        if (HiddenScroll == null) {
            HiddenScroll = new JScrollPane();
        }
        return HiddenScroll;
    }

    /**
     * Return the Hidden List property value.
     * 
     * @return JList
     */
    public JList getHiddenList() {
        // The hidden JList is put into its scroll pane on the first call to this getter. The
        // constructor and layout code do not make that call; loadHiddenList does.
        if (HiddenList == null) {
            HiddenList = new JList(getHiddenListModel());
            HiddenList.setFont(tcadmin.getDefaultFont());
            getHiddenScroll().getViewport().add(HiddenList);
        }
        return HiddenList;
    }

    /**
     * Return the PreviewButton
     */
    private JButton getPreviewButton() {
        if (PreviewButton == null) {
            PreviewButton = new JButton((String) locResource
                    .handleGetObject("STR_BTN_PREVIEW"));
            PreviewButton.setFont(tcadmin.getDefaultFont());
        }
        return PreviewButton;
    }

    /**
     * Return the UpButton
     */
    private JButton getUpButton() {
        if (UpButton == null) {

            // The bundle value is a resource file name, loaded relative to this class by
            // getButtonImage, and used as the button's only content.
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_UP")));
            UpButton = new JButton(pic); // an up-arrow
            // With no border painted, only the arrow image shows.
            UpButton.setBorderPainted(false);
        }
        return UpButton;
    }

    /**
     * Return the DownButton
     */
    private JButton getDownButton() {
        if (DownButton == null) {
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_DOWN")));
            DownButton = new JButton(pic); // an down-arrow
            DownButton.setBorderPainted(false);
        }
        return DownButton;
    }

    /**
     * Return the Right1Button property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getRight1Button() {
        if (Right1Button == null) {
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_RIGHT1")));
            Right1Button = new JButton(pic); // right-arrow
            Right1Button.setBorderPainted(false);
        }
        return Right1Button;
    }

    /**
     * Return the Right2Button property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getRight2Button() {
        if (Right2Button == null) {
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_RIGHT2")));
            Right2Button = new JButton(pic); // right-arrow
            Right2Button.setBorderPainted(false);
        }
        return Right2Button;
    }

    /**
     * Return the Left1Button property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getLeft1Button() {
        if (Left1Button == null) {
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_LEFT1")));
            Left1Button = new JButton(pic); // left-arrow
            Left1Button.setBorderPainted(false);
        }
        return Left1Button;
    }

    /**
     * Return the Left2Button property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getLeft2Button() {
        if (Left2Button == null) {
            ImageIcon pic = new ImageIcon(
                    getButtonImage((String) locResource
                            .handleGetObject("STR_BTN_LEFT2")));
            Left2Button = new JButton(pic); // left-arrow
            Left2Button.setBorderPainted(false);
        }
        return Left2Button;
    }

    /**
     * Return the ColumnSpin
     */
    private SpinButton getColumnSpin() {
        if (ColumnSpin == null) {
            // The starting value of 25 is shown until loadDisplayedList calls showWidth for a real
            // column.
            ColumnSpin = new SpinButton(3, 1, 255);
            ColumnSpin.setFont(tcadmin.getDefaultFont());
            ColumnSpin.setValue(25);
        }
        return ColumnSpin;
    }

    /**
     * Loads an image resource that sits next to this class and blocks until it has finished
     * loading, so the ImageIcon built from it has its real size when the button is laid out.
     */
    private Image getButtonImage(String filename) {
        if (tblPageClass == null) {
            // The class object is looked up once and cached in the static field, so later buttons
            // reuse it.
            tblPageClass = classForName("com.ibm.vatc.tcadmin.TblPage");
        }
        // getResource resolves a bare name relative to this class's package. Toolkit.getImage
        // starts loading in the background, which is why the tracker wait follows.
        Image buttonImage = Toolkit.getDefaultToolkit().getImage(
                tblPageClass.getResource(filename));

        MediaTracker mediaTracker = new MediaTracker(this);
        try {
            mediaTracker.addImage(buttonImage, 0);
            // Blocks until image 0 is loaded or fails. If the wait is interrupted, the image is
            // returned as it stands.
            mediaTracker.waitForID(0);
        } catch (InterruptedException ie) {
        }
        return buttonImage;
    }

    /**
     * Return the main table layout panel
     */
    private JPanel getTableLayout() {
        // Builds the grid once. Column 0 holds the Up and Down buttons, columns 1 to 3 the
        // displayed list, column 4 the four move buttons, columns 5 to 7 the hidden list, and
        // column 8 Preview. Row 0 holds the headings, row 6 the width caption and row 7 the
        // spinner.
        if (TableLayout == null) {
            try {
                TableLayout = new JPanel();
                GridBagLayout thisLayout = new GridBagLayout();
                TableLayout.setLayout(thisLayout);
                // One constraints object is reused for every component.
                // GridBagLayout.setConstraints keeps its own copy, but any field not reset carries
                // over to the next component.
                GridBagConstraints constraints = new GridBagConstraints();

                // SpinButton
                constraints.gridx = 1;
                constraints.gridy = 7;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.NONE;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.ipadx = 30;
                constraints.ipady = 0;
                // The 30-pixel ipadx widens the spinner; it is reset to 0 for the next component.
                constraints.insets = new Insets(2, 2, 8, 0);
                thisLayout.setConstraints(getColumnSpin(), constraints);
                TableLayout.add(getColumnSpin());

                // Displayed label
                constraints.gridx = 1;
                constraints.gridy = 0;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.NONE;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 4, 0, 0);
                constraints.ipadx = 0;
                constraints.ipady = 0;
                thisLayout.setConstraints(getDisplayed(), constraints);
                TableLayout.add(getDisplayed());

                // Hidden label
                constraints.gridx = 5;
                constraints.gridy = 0;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.NONE;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                thisLayout.setConstraints(getHidden(), constraints);
                TableLayout.add(getHidden());

                // Button stack up and Down
                constraints.ipadx = 20;
                constraints.ipady = 15;
                // Up button
                constraints.gridx = 0;
                constraints.gridy = 2;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 4, 11, 4);
                thisLayout.setConstraints(getUpButton(), constraints);
                TableLayout.add(getUpButton());
                // Down button
                constraints.gridx = 0;
                constraints.gridy = 3;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 4, 0, 4);
                thisLayout.setConstraints(getDownButton(), constraints);
                TableLayout.add(getDownButton());
                constraints.ipadx = 0;
                constraints.ipady = 0;

                // Displayed table lists
                constraints.gridx = 1;
                constraints.gridy = 1;
                constraints.gridwidth = 3;
                constraints.gridheight = 5;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.BOTH;
                constraints.weightx = 0.35;
                constraints.weighty = 0.25;
                constraints.insets = new Insets(0, 4, 4, 4);
                thisLayout.setConstraints(getDisplayedScroll(), constraints);
                TableLayout.add(getDisplayedScroll());

                // Hidden table lists
                constraints.gridx = 5;
                constraints.gridy = 1;
                constraints.gridwidth = 3;
                constraints.gridheight = 5;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.BOTH;
                constraints.weightx = 0.35;
                constraints.weighty = 0.25;
                constraints.insets = new Insets(0, 4, 4, 4);
                thisLayout.setConstraints(getHiddenScroll(), constraints);
                TableLayout.add(getHiddenScroll());

                // Button stack right and left
                constraints.ipadx = 20;
                constraints.ipady = 15;
                // Right1 button
                constraints.gridx = 4;
                constraints.gridy = 1;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 2, 0, 2);
                thisLayout.setConstraints(getRight1Button(), constraints);
                TableLayout.add(getRight1Button());
                // Right2 button
                constraints.gridx = 4;
                constraints.gridy = 2;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 2, 0, 2);
                thisLayout.setConstraints(getRight2Button(), constraints);
                TableLayout.add(getRight2Button());
                // Left1 button
                constraints.gridx = 4;
                constraints.gridy = 3;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 2, 0, 2);
                thisLayout.setConstraints(getLeft1Button(), constraints);
                TableLayout.add(getLeft1Button());
                // Left2 button
                constraints.gridx = 4;
                constraints.gridy = 4;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(6, 2, 0, 2);
                thisLayout.setConstraints(getLeft2Button(), constraints);
                TableLayout.add(getLeft2Button());

                // Preview button
                constraints.ipadx = 0;
                constraints.ipady = 0;
                // Preview sits at the far right of the first list row, with padding reset so the
                // text button keeps its natural size.
                constraints.gridx = 8;
                constraints.gridy = 1;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(0, 2, 2, 4);
                thisLayout.setConstraints(getPreviewButton(), constraints);
                TableLayout.add(getPreviewButton());

                // Column width label
                constraints.gridx = 1;
                constraints.gridy = 6;
                constraints.gridwidth = 1;
                constraints.gridheight = 1;
                constraints.anchor = GridBagConstraints.WEST;
                constraints.fill = GridBagConstraints.NONE;
                constraints.weightx = 0.0;
                constraints.weighty = 0.0;
                constraints.insets = new Insets(4, 2, 2, 4);
                thisLayout.setConstraints(getColumnWidth(), constraints);
                TableLayout.add(getColumnWidth());

            } catch (java.lang.Throwable e) {
                // If any step throws, only this message is printed and the panel built so far is
                // returned.
                System.err.println("Exception creating GroupBox");
            }

        }
        return TableLayout;
    }

    /**
     * Loads a class by name.
     * 
     * @return java.lang.Class
     * @param s java.lang.String
     */
    static Class classForName(String s) {
        try {
            // The checked ClassNotFoundException becomes a NoClassDefFoundError, so callers such
            // as getButtonImage need no try block.
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
