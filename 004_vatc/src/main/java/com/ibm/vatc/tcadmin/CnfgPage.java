/*
 * Builds the configuration page: a top panel that opens a dialog for config types, and a lower
 * panel where the user picks one of six object kinds and opens an editor for that kind's field
 * table and format. The same class also reads, copies, writes, applies and deletes the files those
 * editors work on. readSettings has to run first. It makes sure config.ld and the .tbl/.fmt files
 * exist in the target directory, copying any that are missing from tcadmin.tcAdminDir, and fills
 * the config model and the parallel table/format arrays indexed 0..5 as Defect, Feature, Part,
 * Release, User, Workarea. writeSettings saves the models marked writeable and then runs external
 * update commands through ProcessMonitor, while the static applySettings runs the same commands
 * without checking for changes.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Serves as the listener for both buttons and for the object list, so actionPerformed and
 * valueChanged tell events apart by comparing the source, by identity, with components that are
 * created only once.
 */
public class CnfgPage extends javax.swing.JPanel implements ActionListener, ListSelectionListener {
	/**
	 * Copied from tcadmin.locResource during construction; every visible string is looked up by
	 * key through handleGetObject and cast to String.
	 */
	private ListResourceBundle locResource;
	/**
	 * Upper half of the page, created lazily by getType; the button inside it opens the types
	 * dialog.
	 */
	private SettingsPanel Type;
	private javax.swing.JLabel objects;
	private javax.swing.JLabel definition;
	private javax.swing.JList objectList;
	private javax.swing.JTextArea currentDefinition;
	/**
	 * Parallel to the list entries, so a selected list index picks its description directly; index
	 * 2 shows the STR_PART_DEF text.
	 */
	private String[] definitionList;
	private javax.swing.JButton settings;
	/**
	 * Sizes queries, definitionList and every model and file array; the index order Defect 0,
	 * Feature 1, Part 2, Release 3, User 4, Workarea 5 is hard-coded again in readSettings and
	 * writeSettings.
	 */
	private int numElements = 6; // count of Defect, Feature, Part, Release, User, Workarea;
	private JPanel mainPanel;
	private cfgprop configFieldsBook;
	/**
	 * Stay null until readSettings finds config.ld; a slot is filled only when its file exists or
	 * could be copied, and it shares its index with the table slot that feeds it.
	 */
	private fmtModel[] format;
	private tblModel[] table;
	/**
	 * Hold the File behind each table and format slot at the same index as the model built from
	 * it.
	 */
	private java.io.File[] tableFiles;
	private java.io.File[] formatFiles;
	/**
	 * One config model shared by the types dialog and every field dialog; it is replaced on each
	 * successful readSettings.
	 */
	private cfgModel config;
	/**
	 * Set once the config model has been read, so later dialogs use the model already in memory
	 * instead of calling ReadSettings again.
	 */
	private boolean configRead = false;
	/**
	 * A new dialog is assigned here on every click of the types button.
	 */
	private TypPage TypePage;

/**
 * Lays out two rows: the types SettingsPanel on top and mainPanel below. Inside mainPanel the grid
 * bag places the intro text in row 0, the labels in row 1, the list and the definition text in
 * rows 2 to 5, and the settings button in row 6.
 */
public CnfgPage() {
	super();
	
	// Get the locale dependent strings
	locResource = tcadmin.locResource;
	
	// Create a grid layout to host the types menu and general config editor
	java.awt.GridLayout g = new java.awt.GridLayout();
	
	// And add some space between them
	g.setVgap(1);
	g.setHgap(5);
	// One column and two rows make GridLayout give the two added panels equal halves of the
	// height.
	g.setColumns(1);
	g.setRows(2);
	
	// Now set that layout to this objects layout manager
	setLayout(g);
	
	// Add the general object type menu
	add("Field Type", getType());
	
	// mainPanel gets a SplitBorder titled with the STR_CONFIG_FIELDS text in the default font.
	mainPanel = new JPanel();
	SplitBorder edge = new SplitBorder((String)locResource.handleGetObject ("STR_CONFIG_FIELDS"), tcadmin.getDefaultFont());
	mainPanel.setBorder (edge);
	mainPanel.setFont (tcadmin.getDefaultFont());
	
	// Set the main panels layout to be a gridbag layout
	GridBagLayout gbl = new GridBagLayout();
	mainPanel.setLayout(gbl);
	
	// Get the constraints to use when laying out these objects
	GridBagConstraints gb =new GridBagConstraints();
	
	// Now add the controls to the panel
	String outText = (String)locResource.handleGetObject("STR_CONFIG_FIELD_TEXT");
	// Use this specialized version of JLabel since it will automatically get narrow
	// when scrolled and wrap its contents to a new line.  This way we only have to
	// resize our parent to be bigger to control it on this panel.
	JMultiLineLabel outputText = new JMultiLineLabel(this, outText, 60, 0);
	
	// The intro text spans both columns (gridwidth 2) and takes all extra vertical space (weighty
	// 1.0), so height changes go to it rather than to the list or the button.
	gb.gridx = 0; 
	gb.gridy = 0;
	gb.gridwidth = 2; 
	gb.gridheight = 1;
	gb.anchor = GridBagConstraints.WEST;
	gb.fill = GridBagConstraints.BOTH;
	gb.weightx = 0.0;  gb.weighty = 1.0;
	gb.insets = new Insets(4, 12, 4, 10);
	gbl.setConstraints(outputText, gb);
	mainPanel.add(outputText);
	
	objects = new JLabel((String)locResource.handleGetObject("STR_OBJECTSLBL"));
	objects.setFont (tcadmin.getDefaultFont());
	// The single constraints object gb is reused for every component, so each field that must
	// differ from the previous component is set again here: one cell, no fill, no weight.
	gb.gridx = 0; 
	gb.gridy = 1;
	gb.gridwidth = 1; 
	gb.gridheight = 1;
	gb.anchor = GridBagConstraints.WEST;
	gb.fill = GridBagConstraints.NONE;
	gb.weightx = 0.0;  gb.weighty = 0.0;
	gb.insets = new Insets(4, 12, 4, 10);
	gbl.setConstraints(objects, gb);
	mainPanel.add(objects);

	definition = new JLabel((String)locResource.handleGetObject("STR_DEFINITIONLBL"));
	definition.setFont (tcadmin.getDefaultFont());
	// Only the column changes; every other constraint carries over from the objects label, which
	// puts both labels in row 1.
	gb.gridx = 1; gb.gridy = 1;
	gbl.setConstraints(definition, gb);
	mainPanel.add(definition);
	
	// The entry order must match definitionList and the model arrays, since the selected index is
	// used directly as the slot number.
	String[] queries = new String[numElements];
	queries[0] = (String)locResource.handleGetObject("STR_DEFECT");
	queries[1] = (String)locResource.handleGetObject("STR_FEATURE");
	queries[2] = (String)locResource.handleGetObject("STR_PART");
	queries[3] = (String)locResource.handleGetObject("STR_RELEASE");
	queries[4] = (String)locResource.handleGetObject("STR_USER");
	queries[5] = (String)locResource.handleGetObject("STR_WORKAREA");
	objectList = new JList(queries);
	objectList.setFont (tcadmin.getDefaultFont());
	objectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	// The first entry is selected before the listener is registered, so no event fires for it;
	// currentDefinition is created with definitionList[0] to match that selection.
	objectList.setSelectedIndex(0);
	objectList.addListSelectionListener(this);
	
	// gridheight 4 lets the list span rows 2 to 5 so it sits beside the definition text area,
	// which also starts at row 2.
	gb.gridx = 0; gb.gridy = 2;
	gb.gridwidth = 1; gb.gridheight = 4;
	gb.anchor = GridBagConstraints.CENTER; gb.fill = GridBagConstraints.BOTH;
	gb.weightx = 0.0;  gb.weighty = 0.0;
	gb.insets = new Insets(4, 12, 4, 10);
	gbl.setConstraints(objectList, gb);
	mainPanel.add(objectList);
	
	// Initialize the list of definitions
	definitionList = new String[numElements];
	definitionList[0] = (String)locResource.handleGetObject("STR_DEFECT_DEF");
	definitionList[1] = (String)locResource.handleGetObject("STR_FEATURE_DEF");
	definitionList[2] = (String)locResource.handleGetObject("STR_PART_DEF");
	definitionList[3] = (String)locResource.handleGetObject("STR_RELEASE_DEF");
	definitionList[4] = (String)locResource.handleGetObject("STR_USER_DEF");
	definitionList[5] = (String)locResource.handleGetObject("STR_WORKAREA_DEF");
	
	// Display the first definition
	currentDefinition = new JTextArea(definitionList[0], 3, 30);
	currentDefinition.setFont(tcadmin.getDefaultFont());
	// Read-only with line wrap, so a long description wraps inside its 30 columns and the user
	// cannot change it.
	currentDefinition.setEditable(false);
	currentDefinition.setLineWrap(true);
	// Inherits gridheight 4, fill BOTH and zero weights from the list's constraints; only the
	// column and the anchor change.
	gb.gridx = 1; gb.gridy = 2;
	gb.anchor = GridBagConstraints.NORTHWEST;
	gbl.setConstraints(currentDefinition, gb);
	mainPanel.add(currentDefinition);
	
	// Add the launch the dialog box button
	gb.gridx = 1; gb.gridy = 6;
	gb.gridwidth = 1; gb.gridheight = 1;
	gb.anchor = GridBagConstraints.EAST; gb.fill = GridBagConstraints.NONE;
	// weightx 1.0 with an EAST anchor pushes the button to the right edge of column 1, and the
	// right inset of 20 keeps it off the border.
	gb.weightx = 1.0;  gb.weighty = 0.0;
	gb.insets = new Insets(4, 2, 4, 20);
	// getSettings builds the button on its first call and returns the same instance afterwards, so
	// the constraints and the add both refer to one component.
	gbl.setConstraints(getSettings(), gb);
	mainPanel.add(getSettings());
	
	// Finally add the panel into ourself
	add("mainpanel", mainPanel);
}

/**
 * Creates the panel on first use and registers this page on its inner button; actionPerformed
 * depends on that same instance to recognise the click.
 */
private SettingsPanel getType() {
	if(Type == null) {
		Type = new SettingsPanel((String)locResource.handleGetObject("STR_CONFIG_TYPES"), 
								(String)locResource.handleGetObject("STR_CONFIG_TYPES_TEXT"));
		Type.getSettings().addActionListener(this);
	}
	return Type;
}

/**
 * Creates the settings button once; later calls return the same object, which the identity test in
 * actionPerformed relies on.
 */
private javax.swing.JButton getSettings() {
	if(settings == null) {
		settings = new javax.swing.JButton((String)locResource.handleGetObject("STR_SETTINGS"));
		settings.setFont (tcadmin.getDefaultFont());
		settings.addActionListener(this);
	}
	return settings;
}

/**
 * Climbs the parent chain until it reaches a Frame. It returns null while the page is not inside a
 * frame, and that value becomes the owner passed to TypPage.
 */
public Frame getFrame() {
		Container c = this;
		
		// Find the container which is a frame by going up from here;
		while ((c = c.getParent()) != null) {
			if (c instanceof Frame) return (Frame) c;
		}
		return null;
}

/**
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent event) {
	Object source = event.getSource();
	// Types button: reads the config model only on the first click, then opens a new types dialog
	// over the shared model.
	if (source == getType().getSettings()) {
		// If the configs haven't been read yet then read settings now
		if(!configRead) {
			config.ReadSettings();
		}
		// Set after the read on either path, so every later click skips ReadSettings.
		configRead = true;
		// Request the types page
		TypePage = new TypPage(getFrame(), config);
		TypePage.setVisible(true);
	}
	
	// Field settings button: getSelectedIndex returns -1 when nothing is selected, and then no
	// dialog opens.
	if (source == getSettings()) {
		int objectIndex = objectList.getSelectedIndex();
		if (objectIndex < 0) return;
		
		// Read in the table and format pages
		table[objectIndex].ReadSettings();
		// The selected slot's table and format models are read on every click, while config is
		// read only on the first click from either button.
		format[objectIndex].ReadSettings();
		
		// If the configs haven't been read yet then read settings now
		if(!configRead) {
			// The flag is set before the read here, the reverse of the order in the types branch
			// above.
			configRead = true;
			config.ReadSettings();
		}
		
		// The dialog receives the shared config, the selected slot's table and format models, and
		// the slot index; for example, index 3 opens it on the Release table and the RelView.fmt
		// format.
		cfgprop window = new cfgprop(config, table[objectIndex], format[objectIndex], objectIndex);
		window.setVisible(true);
	}
}

/**
 * @param event javax.swing.event.ListSelectionEvent
 */
public void valueChanged(javax.swing.event.ListSelectionEvent event) {
	// When the selection is cleared the index is -1; the text then keeps the previous definition
	// and is only repainted.
	if(event.getSource() == objectList) {
		if(objectList.getSelectedIndex() >= 0)
			currentDefinition.setText(definitionList[objectList.getSelectedIndex()]);
		currentDefinition.repaint();
	}
}

/**
 * Returns the File for fileName inside inputDir. If it is missing, CopyFile copies it there from
 * tcadmin.tcAdminDir; once that constructor returns without throwing, the same path is returned
 * without checking it again.
 */
private java.io.File verifyFileExists(java.io.File inputDir, String fileName, Frame parent) {
	java.io.File theFile = new File(inputDir, fileName);
	if(!theFile.exists()) {
		// The field file doesn't exist in this field directory, copy it from the tcadmin dir
		java.io.File sourceFile = new java.io.File(tcadmin.tcAdminDir, fileName);
		try {
			CopyFile cp = new CopyFile(sourceFile, inputDir);
		} catch (Throwable e) {
			ErrorDialog.getErrorDialog(parent, (String)locResource.handleGetObject("STR_ERR"), 
										  (String)locResource.handleGetObject("STR_ERR_COPY_CNFG")).setVisible(true);
			// null tells the caller that the file could not be supplied, and readSettings treats
			// that as failure.
			theFile = null;
		}
	}
	return theFile;
}

/**
 * @return boolean
 * @param inputDir java.io.File
 */
public boolean readSettings(java.io.File inputDir, Frame parent) {
	
	// Open and read a config.ld file
	boolean success = false;
	
	// A null inputDir returns false and leaves every model and array as it was.
	if(inputDir != null) {
		// config.ld sits in inputDir itself, while the table and format files sit in its cfgField
		// subdirectory.
		java.io.File fieldDir = new java.io.File(inputDir, "cfgField");
		
		java.io.File theFile = verifyFileExists(inputDir, "config.ld", parent);
		
		// The arrays are allocated again only when config.ld is available, which drops any models
		// read before; a missing config.ld leaves the old arrays in place.
		if(theFile != null) {
			config = new cfgModel(theFile); 
			table = new tblModel[numElements];
			tableFiles = new File[numElements];
			format = new fmtModel[numElements];
			formatFiles = new File[numElements];
			success = true;
		}
		File fmtTypeFile = null;
		File defFmtType = null;
		
		// Each step runs only while success is still true, so the first file that is missing and
		// cannot be copied ends the chain. The order is Defect, Feature, User, Part, Release,
		// Workarea. If User.tbl fails, slots 0 and 1 are filled, slots 2 to 5 stay null and false
		// is returned.
		if (success) {
			theFile = verifyFileExists(fieldDir, "Defect.tbl", parent);
			if (theFile != null) {
				table[0] = new tblModel(theFile);		 
				tableFiles[0] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Defect.fmt", parent);
			if (theFile != null) {
				// Each format model is built from the table model of the same slot and is given
				// that slot index.
				format[0] = new fmtModel(theFile, table[0], 0);
				formatFiles[0] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Feature.tbl", parent);
			if (theFile != null) {
				table[1] = new tblModel(theFile);
				tableFiles[1] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Feature.fmt", parent);
			if (theFile != null) {
				format[1] = new fmtModel(theFile, table[1], 1);
				formatFiles[1] = theFile;
			}
			else success = false;
		}
		
		// User is loaded into slot 4 before Part (2) and Release (3), so the file order here does
		// not follow the index order.
		if (success) {
			theFile = verifyFileExists(fieldDir, "User.tbl", parent);
			if (theFile != null) {
				table[4] = new tblModel(theFile);
				tableFiles[4] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "User.fmt", parent);
			if (theFile != null) {
				format[4] = new fmtModel(theFile, table[4], 4);
				formatFiles[4] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Part.tbl", parent);
			if (theFile != null) {
				table[2] = new tblModel(theFile);		 
				tableFiles[2] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			// The Part slot's format comes from PartView.fmt, not Part.fmt; Release uses
			// RelView.fmt and Workarea uses WAView.fmt.
			theFile = verifyFileExists(fieldDir, "PartView.fmt", parent);
			if (theFile != null) {
				format[2] = new fmtModel(theFile, table[2], 2);
				formatFiles[2] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Release.tbl", parent);
			if (theFile != null) {
				table[3] = new tblModel(theFile);		 
				tableFiles[3] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "RelView.fmt", parent);
			if (theFile != null) {
				format[3] = new fmtModel(theFile, table[3], 3);
				formatFiles[3] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "Workarea.tbl", parent);
			if (theFile != null) {
				table[5] = new tblModel(theFile);		 
				tableFiles[5] = theFile;
			}
			else success = false;
		}
		
		if (success) {
			theFile = verifyFileExists(fieldDir, "WAView.fmt", parent);
			if (theFile != null) {
				format[5] = new fmtModel(theFile, table[5], 5);
				formatFiles[5] = theFile;
			}
			else success = false;
		}
		
		
		// Part.fmt is only checked or copied and not loaded into any model, yet if it is missing
		// and cannot be copied the whole read still returns false.
		if (success) {
			theFile = verifyFileExists(fieldDir, "Part.fmt", parent);
			if (theFile == null) {
				success = false;
			}
		}
	}
	
	// true only when config.ld and all thirteen field files were found or copied.
	return success;
}


/**
 * Copies config.ld into targetDir and thirteen field files from sourceDir/cfgField into
 * targetDir/cfgField. If either directory is null it returns false without copying.
 */
public static boolean copySettings(File sourceDir, File targetDir, Frame parent) {
		
		boolean success = false;
		
		if (sourceDir != null && targetDir != null) {
			File source = new File(sourceDir, "cfgField");
			File target = new File(targetDir, "cfgField");
			
			// The copies run one after another in a single try block. The first Throwable skips
			// the remaining copies, and files already copied stay in place.
			try {
				CopyFile cp = new CopyFile(new File(sourceDir, "config.ld"), targetDir);
				cp = new CopyFile(new File(source, "Defect.tbl"), target);
				cp = new CopyFile(new File(source, "Defect.fmt"), target);
				cp = new CopyFile(new File(source, "Feature.tbl"), target);
				cp = new CopyFile(new File(source, "Feature.fmt"), target);
				cp = new CopyFile(new File(source, "User.tbl"), target);
				cp = new CopyFile(new File(source, "User.fmt"), target);
				cp = new CopyFile(new File(source, "Part.tbl"), target);
				cp = new CopyFile(new File(source, "Part.fmt"), target);
				cp = new CopyFile(new File(source, "PartView.fmt"), target);
				cp = new CopyFile(new File(source, "Release.tbl"), target);
				cp = new CopyFile(new File(source, "RelView.fmt"), target);
				cp = new CopyFile(new File(source, "Workarea.tbl"), target);
				cp = new CopyFile(new File(source, "WAView.fmt"), target);
				// Reached only after all fourteen copies have finished.
				success = true;
			} catch (Throwable e) {
				ErrorDialog.getErrorDialog(parent, (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
											  (String)tcadmin.locResource.handleGetObject("STR_ERR_COPY_CNFG")).setVisible(true);
			}
		}
		return success;
	}

	// Loads the config file and updates every field view, stopping at the first failure.
public static boolean applySettings(File targetDir, String[] userInfo, ProgressDialog mapProg) {
		
		// Starts true, so the config step always runs. Every later step needs all earlier steps to
		// have succeeded and the progress dialog not to have been cancelled.
		boolean success = true;
	
		if(success) {
			// Each step sets its message and increments the progress before its command starts, so
			// the counter advances once for each step that begins, ten at most.
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_CONFIG"));
			mapProg.increment();
			File cnfgFile = new File(targetDir, "config.ld");
			// The config command is given the absolute path of targetDir/config.ld, while the view
			// commands below pass only bare table file names.
			StringBuffer lldLcCommand = new StringBuffer("fhclcnfg ").append(
																							cnfgFile.getAbsolutePath());
			// When an error log is set, each command line is echoed to it before running.
			if(tcadmin.errLog != null) tcadmin.errLog.println(lldLcCommand.toString());
			// Run the command and wait for it to complete.
			ProcessMonitor fhclcnfg = new ProcessMonitor(lldLcCommand.toString(), userInfo);
			// The progress dialog collects the process output as an IO listener, so it can be
			// shown in the error dialog if the step fails.
			fhclcnfg.addIoListener(mapProg);
			
			// A nonzero exit shows the collected output in an error dialog, sets success to false
			// and disposes the progress dialog. A zero exit clears the output, so the next step's
			// output starts empty.
			if(fhclcnfg.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_CONFIG"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
			
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_DEFECT"));
			mapProg.increment();
			
			// The view update command takes a table file and a view name; Defect.tbl feeds two
			// views, defectView here and defectDownView in the next step.
			final String updateDefView = "fhcfupdv Defect.tbl defectView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateDefView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor defView = new ProcessMonitor(updateDefView, userInfo);
			defView.addIoListener(mapProg);

			if(defView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_DEFECT"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_DEFECT_DOWN"));
			mapProg.increment();
			
			final String updateDownView = "fhcfupdv Defect.tbl defectDownView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateDownView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor downView = new ProcessMonitor(updateDownView, userInfo);
			downView.addIoListener(mapProg);

			if(downView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_DEFECT_DOWN"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
					
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_FEATURE"));
			mapProg.increment();		
			// Feature.tbl is applied to featureView and then to featureDownView, in the same
			// pattern as Defect.
			final String updateFeaView = "fhcfupdv Feature.tbl featureView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateFeaView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor feaView = new ProcessMonitor(updateFeaView, userInfo);
			feaView.addIoListener(mapProg);

			if(feaView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_FEATURE"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_FEATURE_DOWN"));
			mapProg.increment();	
			
			final String updateFeaturedown = "fhcfupdv Feature.tbl featureDownView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateFeaturedown.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor feadown = new ProcessMonitor(updateFeaturedown, userInfo);
			feadown.addIoListener(mapProg);

			if(feadown.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_FEATURE_DOWN"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
						
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_PART"));
			mapProg.increment();	
			
			// Part.tbl feeds partView and partFullView; the Part format files are not named on
			// either command.
			final String updatePartview = "fhcfupdv Part.tbl partView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updatePartview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor partview = new ProcessMonitor(updatePartview, userInfo);
			partview.addIoListener(mapProg);

			if(partview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_PART"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_PARTFULL"));
			mapProg.increment();				
			
			final String updatePartfullview = "fhcfupdv Part.tbl partFullView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updatePartfullview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor partfullview = new ProcessMonitor(updatePartfullview, userInfo);
			partfullview.addIoListener(mapProg);

			if(partfullview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_PARTFULL"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
				
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_USERS"));
			mapProg.increment();			
			
			// User.tbl updates the view named users, which breaks the naming pattern of the other
			// views.
			final String updateUsersview = "fhcfupdv User.tbl users";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateUsersview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor usersview = new ProcessMonitor(updateUsersview, userInfo);
			usersview.addIoListener(mapProg);

			if(usersview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_USERS"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_RELEASE"));
			mapProg.increment();			
			
			final String updateRelease = "fhcfupdv Release.tbl releaseView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateRelease.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor releaseview = new ProcessMonitor(updateRelease, userInfo);
			releaseview.addIoListener(mapProg);

			if(releaseview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_RELEASE"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_WORKAREA"));
			mapProg.increment();			
			
			// Last step; when it starts, its exit code alone decides the value returned.
			final String updateWorkarea = "fhcfupdv Workarea.tbl workareaView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateWorkarea.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor workareaview = new ProcessMonitor(updateWorkarea, userInfo);
			workareaview.addIoListener(mapProg);

			if(workareaview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_WORKAREA"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		// false after the first failed command. A cancel only skips the remaining steps and leaves
		// success untouched, so a cancelled run returns true.
		return success;	

	}



	// Writes changed settings and updates only the views whose files changed.
	public boolean writeSettings(File targetDir, String[] userInfo, ProgressDialog mapProg) {
		
		boolean success = true;
		File fieldDir = new File(targetDir, "cfgField");
	
		// This message and increment happen even when config is unchanged, so the first progress
		// step is counted every time.
		mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_CONFIG"));
		mapProg.increment();	
		
		// Write out the config file and its field files if they have changed.
		if(config.getWriteable())
			config.WriteSettings();
		
		// Saves the table and format models of each slot that reports itself writeable. All six
		// slots must have been filled by readSettings before this loop runs.
		for(int i=0; i<numElements; i++) {
			// getWriteable is checked again after WriteSettings in the steps below, so a view
			// command runs only if the flag is still set after saving.
			if(table[i].getWriteable())
				table[i].WriteSettings();
			if(format[i].getWriteable())
				format[i].WriteSettings();
		}
		
		// Apply the settings to the database if the config file has changed.
		if(success && !mapProg.isCancelled() && config.getWriteable()) {
			// The config command runs only when the config model reports itself writeable;
			// otherwise the first step is skipped without failing.
			File cnfgFile = new File(targetDir, "config.ld");
			StringBuffer lldLcCommand = new StringBuffer("fhclcnfg ").append(
																							cnfgFile.getAbsolutePath());
			if(tcadmin.errLog != null) tcadmin.errLog.println(lldLcCommand.toString());
			// Run the command and wait for it to complete.
			ProcessMonitor fhclcnfg = new ProcessMonitor(lldLcCommand.toString(), userInfo);
			fhclcnfg.addIoListener(mapProg);
			
			if(fhclcnfg.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"),
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_CONFIG"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		// Apply the settings to the database if one of the field files has changed.
		if(success && !mapProg.isCancelled() && table[0].getWriteable()) {
			// Both Defect view updates depend on table[0] alone, so a change to format[0] by
			// itself runs no command.
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_DEFECT"));
			mapProg.increment();
			
			final String updateDefView = "fhcfupdv Defect.tbl defectView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateDefView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor defView = new ProcessMonitor(updateDefView, userInfo);
			defView.addIoListener(mapProg);

			if(defView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_DEFECT"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		// Same condition as the step above, so the two Defect views are always updated together or
		// not at all.
		if(success && !mapProg.isCancelled() && table[0].getWriteable()) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_DEFECT_DOWN"));
			mapProg.increment();
			
			final String updateDownView = "fhcfupdv Defect.tbl defectDownView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateDownView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor downView = new ProcessMonitor(updateDownView, userInfo);
			downView.addIoListener(mapProg);

			if(downView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_DEFECT_DOWN"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
					
		// Feature views depend on table[1].
		if(success && !mapProg.isCancelled() && table[1].getWriteable()) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_FEATURE"));
			mapProg.increment();		
			final String updateFeaView = "fhcfupdv Feature.tbl featureView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateFeaView.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor feaView = new ProcessMonitor(updateFeaView, userInfo);
			feaView.addIoListener(mapProg);

			if(feaView.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_FEATURE"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() && table[1].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_FEATURE_DOWN"));
			mapProg.increment();	
			
			final String updateFeaturedown = "fhcfupdv Feature.tbl featureDownView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateFeaturedown.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor feadown = new ProcessMonitor(updateFeaturedown, userInfo);
			feadown.addIoListener(mapProg);

			if(feadown.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_FEATURE_DOWN"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
						
		// Both Part views depend on table[2].
		if(success && !mapProg.isCancelled() && table[2].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_PART"));
			mapProg.increment();	
			
			final String updatePartview = "fhcfupdv Part.tbl partView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updatePartview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor partview = new ProcessMonitor(updatePartview, userInfo);
			partview.addIoListener(mapProg);

			if(partview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_PART"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		
		if(success && !mapProg.isCancelled() && table[2].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_PARTFULL"));
			mapProg.increment();				
			
			final String updatePartfullview = "fhcfupdv Part.tbl partFullView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updatePartfullview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor partfullview = new ProcessMonitor(updatePartfullview, userInfo);
			partfullview.addIoListener(mapProg);

			if(partfullview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_PARTFULL"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
				
		// Users depend on slot 4 and Release on slot 3, so the commands here run in a different
		// order from the array indexes.
		if(success && !mapProg.isCancelled() && table[4].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_USERS"));
			mapProg.increment();			
			
			final String updateUsersview = "fhcfupdv User.tbl users";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateUsersview.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor usersview = new ProcessMonitor(updateUsersview, userInfo);
			usersview.addIoListener(mapProg);

			if(usersview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_USERS"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		if(success && !mapProg.isCancelled() && table[3].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_RELEASE"));
			mapProg.increment();			
			
			final String updateRelease = "fhcfupdv Release.tbl releaseView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateRelease.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor releaseview = new ProcessMonitor(updateRelease, userInfo);
			releaseview.addIoListener(mapProg);

			if(releaseview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_RELEASE"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		
		// Workarea depends on table[5]; if no model is writeable, every command step is skipped
		// and true is returned.
		if(success && !mapProg.isCancelled() && table[5].getWriteable() ) {
			mapProg.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_WORKAREA"));
			mapProg.increment();			
			
			final String updateWorkarea = "fhcfupdv Workarea.tbl workareaView";
			if(tcadmin.errLog != null) tcadmin.errLog.println(updateWorkarea.toString());
			// Run the command and wait for it to complete.
			
			ProcessMonitor workareaview = new ProcessMonitor(updateWorkarea, userInfo);
			workareaview.addIoListener(mapProg);

			if(workareaview.waitFor() != 0) {
				ErrorDialog msg = ErrorDialog.getErrorDialog(mapProg.getFrame(), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR"), 
																							  (String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_WORKAREA"));
				msg.setOutput(mapProg.getOutput());
				msg.setVisible(true);
				success = false;
				mapProg.dispose();
			}
			else
				mapProg.clearOutput();
		}
		// false only if a command that ran returned a nonzero exit; skipped and cancelled steps
		// leave it true.
		return success;	
	}

	/**
	 * Only targetDir/config.ld is passed to DeleteFile; the files under cfgField are not touched,
	 * and a null directory does nothing.
	 */
	public static void deleteSettings(File targetDir) {
		if(targetDir != null) {
			new DeleteFile(new File(targetDir, "config.ld"));
		}
	}

}
