/*
 * Builds a properties page where the user picks three input directories and one output directory,
 * each with a text field and a browse button. The constructor first loads the saved locations into
 * static fields, then creates the text fields from those values, so each field shows the last
 * stored location. The browse buttons share one listener class that tells them apart by action
 * command. That listener opens a directory dialog and writes the chosen path into both the
 * matching text field and the matching static field. A key listener on the page and on every field
 * and button hides the enclosing properties dialog when Escape is pressed.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * FileLocatorPage is the FileLocator page of the Options section.
 * 
 */

public class FileLocatorPage extends PropertiesPage
{
	class ButtonListener implements ActionListener
	{
		/**
		 * Each branch follows the same steps for its own field: show the wait cursor while the
		 * dialog is built, restore the default cursor before showing it, then copy the returned
		 * directory into the text field and into the static default, so a page built later in the
		 * same session starts with it.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String command = e.getActionCommand();
			if( command.equals("browse1") )
			{
				setCursor(waitCursor);
				// The dialog starts at CWD, the working directory read in the constructor, and its
				// localized title matches the field being set.
				DirectoryDialog open = new DirectoryDialog(mg, tcmerge.locResource.getString("STR_Directory1"), CWD);
				setCursor(Cursor.getDefaultCursor());
				open.show();
				String dir = open.getDirectory();
				dir1TextField.setText(dir);
				SetDirectory1(dir);
			}
			else if( command.equals("browse2") )
			{
				setCursor(waitCursor);
				DirectoryDialog open = new DirectoryDialog(mg, tcmerge.locResource.getString("STR_Directory2"), CWD);
				setCursor(Cursor.getDefaultCursor());
				open.show();
				String dir = open.getDirectory();
				dir2TextField.setText(dir);
				SetDirectory2(dir);
			}
			else if( command.equals("browse3") )
			{
				setCursor(waitCursor);
				DirectoryDialog open = new DirectoryDialog(mg, tcmerge.locResource.getString("STR_Directory3"), CWD);
				setCursor(Cursor.getDefaultCursor());
				open.show();
				String dir = open.getDirectory();
				dir3TextField.setText(dir);
				SetDirectory3(dir);
			}
			else if( command.equals("browseOutput") )
			{
				setCursor(waitCursor);
				DirectoryDialog open = new DirectoryDialog(mg, tcmerge.locResource.getString("STR_OUTPUTDIRECTORY"), CWD);
				setCursor(Cursor.getDefaultCursor());
				open.show();
				String dir = open.getDirectory();
				outputTextField.setText(dir);
				SetOutputDirectory(dir);
			}
		}
	}

	/**
	 * Static nested class, so it holds the page explicitly instead of through an enclosing
	 * instance; one listener object is shared by the page and all of its fields and buttons.
	 */
	static class KeyboardListener extends KeyAdapter
	{
		private FileLocatorPage page = null;

		KeyboardListener(FileLocatorPage page)
		{
			this.page = page;
		}

		public void keyPressed(KeyEvent e)
		{
			int keyPressed = e.getKeyCode();

			// Escape records "CANCEL" as the dialog action before hiding the dialog, so code that
			// reads pg.action afterwards can tell that the dialog was dismissed and not confirmed.
			if (keyPressed == KeyEvent.VK_ESCAPE) {
				/* to allow Escape key close Properties GUI */
				page.pg.action = "CANCEL";
				page.pg.setVisible(false);
			}
		}
	}

	EButton  dir1Button;
	EButton  dir2Button;
	EButton  dir3Button;
	EButton  outputButton;

	/**
	 * Static, so these values are shared by every FileLocatorPage and outlive any one page; the
	 * constructor reads them when it creates the text fields.
	 */
	static String defaultDirectory1 = null;
	static String defaultDirectory2 = null;
	static String defaultDirectory3 = null;
	static String defaultOutputDirectory = null;

	/**
	 * Starting directory for every browse dialog, taken from the user.dir system property, which
	 * is the process's working directory.
	 */
	String CWD;

	MergeGui mg;
	PropertiesGui pg;

	TextField dir1TextField;
	TextField dir2TextField;
	TextField dir3TextField;
	TextField outputTextField;

	/**
	 * Creates a new FileLocator Page.
	 */
	FileLocatorPage(MergeGui mg, PropertiesGui pg)
	{
		super(mg);
	   	this.mg = mg;
		this.pg = pg;

		// Must run before the text fields below are created, because their initial text comes from
		// the static defaults this call fills.
		LoadLocatorPage();

		CWD = System.getProperty("user.dir");

		// Registered on the page and again on each text field and button, because key events go to
		// whichever component has focus.
		KeyboardListener keyboardListener = new KeyboardListener(this);
		addKeyListener(keyboardListener);

		// Input Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_Input")),
			2, 1, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		// Top Line
		GridTools.constrain(this, new SingleLineCanvas(270), 3, 1, 3, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory1 Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_Directory1")), 3, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory1 TextField
		dir1TextField = new TextField(defaultDirectory1,25);
		dir1TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir1TextField, 3, 3, 1, 1);
		//Browse1 (dir1) Button
		EButton browse1Button = new EButton(tcmerge.locResource.getString("STR_BROWSE"));
		((Button)browse1Button).setActionCommand("browse1");
		((Button)browse1Button).addActionListener(new ButtonListener());
		((Component)browse1Button).addKeyListener(keyboardListener);
		GridTools.constrain(this, (Component)browse1Button, 5, 3, 1, 1);
		// Directory2 Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_Directory2")), 3, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory2 TextField
		if (defaultDirectory2 != null)
		{
			// When no default is stored, the field is created empty with the same 25-column width.
			dir2TextField = new TextField(defaultDirectory2,25);
		}
		else
		{
			dir2TextField = new TextField(25);
		}
		dir2TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir2TextField, 3, 5, 1, 1);
		//Browse2 (dir2) Button
		EButton browse2Button = new EButton(tcmerge.locResource.getString("STR_BROWSE"));
		((Button)browse2Button).setActionCommand("browse2");
		((Button)browse2Button).addActionListener(new ButtonListener());
		((Component)browse2Button).addKeyListener(keyboardListener);
		GridTools.constrain(this, (Component) browse2Button, 5, 5, 1, 1);

		// Directory3 Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_Directory3")), 3, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory3 TextField
		if (defaultDirectory3 != null)
		{
			dir3TextField = new TextField(defaultDirectory3,25);
		}
		else
		{
			dir3TextField = new TextField(25);
		}
		dir3TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir3TextField, 3, 7, 1, 1);
		//Browse3 (dir3) Button
		EButton browse3Button = new EButton(tcmerge.locResource.getString("STR_BROWSE"));
		((Button)browse3Button).setActionCommand("browse3");
		((Button)browse3Button).addActionListener(new ButtonListener());
		((Component)browse3Button).addKeyListener(keyboardListener);
		GridTools.constrain(this, (Component) browse3Button, 5, 7, 1, 1);

		// Output Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_Output")),
			2, 8, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		// Top Line
		GridTools.constrain(this, new  SingleLineCanvas(270), 3, 8, 3, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory4 Label
		GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_DIRECTORY")), 3, 9, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Directory4 TextField
		if (defaultOutputDirectory != null)
		{
			outputTextField = new TextField(defaultOutputDirectory,25);
		}
		else
		{
			outputTextField = new TextField(25);
		}
		outputTextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, outputTextField, 3, 10, 1, 1);
		//Browse4 (output) Button
		EButton browseOutputButton = new EButton(tcmerge.locResource.getString("STR_BROWSE"));
		((Button)browseOutputButton).setActionCommand("browseOutput");
		((Button)browseOutputButton).addActionListener(new ButtonListener());
		((Component)browseOutputButton).addKeyListener(keyboardListener);
		GridTools.constrain(this, (Component)browseOutputButton, 5, 10, 1, 1);

		// Empty canvases with fixed sizes act as spacers in the grid, one adding width (20 by 15
		// pixels) and one adding height (1 by 60 pixels).
		Component widthFiller = new Canvas();
		widthFiller.setSize(20, 15);

		GridTools.constrain(this, widthFiller, 4, 8, 1, 1);

		Component heightFiller = new Canvas();
		heightFiller.setSize(1, 60);
		GridTools.constrain(this, heightFiller, 1, 11, 1, 1);

	}

	/**
	* Load values saved in previous sessions.
	*/
	public void LoadLocatorPage()
	{
		// Each location is read under its own key with an empty string as the fallback, which is
		// what a field shows when nothing has been saved under that key.
		defaultDirectory1 = propertyFile.propSettings.getProperty("primelocation","");
		defaultDirectory2 = propertyFile.propSettings.getProperty("firstprimelocation","");
		defaultDirectory3 = propertyFile.propSettings.getProperty("secondprimelocation","");
		defaultOutputDirectory = propertyFile.propSettings.getProperty("outputprimelocation","");
	}


	/**
	* Save first directory string.
	*/
	static void SetDirectory1(String directory)
	{
		// Only updates the in-memory static value; nothing in this class writes it back to the
		// property settings.
		defaultDirectory1 = directory;
	}

	/**
	* Save second directory string.
	*/
	static void SetDirectory2(String directory)
	{
		defaultDirectory2 = directory;
	}
	
	/**
	* Save third directory string.
	*/
	static void SetDirectory3(String directory)
	{
		defaultDirectory3 = directory;
	}
	
	/**
	* Save output directory string.
	*/
	static void SetOutputDirectory(String directory)
	{
		defaultOutputDirectory = directory;
	}
}
