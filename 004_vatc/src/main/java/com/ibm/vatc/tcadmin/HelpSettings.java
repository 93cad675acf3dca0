/*
 * Shows a frame for editing three paths kept in tcadmin's static fields browser, acrobatPath and
 * bookshelfPath. init copies those values into the text fields and shows the frame. OK, or closing
 * the window, copies the fields back through saveInfo, while Cancel only hides the frame and
 * leaves tcadmin unchanged until the next init reloads the fields. Each Browse button opens an AWT
 * FileDialog that starts in the parent directory of the current text. Labels, text fields and
 * Browse buttons sit in west, center and east panels that share one three-row grid, so each label,
 * field and button line up in the same row.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class HelpSettings extends javax.swing.JFrame implements java.awt.event.ActionListener, java.awt.event.WindowListener {

	private ListResourceBundle locResource;
	private javax.swing.JTextField Browser;
	private javax.swing.JTextField Acroread;
	private javax.swing.JTextField Bookshelf;
	private javax.swing.JLabel BrowserLabel;
	private javax.swing.JLabel AcroreadLabel;
	private javax.swing.JLabel BookshelfLabel;
	private javax.swing.JButton findBrowserButton;
	private javax.swing.JButton findAcroreadButton;
	private javax.swing.JButton findBookshelfButton;
	private javax.swing.JButton CancelPushButton;
	private javax.swing.JButton HelpPushButton;
	private javax.swing.JButton OKPushButton;
	private javax.swing.JPanel LabelPanel;
	private javax.swing.JPanel SettingsPanel;
	private javax.swing.JPanel BrowserPanel;
	private javax.swing.JPanel ButtonPanel;
	private GridLayout panelGridLayout;
	private FlowLayout ButtonPanelFlowLayout;


	/**
	 * Builds the components but neither fills nor shows them; call init for that.
	 */
	public HelpSettings() {
		locResource = tcadmin.locResource;
		setFont(tcadmin.getDefaultFont());
		// The icon is looked up relative to famprop's class, not this one.
		setIconImage(java.awt.Toolkit.getDefaultToolkit().getImage(famprop.class.getResource("fg.gif")));
		super.getContentPane().setLayout(new java.awt.BorderLayout(0, 0));
		setResizable(true);
		super.setTitle((String)locResource.handleGetObject("STR_HELPSETTINGS_TITLE"));
		super.getContentPane().add("South", getButtonPanel());
		super.getContentPane().add("West", getLabelPanel());
		super.getContentPane().add("Center", getSettingsPanel());
		super.getContentPane().add("East", getBrowserPanel());

		// Runs after the panels are built, so the listeners go on the same lazily created buttons
		// that actionPerformed compares with the event source.
		initConnections();
		setBounds(new java.awt.Rectangle(50, 50, 470, 220));
	}

	/**
	 * Each branch compares the source by identity with one lazily built component, and at most one
	 * of them can match a given event.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object source = event.getSource();
		if (source == getOKPushButton()) {
			saveInfo();
			// Values are saved before the frame is hidden, so a later init shows what OK stored.
			setVisible(false);
		}
		if (source == getCancelPushButton()) {
			setVisible(false);
		}
		if (source == getHelpPushButton()) {
			tcahelp.startHelp("tcadm139.htm",this);
		}
		if (source == getFindBrowserButton()) {
			// The dialog starts in the folder of the current entry: "/opt/tools/viewer" gives
			// "/opt/tools", while an empty field or a bare name such as "viewer" has no parent, so
			// getParent returns null and the dialog keeps its default directory.
			String browserDir = (new File(getBrowser().getText())).getParent();
			FileDialog fd = new FileDialog(this);
			fd.setMode(FileDialog.LOAD);
			fd.setTitle((String)locResource.handleGetObject("STR_FINDBROWSER_TITLE"));
			if (browserDir != null) {
				fd.setDirectory(browserDir);
			}
			// The AWT FileDialog is modal, so this call returns only after the user closes it;
			// getFile is null when nothing was chosen.
			fd.setVisible(true);
			String filename = fd.getFile();
			if (filename != null) {
				// Directory and file name are joined into an absolute path, which replaces the
				// field's text.
				File bFile = new File(fd.getDirectory(), filename);
				getBrowser().setText(bFile.getAbsolutePath());
			}
		}
		if (source == getFindAcroreadButton()) {
			String acroreadDir = (new File(getAcroread().getText())).getParent();
			FileDialog fd = new FileDialog(this);
			fd.setMode(FileDialog.LOAD);
			fd.setTitle((String)locResource.handleGetObject("STR_FINDACROREAD_TITLE"));
			if (acroreadDir != null) {
				fd.setDirectory(acroreadDir);
			}
			fd.setVisible(true);
			String filename = fd.getFile();
			if (filename != null) {
				File bFile = new File(fd.getDirectory(), filename);
				getAcroread().setText(bFile.getAbsolutePath());
			}
		}
		if (source == getFindBookshelfButton()) {
			String bookshelfDir = (new File(getBookshelf().getText())).getParent();
			FileDialog fd = new FileDialog(this);
			fd.setMode(FileDialog.LOAD);
			fd.setTitle((String)locResource.handleGetObject("STR_FINDBOOKSHELF_TITLE"));
			if (bookshelfDir != null) {
				fd.setDirectory(bookshelfDir);
			}
			fd.setVisible(true);
			// Only the directory is kept, and the chosen file name is ignored, so picking any file
			// inside the wanted folder sets that folder.
			if (fd.getDirectory() != null) {
				getBookshelf().setText(fd.getDirectory());
			}
		}
	}

	/**
	 * These WindowListener callbacks do nothing; only windowClosing acts.
	 */
	public void windowClosed(java.awt.event.WindowEvent event) {
	}

	public void windowIconified(java.awt.event.WindowEvent event) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent event) {
	}

	public void windowActivated(java.awt.event.WindowEvent event) {
	}

	public void windowDeactivated(java.awt.event.WindowEvent event) {
	}

	public void windowOpened(java.awt.event.WindowEvent event) {
	}

	/**
	 * Closing the window saves the fields like OK rather than discarding them like Cancel.
	 */
	public void windowClosing(java.awt.event.WindowEvent event) {
		saveInfo();
		setVisible(false);
	}

	/** Return the BrowserLabel property value. */
	private JLabel getBrowserLabel() {
		if (BrowserLabel == null) {
			BrowserLabel = new javax.swing.JLabel((String)locResource.handleGetObject("STR_BROWSER_LOCATION"), SwingConstants.LEFT);
			BrowserLabel.setFont(tcadmin.getDefaultFont());
		}
		return BrowserLabel;
	}

	/** Return the AcroreadLabel property value. */
	private JLabel getAcroreadLabel() {
		if (AcroreadLabel == null) {
			AcroreadLabel = new javax.swing.JLabel((String)locResource.handleGetObject("STR_ACROREAD_LOCATION"), SwingConstants.LEFT);
			AcroreadLabel.setFont(tcadmin.getDefaultFont());
		}
		return AcroreadLabel;
	}

	/** Return the BookshelfLabel property value. */
	private JLabel getBookshelfLabel() {
		if (BookshelfLabel == null) {
			BookshelfLabel = new javax.swing.JLabel((String)locResource.handleGetObject("STR_BOOKSHELF_LOCATION"), SwingConstants.LEFT);
			BookshelfLabel.setFont(tcadmin.getDefaultFont());
		}
		return BookshelfLabel;
	}

	/** Return the Browser property value. */
	private JTextField getBrowser() {
		if (Browser == null) {
			Browser = new javax.swing.JTextField("");
			Browser.setFont(tcadmin.getDefaultFont());
		}
		return Browser;
	}

	/** Return the Acroread property value. */
	private JTextField getAcroread() {
		if (Acroread == null) {
			Acroread = new javax.swing.JTextField("");
			Acroread.setFont(tcadmin.getDefaultFont());
		}
		return Acroread;
	}

	/** Return the Bookshelf property value. */
	private JTextField getBookshelf() {
		if (Bookshelf == null) {
			Bookshelf = new javax.swing.JTextField("");
			Bookshelf.setFont(tcadmin.getDefaultFont());
		}
		return Bookshelf;
	}

	/** Return the findBrowserButton property value. */
	private JButton getFindBrowserButton() {
		if (findBrowserButton == null) {
			findBrowserButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_BROWSE"));
			findBrowserButton.setFont(tcadmin.getDefaultFont());
		}
		return findBrowserButton;
	}

	/** Return the findAcroreadButton property value. */
	private JButton getFindAcroreadButton() {
		if (findAcroreadButton == null) {
			findAcroreadButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_BROWSE"));
			findAcroreadButton.setFont(tcadmin.getDefaultFont());
		}
		return findAcroreadButton;
	}

	/** Return the findBookshelfButton property value. */
	private JButton getFindBookshelfButton() {
		if (findBookshelfButton == null) {
			findBookshelfButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_BROWSE"));
			findBookshelfButton.setFont(tcadmin.getDefaultFont());
		}
		return findBookshelfButton;
	}

	/** Return the CancelPushButton property value. */
	private JButton getCancelPushButton() {
		if (CancelPushButton == null) {
			CancelPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_CANCEL"));
			CancelPushButton.setFont(tcadmin.getDefaultFont());
		}
		return CancelPushButton;
	}

	/** Return the HelpPushButton property value. */
	private JButton getHelpPushButton() {
		if (HelpPushButton == null) {
			HelpPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_HELP"));
			HelpPushButton.setFont(tcadmin.getDefaultFont());
		}
		return HelpPushButton;
	}

	/** Return the OKPushButton property value. */
	private JButton getOKPushButton() {
		if (OKPushButton == null) {
			OKPushButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_OK"));
			OKPushButton.setFont(tcadmin.getDefaultFont());
		}
		return OKPushButton;
	}

	/** Return the LabelPanel property value. */
	private JPanel getLabelPanel() {
		if (LabelPanel == null) {
			LabelPanel = new javax.swing.JPanel(getPanelGridLayout());
			LabelPanel.setFont(tcadmin.getDefaultFont());
			LabelPanel.setBackground(Color.lightGray);
			// Calling getLabelPanel here does not recurse again, because LabelPanel was assigned
			// above and the null check now fails.
			getLabelPanel().add("BrowserLabel", getBrowserLabel());
			getLabelPanel().add("AcroreadLabel", getAcroreadLabel());
			getLabelPanel().add("BookshelfLabel", getBookshelfLabel());
		}
		return LabelPanel;
	}

	/** Return the SettingsPanel property value. */
	private JPanel getSettingsPanel() {
		if (SettingsPanel == null) {
			SettingsPanel = new javax.swing.JPanel(getPanelGridLayout());
			SettingsPanel.setFont(tcadmin.getDefaultFont());
			SettingsPanel.setBackground(Color.lightGray);
			getSettingsPanel().add("Browser", getBrowser());
			getSettingsPanel().add("Acroread", getAcroread());
			getSettingsPanel().add("Bookshelf", getBookshelf());
		}
		return SettingsPanel;
	}

	/** Return the BrowserPanel property value. */
	private JPanel getBrowserPanel() {
		if (BrowserPanel == null) {
			BrowserPanel = new javax.swing.JPanel(getPanelGridLayout());
			BrowserPanel.setFont(tcadmin.getDefaultFont());
			BrowserPanel.setBackground(Color.lightGray);
			getBrowserPanel().add("findBrowserButton", getFindBrowserButton());
			getBrowserPanel().add("findAcroreadButton", getFindAcroreadButton());
			getBrowserPanel().add("findBookshelfButton", getFindBookshelfButton());
		}
		return BrowserPanel;
	}

	/** Return the panelGridLayout property value. */
	private GridLayout getPanelGridLayout() {
		if (panelGridLayout == null) {
			// One instance with three rows, one column, a 10-pixel horizontal gap and a 25-pixel
			// vertical gap is shared by the label, field and button panels, which keeps the three
			// columns' rows aligned.
			panelGridLayout = new java.awt.GridLayout(3, 1, 10, 25);
		}
		return panelGridLayout;
	}

	/** Return the ButtonPanel property value. */
	private JPanel getButtonPanel() {
		if (ButtonPanel == null) {
			ButtonPanel = new javax.swing.JPanel(getButtonPanelFlowLayout());
			ButtonPanel.setFont(tcadmin.getDefaultFont());
			ButtonPanel.setBackground(Color.lightGray);
			getButtonPanel().add("OKPushButton", getOKPushButton());
			getButtonPanel().add("CancelPushButton", getCancelPushButton());
			getButtonPanel().add("HelpPushButton", getHelpPushButton());
		}
		return ButtonPanel;
	}

	/** Return the ButtonPanelFlowLayout property value. */
	private FlowLayout getButtonPanelFlowLayout() {
		// Builds a new right-aligned layout with 10-pixel gaps on every call; getButtonPanel calls
		// it only once, when the panel is first built.
		FlowLayout ButtonPanelFlowLayout = null;
		ButtonPanelFlowLayout = new java.awt.FlowLayout();
		ButtonPanelFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		ButtonPanelFlowLayout.setVgap(10);
		ButtonPanelFlowLayout.setHgap(10);
		return ButtonPanelFlowLayout;
	}

	/**
	 * Text is copied as typed, so an empty field stores an empty string in tcadmin.
	 */
	private void saveInfo() {
		tcadmin.browser = getBrowser().getText();
		tcadmin.acrobatPath = getAcroread().getText();
		tcadmin.bookshelfPath = getBookshelf().getText();
	}

	/**
	 * Each of the six buttons and the window itself report to this object, which handles them in
	 * actionPerformed and windowClosing.
	 */
	private void initConnections() {
		getFindBrowserButton().addActionListener(this);
		getFindAcroreadButton().addActionListener(this);
		getFindBookshelfButton().addActionListener(this);
		getOKPushButton().addActionListener(this);
		getHelpPushButton().addActionListener(this);
		getCancelPushButton().addActionListener(this);
		addWindowListener(this);
	}



/**
 * Reloads all three fields from tcadmin each time, replacing any text left from an earlier Cancel,
 * before showing the frame.
 */
public void init() {
	getBrowser().setText(tcadmin.browser);
	getAcroread().setText(tcadmin.acrobatPath);
	getBookshelf().setText(tcadmin.bookshelfPath);
	setVisible(true);
}
}
