/*
 * Builds and drives the main AWT frame of a two- or three-way merge tool. The inputs appear on the
 * left, either as one composite view or as stacked split views, with the output view on the right,
 * a toolbar on top and a status bar below. setupMenu creates every menu item before the
 * constructor sets their states. actionPerformed and itemStateChanged then route each menu choice
 * to a method here or to helpers such as Navigate, FileSave and the dialogs. State is shared
 * mainly through viewParam (view mode, current difference, saved flag, the shown flags of the
 * legend, navigator and collisions windows) and diffInput (input paths and options). Actions that
 * replace the merge go on only when the output is saved or FileSave.isSaveNeeded returns 0, and
 * updateMergeGui re-derives every menu and button enablement afterwards.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.RollOverButton;
import com.ibm.vatc.reuse.awt.Toolbar;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Registered in setupMenu as the ActionListener of each plain menu item and the ItemListener of
 * each checkbox item, so both handlers below tell sources apart by comparing the event source with
 * the fields by reference.
 */
class MergeGui extends Frame implements ActionListener, ItemListener {

    private static final String COPYRIGHT__ = "Tool:cmn, Example Corp Confidential, (C) Copyright Example Corp " +
                                                  "(This work is unpublished.) " +
                                                  "All rights reserved.";

    /**
     * The launching application object; it supplies diffInput and diffOutput and is asked to
     * execute() whenever a merge must be rerun from new inputs, directories or options.
     */
    private tcmerge mergeApp;
    /**
     * Created fresh in the constructor and read or flipped by most methods: composite versus split
     * mode, current difference index, output-saved flag, recent merge list, and the shown flags
     * that the legend, navigator and collisions toggles compare with their checkboxes.
     */
    private ViewParam viewParam;
    private Options options;
    private MakeViews makeViews;
    private IOProperties propertiesFile;
    private CompositeView compositeView;
    private OutputView outputView;
    private FileZeroView fileZeroView;
    private FileOneView fileOneView;
    private FileTwoView fileTwoView;
    private ScrollPanel scrollComposite;
    private ScrollPanel scrollOutput;
    private ScrollPanel scrollFileZero;
    private ScrollPanel scrollFileOne;
    private ScrollPanel scrollFileTwo;
    private TitleComposite titleComposite;
    private TitleOutput titleOutput;
    private TitleFileZero titleFileZero;
    private TitleFileOne titleFileOne;
    private TitleFileTwo titleFileTwo;
    private Status status;
    private Toolbar toolbar;    
    private Toolbar auxToolbar;
    /**
     * Taken from mergeApp rather than built here; its input list of two or three paths decides
     * most layout and enablement choices in this class, so nearly every branch below tests its
     * size.
     */
    private DiffInput diffInput;
    private DiffOutput diffOutput;
    /**
     * The legend, collisions, navigator and edit dialogs stay null until first opened and are then
     * reused; the navigator and collisions getters can therefore return null.
     */
    private Legend legendWindow;
    private CollisionsDialog collisionsWindow;
    private NavigatorDialog navigatorWindow;
    private EditLineDialog editDialog;
    /**
     * Package-visible; set on the frame during slow steps such as saving, go-to-difference,
     * recalculating and the merge dialogs, then swapped back to the default cursor.
     */
    Cursor waitCursor;    
    private MergeGuiWindowListener windowListener;
    /**
     * Fetched from the toolkit on the first copy or paste and kept for later calls.
     */
    private Clipboard clipboard;                   

    // Panels for layout
    private Panel panelComposite;
    private Panel panelOutput;
    private Panel panelFileZero;
    private Panel panelFileOne;
    private Panel panelFileTwo;
    private Panel panelStatus;
    /**
     * panelText holds two panes named "Left" (composite or split inputs) and "Right" (output);
     * panelSplit holds up to three input panes named "One", "Two" and "Three". Each layout object
     * is bound to its panel in the constructor.
     */
    private HDragPanel panelText;
    private hlayout panelTextLayout;
    private VDragPanel panelSplit;
    private vlayout panelSplitLayout;
    
    // Rollover Buttons for toolbar
    private RollOverButton rolloverMergeFiles;
    private RollOverButton rolloverMergeDirectory;
    private RollOverButton rolloverSave;
    private RollOverButton rolloverProperties;
    private RollOverButton rolloverNextDiff;
    private RollOverButton rolloverPreviousDiff;
    private RollOverButton rolloverCompositeView;
    private RollOverButton rolloverSplitView;
    private RollOverButton rolloverLegend;
    private RollOverButton rolloverNavigator;
    private RollOverButton rolloverCollisions;
    
    // Construct base window size
    public static int INITIAL_WIDTH = 900;
    /**
     * Static and not final: the constructor shrinks these to fit a small screen, and the change
     * stays for the class, so navigatorWindow later sizes the navigator from the adjusted
     * INITIAL_HEIGHT.
     */
    public static int INITIAL_HEIGHT = 600;
    public static int INITIAL_TEXTAREA_HEIGHT = 485;
    /**
     * Number of recent-merge menu items built in setupMenu and the cap that addRecentFiles keeps
     * on viewParam's recent merge list.
     */
    public static int RECENTFILECOUNT = 5;
    
    private boolean propertiesState = true;
    MenuBar menuBar;
    private Menu menuFile;
    private MenuItem itemMergeFiles;
    private MenuItem itemMergeDirectories;
    private MenuItem itemSaveOutput;
    private MenuItem itemSaveOutputAs;
    private MenuItem itemProperties;
    private MenuItem itemPrint;
    /**
     * Holds RECENTFILECOUNT menu items created with blank labels; addRecentFiles labels them and
     * inserts them into menuFile, and actionPerformed finds the clicked one by its index here,
     * which matches its index in viewParam's recent list.
     */
    private Vector itemRecentFiles;
    private MenuItem itemExit;
    private Menu menuEdit;
    private MenuItem itemUndo;
    private Menu menuInsertBlock;
    private MenuItem itemFromInput1;
    private MenuItem itemFromInput2;
    private MenuItem itemFromInput3;
    private MenuItem itemEditBlock;
    private MenuItem itemCopy;
    private MenuItem itemPaste;
    private Menu menuView;
    private CheckboxMenuItem itemComposite;
    private CheckboxMenuItem itemSplit;
    private CheckboxMenuItem itemScrollTogether;
    private Menu menuMaximize;
    private MenuItem itemMaximizeInputs;
    private MenuItem itemMaximizeInput1;
    private MenuItem itemMaximizeInput2;
    private MenuItem itemMaximizeInput3;
    private MenuItem itemMaximizeOutput;
    private MenuItem itemResetPanes;
    private CheckboxMenuItem itemLineNumbers;
    private MenuItem itemNextDifference;
    private MenuItem itemPreviousDifference;
    private MenuItem itemFirstDifference;
    private MenuItem itemLastDifference;
    private MenuItem itemGotoDifference;
    private MenuItem itemStartOfDifference;
    private MenuItem itemEndOfDifference;
    private CheckboxMenuItem itemToolbar;
    private CheckboxMenuItem itemStatusBar;
    private Menu menuOptions;
    private MenuItem itemRecalculate;
    private Menu menuIgnoreUnique;
    private MenuItem itemIgnoreNone;
    private MenuItem itemIgnoreInput1;
    private MenuItem itemIgnoreInput2;
    private MenuItem itemIgnoreInput3;
    private Menu menuWindow;
    private CheckboxMenuItem itemNavigator;
    private CheckboxMenuItem itemCollisions;
    private CheckboxMenuItem itemLegend;
    private Menu menuHelp;
    private MenuItem itemMergeTool;
    private MenuItem itemContents;
    private MenuItem itemAboutMerge;
    /**
     * Filled lazily by the first constructor call through loadClass and reused by later instances;
     * both toolbars receive this same Class object.
     */
    static Class mergeGuiClass;      // Class object for MergeGui

    // Constructor
    public MergeGui(tcmerge caller) throws IOException {
		// Setup window
		super(tcmerge.locResource.getString("STR_TCMERGE"));
		//Test to see if window size is bigger than screen size and change size if nec.
        Toolkit toolKit = this.getToolkit();
        // Shrinks the static window sizes to leave 10 pixels on a small screen; a 500-pixel-high
        // screen gives INITIAL_HEIGHT 490, and the text area keeps the 485:600 ratio, 490 * 485 /
        // 600 = 396 in integer arithmetic.
        Dimension dimScreen = toolKit.getScreenSize();
        if(dimScreen.height < INITIAL_HEIGHT){
        	INITIAL_HEIGHT = (dimScreen.height - 10);
    		INITIAL_TEXTAREA_HEIGHT = (INITIAL_HEIGHT * 485)/600;
        }
        // Width is fitted the same way but has no derived size to rescale.
        if(dimScreen.width < INITIAL_WIDTH){
        	INITIAL_WIDTH = (dimScreen.width - 10);
        }
		// Menus come first because every later step of the constructor sets states on menu items;
		// setupMenu reads only localized strings, so it can run before mergeApp and diffInput are
		// assigned.
		setupMenu();
		
		// Setup needed classes
		mergeApp = caller;
		// The input list must already hold at least two paths at this point, since the split
		// layout, titles, legend and addRecentFiles all read its first two elements.
		diffInput = mergeApp.getDiffInput();
		diffOutput = mergeApp.getDiffOutput();
        viewParam = new ViewParam();
        options = new Options();       
        // The totalDifferences count on this object decides, at the end of the constructor,
        // whether navigation, editing and the navigator start enabled.
        makeViews = new MakeViews(this);
        status = new Status(this);		
		// Looks up the Class object once and caches it in the static field; loadClass turns a
		// missing class into NoClassDefFoundError.
		Class tmpClass0 = mergeGuiClass != null
			      ? mergeGuiClass
			      : (mergeGuiClass = loadClass("com.ibm.vatc.tcmerge.MergeGui"));
		toolbar = new Toolbar(tmpClass0);
		auxToolbar = new Toolbar(tmpClass0);

		// Setup all ScrollPanels
		scrollComposite = new ScrollPanel(this);
		scrollOutput = new ScrollPanel(this);
		// The three input panes use ScrollPanel subclasses, while the composite and output panes
		// use the plain class.
		scrollFileZero = new ScrollFileZero(this);
		scrollFileOne = new ScrollFileOne(this);
		scrollFileTwo = new ScrollFileTwo(this);

		// Setup all views
		outputView = new OutputView(scrollOutput, this);
		// Each view is bound to its scroll panel here and added into that same panel further down,
		// after the properties file has been applied.
		compositeView = new CompositeView(scrollComposite, this);
		fileZeroView = new FileZeroView(scrollFileZero, this);
		fileOneView = new FileOneView(scrollFileOne, this);
		fileTwoView = new FileTwoView(scrollFileTwo, this);
		
		// Setup all views' titles
		titleComposite = new TitleComposite(this);
		titleOutput = new TitleOutput(this);
		titleFileZero = new TitleFileZero(this);
		titleFileOne = new TitleFileOne(this);
		titleFileTwo = new TitleFileTwo(this);

		// Setup Panels for layout
		panelComposite = new Panel(new BorderLayout());
		panelOutput = new Panel(new BorderLayout());
		panelFileZero = new Panel(new BorderLayout());
		panelFileOne = new Panel(new BorderLayout());
		panelFileTwo = new Panel(new BorderLayout());
		panelStatus = new Panel(new FlowLayout(30));
		
		// Setup drag panels
		panelText = new HDragPanel();
		// Two drag panels nest: panelText splits inputs from output side by side and panelSplit
		// stacks the inputs; each layout object receives the panel it lays out.
		panelTextLayout = new hlayout(0, panelText);
		panelSplit = new VDragPanel();
		panelSplitLayout = new vlayout(0, panelSplit);
		panelText.setLayout(panelTextLayout);
		panelSplit.setLayout(panelSplitLayout);

		//Setup Cursors
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		
		//Setup WindowListener
		windowListener = new MergeGuiWindowListener(this);
		addWindowListener(windowListener);

		// Setup up rollover buttons
		ToolbarListener listener = new ToolbarListener(this);
		// One ToolbarListener serves every button of both toolbars; each addTool takes four image
		// names and returns the button, which is kept in a field so its enabled state can be
		// changed later.
		rolloverMergeFiles = toolbar.addTool("mfnoroll.gif", "mfgrey.gif", "mfroll.gif", "mfdown.gif", listener);
		rolloverMergeDirectory = toolbar.addTool("mdnoroll.gif", "mdgrey.gif", "mdroll.gif", "mddown.gif", listener);
		rolloverSave = toolbar.addTool("svnoroll.gif", "svgrey.gif", "svroll.gif", "svdown.gif", listener);
		rolloverProperties = toolbar.addTool("prnoroll.gif", "prgrey.gif", "prroll.gif", "prdown.gif", listener);
		toolbar.addSeparator(3);
		rolloverNextDiff = toolbar.addTool("ndnoroll.gif", "ndgrey.gif", "ndroll.gif", "nddown.gif", listener);
		rolloverPreviousDiff = toolbar.addTool("pdnoroll.gif", "pdgrey.gif", "pdroll.gif", "pddown.gif", listener);
		rolloverCompositeView = toolbar.addTool("cvnoroll.gif", "cvgrey.gif", "cvroll.gif", "cvdown.gif", listener);
		rolloverSplitView = toolbar.addTool("spnoroll.gif", "spgrey.gif", "sproll.gif", "spdown.gif", listener);
		
		//Set up rollover buttons in status bar
		rolloverLegend = auxToolbar.addTool("lgnoroll.gif", "lggrey.gif", "lgroll.gif", "lgdown.gif", listener);
		rolloverNavigator = auxToolbar.addTool("nvnoroll.gif", "nvgrey.gif", "nvroll.gif", "nvdown.gif", listener);
		rolloverCollisions = auxToolbar.addTool("dmnoroll.gif", "dmgrey.gif", "dmroll.gif", "dmdown.gif", listener);
		
		// Verify the properties file exists
        propertiesFile = new IOProperties(this);
		// When setPropertiesFileName returns 0 the properties file is loaded, its color scheme
		// read and fonts pushed into the views; any other result keeps the defaults. The views
		// must already exist here because setFontsInViews calls each of them.
		if(propertiesFile.setPropertiesFileName() == 0){
	        // Load the properties file
	        propertiesFile.LoadPropertyFile();
            
            // Get the color scheme
		    propertiesFile.getPropertyScheme();    
			// Update the views with loaded fonts
			setFontsInViews();
		}
		
        // Set up composite view
        scrollComposite.add(compositeView);
        // Every view pane puts its scroll panel in CENTER and its title in NORTH of a BorderLayout
        // panel; the five blocks below repeat that pattern for composite, output and the three
        // inputs.
        panelComposite.add(BorderLayout.CENTER, scrollComposite);

        // Add title to Composite View
        panelComposite.add(BorderLayout.NORTH, titleComposite);
                
        // Set up output view
        scrollOutput.add(outputView);
        panelOutput.add(BorderLayout.CENTER, scrollOutput);

        // Add title to Output View
        panelOutput.add(BorderLayout.NORTH, titleOutput);
        
        // Set up FileZero view
        scrollFileZero.add(fileZeroView);
        panelFileZero.add(BorderLayout.CENTER, scrollFileZero);
        
        // Add title to FileZero view
        panelFileZero.add(BorderLayout.NORTH, titleFileZero);
		
        // Set up FileOne view
        scrollFileOne.add(fileOneView);
        panelFileOne.add(BorderLayout.CENTER, scrollFileOne);
        
        // Add title to FileOne view
        panelFileOne.add(BorderLayout.NORTH, titleFileOne);
                
        // Set up FileTwo view
        scrollFileTwo.add(fileTwoView);
        panelFileTwo.add(BorderLayout.CENTER, scrollFileTwo);
        
        // Add title to FileTwo view
        panelFileTwo.add(BorderLayout.NORTH, titleFileTwo);
        
        // Set up Split views
		if(diffInput.getInputFiles().size() == 2){
			// Dividers come from the text-area height: with 485, two inputs place them at 242 and
			// 485, three inputs at 161 and 323; only the panes for inputs that exist are added.
			panelSplit.setTopDividerPos(INITIAL_TEXTAREA_HEIGHT / 2);
			panelSplit.setBottomDividerPos(INITIAL_TEXTAREA_HEIGHT);
			panelSplit.add("One", panelFileZero);
			panelSplit.add("Two", panelFileOne);				
		}else{
			panelSplit.setTopDividerPos(INITIAL_TEXTAREA_HEIGHT / 3);
			panelSplit.setBottomDividerPos((INITIAL_TEXTAREA_HEIGHT * 2) / 3);    
			panelSplit.add("One", panelFileZero);
			panelSplit.add("Two", panelFileOne);
			panelSplit.add("Three", panelFileTwo);
		}
            
        // Show the composite or the split view, as set in viewParam
        if(viewParam.getIsCompo()){
        	// The left pane starts as composite or split according to viewParam, and the matching
        	// checkbox is set so the View menu agrees with what is shown.
        	itemComposite.setState(true);
        	panelText.add("Left", panelComposite);
        }else {
        	itemSplit.setState(true);
	        panelText.add("Left", panelSplit);            
		}

        panelText.add("Right", panelOutput);
		status.setStatusBar(0);
		panelStatus.setBackground(Color.lightGray);
		panelStatus.add(status);
		panelStatus.add(auxToolbar);
		// The frame's default BorderLayout takes the text panes in CENTER, the status panel in
		// SOUTH and the main toolbar in NORTH.
		add(BorderLayout.CENTER, panelText);
		add(BorderLayout.SOUTH, panelStatus);
		add(BorderLayout.NORTH, toolbar);
        // Titles are set only after every title component exists; setTitles skips input 3 when
        // there are two inputs.
        setTitles();
        // With two inputs there is no third input to insert from and unique differences cannot be
        // ignored; automerge also disables the ignore menu whatever the input count.
        if (diffInput.getInputFiles().size() == 2){
			itemFromInput3.setEnabled(false);
			menuIgnoreUnique.setEnabled(false);
        }
        if(diffInput.getAutomerge() == true){
        	menuIgnoreUnique.setEnabled(false);
        }
 
        // At initialization no backward navigation is possible
        itemFirstDifference.setEnabled(false);
        itemPreviousDifference.setEnabled(false);
	    rolloverPreviousDiff.setEnabled(false);     
	    
		// The toolbar button for the mode already shown is disabled; composite mode also turns off
		// scroll-together and per-input maximizing, while split mode allows maximizing input 3
		// only when a third input exists.
		if (viewParam.getIsCompo()) {
			rolloverCompositeView.setEnabled(false);
			itemScrollTogether.setEnabled(false);
			itemMaximizeInput1.setEnabled(false);
			itemMaximizeInput2.setEnabled(false);
			itemMaximizeInput3.setEnabled(false);
		} else {
		    rolloverSplitView.setEnabled(false);
			itemScrollTogether.setEnabled(true);		    
	    	itemMaximizeInput1.setEnabled(true);
	    	itemMaximizeInput2.setEnabled(true);
			itemMaximizeInput3.setEnabled(diffInput.getInputFiles().size() == 3);
		}

		// Deal with collisions list
		if(diffInput.getDirectoryMergeList().size() < 2){
			// The collisions list applies to directory merges only, so fewer than two listed files
			// disables both its menu item and its status-bar button.
			itemCollisions.setEnabled(false);
			rolloverCollisions.setEnabled(false);
		}
		
		// Deal with conditions where no differences exist
		if(makeViews.totalDifferences == 0){			
    		// Navigation, the whole Edit menu, the navigator and the ignore menu all act on a
    		// current difference, so with zero differences they start disabled.
    		itemNextDifference.setEnabled(false);
    		itemLastDifference.setEnabled(false);   
    		itemGotoDifference.setEnabled(false);
    		itemStartOfDifference.setEnabled(false);
    		itemEndOfDifference.setEnabled(false);   
    		menuEdit.setEnabled(false);
    		itemNavigator.setEnabled(false);
    		rolloverNavigator.setEnabled(false);
	        menuIgnoreUnique.setEnabled(false);
		}        
        // Add to recently used lists as initialization
        addRecentFiles();
	}
	
	/**
	 * Re-syncs the frame after inputs or options change, for instance from ignoreUniqueDifference
	 * after the views are rebuilt: it rebuilds the split panel for the current input count,
	 * scrolls the shown views to the current difference, resets navigation to the start,
	 * re-derives every enablement the constructor set once (turning items back on as well as off)
	 * and finally records the merge through addRecentFiles, which does nothing while viewParam's
	 * add flag is off.
	 */
	public void updateMergeGui() {
		// Inserting from input 3 and ignoring unique differences need three inputs
		if(diffInput.getInputFiles().size() == 2){
			itemFromInput3.setEnabled(false);
			menuIgnoreUnique.setEnabled(false);             
		}else {
			itemFromInput3.setEnabled(true);               
			menuIgnoreUnique.setEnabled(true);
		}        
		if(diffInput.getAutomerge() == true){
        	menuIgnoreUnique.setEnabled(false);
        }
        // Rebuild the split panel for the current number of inputs
        panelSplit.invalidate();
        // Clearing the panel first lets the panes be re-added in order; going from three inputs to
        // two drops the input-3 pane entirely.
        panelSplit.removeAll();
		if(diffInput.getInputFiles().size() == 2){
			// Here the dividers follow the current frame height minus 100 rather than the initial
			// text-area height: a 600-pixel frame gives 500, so 250 and 500 for two inputs or 166
			// and 333 for three.
			panelSplit.setTopDividerPos((getSize().height - 100) / 2);
			panelSplit.setBottomDividerPos(getSize().height - 100);				
			panelSplit.add("One", panelFileZero);
			panelSplit.add("Two", panelFileOne);				
		}else{
			panelSplit.setTopDividerPos((getSize().height - 100) / 3);
			panelSplit.setBottomDividerPos(((getSize().height - 100) * 2) / 3);    
			panelSplit.add("One", panelFileZero);
			panelSplit.add("Two", panelFileOne);
			panelSplit.add("Three", panelFileTwo);
		}
        // The panel is validated and laid out, then the frame, so the new panes are placed before
        // the views are scrolled and repainted.
        panelSplit.validate();
        panelSplit.doLayout();
        doLayout();
        
        // In split mode each shown input view is scrolled to the current difference and repainted;
        // with three inputs, input 3's view first gets setMaximumVerticalScrollbar.
        if(!viewParam.getIsCompo()){
        	itemMaximizeInput1.setEnabled(true);
        	itemMaximizeInput2.setEnabled(true);
        	if(diffInput.getInputFiles().size() == 2){
        		fileZeroView.setVScrollToCurrentDiff();
        		fileOneView.setVScrollToCurrentDiff();
        		fileZeroView.repaint();
        		fileOneView.repaint();
        	}else{
        		itemMaximizeInput3.setEnabled(true);
        		fileZeroView.setVScrollToCurrentDiff();
        		fileOneView.setVScrollToCurrentDiff();        		
        		fileTwoView.setMaximumVerticalScrollbar();        		
        		fileTwoView.setVScrollToCurrentDiff();
        		fileZeroView.repaint();
        		fileOneView.repaint();
        		fileTwoView.repaint();        		
        	}
        }else {
        	// In composite mode only the composite view is refreshed and per-input maximizing is
        	// turned off, matching the constructor's rules.
        	compositeView.setVScrollToCurrentDiff();
        	compositeView.repaint();
        	itemMaximizeInput1.setEnabled(false);
        	itemMaximizeInput2.setEnabled(false);
			itemMaximizeInput3.setEnabled(false);        	
        } 
        setTitles();
        // Any status message is cleared before the repaint, as each action handler does.
        status.setMessageFlag(false);
		status.repaint();
        // panelSplit's panes go back to their default sizes before the output view is scrolled to
        // the current difference.
        panelSplit.resetPanes();
        outputView.setVScrollToCurrentDiff();
        outputView.repaint();
        // Navigation restarts at the beginning: backward items off, forward items on; the
        // zero-difference block below turns the forward items off again.
        itemFirstDifference.setEnabled(false);
        itemPreviousDifference.setEnabled(false);
	    rolloverPreviousDiff.setEnabled(false);     
        itemLastDifference.setEnabled(true);
        itemNextDifference.setEnabled(true);
        rolloverNextDiff.setEnabled(true);

		// Deal with collisions list
		if(diffInput.getDirectoryMergeList().size() < 2){
			itemCollisions.setEnabled(false);
			rolloverCollisions.setEnabled(false);
		}else {
			// Unlike the constructor, this branch also re-enables the list and its button when a
			// new directory merge has two or more files.
			itemCollisions.setEnabled(true);
			rolloverCollisions.setEnabled(true);			
		}
		
		// Deal with conditions where no differences exist
		if(makeViews.totalDifferences == 0){			
    		itemNextDifference.setEnabled(false);
    		itemLastDifference.setEnabled(false);   
    		itemGotoDifference.setEnabled(false);
    		itemStartOfDifference.setEnabled(false);
    		itemEndOfDifference.setEnabled(false);   
    		menuEdit.setEnabled(false);
    		itemNavigator.setEnabled(false);
    		rolloverNavigator.setEnabled(false);
	        menuIgnoreUnique.setEnabled(false);
			// An open navigator closes as its window does, so no difference is painted.
			if(navigatorWindow != null && navigatorWindow.isVisible()){
				navigatorWindow.triggerWindowClosingEvents();
			}
        }else {			
        	// With differences present, everything the zero case disables is restored; the ignore
        	// menu keeps the same rule as above, on only with three inputs and automerge off.
        	itemNextDifference.setEnabled(true);
    		itemLastDifference.setEnabled(true);   
    		itemGotoDifference.setEnabled(true);
    		itemStartOfDifference.setEnabled(true);
    		itemEndOfDifference.setEnabled(true);   
    		menuEdit.setEnabled(true);
    		itemNavigator.setEnabled(true);
    		rolloverNavigator.setEnabled(true);
	        menuIgnoreUnique.setEnabled(diffInput.getInputFiles().size() != 2 && !diffInput.getAutomerge());
        }        
		// If Navigator is open update it with merge changes
		if(navigatorWindow != null && navigatorWindow.isVisible()){
			navigatorWindow.updateNavigator();
		}
		// Add changes to recent tool entries
		addRecentFiles();

	}

    /**
     * This method is called when buttons or menu items are pressed
     * to deal with any needed actions.
     * 
     * @param newEvent - the event whose source menu item selects the action to take
     */
    public void actionPerformed(ActionEvent newEvent) {
		// Any earlier status message is cleared before the chosen action runs.
		status.setMessageFlag(false);
		status.repaint();
    	// The cast holds because this listener is registered only on MenuItem objects and on Menu
    	// objects, a MenuItem subclass; toolbar buttons report to ToolbarListener instead.
    	MenuItem item = (MenuItem) newEvent.getSource();
    	if(item == itemMergeFiles) {       
    		mergeFiles();
    	}else if(item == itemMergeDirectories){
			mergeDirectories();
    	}else if(item == itemSaveOutput){
			// A new FileSave is created for each save and the wait cursor is shown only for the
			// duration of the call.
			setCursor(waitCursor);
    		new FileSave(this).saveOutputFile();
			setCursor(Cursor.getDefaultCursor());
    	}else if(item == itemSaveOutputAs){
			setCursor(waitCursor);
    		new FileSave(this).saveOutputFileAs();
			setCursor(Cursor.getDefaultCursor());    		
    	}else if(item == itemProperties){
    		propertiesWindow();
    	}else if(item == itemPrint){
	    	// The print dialog receives makeViews and is disposed once show returns.
	    	PrintDialog printDlg = new PrintDialog(this, makeViews);
	    	printDlg.show();
	    	printDlg.dispose();
    	}else if(item == itemExit){
    		// With unsaved output the program exits only when FileSave.isSaveNeeded returns 0, and
    		// any other result keeps the window open; saved output exits at once with status 0.
    		int isSaveNeeded = -1;
    		if(!viewParam.getOutputSaved()){
    			isSaveNeeded = new FileSave(this).isSaveNeeded();
    			if(isSaveNeeded == 0){
    				System.exit(0);
    			}
    		}else {
    			System.exit(0);
    		}
    	}else if(item == itemUndo){
			// Undo works on makeViews' tables, so only the output view is repainted afterwards.
			makeViews.undoLastAction();
			outputView.repaint();            		           		
    	}else if(item == itemFromInput1){
   	 		// The three insert items differ only in the input index, 0 to 2, passed to
   	 		// primeOneDiff with the current difference; each then marks the output unsaved,
   	 		// refreshes the output title and updates a visible navigator.
   	 		int currentDiff = viewParam.getCurrentDiff();
    		makeViews.primeOneDiff(0, currentDiff);
			outputView.repaint();
			viewParam.setOutputSaved(false);
			setOutputViewTitle();
			if(navigatorWindow != null && navigatorWindow.isVisible()){
				navigatorWindow.updateNavigator();
			}        	
    	}else if(item == itemFromInput2){
   	 		int currentDiff = viewParam.getCurrentDiff();
    		makeViews.primeOneDiff(1, currentDiff);
			outputView.repaint();
			viewParam.setOutputSaved(false);
			setOutputViewTitle();
			if(navigatorWindow != null && navigatorWindow.isVisible()){
				navigatorWindow.updateNavigator();
			}        	
    	}else if(item == itemFromInput3){
   	 		int currentDiff = viewParam.getCurrentDiff();
    		makeViews.primeOneDiff(2, currentDiff);
			outputView.repaint();
			viewParam.setOutputSaved(false);
			setOutputViewTitle();
			if(navigatorWindow != null && navigatorWindow.isVisible()){
				navigatorWindow.updateNavigator();
			}        	
    	}else if(item == itemEditBlock){
			// Passing 0 makes editBlock open at the first row of the current block.
			editBlock(0);			
    	}else if(item == itemCopy){
    		copyToClipboard();
    	}else if(item == itemPaste){
    		pasteFromClipboard();
    	}else if(item == itemMaximizeInputs){
			maximizeComposite();
    	}else if(item == itemMaximizeInput1){
    		maximizeFileZero();
    	}else if(item == itemMaximizeInput2){
    		maximizeFileOne();
    	}else if(item == itemMaximizeInput3){
    		maximizeFileTwo();
    	}else if(item == itemMaximizeOutput){
    		maximizeOutput();
    	}else if(item == itemResetPanes){
    		resetPanes();
    	}else if(item == itemNextDifference){
        	new Navigate(this).nextDifference();
    	}else if(item == itemPreviousDifference){
        	new Navigate(this).previousDifference();
    	}else if(item == itemFirstDifference){
        	new Navigate(this).firstDifference();
    	}else if(item == itemLastDifference){
        	new Navigate(this).lastDifference();
    	}else if(item == itemGotoDifference){
			setCursor(waitCursor);
        	new Navigate(this).gotoDifference();
			setCursor(Cursor.getDefaultCursor());
    	}else if(item == itemStartOfDifference){
        	new Navigate(this).startOfDifference();
    	}else if(item == itemEndOfDifference){
        	new Navigate(this).endOfDifference();
    	}else if(item == itemRecalculate){
			setCursor(waitCursor);
       		recalculate();
			setCursor(Cursor.getDefaultCursor());
		}else if(item == itemIgnoreNone){
        	ignoreUniqueDifference(-1);       	
    	}else if(item == itemIgnoreInput1){
        	ignoreUniqueDifference(0);
    	}else if(item == itemIgnoreInput2){
        	ignoreUniqueDifference(1);
    	}else if(item == itemIgnoreInput3){
        	ignoreUniqueDifference(2);

    	}else if(item == itemMergeTool){
    		// Help topics are chosen by the key strings passed to TCMergeHelp.showHelp.
    		TCMergeHelp.showHelp(this, "Header_1");
    	}else if(item == itemContents){
    		TCMergeHelp.showHelp(this, "ToC");
    	}else if(item == itemAboutMerge){
    		AboutDialog aboutDialog = new AboutDialog(this);
    		// The About box is sized 600 by 420 and placed from the screen size, using 380 for the
    		// vertical offset: on a 1024 by 768 screen it lands at 212, 194.
    		aboutDialog.setSize(600,420);
    		Dimension dimScreen = this.getToolkit().getScreenSize();
    		aboutDialog.setLocation(Math.round((dimScreen.width - 600)/2), Math.round((dimScreen.height - 380)/2));
    		aboutDialog.show();
    	}else {
    		// Any other source is checked against the recent-file items by reference; the first
    		// match reruns that stored merge, and a source matching none of them does nothing.
    		for (int i = 0; i < RECENTFILECOUNT; i++) {
    			if (item == getItemRecentFiles(i)) {
    				recalculateRecentFiles(i);
    				break;
    			}
    		}
    	}
    }
    
    /**
     * This method is called when a check box menu item 
     * is clicked on, e.g. to display either the Composite 
     * View or the Split View.
     * 
     * @param newEvent - the event whose source check box item selects the action to take
     */
    public void itemStateChanged(ItemEvent newEvent) {
		// As in actionPerformed, the status message is cleared before the toggle is handled.
		status.setMessageFlag(false);
		status.repaint();
    	// Only CheckboxMenuItem objects register this listener, so the cast holds.
    	CheckboxMenuItem item = (CheckboxMenuItem) newEvent.getItemSelectable();
    	// When this runs, a clicked checkbox already shows its new state; showCompositeWindow and
    	// showSplitWindow use that together with viewParam's mode to tell a real switch from a
    	// click on the mode already shown.
    	if(item == itemComposite){
    		showCompositeWindow();
      	}else if(item == itemSplit){
       		showSplitWindow();
    	}else if(item == itemScrollTogether){
       		// viewParam's scroll-together flag simply mirrors the checkbox state.
       		if(!itemScrollTogether.getState()){
                viewParam.setScrollTogether(false);            		
       		}else {
                viewParam.setScrollTogether(true);
       		}
    	}else if(item == itemToolbar){
       		// The toolbar and status-bar toggles keep viewParam's flag and the component's
       		// visibility in step, then call setVisible(true) on the frame.
       		if(!itemToolbar.getState()){
                viewParam.setToolbar(false);            		
                toolbar.setVisible(false);            		
                setVisible(true);            		
       		}else {
                viewParam.setToolbar(true);
                toolbar.setVisible(true);
                setVisible(true);            		
       		}
    	}else if(item == itemStatusBar){
       		if(!itemStatusBar.getState()){
                viewParam.setStatusBar(false);            		
                panelStatus.setVisible(false);
                setVisible(true);            		
       		}else {
                viewParam.setStatusBar(true);
                panelStatus.setVisible(true);
                setVisible(true);            		
       		}
    	}else if(item == itemLineNumbers){
    		// The line-number flag follows the checkbox, and only the output view is repainted
    		// afterwards.
    		if(itemLineNumbers.getState()){
                viewParam.setIsLineShown(true);
    		}else {
                viewParam.setIsLineShown(false);
    		}
    		outputView.repaint();    		
    	}else if(item == itemNavigator){
    		// The three window toggles go to methods that compare the new checkbox state with
    		// viewParam's shown flag for that window.
    		navigatorWindow();    	
    	}else if(item == itemCollisions){
    		collisionsWindow();    	
    	}else if(item == itemLegend){
    		legendWindow();    
    	}
    }   
    
    public MakeViews getMakeViews() {
	    return makeViews;
    }
    
	public tcmerge getTcMerge() {
		return mergeApp;
	}
	
	public Options getOptions() {
		return options;
	}

	public IOProperties getPropertiesFile() {
		return propertiesFile;
	}
    
	public ViewParam getViewParam() {
		return viewParam;
	}
    
    public CompositeView getCompositeView() {
    	return compositeView;
    }
    
    public OutputView getOutputView() {
    	return outputView;
    }
    
    public FileZeroView getFileZeroView() {
    	return fileZeroView;
    }

    public FileOneView getFileOneView() {
    	return fileOneView;
    }
    public FileTwoView getFileTwoView() {
    	return fileTwoView;
    }
	public DiffInput getDiffInput(){
		return diffInput;
	}
	
	public DiffOutput getDiffOutput(){
		return diffOutput;
	}

	public ScrollPanel getScrollComposite() {
		return scrollComposite;
	}
	
	public ScrollPanel getScrollOutput() {
		return scrollOutput;
	}
	
	public Status getStatus() {
		return status;
	}
	
	public VDragPanel getPanelSplit() {
		return panelSplit;
	}
	
	public TitleOutput getOutputViewTitle() {
		return titleOutput;
	}
	
	/**
	 * Null until collisionsWindow first creates the dialog, and null again for a moment after
	 * mergeDirectories drops an earlier list before creating the new one.
	 */
	public CollisionsDialog getCollisionsDialog(){
		return collisionsWindow;
	}

	/**
	 * Null until navigatorWindow first creates the dialog.
	 */
	public NavigatorDialog getNavigatorDialog(){
		return navigatorWindow;
	}

    public CheckboxMenuItem getItemLegend() {
    	return itemLegend;
    }
    
    public CheckboxMenuItem getItemCollisions() {
    	return itemCollisions;
    }
    
    public CheckboxMenuItem getItemNavigator() {
    	return itemNavigator;
    }
    /**
     * The difference items and rollover buttons below are returned as the live objects, so callers
     * can change their enabled state directly.
     */
    public MenuItem getItemPreviousDiff() {
    	return itemPreviousDifference;
    }
    
    public MenuItem getItemNextDiff() {
    	return itemNextDifference;
    }
    public MenuItem getItemFirstDiff() {
    	return itemFirstDifference;
    }
    
    public MenuItem getItemLastDiff() {
    	return itemLastDifference;
    }

    public RollOverButton getRolloverPreviousDiff() {
    	return rolloverPreviousDiff;
    }
    
    public RollOverButton getRolloverNextDiff() {
    	return rolloverNextDiff;
    }
	
    public RollOverButton getRolloverSave() {
    	return rolloverSave;
    }
    
    public RollOverButton getRolloverMergeFiles() {
    	return rolloverMergeFiles;
    }
    
    public RollOverButton getRolloverMergeDirectory() {
    	return rolloverMergeDirectory;
    }
    
    public RollOverButton getRolloverProperties() {
    	return rolloverProperties;
    }
    
    public RollOverButton getRolloverCompositeView() {
    	return rolloverCompositeView;
    }
    
    public RollOverButton getRolloverSplitView() {
    	return rolloverSplitView;
    }
    
    public RollOverButton getRolloverLegend() {
    	return rolloverLegend;
    }
    
    public RollOverButton getRolloverNavigator() {
    	return rolloverNavigator;
    }
    
    public RollOverButton getRolloverCollisions() {
   		return rolloverCollisions;
    }
    
    /**
     * Each maximize expands one side of panelText, plus one pane of panelSplit for a single input,
     * and records the maximized state in viewParam; resetPanes undoes both levels and clears that
     * state.
     */
    public void maximizeFileZero() {
		panelText.maximizeLeft();
		panelSplit.maximizeOne();
		viewParam.setIsMaximized(true);
    }
    
    public void maximizeFileOne() {
		panelText.maximizeLeft();
		panelSplit.maximizeTwo();
		viewParam.setIsMaximized(true);
    }

    public void maximizeFileTwo() {
		panelText.maximizeLeft();
		panelSplit.maximizeThree();
		viewParam.setIsMaximized(true);
    }
    
    /**
     * Only panelText's left side is maximized; panelSplit keeps its current pane sizes.
     */
    public void maximizeComposite() {
		panelText.maximizeLeft();
		viewParam.setIsMaximized(true);
    }
    
    public void maximizeOutput() {
		panelText.maximizeRight();
		viewParam.setIsMaximized(true);
    }
    
    /**
     * Takes the same steps as maximizeComposite.
     */
    public void maximizeInput() {
		panelText.maximizeLeft();
		viewParam.setIsMaximized(true);
    }
    
    public void resetPanes() {
		panelSplit.resetPanes();
		panelText.resetPanes();
		viewParam.setIsMaximized(false);
    }
    
    /**
     * Split dividers are sized from the output panel's height: 450 pixels give 150 and 300 with
     * three inputs, or 225 and 450 with two; setPreviousHeight gets the same height, and any other
     * input count leaves the dividers unchanged.
     */
    public void resetSplitPanes() {
		if(diffInput.getInputFiles().size() == 3){
			panelSplit.setPreviousHeight(panelOutput.getSize().height);
			panelSplit.setTopDividerPos(panelOutput.getSize().height / 3);			
			panelSplit.setBottomDividerPos((panelOutput.getSize().height*2) / 3);			
		} else if(diffInput.getInputFiles().size() == 2) {
			panelSplit.setPreviousHeight(panelOutput.getSize().height);
			panelSplit.setTopDividerPos(panelOutput.getSize().height / 2);        	
			panelSplit.setBottomDividerPos(panelOutput.getSize().height);        	
		}
    }
    
    /**
     * Switches the left pane to the split view. When composite is shown, both branches rebuild
     * panelText in the same way; the second also checks itemSplit because it was reached with that
     * box unchecked. When split is already shown, the box is only re-checked, so clicking the
     * active mode cannot leave both view boxes unchecked.
     */
    public void showSplitWindow(){
        if (viewParam.getIsCompo()) {
            if (itemSplit.getState()) {
                // Switch from Composite to Split
                viewParam.setIsCompo(false);
                // Panes are removed, dividers set from the output height, then re-added;
                // resetSplitPanes runs before validate and doLayout, so the new divider positions
                // are in place when the panels are laid out.
                panelText.invalidate();
                panelText.removeAll();
                // Set the dividers positions
                resetSplitPanes();
                panelText.add("Left", panelSplit);
                panelText.add("Right", panelOutput);
				// Unchecking the other mode keeps exactly one view checkbox on.
				itemComposite.setState(false);
                panelText.validate();
                panelText.doLayout();

                doLayout();
                setVisible(true);
                itemMaximizeInput1.setEnabled(true);
                itemMaximizeInput2.setEnabled(true);
	            // Input 3 can be maximized only when a third input exists.
	            if(diffInput.getInputFiles().size() == 3){
    	            itemMaximizeInput3.setEnabled(true);
	            }
            }else {
                // Switching from wrong state so make valid
                viewParam.setIsCompo(false);
        		itemSplit.setState(true);
                panelText.invalidate();
                panelText.removeAll();
                // Set the dividers positions
                resetSplitPanes();
                panelText.add("Left", panelSplit);
                panelText.add("Right", panelOutput);
				itemComposite.setState(false);
                panelText.validate();
                panelText.doLayout();
                doLayout();
                setVisible(true);  
                itemMaximizeInput1.setEnabled(true);
                itemMaximizeInput2.setEnabled(true);
	            if(diffInput.getInputFiles().size() == 3){
    	            itemMaximizeInput3.setEnabled(true);
	            }
            }
        }else{
            if(!itemSplit.getState()){
				itemSplit.setState(true);
            }
       	}
        // These steps run in every case: scroll-together applies only in split mode, all three
        // input views are scrolled to the current difference, and the toolbar enables only the
        // button for the mode not shown.
        itemScrollTogether.setEnabled(true);
    	fileZeroView.setVScrollToCurrentDiff();
    	fileOneView.setVScrollToCurrentDiff();
    	fileTwoView.setVScrollToCurrentDiff();
	    rolloverSplitView.setEnabled(false);
	    rolloverCompositeView.setEnabled(true);
    }
    
    /**
     * Mirror of showSplitWindow for the composite view, with the same handling of wrong and
     * repeated clicks, but without resetting dividers or calling setVisible; it turns whole-inputs
     * maximizing on and per-input maximizing off.
     */
    public void showCompositeWindow(){
        if (!viewParam.getIsCompo()) {
            if (itemComposite.getState()) {
                // Switch from Split to Composite
                viewParam.setIsCompo(true);
                panelText.invalidate();
                panelText.removeAll();
                panelText.add("Left", panelComposite);
                panelText.add("Right", panelOutput);
				itemSplit.setState(false);
                panelText.validate();
                panelText.doLayout();
                doLayout();
                
	            itemMaximizeInputs.setEnabled(true);
	            itemMaximizeInput1.setEnabled(false);
				itemMaximizeInput2.setEnabled(false);
				itemMaximizeInput3.setEnabled(false);
            }else {
                // Switching from wrong state so make valid
                viewParam.setIsCompo(true);
        		itemComposite.setState(true);
                panelText.invalidate();
                panelText.removeAll();
                panelText.add("Left", panelComposite);
                panelText.add("Right", panelOutput);
				itemSplit.setState(false);
                panelText.validate();
                panelText.doLayout();
                doLayout();  
            	itemMaximizeInputs.setEnabled(true);              
	            itemMaximizeInput1.setEnabled(false);
				itemMaximizeInput2.setEnabled(false);
				itemMaximizeInput3.setEnabled(false);
            }
        }else{
            if(!itemComposite.getState()){
        		itemComposite.setState(true);
            }
       	}
        // Scroll-together is disabled in composite mode, which shows a single input view.
        itemScrollTogether.setEnabled(false);
        compositeView.setVScrollToCurrentDiff();
        rolloverCompositeView.setEnabled(false);
        rolloverSplitView.setEnabled(true);
    }
        
    /**
     * Adds the current input and output files to the recently used
     * files list in the File menu, unless this is switched off in viewParam.
     * 
     * The menu label lists the distinct input file names, separated by commas.
     */ 
    public void addRecentFiles(){
    
        // Skipped while viewParam's add flag is off; ignoreUniqueDifference switches it off so
        // that rebuilding the same merge adds no entry.
        if(viewParam.getAddToRecentFiles()){      
	     // Create an object to hold the Recent Files check data
	     RecentFiles newRecentFiles = new RecentFiles();
	
	     // Record the current input and output files
	     newRecentFiles.input1 = (String)diffInput.getInputFiles().elementAt(0);
	     // Elements 0 and 1 are always read, so the list must hold at least two paths; input3 is
	     // set only when a third path exists, and getRecentFileLabel and recalculateRecentFiles
	     // treat a null input3 as a two-input entry.
	     newRecentFiles.input2 = (String)diffInput.getInputFiles().elementAt(1);
		 if(diffInput.getInputFiles().size() > 2)
		     newRecentFiles.input3 = (String)diffInput.getInputFiles().elementAt(2);
	     newRecentFiles.output = diffInput.getOutputFile();
	
	     // Add the set of files to the string Vector
	     viewParam.getRecentMergeFiles().addElement(newRecentFiles);
	
	     
	     // The new entry has just been appended, so intSize - 1 is its index and every lower index
	     // is an older entry to compare with.
	     int intSize = viewParam.getRecentMergeFiles().size();
	
	     boolean foundit = false;
	     // Entries count as duplicates when their labels match, and labels use only bare file
	     // names, so merges of same-named files from other directories, or with another output,
	     // also match.
	     if (intSize > 1) {
	      for (int i = 0; i < (intSize-1); i++) {
	       if (getRecentFileLabel(intSize-1).equals(getRecentFileLabel(i))) {
	        // On a match at i, the items from i up take the next entry's label, a blank label past
	        // the end, and the older entry is removed; e.g. list A,B,C plus a new B relabels items
	        // 1 to 4 as C, B, blank, blank, leaves list A,C,B, and moves item 2, now the newest,
	        // to the top slot.
	        for (int j = i; j <= RECENTFILECOUNT-1; j++) {
	         getItemRecentFiles(j).setLabel(getRecentFileLabel(j+1));
	        }
	               viewParam.getRecentMergeFiles().removeElementAt(i);
		       // Menu index 10 is the slot right after the separator that follows Print, counted
		       // from setupMenu; inserting there puts the item moved last at the top of the recent
		       // entries.
		       menuFile.insert(getItemRecentFiles(intSize-2), 10);
		       foundit = true;
		       break;
		      }
	      }
	     }
	
	     if (!foundit) {
	      // No duplicate: past RECENTFILECOUNT entries every item takes the next entry's label and
	      // the oldest entry is dropped, e.g. a sixth entry shifts items 0 to 4 onto entries 1 to
	      // 5 before entry 0 is removed; otherwise only the new item is labeled.
	      if (intSize > RECENTFILECOUNT) {
	       for (int i = 0; i < RECENTFILECOUNT; i++) {
	               getItemRecentFiles(i).setLabel(getRecentFileLabel(i+1));
		      }
	               viewParam.getRecentMergeFiles().removeElementAt(0);
	       intSize = RECENTFILECOUNT;
	      }
	      else {
	               getItemRecentFiles(intSize-1).setLabel(getRecentFileLabel(intSize-1));
	      }
	      // The newest entry's item is moved to the top slot, so the menu lists entries newest
	      // first while item k keeps labeling entry k, the alignment recalculateRecentFiles relies
	      // on.
	      menuFile.insert(getItemRecentFiles(intSize-1), 10);
	     }
        }
    }
 
  	/**
  	 * Builds a label from the bare file names of one recent entry: name 1, then name 2 if it
  	 * differs from name 1, then name 3 if present and different from name 1; e.g. /a/x.java,
  	 * /b/y.java, /c/x.java gives x.java,y.java. An index at or past the end of the list yields a
  	 * blank label.
  	 */
  	private String getRecentFileLabel(int index) {
  		if (index >= viewParam.getRecentMergeFiles().size()) {
  		 return "";
  		}
  		RecentFiles newRecentFiles = (RecentFiles) viewParam.getRecentMergeFiles().elementAt(index);
  		String strInput1 = newRecentFiles.input1;
  		File fileInput1 = new File(strInput1);
  		strInput1 = fileInput1.getName();
  		String strInput2 = newRecentFiles.input2;
  		File fileInput2 = new File(strInput2);
  		strInput2 = fileInput2.getName();
  		String strInput3 = newRecentFiles.input3;
  		if(strInput3 != null){
  			File fileInput3 = new File(strInput3);
	  		strInput3 = fileInput3.getName();
  		}else{
	  		strInput3 = "";
  		}
  		String strLabel = "";
  		if(strInput1.equals(strInput2) != true){
  			strLabel = strInput1 + "," + strInput2;
  		}else{
  			strLabel = strInput1;
  		}
  		if((strInput1.equals(strInput3) != true) && (strInput3.equals("") == false)){
  			strLabel = strLabel + "," + strInput3;
  		}
  		return strLabel;
  	}

  	/**
  	 * fileIndex must be below RECENTFILECOUNT; Vector.elementAt throws
  	 * ArrayIndexOutOfBoundsException otherwise.
  	 */
  	private MenuItem getItemRecentFiles(int fileIndex) {
  		return (MenuItem)itemRecentFiles.elementAt(fileIndex);
  	}

  	/**
  	 * Reruns a stored merge. The index is both the menu item's and the list entry's, which
  	 * addRecentFiles keeps aligned. With unsaved output it goes on only when FileSave.isSaveNeeded
  	 * returns 0.
  	 */
  	private void recalculateRecentFiles(int recentFileIndex) {
  		int isSaveNeeded = 0;

  		if(viewParam.getOutputSaved() == false){
			isSaveNeeded = new FileSave(this).isSaveNeeded();
		}
		
		if(isSaveNeeded == 0){
  			// The entry is read before diffInput's input list is emptied in place and refilled
  			// with its two or three paths, and the output path is set before mergeApp.execute
  			// runs.
  			RecentFiles recentMergeFiles = (RecentFiles)viewParam.getRecentMergeFiles().elementAt(recentFileIndex);
			
  			// Initialize the Vector with new input and output files
  			diffInput.getInputFiles().removeAllElements();
			diffInput.getInputFiles().addElement(recentMergeFiles.input1);
			diffInput.getInputFiles().addElement(recentMergeFiles.input2);
			if(recentMergeFiles.input3 != null){
				diffInput.getInputFiles().addElement(recentMergeFiles.input3);
			}
			diffInput.setOutputFile(recentMergeFiles.output);
									
			mergeApp.execute();
  		}
  	}
    
    /**
     * Lets the user choose the files to be merged and runs the merge
     * again when the dialog reports that a recalculation is needed.
     * 
     */        
    public void mergeFiles(){
    	// The wait cursor covers the save check and the dialog and is restored at the end on every
    	// path.
    	setCursor(waitCursor);
    	int isSaveNeeded = 0;
    	if(viewParam.getOutputSaved() == false){
			isSaveNeeded = new FileSave(this).isSaveNeeded();
		}
		
		if(isSaveNeeded == 0){
        	// The dialog receives diffInput and the starting location kept in options.
        	MergeFilesDialog newBox = new MergeFilesDialog(this, diffInput, options.getLocation());
        	newBox.show();

        	// Check for Cancel
        	if(newBox.getAction() == "OK"){
        		// Run the merge again only if the dialog asks for it
        		if(newBox.recalculateNeeded() == true){
					// When the dialog asks for no rerun, only the view titles are refreshed; the
					// output title is refreshed in every case after this block.
					mergeApp.execute();
   				}else{
   					setTitles();
   				}
        	}            
		}
		setOutputViewTitle();
		setCursor(Cursor.getDefaultCursor());
	}

    
    /**
     * Lets the user choose the directories to be merged, builds the list
     * of files to merge and runs the merge again when needed.
     * 
     */        
    public void mergeDirectories(){
    	// Wait cursor and save check work as in mergeFiles; the cursor is restored on every path
    	// at the end.
    	setCursor(waitCursor);
    	int isSaveNeeded = 0;
    	if(viewParam.getOutputSaved() == false){
			isSaveNeeded = new FileSave(this).isSaveNeeded();
		}
		
		if(isSaveNeeded == 0){
	    	// Create and display the MergeDirectoriesDialog
	    	MergeDirectoriesDialog newBox = new MergeDirectoriesDialog(this, diffInput, options.getLocation());
	        newBox.show();
	        	
		        // Check for Cancel
	        	if(newBox.getAction() == "OK"){

		        	// An output directory that does not exist yet is created, as on the command line
		        	new File(diffInput.getOutputDirectory()).mkdir();
		        	// Build the file Lists for the new directories
		        	mergeApp.buildFileList(diffInput.getInputDirectories(), diffInput.getOutputDirectory());
		        	
		        	// Check for equal to zero to indicate an error before going back to base screen
		        	if(diffInput.getDirectoryMergeList().size() != 0){

	        		// Run the merge again only if the dialog asks for it
						if(newBox.recalculateNeeded() == true){
							mergeApp.execute();
							// The list of an earlier directory merge, open or hidden, is
							// dropped with its selection, and collisionsWindow() is called with
							// both the checkbox and the flag off, which creates the new list and
							// shows it.
							if(collisionsWindow != null){
								collisionsWindow.dispose();
								collisionsWindow = null;
							}
							itemCollisions.setState(false);
							viewParam.setCollisions(false);
							collisionsWindow();
						} else {
							setTitles();
						}
					} else {
						// Hide and disable the collisions list
						if(viewParam.getCollisions() || itemCollisions.getState()){
							itemCollisions.setState(false);
							itemCollisions.setEnabled(false);
							rolloverCollisions.setEnabled(false);
							viewParam.setCollisions(false);
							collisionsWindow.setVisible(false);
						}	        	
		                WarningDialog warnBox = new WarningDialog(this, tcmerge.locResource.getString("STR_ERROR_DIRECTORY"));
		                warnBox.show();
					}
	        	}
		 	}
		setCursor(Cursor.getDefaultCursor());
	}

    
    /**
     * Opens the edit dialog on the current difference block, starting
     * at the given line or at the start of the block when it is 0.
     * 
     */        
    public void editBlock(int startIndex) {
	 	// The current difference indexes the output diff table, whose entry gives the block's
	 	// first and last rows in the output table; startIndex 0 means the block start, so a block
	 	// 40 to 45 opens at 40 for 0 and at 43 for 43.
	 	int currentDiff = viewParam.getCurrentDiff();
	 	Vector tableOutput = makeViews.getDiffTableOutput();
	 	Vector tableOut = makeViews.getTableOutput();

	 	DiffInfoCommon curDiff = (DiffInfoCommon)tableOutput.elementAt(currentDiff);
	 	int blockLow = curDiff.getStartBlock();
	 	int blockHigh = curDiff.getEndBlock();
    	int curLine = 0;
	 	if(startIndex == 0){
	 		curLine = blockLow;
	 	}else{
	 		curLine = startIndex;
	 	}
		// The edit dialog is built once and reused through editNewBlock for later blocks, then
		// shown either way.
		if(editDialog == null){
    		editDialog = new EditLineDialog(this, blockLow, curLine, blockHigh);
    	}else {
    		editDialog.editNewBlock(blockLow, curLine, blockHigh);
    	}
    	editDialog.show();
    }


    /**
     * Lets the user change the options used in the comparison and
     * recalculates the merge or reprimes the output as needed.
     * 
     */        
    public void recalculate(){
		// Nothing happens unless the output is saved or FileSave.isSaveNeeded returns 0.
		int isSaveNeeded = 0;
    	if(viewParam.getOutputSaved() == false){
			isSaveNeeded = new FileSave(this).isSaveNeeded();
		}
    	
		if(isSaveNeeded == 0){

			//Create dialog box for Recalculate Options dialog box.
				MergeOptionsDialog recalculateOptionsBox = null; 
				// The dialog is told the input count and prefilled with the eight current
				// diffInput options; createDialog is called only after every answer is set. Any
				// action other than OK disposes the dialog and returns, leaving diffInput
				// untouched.
				int numberInputFiles = diffInput.getInputFiles().size();
				recalculateOptionsBox = new MergeOptionsDialog(this, numberInputFiles);
				//Update dialogBox with values
				recalculateOptionsBox.setIgnoreBlanksAnswer(diffInput.getIgnoreBlanks());
				recalculateOptionsBox.setIgnoreUniqueDifferencesAnswer(diffInput.getIgnoreDiff());
				recalculateOptionsBox.setPrimeOutputFileAnswer(diffInput.getPrimeOutput());	
				recalculateOptionsBox.setColumnsToIgnoreAnswer(diffInput.getColsToIgnore());
				recalculateOptionsBox.setIgnoreCaseSensitiveAnswer(diffInput.getIgnoreCaseSensitive());
				recalculateOptionsBox.setAutomergeAnswer(diffInput.getAutomerge());
				recalculateOptionsBox.setIgnoreBlankLinesAnswer(diffInput.getIgnoreBlankLines());
				recalculateOptionsBox.setTitlesAnswer(diffInput.getTitles());
				recalculateOptionsBox.createDialog();      	
			recalculateOptionsBox.show();

			//If hit cancel, don't want to do the following...
			if(recalculateOptionsBox.getAction().equals("OK") == false){
				//Dispose of dialog box
				recalculateOptionsBox.dispose();
					recalculateOptionsBox = null;
				return;                                       			
			}	  		

			// All eight answers are written back to diffInput before the decision to rerun the
			// merge, so a rerun uses the new options.
			if( (recalculateOptionsBox != null) && 
				(recalculateOptionsBox.getAction().equals("OK") == true) ){

				//Set user-entered options to new values
				diffInput.setIgnoreBlanks(recalculateOptionsBox.getIgnoreBlanksAnswer());
				diffInput.setIgnoreDiff(recalculateOptionsBox.getIgnoreUniqueDifferencesAnswer());
				diffInput.setPrimeOutput(recalculateOptionsBox.getPrimeOutputFileAnswer());
				diffInput.setColsToIgnore(recalculateOptionsBox.getColumnsToIgnoreAnswer());
				diffInput.setIgnoreCaseSensitive(recalculateOptionsBox.getIgnoreCaseSensitiveAnswer());
				diffInput.setAutomerge(recalculateOptionsBox.getAutomergeAnswer());
				diffInput.setIgnoreBlankLines(recalculateOptionsBox.getIgnoreBlankLinesAnswer());
				diffInput.setTitles(recalculateOptionsBox.getTitlesAnswer());

				if(recalculateOptionsBox.recalculateNeeded() == true){
					mergeApp.execute();
				}
				else{
					// Titles change without a recalculation, so they are refreshed here
					setTitles();
					// Priming applies when primeEntry names an existing input, 0 up to the input
					// count minus 1, and -1 means none; a value of 2 with two inputs gets the
					// warning instead, since 2 < 2 is false.
					int primeEntry;               	
					primeEntry = diffInput.getPrimeOutput();
					if( (primeEntry < diffInput.getInputFiles().size()) && (primeEntry != -1)){
						makeViews.primeAllDiffs(primeEntry);
						outputView.repaint();
 					}else if(primeEntry == 2){
		                    WarningDialog warnBox = new WarningDialog(this, tcmerge.locResource.getString("STR_PRIME_ERROR1"));
		                    warnBox.show();
 					}
 				}
			}
  		}
    }
    

    /**
     * Pushes the loaded fonts into each view, input 3's only with three inputs; the constructor
     * calls this after the properties file has been read.
     */
    public void setFontsInViews() {                  
         compositeView.setFont();
         fileZeroView.setFont();
         fileOneView.setFont(); 
          if(diffInput.getInputFiles().size() == 3){
          	fileTwoView.setFont(); 
          }    	
          outputView.setFont();
    }

    /**
     * Repaints the views of the mode being shown plus the output, then refreshes the legend if it
     * is visible and updates a visible navigator.
     */
    public void repaintWindows() {               
         if(viewParam.getIsCompo()){
        	compositeView.repaint();                  
    	} else {
        	fileZeroView.repaint();                  
         	fileOneView.repaint();                  
         	if(diffInput.getInputFiles().size() == 3){
         		fileTwoView.repaint();                  
         	}
		}
        outputView.repaint();
        updateLegendWindow();
		if(navigatorWindow != null && navigatorWindow.isVisible()){
			navigatorWindow.updateNavigator();
		}
    }
    
    public void propertiesWindow() {               
		// The wait cursor covers only the construction of PropertiesGui; the object is not kept in
		// a field.
		setCursor(waitCursor);
    	PropertiesGui mergePropertiesGui = new PropertiesGui(this);
		setCursor(Cursor.getDefaultCursor());
    }

	/**
	 * The toggle compares itemCollisions with viewParam's collisions flag. After a checkbox click
	 * the box already shows the new state, so checked-and-hidden opens the list and
	 * unchecked-and-shown hides it. When both agree, the call came from elsewhere, such as
	 * mergeDirectories after clearing both, and the method flips both itself. Nothing happens with
	 * fewer than two directory-merge files.
	 */
	public void collisionsWindow(){		
		// Show or hide the collisions list of a directory merge,
		// creating it on first use
		if(diffInput.getDirectoryMergeList().size() >1 ){
			Vector currentList = diffInput.getDirectoryMergeList();

            if(itemCollisions.getState() && !viewParam.getCollisions()){
				if(collisionsWindow == null){
					// The dialog is created once, from the current list, with a CollisionsNotifier
					// for this frame as its listener.
					CollisionsNotifier notifyCollisions = new CollisionsNotifier(this);

					collisionsWindow = new CollisionsDialog(this, currentList, 0);
					collisionsWindow.addCollisionsListener(notifyCollisions);
	            }
				collisionsWindow.setVisible(true);
				viewParam.setCollisions(true);
            }else if(!itemCollisions.getState() && viewParam.getCollisions()){
				collisionsWindow.setVisible(false);
				viewParam.setCollisions(false);
            }else if(!itemCollisions.getState() && !viewParam.getCollisions()){
				if(collisionsWindow == null){
					CollisionsNotifier notifyCollisions = new CollisionsNotifier(this);

					collisionsWindow = new CollisionsDialog(this, currentList, 0);
					collisionsWindow.addCollisionsListener(notifyCollisions);
	            }
				itemCollisions.setState(true);
				viewParam.setCollisions(true);
				collisionsWindow.setVisible(true);
            }else if(itemCollisions.getState() && viewParam.getCollisions()){
				itemCollisions.setState(false);
				collisionsWindow.setVisible(false);
				viewParam.setCollisions(false);
            }
        }
    }

    /**
     * Same four-case toggle as collisionsWindow, keyed on itemNavigator and viewParam's navigator
     * flag, and active only with at least one difference. A new dialog gets a NavigatorNotifier as
     * window listener and bounds 146 pixels wide by INITIAL_HEIGHT at the screen's top-left
     * corner; later shows keep whatever bounds it has by then.
     */
    public void navigatorWindow(){
		if(makeViews.totalDifferences > 0){
		    // Do a check for the Navigator window
	        if(itemNavigator.getState() && !viewParam.getNavigator()){
				if(navigatorWindow == null){
					NavigatorNotifier navNotifier = new NavigatorNotifier(this);
					navigatorWindow = new NavigatorDialog(this);
					navigatorWindow.addWindowListener(navNotifier);
	            	navigatorWindow.setBounds(0,0,146,MergeGui.INITIAL_HEIGHT);
				}
	            navigatorWindow.setVisible(true);
	            viewParam.setNavigator(true);
	        }else if(!itemNavigator.getState() && viewParam.getNavigator()){
	            navigatorWindow.setVisible(false);
	            viewParam.setNavigator(false);
	        }else if(!itemNavigator.getState() && !viewParam.getNavigator()){
				if(navigatorWindow == null){
					NavigatorNotifier navNotifier = new NavigatorNotifier(this);
					navigatorWindow = new NavigatorDialog(this);
					navigatorWindow.addWindowListener(navNotifier);
		            navigatorWindow.setBounds(0,0,146,MergeGui.INITIAL_HEIGHT);
				}
	            itemNavigator.setState(true);
	            viewParam.setNavigator(true);
	            navigatorWindow.setVisible(true);	
	        }else if(itemNavigator.getState() && viewParam.getNavigator()){
	            itemNavigator.setState(false);
	            navigatorWindow.setVisible(false);
	            viewParam.setNavigator(false);
	        }
        }	
    }
	
	/**
	 * Builds one label and color pair per input plus one for edited blocks: four entries with
	 * three inputs, three otherwise, each input label a localized name followed by its path. The
	 * arrays are used only when the dialog is created, and the toggle that follows is the same
	 * four-case scheme as collisionsWindow, keyed on itemLegend and viewParam's legend flag.
	 */
	public void legendWindow(){
		Vector inputFiles = diffInput.getInputFiles();
		String[] labels;
		Color[] backgroundColor;
		Color[] foregroundColor;
		if(inputFiles.size() == 3){
			labels = new String[4];
			labels[0] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1") + ": " + (String)inputFiles.elementAt(0);
			labels[1] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2") + ": " + (String)inputFiles.elementAt(1);
			labels[2] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT3") + ": " + (String)inputFiles.elementAt(2);
			labels[3] = tcmerge.locResource.getString("ITEM_EDITED_DIFF_BLOCK");
			backgroundColor = new Color[4];
			backgroundColor[0] = options.getEditor().getZerothDiffColor();
			backgroundColor[1] = options.getEditor().getFirstDiffColor();
			backgroundColor[2] = options.getEditor().getSecondDiffColor();
			backgroundColor[3] = options.getEditor().getOutviewEditedColor();
			foregroundColor = new Color[4];
			foregroundColor[0] = options.getEditor().getZerothCurrentDiffFG();
			foregroundColor[1] = options.getEditor().getFirstCurrentDiffFG();
			foregroundColor[2] = options.getEditor().getSecondCurrentDiffFG();
			foregroundColor[3] = options.getEditor().getOutviewEditedFG();
		} else {
			labels = new String[3];
			labels[0] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1") + ": " + (String)inputFiles.elementAt(0);
			labels[1] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2") + ": " + (String)inputFiles.elementAt(1);
			labels[2] = tcmerge.locResource.getString("ITEM_EDITED_DIFF_BLOCK");
			backgroundColor = new Color[3];
			backgroundColor[0] = options.getEditor().getZerothDiffColor();
			backgroundColor[1] = options.getEditor().getFirstDiffColor();
			backgroundColor[2] = options.getEditor().getOutviewEditedColor();
			foregroundColor = new Color[3];
			foregroundColor[0] = options.getEditor().getZerothCurrentDiffFG();
			foregroundColor[1] = options.getEditor().getFirstCurrentDiffFG();
			foregroundColor[2] = options.getEditor().getOutviewEditedFG();
		} 
		// Do a check for the Legend window
        if(itemLegend.getState() && !viewParam.getLegend()){
			if(legendWindow == null){
				LegendNotifier legendNotifier = new LegendNotifier(this);
				legendWindow = new Legend(this, labels, backgroundColor, foregroundColor, legendNotifier);
			}
            viewParam.setLegend(true);
            legendWindow.setVisible(true);	
        }else if(!itemLegend.getState() && viewParam.getLegend()){
            legendWindow.setVisible(false);
            viewParam.setLegend(false);
        }else if(!itemLegend.getState() && !viewParam.getLegend()){
			if(legendWindow == null){
				LegendNotifier legendNotifier = new LegendNotifier(this);
				legendWindow = new Legend(this, labels, backgroundColor, foregroundColor, legendNotifier);
			}
            itemLegend.setState(true);
            viewParam.setLegend(true);
            legendWindow.setVisible(true);	
        }else if(itemLegend.getState() && viewParam.getLegend()){
            itemLegend.setState(false);
            legendWindow.setVisible(false);
            viewParam.setLegend(false);
        }
	}
	
	/**
	 * Rebuilds the same labels and colors as legendWindow but applies them only to a visible
	 * legend, hiding it around updateLegend and showing it again; a hidden or never-created legend
	 * is left alone.
	 */
	public void updateLegendWindow(){		
		Vector inputFiles = diffInput.getInputFiles();
		String[] labels;
		Color[] backgroundColor;
		Color[] foregroundColor;
		if(inputFiles.size() == 3){
			labels = new String[4];
			labels[0] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1") + ": " + (String)inputFiles.elementAt(0);
			labels[1] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2") + ": " + (String)inputFiles.elementAt(1);
			labels[2] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT3") + ": " + (String)inputFiles.elementAt(2);
			labels[3] = tcmerge.locResource.getString("ITEM_EDITED_DIFF_BLOCK");
			backgroundColor = new Color[4];
			backgroundColor[0] = options.getEditor().getZerothDiffColor();
			backgroundColor[1] = options.getEditor().getFirstDiffColor();
			backgroundColor[2] = options.getEditor().getSecondDiffColor();
			backgroundColor[3] = options.getEditor().getOutviewEditedColor();
			foregroundColor = new Color[4];
			foregroundColor[0] = options.getEditor().getZerothCurrentDiffFG();
			foregroundColor[1] = options.getEditor().getFirstCurrentDiffFG();
			foregroundColor[2] = options.getEditor().getSecondCurrentDiffFG();
			foregroundColor[3] = options.getEditor().getOutviewEditedFG();
		} else {
			labels = new String[3];
			labels[0] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1") + ": " + (String)inputFiles.elementAt(0);
			labels[1] = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2") + ": " + (String)inputFiles.elementAt(1);
			labels[2] = tcmerge.locResource.getString("ITEM_EDITED_DIFF_BLOCK");
			backgroundColor = new Color[3];
			backgroundColor[0] = options.getEditor().getZerothDiffColor();
			backgroundColor[1] = options.getEditor().getFirstDiffColor();
			backgroundColor[2] = options.getEditor().getOutviewEditedColor();
			foregroundColor = new Color[3];
			foregroundColor[0] = options.getEditor().getZerothCurrentDiffFG();
			foregroundColor[1] = options.getEditor().getFirstCurrentDiffFG();
			foregroundColor[2] = options.getEditor().getOutviewEditedFG();
		}
		// Do a check for the Legend window
        if(legendWindow != null && legendWindow.isVisible()){
            legendWindow.setVisible(false);
            // Update the legend with the current labels and colors
            legendWindow.updateLegend(labels, backgroundColor, foregroundColor);
            legendWindow.setVisible(true);	
        }	
	}

	public void setCompositeViewTitle(){
		titleComposite.setText();
	}

	public void setOutputViewTitle(){
		titleOutput.setText();
	}

	public void setFileZeroViewTitle(){
		titleFileZero.setText();
	}

	public void setFileOneViewTitle(){
		titleFileOne.setText();	
	}

	public void setFileTwoViewTitle(){
		titleFileTwo.setText();	
	}

	/**
	 * The output title is set first; input 3's title is set only with three inputs.
	 */
	public void setTitles(){
		setOutputViewTitle();
    	setCompositeViewTitle();	
		setFileZeroViewTitle();
		setFileOneViewTitle();	
        if(diffInput.getInputFiles().size() == 3){
            setFileTwoViewTitle();	
        }
 	}
	
	/**
	 * Copies the current difference block of the output table to the system clipboard with no
	 * owner. Example: rows 10 to 12 holding a composite line "a", a -1 row and a -3 row copy as
	 * "a\n\n".
	 */
	public void copyToClipboard(){
		String copiedText = "";
		if(clipboard == null)
	       	clipboard = getToolkit().getSystemClipboard();	
	 	int currentDiff = viewParam.getCurrentDiff();
	 	Vector diffTableOutput = makeViews.getDiffTableOutput();
	 	DiffInfoCommon curDiff = (DiffInfoCommon)diffTableOutput.elementAt(currentDiff);
	 	int blockLow = curDiff.getStartBlock();
	 	int blockHigh = curDiff.getEndBlock();
	 	// Copies every line of the current block, both ends included. Rows whose reference is -1
	 	// or -2 have no composite text and are skipped; a -3 row copies as an empty line and an
	 	// edited row (bit 0x08) from the edit table, as they are saved. Each copied line ends
	 	// with "\n", so a block whose rows are all skipped copies as an empty string.
	 	for(int curLine = blockLow; curLine <= blockHigh; curLine++){
			TextRefOutput startTextRef = (TextRefOutput)makeViews.getTableOutput().elementAt(curLine);
			// Negative references mark lines without composite text
			if(startTextRef.textRef == -3){
				copiedText = copiedText + "\n";
			}else if((startTextRef.flag & MakeViews.EDITEDTEXT) != 0){
				copiedText = copiedText + makeViews.getTableEdit().elementAt(startTextRef.textRef) + "\n";
			}else if( (startTextRef.textRef != -1) && 
			    (startTextRef.textRef != -2) ){	 		
				TextComposite newLine = (TextComposite)makeViews.getTableComposite().elementAt(startTextRef.textRef);
				copiedText = copiedText + newLine.text + "\n";
			}
		}
		StringSelection stringSelection = new StringSelection(copiedText);
		clipboard.setContents(stringSelection, null);
	}
	
	/**
	 * Replaces rows of the current difference block with clipboard lines, appending each line to
	 * the edit table and pointing the row at it with the edited flag; earlier edit strings stay in
	 * the table. Any failure to get string data, non-text content included, shows a warning and
	 * returns before anything changes.
	 */
	public void pasteFromClipboard(){		
		Vector lines = new Vector();
		String line = "";
		String paste = "";
		try {
			if(clipboard == null)
			       clipboard = getToolkit().getSystemClipboard();	
			Transferable clipData = clipboard.getContents(this);
			paste = (String)(clipData.getTransferData(DataFlavor.stringFlavor));
		} catch (Throwable t) {
            WarningDialog warnBox = new WarningDialog(this, tcmerge.locResource.getString("STR_PASTE_ERROR1"));
            warnBox.show();
            return;
		}
		// Pull out all lines to do an insert
		int linePos = paste.indexOf("\n");
		// Splits on "\n" only: "a\nb\n" and "a\nb" both give the lines a and b, a trailing empty
		// piece is not added, any "\r" stays in the lines, and an empty paste gives no lines.
		while (linePos != -1) {
			line = paste.substring(0, linePos);
			paste = paste.substring(linePos + 1);
			lines.addElement(line);
			linePos = paste.indexOf("\n");
		}
		if(paste.length() > 0){
			lines.addElement(paste);
		}
		
		// Locate the blocks to be replaced
	 	int currentDiff = viewParam.getCurrentDiff();
	 	Vector diffTableOutput = makeViews.getDiffTableOutput();
	 	DiffInfoCommon curDiff = (DiffInfoCommon)diffTableOutput.elementAt(currentDiff);
	 	int blockLow = curDiff.getStartBlock();
	 	int blockHigh = curDiff.getEndBlock();
    	// Block size is blockHigh - blockLow + 1; for rows 20 to 23 that is 4, so 4 lines replace
    	// every row, 2 lines replace rows 20 and 21 and leave 22 and 23 as they were, and 6 lines
    	// ask first.
    	if(lines.size() == ((blockHigh - blockLow) + 1)){
    		for(int curLine = blockLow; curLine <= blockHigh; curLine++){
				TextRefOutput startTextRef = (TextRefOutput)makeViews.getTableOutput().elementAt(curLine);
				makeViews.getTableEdit().addElement(lines.elementAt(curLine - blockLow));
				// Clear edit code bits
				startTextRef.flag &= 0x0F;
				// Set the current bit to edit
				startTextRef.flag |= MakeViews.EDITEDTEXT; 
				// textRef becomes the index of the edit string just appended, the last element of
				// the edit table.
				startTextRef.textRef = makeViews.getTableEdit().size() - 1;
    		}
    	}else if(lines.size() < ((blockHigh - blockLow) + 1)){
    		// Build new structures starting at the top
    		for(int curLine = blockLow; curLine < (blockLow + lines.size()); curLine++){
				TextRefOutput startTextRef = (TextRefOutput)makeViews.getTableOutput().elementAt(curLine);
				makeViews.getTableEdit().addElement(lines.elementAt(curLine - blockLow));
				// Clear edit code bits
				startTextRef.flag &= 0x0F;
				// Set the current bit to edit
				startTextRef.flag |= MakeViews.EDITEDTEXT; 
				startTextRef.textRef = makeViews.getTableEdit().size() - 1;
    		} 
    	}else if(lines.size() > ((blockHigh - blockLow) + 1)){
 	  		String message = tcmerge.locResource.getString("STR_PASTE_MSG1");
    		// Display append dialog box
	      	String title  = tcmerge.locResource.getString("STR_TCMERGE");     	  		
  	  		YesNoDialog appendDialogBox = new YesNoDialog(this, message, title);
       		appendDialogBox.show();
       		// Check for Cancel
        	if(appendDialogBox.getAction().equals("Yes") == true){
	    		// On Yes, only the lines that fit the block are written, starting at blockLow.
	    		for(int curLine = blockLow; curLine <= blockHigh; curLine++){
					TextRefOutput startTextRef = (TextRefOutput)makeViews.getTableOutput().elementAt(curLine);
					makeViews.getTableEdit().addElement(lines.elementAt(curLine - blockLow));
					// Clear edit code bits
					startTextRef.flag &= 0x0F;
					// Set the current bit to edit
					startTextRef.flag |= MakeViews.EDITEDTEXT; 
					startTextRef.textRef = makeViews.getTableEdit().size() - 1;
	    		}
	    	}
    	}
		viewParam.setOutputSaved(false);
		setOutputViewTitle();
		outputView.repaint();
	}
	
	/**
	 * uniqueFile is -1 for none or an input index 0 to 2, as sent by the Ignore menu items. After
	 * the save check, recent-file recording is switched off, the choice stored, viewParam and
	 * makeViews rebuilt, the status bar reset and updateMergeGui called; recording is then
	 * switched back on, so the same files add no recent entry.
	 */
	public void ignoreUniqueDifference(int uniqueFile){
		
    	int isAllowed = 0;
		if(viewParam.getOutputSaved() == false){
			isAllowed = new FileSave(this).isSaveNeeded();		
		}
		
		if(isAllowed == 0){
			viewParam.setAddToRecentFiles(false);
        	diffInput.setIgnoreDiff(uniqueFile);
        	viewParam.updateViewParam();
        	getMakeViews().updateMakeViews();
    		getStatus().setStatusBar(0);
    		updateMergeGui();                		
    		viewParam.setAddToRecentFiles(true);
		}
	}
	
   /**
    * Creates the File, Edit, View, Options, Window and Help menus, registers this frame as
    * listener on each item and installs the bar with setMenuBar. The composite view,
    * scroll-together, line numbers, toolbar and status bar start checked, and the optional windows
    * start unchecked.
    */
   public void setupMenu(){
      menuBar = new MenuBar(); 

      // File Menu 
      String strMenuFile = tcmerge.locResource.getString("MENU_FILE");
      menuFile = new Menu(strMenuFile);
      menuBar.add(menuFile);
      String strMergeFiles = tcmerge.locResource.getString("ITEM_MERGE_FILE");
      itemMergeFiles = new MenuItem(strMergeFiles);
      itemMergeFiles.addActionListener(this);
      menuFile.add(itemMergeFiles);
      String strMergeDirectories = tcmerge.locResource.getString("ITEM_MERGE_DIRECTORY");
      itemMergeDirectories = new MenuItem(strMergeDirectories);
      itemMergeDirectories.addActionListener(this);
      menuFile.add(itemMergeDirectories);
      itemMergeDirectories.setEnabled(true);

      menuFile.addSeparator();

      // MenuShortcut gives Save a keyboard shortcut on S; Print, Undo, the three inserts, Copy and
      // Paste get P, Z, 1 to 3, C and V in the same way.
      MenuShortcut menuShortcutSave = new MenuShortcut(KeyEvent.VK_S);
      String strSaveOutput = tcmerge.locResource.getString("ITEM_SAVE_OUTPUT");
      itemSaveOutput = new MenuItem(strSaveOutput, menuShortcutSave);
      itemSaveOutput.addActionListener(this);
      menuFile.add(itemSaveOutput);

      String strSaveOutputAs = tcmerge.locResource.getString("ITEM_SAVE_OUTPUT_AS");
      itemSaveOutputAs = new MenuItem(strSaveOutputAs);
      itemSaveOutputAs.addActionListener(this);
      menuFile.add(itemSaveOutputAs);

      menuFile.addSeparator();

      String strProperties = tcmerge.locResource.getString("ITEM_PROPERTIES");
      itemProperties = new MenuItem(strProperties);
      itemProperties.addActionListener(this);
      menuFile.add(itemProperties);
      itemProperties.setEnabled(true);

      menuFile.addSeparator();

      MenuShortcut menuShortcutPrint = new MenuShortcut(KeyEvent.VK_P);
      String strPrint = tcmerge.locResource.getString("ITEM_PRINT");
      itemPrint = new MenuItem(strPrint, menuShortcutPrint);
      itemPrint.addActionListener(this);
      menuFile.add(itemPrint);
      itemPrint.setEnabled(true);

      menuFile.addSeparator();

      // Recent items are created with blank labels and not added to menuFile here; addRecentFiles
      // inserts them at index 10, between the separator after Print and the separator added next.
      itemRecentFiles = new Vector();
      for (int i = 0; i < RECENTFILECOUNT; i++){
     	itemRecentFiles.addElement(new MenuItem(""));
        getItemRecentFiles(i).addActionListener(this);
      }

      menuFile.addSeparator();

      String strExit = tcmerge.locResource.getString("ITEM_EXIT");
      itemExit = new MenuItem(strExit);
      itemExit.addActionListener(this);
      menuFile.add(itemExit);

      // Edit Menu
      String strMenuEdit = tcmerge.locResource.getString("MENU_EDIT");
      menuEdit = new Menu(strMenuEdit);
      menuBar.add(menuEdit);

      MenuShortcut menuShortcutUndo = new MenuShortcut(KeyEvent.VK_Z);
      String strUndo = tcmerge.locResource.getString("ITEM_UNDO");
      itemUndo = new MenuItem(strUndo, menuShortcutUndo);
      itemUndo.addActionListener(this);
      menuEdit.add(itemUndo);
      itemUndo.setEnabled(true);

      menuEdit.addSeparator();

      String strInsertBlock = tcmerge.locResource.getString("MENU_INSERT_BLOCK");
      menuInsertBlock = new Menu(strInsertBlock);

      MenuShortcut menuShortcutFromInput1 = new MenuShortcut(KeyEvent.VK_1);
      String strFromInput1 = tcmerge.locResource.getString("ITEM_FROM_INPUT1");
      itemFromInput1 = new MenuItem(strFromInput1, menuShortcutFromInput1);
      itemFromInput1.addActionListener(this);
      menuInsertBlock.add(itemFromInput1);

      MenuShortcut menuShortcutFromInput2 = new MenuShortcut(KeyEvent.VK_2);
      String strFromInput2 = tcmerge.locResource.getString("ITEM_FROM_INPUT2");
      itemFromInput2 = new MenuItem(strFromInput2, menuShortcutFromInput2);
      itemFromInput2.addActionListener(this);
      menuInsertBlock.add(itemFromInput2);

      MenuShortcut menuShortcutFromInput3 = new MenuShortcut(KeyEvent.VK_3);
      String strFromInput3 = tcmerge.locResource.getString("ITEM_FROM_INPUT3");
      itemFromInput3 = new MenuItem(strFromInput3, menuShortcutFromInput3);
      itemFromInput3.addActionListener(this);
      menuInsertBlock.add(itemFromInput3);

      menuEdit.add(menuInsertBlock);

      String strEditBlock = tcmerge.locResource.getString("ITEM_EDIT_CURR_DIFF");
      itemEditBlock = new MenuItem(strEditBlock);
      itemEditBlock.addActionListener(this);
      menuEdit.add(itemEditBlock);

      MenuShortcut menuShortcutCopy = new MenuShortcut(KeyEvent.VK_C);
      String strCopy = tcmerge.locResource.getString("ITEM_COPY_CURR_DIFF");
      itemCopy = new MenuItem(strCopy, menuShortcutCopy);
      itemCopy.addActionListener(this);
      menuEdit.add(itemCopy);
      itemCopy.setEnabled(true);

      MenuShortcut menuShortcutPaste = new MenuShortcut(KeyEvent.VK_V);
      String strPaste = tcmerge.locResource.getString("ITEM_PASTE_CURR_DIFF");
      itemPaste = new MenuItem(strPaste, menuShortcutPaste);
      itemPaste.addActionListener(this);
      menuEdit.add(itemPaste);
      itemPaste.setEnabled(true);

      // View Menu
      String strMenuView = tcmerge.locResource.getString("MENU_VIEW");
      menuView = new Menu(strMenuView);
      menuBar.add(menuView);

   	  String strComposite = tcmerge.locResource.getString("ITEM_COMPOSITE");
      // Composite starts checked and split unchecked; the constructor then sets the box for the
      // mode viewParam holds.
      itemComposite = new CheckboxMenuItem(strComposite, true);
      itemComposite.addItemListener(this);
      menuView.add(itemComposite);

      menuView.addSeparator();

   	  String strSplit = tcmerge.locResource.getString("ITEM_SPLIT");
      itemSplit = new CheckboxMenuItem(strSplit, false);
      itemSplit.addItemListener(this);
      menuView.add(itemSplit);
      itemSplit.setEnabled(true);

   	  String strScrollTogether = tcmerge.locResource.getString("ITEM_SCROLL_TOGETHER");
      itemScrollTogether = new CheckboxMenuItem(strScrollTogether, true);
      itemScrollTogether.addItemListener(this);
      menuView.add(itemScrollTogether);
      itemScrollTogether.setEnabled(true);

      menuView.addSeparator();

      String strMaximize = tcmerge.locResource.getString("MENU_MAXIMIZE");
      menuMaximize = new Menu(strMaximize);
      menuMaximize.addActionListener(this);
      menuMaximize.setEnabled(true);

      String strMaximizeInputs = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUTS");
      itemMaximizeInputs = new MenuItem(strMaximizeInputs);
      itemMaximizeInputs.addActionListener(this);
      menuMaximize.add(itemMaximizeInputs);
      itemMaximizeInputs.setEnabled(true);

      String strMaximizeInput1 = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT1");
      itemMaximizeInput1 = new MenuItem(strMaximizeInput1);
      itemMaximizeInput1.addActionListener(this);
      menuMaximize.add(itemMaximizeInput1);
      itemMaximizeInput1.setEnabled(true);

      String strMaximizeInput2 = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT2");
      itemMaximizeInput2 = new MenuItem(strMaximizeInput2);
      itemMaximizeInput2.addActionListener(this);
      menuMaximize.add(itemMaximizeInput2);
      itemMaximizeInput2.setEnabled(true);

      String strMaximizeInput3 = tcmerge.locResource.getString("ITEM_MAXIMIZE_INPUT3");
      itemMaximizeInput3 = new MenuItem(strMaximizeInput3);
      itemMaximizeInput3.addActionListener(this);
      menuMaximize.add(itemMaximizeInput3);
      itemMaximizeInput3.setEnabled(true);

      String strMaximizeOutput = tcmerge.locResource.getString("ITEM_MAXIMIZE_OUTPUT");
      itemMaximizeOutput = new MenuItem(strMaximizeOutput);
      itemMaximizeOutput.addActionListener(this);
      menuMaximize.add(itemMaximizeOutput);
      itemMaximizeOutput.setEnabled(true);

      menuView.add(menuMaximize);
      String strResetPanes = tcmerge.locResource.getString("ITEM_RESET_PANES");
      itemResetPanes = new MenuItem(strResetPanes);
      itemResetPanes.addActionListener(this);
      menuView.add(itemResetPanes);
      itemResetPanes.setEnabled(true);

   	  String strLineNumbers = tcmerge.locResource.getString("ITEM_LINE_NUMBERS");
      itemLineNumbers = new CheckboxMenuItem(strLineNumbers, true);
      itemLineNumbers.addItemListener(this);
      menuView.add(itemLineNumbers);
      itemLineNumbers.setEnabled(true);

      menuView.addSeparator();

      String strNextDifference = tcmerge.locResource.getString("ITEM_NEXT_DIFF");
      itemNextDifference = new MenuItem(strNextDifference);
      itemNextDifference.addActionListener(this);
      menuView.add(itemNextDifference);

      String strPreviousDifference = tcmerge.locResource.getString("ITEM_PREVIOUS_DIFF");
      itemPreviousDifference = new MenuItem(strPreviousDifference);
      itemPreviousDifference.addActionListener(this);
      menuView.add(itemPreviousDifference);

      String strFirstDifference = tcmerge.locResource.getString("ITEM_FIRST_DIFF");
      itemFirstDifference = new MenuItem(strFirstDifference);
      itemFirstDifference.addActionListener(this);
      menuView.add(itemFirstDifference);

      String strLastDifference = tcmerge.locResource.getString("ITEM_LAST_DIFF");
      itemLastDifference = new MenuItem(strLastDifference);
      itemLastDifference.addActionListener(this);
      menuView.add(itemLastDifference);

      String strGotoDifference = tcmerge.locResource.getString("ITEM_GOTO_DIFF");
      itemGotoDifference = new MenuItem(strGotoDifference);
      itemGotoDifference.addActionListener(this);
      menuView.add(itemGotoDifference);

      menuView.addSeparator();

      String strStartOfDifference = tcmerge.locResource.getString("ITEM_START_OF_DIFF");
      itemStartOfDifference = new MenuItem(strStartOfDifference);
      itemStartOfDifference.addActionListener(this);
      menuView.add(itemStartOfDifference);
      
      String strEndOfDifference = tcmerge.locResource.getString("ITEM_END_OF_DIFF");
      itemEndOfDifference = new MenuItem(strEndOfDifference);
      itemEndOfDifference.addActionListener(this);
      menuView.add(itemEndOfDifference);

      menuView.addSeparator();

      String strToolbar = tcmerge.locResource.getString("ITEM_TOOLBAR");
      itemToolbar = new CheckboxMenuItem(strToolbar, true);
      itemToolbar.addItemListener(this);
      menuView.add(itemToolbar);
      
      String strStatusBar = tcmerge.locResource.getString("ITEM_STATUS_BAR");
      itemStatusBar = new CheckboxMenuItem(strStatusBar, true);
      itemStatusBar.addItemListener(this);
      menuView.add(itemStatusBar);

      // Options Menu
      String strMenuOption = tcmerge.locResource.getString("MENU_OPTION");
      menuOptions = new Menu(strMenuOption);
      menuBar.add(menuOptions);
      String strRecalculate = tcmerge.locResource.getString("ITEM_RECALCULATE");
      itemRecalculate = new MenuItem(strRecalculate);
      itemRecalculate.addActionListener(this);
      menuOptions.add(itemRecalculate);

      menuOptions.addSeparator();

      String strIgnoreUnique = tcmerge.locResource.getString("MENU_IGNORE_UNIQUE_DIFF");
      menuIgnoreUnique = new Menu(strIgnoreUnique);
      menuIgnoreUnique.addActionListener(this);

      String strIgnoreNone = tcmerge.locResource.getString("ITEM_IGNORE_UNIQUE_NONE");
      itemIgnoreNone = new MenuItem(strIgnoreNone);
      itemIgnoreNone.addActionListener(this);
      menuIgnoreUnique.add(itemIgnoreNone);

      String strIgnoreInput1 = tcmerge.locResource.getString("ITEM_IGNORE_UNIQUE_INPUT1");
      itemIgnoreInput1 = new MenuItem(strIgnoreInput1);
      itemIgnoreInput1.addActionListener(this);
      menuIgnoreUnique.add(itemIgnoreInput1);

      String strIgnoreInput2 = tcmerge.locResource.getString("ITEM_IGNORE_UNIQUE_INPUT2");
      itemIgnoreInput2 = new MenuItem(strIgnoreInput2);
      itemIgnoreInput2.addActionListener(this);
      menuIgnoreUnique.add(itemIgnoreInput2);

      String strIgnoreInput3 = tcmerge.locResource.getString("ITEM_IGNORE_UNIQUE_INPUT3");
      itemIgnoreInput3 = new MenuItem(strIgnoreInput3);
      itemIgnoreInput3.addActionListener(this);
      menuIgnoreUnique.add(itemIgnoreInput3);
      
      menuOptions.add(menuIgnoreUnique);
      menuIgnoreUnique.setEnabled(true);
      
      // Windows Menu
      String strMenuWindow = tcmerge.locResource.getString("MENU_WINDOW");
      menuWindow = new Menu(strMenuWindow);
      menuBar.add(menuWindow);

      String strNavigator = tcmerge.locResource.getString("ITEM_NAVIGATOR");
      // The Navigator, Collisions and Legend items start unchecked; their handlers read the
      // checkbox together with viewParam's shown flags.
      itemNavigator = new CheckboxMenuItem(strNavigator);
      itemNavigator.addItemListener(this);
      menuWindow.add(itemNavigator);
      itemNavigator.setEnabled(true);

      String strCollisions = tcmerge.locResource.getString("ITEM_COLLISION");
      itemCollisions = new CheckboxMenuItem(strCollisions);
      itemCollisions.addItemListener(this);
      menuWindow.add(itemCollisions);
      itemCollisions.setEnabled(true);
 
      String strLegend= tcmerge.locResource.getString("ITEM_LEGEND");
      itemLegend = new CheckboxMenuItem(strLegend);
      itemLegend.addItemListener(this);
      menuWindow.add(itemLegend);

      // Help Menu
      String strMenuHelp = tcmerge.locResource.getString("MENU_HELP");
      menuHelp = new Menu(strMenuHelp);
      menuBar.add(menuHelp);
      String strMergeTool = tcmerge.locResource.getString("ITEM_MERGE_TOOL_HELP");
      itemMergeTool = new MenuItem(strMergeTool);
      itemMergeTool.addActionListener(this);
      menuHelp.add(itemMergeTool);
      itemMergeTool.setEnabled(true);

      menuHelp.addSeparator();

      String strContents = tcmerge.locResource.getString("ITEM_CONTENTS_AND_INDEX");
      itemContents = new MenuItem(strContents);
      itemContents.addActionListener(this);
      menuHelp.add(itemContents);
      itemContents.setEnabled(true);

      menuHelp.addSeparator();

      String strAboutMergeTool = tcmerge.locResource.getString("ITEM_ABOUT_MERGE_TOOL");
      itemAboutMerge = new MenuItem(strAboutMergeTool);
      itemAboutMerge.addActionListener(this);
      menuHelp.add(itemAboutMerge);
      itemAboutMerge.setEnabled(true);

      setMenuBar(menuBar);
   }

    /**
     * Support method for MergeGui
     * 
     * Called by MergeGui to get the Class object for a specified
     * string.
     * 
     * @param name - the name of the Class that is to be loaded
     * @return the loaded Class object
     */
   static Class loadClass(String name) {
      Class theClass = null;
      try {
         theClass = Class.forName(name);
      } catch (ClassNotFoundException e) {
         // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with the
         // same message, so the constructor can call this inside an expression without a try
         // block.
         throw new NoClassDefFoundError(e.getMessage());
      }
      return theClass;
   }

}
