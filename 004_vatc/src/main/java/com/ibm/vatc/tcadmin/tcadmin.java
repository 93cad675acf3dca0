package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main class for TC GUI Admin
 * 
 */ 
public class tcadmin extends JFrame implements ActionListener, ItemListener, WindowListener, MouseListener, ListSelectionListener, IOListener
{
  /**
   * Must be loaded by getResourceBundle before any window is built or a font getter is called,
   * because nearly every label is looked up here.
   */
  public static ListResourceBundle locResource = null;

  private static Font defaultFont = null;
  private static Font defaultReportFont = null;

  /**
   * Becomes true on the first setVisible call. cleanUp saves settings and disposes the window only
   * after that.
   */
  private boolean shown = false;
  /**
   * Numbers the next untitled family. The value 1 means the label is used without a number.
   */
  private int untitledCount = 1;
  private about about;
  /** Text field displaying the number of families currently managed */
  private JTextField NumFamiliesText;

  /** Files menu */
  private JMenu Menu1;

  /** View menu */
  private JMenu Menu2;

  /** Help menu */
  private JMenu HelpMenu;

  /** Documentation sub-menu of help */
  private JMenu DocsHelpMenu;

  /** Main menu bar */
  private JMenuBar tcadminMenuBar;

  private JMenuItem AboutMenuItem;

  /** Files->Attach Icon menu item */
  private JMenuItem AttachIconMenuItem;

  /** Files->Copy Family menu item */
  private JMenuItem CopyFamilyMenuItem;

  /** Files->Create Family menu item */
  private JMenuItem CreateFamilyMenuItem;

  /** Files->Delete menu item */
  private JMenuItem DeleteMenuItem;

  /** Files->Exit menu item */
  private JMenuItem ExitMenuItem;
  private JMenuItem HelpSettingsItem;
  private JMenuItem GeneralHelpItem;
  private JMenuItem AdminGuideHelpItem;
  private JMenuItem StartInfoHelpItem;
  private JMenuItem UserGuideHelpItem;
  private JMenuItem CmdRefHelpItem;
  private JMenuItem InternetHelpItem;
  private JMenuItem ReadmeHelpItem;
  private JMenuItem ProductInfoItem;

  /** Files->Open menu item */
  private JMenuItem OpenServerMenuItem;

  /** Files->Properties menu item */
  private JMenuItem PropertiesMenuItem;

  /** Properties (i.e. family attributes) context menu item */
  private JMenuItem PropertiesPopupItem;

  /** Delete context menu item */
  private JMenuItem DeletePopupItem;

  /** Copy Family context menu item */
  private JMenuItem CopyFamilyPopupItem;

  /** Open (Server) context menu item */
  private JMenuItem OpenServerPopupItem;
  private JCheckBoxMenuItem StatusbarMenuItem;
  private JCheckBoxMenuItem ToolbarMenuItem;

  /** Popup menu for family icons */
  private JPopupMenu contextMenu;

  /** Main toolbar */
  private JToolBar myToolbar;

  /** Toolbar button for Files->Create Family */
  private ToolbarItem createFam;

  /** Toolbar button for Files->Copy Family */
  private ToolbarItem copyFam;

  /** Toolbar button for Files->Attach Icon */
  private ToolbarItem attach;

  /** Toolbar button for Files->Delete */
  private ToolbarItem delete;

  /** Toolbar button for Files->Properties */
  private ToolbarItem property;

  /** Toolbar button for Internet->Teamconnection web site */
  private ToolbarItem inet;

  /** Toolbar button for Help */
  private ToolbarItem help;
  private JScrollPane containerInfo;
  private tcDefaultTableModel containerModel;

  /** Table displaying the family icons managed by this tcadmin instance */
  private static JTable ManagedContainer = null;

  /** Launches fhcenv.cmd to load environment variables */
  private ProcessMonitor envMonitor;

  /** The tcadmin configuration settings */
  private Properties settings;

  /** Collection containing the environment variables */
  public static Properties environment = null;

  /** The admin directory */
  public static File tcAdminDir = null;

  /** File by which the error log is written (null if not desired) */
  private static File errLogFile = null;

  /** File output stream through which the error log is written */
  private static FileOutputStream errOutput = null;

  /** Log for errors */
  public static PrintWriter errLog = null;

  /** Default browser location */
  public static String browser = "netscape";

  /** Default TC help path */
  public static String helpPath = null;

  /** Default acrobat reader location */
  public static String acrobatPath = "acroread";

  /** Default bookshelf location */
  public static String bookshelfPath = "." + File.separator;
  private HelpSettings helpSettings;

  /**
   * Creates the application window and sets up the various components,
   * all of which exist for the life of the program.  Cleans up if any of the
   * system requirements are not met.
   */
  public tcadmin()
  {
    super();
    shown = false;

    // Set window title
    setTitle((String)locResource.handleGetObject("STR_ADMIN_TITLE"));
    // The menu getters create the item fields that initConnections later uses directly, so the
    // menu bar must be built before it.
    setJMenuBar(gettcadminMenuBar());

    // Set layout manager and background color
    getContentPane().setLayout(new BorderLayout(0, 0));
    setBackground(Color.lightGray);

    // Get the application icon
    setIconImage(Toolkit.getDefaultToolkit().getImage(tcadmin.class.getResource("fg.gif")));

    try
    {
      // Create the component that will hold the icons
      containerModel = new tcDefaultTableModel();
      // The table is static, so it refers to the table of the most recently built window.
      ManagedContainer = new JTable(containerModel);
      ManagedContainer.setFont(getDefaultFont());
      ManagedContainer.setShowHorizontalLines(false);
      ManagedContainer.setCellSelectionEnabled(false);
      ManagedContainer.setRowSelectionAllowed(true);
      ManagedContainer.setColumnSelectionAllowed(false);
      ManagedContainer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Header labels double as column identifiers. The family renderer is looked up by this same
      // STR_FAMILY text.
      containerModel.addColumn((String)locResource.handleGetObject("STR_FAMILY"));
      containerModel.addColumn((String)locResource.handleGetObject("STR_DIRECTORY"));
      containerModel.addColumn((String)locResource.handleGetObject("STR_PORT"));
      containerModel.addColumn((String)locResource.handleGetObject("STR_MAILER"));

      containerInfo = JTable.createScrollPaneForTable(ManagedContainer);
      // Render the family column with our own renderer
      ManagedContainer.getColumn((String)locResource.handleGetObject("STR_FAMILY")).setCellRenderer(new tcDefaultTableCellRenderer());
      ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(famicon.class.getResource("fg.gif")));
      // The row height is taken from the family icon so each icon fits in its row.
      ManagedContainer.setRowHeight(icon.getIconHeight());
      ManagedContainer.getTableHeader().setFont(getDefaultFont());
      getContentPane().add("Center", containerInfo);
    }
    catch (Throwable e)
    {
      // cleanUp on a frame with no parent ends the process.
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_CREATE_TCADMIN")).setVisible(true);
      if (errLog != null)
        errLog.println("ManagedContainer");
      cleanUp();
    }

    // Initialize the other components
    initToolbar();
    // Runs after initToolbar, because the toolbar buttons must exist before listeners are added to
    // them.
    initConnections();
    setTcadminProperties();
    // Must follow setTcadminProperties. lookForProgram reads PATH from environment, and the config
    // checks use tcAdminDir; both are set there.
    if (init())
    {
      // The status and tool bars are added only when all required programs and files were found.
      getContentPane().add("South", getNumFamiliesText());
      getContentPane().add("North", myToolbar);
    }
    else
      cleanUp();
  }

  /**
   * Loads the saved settings
   */
  private void setTcadminProperties()
  {
    // Default position and size of the main window
    setBounds(new Rectangle(196, 234, 533, 426));

    Properties defaultsettings = null;
    defaultsettings = new Properties();
    // These defaults sit behind settings through the Properties(defaults) constructor. A
    // tcadmin.ini that lacks "geo" still resolves to this geometry, and the parse below always has
    // a value to work on.
    defaultsettings.put("geo", "533x426+196+234");
    defaultsettings.put("view", "icon");
    settings = new Properties(defaultsettings);

    String settingsPath = System.getProperty("user.home").concat(System.getProperty("file.separator")).concat("tcadmin.ini");
    try
    {
      FileInputStream fileInput = new FileInputStream(settingsPath);
      settings.load(fileInput);
      fileInput.close();
    }
    catch (Throwable e)
    {
      // The bounds were set to the defaults just before the load, and no family rows exist yet.
      // The file created here therefore holds the default geometry and an empty "families" list.
      writeTcadminProperties();
      Object[] arguments = {settingsPath};
      Format format = new MessageFormat((String)locResource.handleGetObject("STR_WARN_NO_LOAD_SETTINGS"));
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_WARN"), format.format(arguments)).setVisible(true);
    }

    // Parse the geometry
    int width, height, x, y;
    String geo = settings.getProperty("geo");
    // Expects the WIDTHxHEIGHT+X+Y form that writeTcadminProperties writes. For "533x426+196+234":
    // xpos is 3, plus1 is 7 and plus2 is 11 (lastIndexOf), giving width 533, height 426, x 196 and
    // y 234. A value without 'x' or both '+' signs makes a substring or parseInt call throw here.
    int xpos = geo.indexOf('x'), plus1 = geo.indexOf('+'), plus2 = geo.lastIndexOf('+');
    width = Integer.parseInt(geo.substring(0, xpos));
    height = Integer.parseInt(geo.substring(xpos + 1, plus1));
    x = Integer.parseInt(geo.substring(plus1 + 1, plus2));
    y = Integer.parseInt(geo.substring(plus2 + 1));
    setBounds(new Rectangle(x, y, width, height));

    // Create the initial family icons

    String families = settings.getProperty("families");
    if (families != null)
    {
      // "families" is a space-separated list of names. As written by writeTcadminProperties it
      // ends with a space. For "fam1 fam2 ", the loop takes fam1 (0..4) and fam2 (5..9), then
      // indexOf returns -1 and the loop stops with last at 10.
      int last = 0, pos = families.indexOf(' ');
      String familyName, dir;
      // The loop also ends at an empty token, where pos equals last, such as a second space in a
      // row.
      while (pos > last)
      {
        familyName = families.substring(last, pos);
        // Each family's directory is stored under the key "<name>.dir". famicon.readProperties
        // reads its other values from the same settings object.
        dir = settings.getProperty(familyName.concat(".dir"));
        try
        {
          famicon f = new famicon(familyName, dir, this);
          f.readProperties(settings);
          containerModel.addRow(f);
        }
        catch (Throwable e)
        {
          ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_CREATE_TCADMIN")).setVisible(true);
          if (errLog != null)
            errLog.println("famicon");
          // For a top-level frame getParent() is null, so cleanUp ends the process. Because shown
          // is still false, tcadmin.ini is not rewritten.
          cleanUp();
        }
        last = pos + 1;
        pos = families.indexOf(' ', last);
      }
      // take care of last entry
      if (families.length() > last)
      {
        // This handles a list without a trailing space, such as a hand-edited "fam1 fam2", where
        // the last name has no space after it. For the written form, last already equals the
        // length and this block is skipped.
        familyName = families.substring(last);
        dir = settings.getProperty(familyName.concat(".dir"));
        try
        {
          famicon f = new famicon(familyName, dir, this);
          f.readProperties(settings);
          containerModel.addRow(f);
        }
        catch (Throwable e)
        {
          ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_CREATE_TCADMIN")).setVisible(true);
          if (errLog != null)
            errLog.println("famicon");
          cleanUp();
        }
      }
    }
    // Read the browser, default Acrobat Reader, and Bookshelf locations
    browser = settings.getProperty("browser", browser);
    acrobatPath = settings.getProperty("acrobatPath", acrobatPath);
    bookshelfPath = settings.getProperty("bookshelfPath", bookshelfPath);

    // environment must exist before the monitor produces output, because ioPerformed stores every
    // NAME=value line from fhcenv into it.
    environment = new Properties();
    // Use ProcessMonitor because we want to dump all output to the
    // environment's hashtable
    if (System.getProperty("os.name").equalsIgnoreCase("OS/2"))
      envMonitor = new ProcessMonitor("cmd /c fhcenv.cmd");
    else
      envMonitor = new ProcessMonitor("fhcenv.cmd");
    // This listener feeds ioPerformed, which is the only place environment is filled.
    // TC_ADMIN_DIR, NLSPATH, TC_LANG, TC_WWWPATH, TC_USER, TC_HOME and PATH all come from this
    // output.
    envMonitor.addIoListener(this);
    // Blocks until fhcenv exits. Any non-zero exit code is treated as a failure and shuts the
    // application down.
    int exitCode = envMonitor.waitFor();
    if (exitCode != 0)
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_FHCENV_CMD")).setVisible(true);
      cleanUp();
      return;
    }
    // A directory given with -f in main is already set here and takes precedence over both
    // environment lookups.
    if (tcAdminDir == null)
    {
      // Keys were upper-cased in ioPerformed, so this lookup must use the upper-case name.
      String adminDirName = environment.getProperty("TC_ADMIN_DIR");
      if (adminDirName != null)
      {
        try
        {
          File f = new File(adminDirName);
          if (f.exists() && f.isDirectory())
            tcAdminDir = f;
          else
          {
            ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_TC_ADMIN_DIR")).setVisible(true);
            cleanUp();
          }
        }
        catch (Throwable e)
        {
          ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_TC_ADMIN_DIR")).setVisible(true);
          cleanUp();
        }
      }
      else
      {
        // Derive the admin directory from the NLSPATH environment variable
        adminDirName = environment.getProperty("NLSPATH");
        // NLSPATH is only consulted when TC_ADMIN_DIR is absent. Its entries are tried in order,
        // and the first one that yields a valid admin directory wins.
        if (adminDirName != null)
        {
          StringTokenizer st = new StringTokenizer(adminDirName, File.pathSeparator);
          boolean found = false;
          File f;
          while (st.hasMoreTokens() && !found)
          {
            adminDirName = st.nextToken();
            // Only a '%' after index 0 is treated as a substitution. Entries with any other letter
            // after '%' are left unchanged.
            int pos = adminDirName.indexOf('%');
            // If the nlspath includes substitution clauses, we have to work with them
            if (pos > 0)
            {
              // The pos - 1 also drops the separator in front of %N. For example, "/tc/nls/msg/%N"
              // becomes "/tc/nls/msg".
              if (adminDirName.charAt(pos + 1) == 'N')
                adminDirName = adminDirName.substring(0, pos - 1);
              else if (adminDirName.charAt(pos + 1) == 'L')
              {
                // TC_LANG replaces %L, and any following %N is then cut off the same way. With
                // TC_LANG "En_US", "/tc/nls/msg/%L/%N" becomes "/tc/nls/msg/En_US".
                StringBuffer sb = new StringBuffer(adminDirName.substring(0, pos));
                sb.append(environment.getProperty("TC_LANG"));
                sb.append(adminDirName.substring(pos + 2));
                adminDirName = sb.toString();
                pos = adminDirName.indexOf('%');
                if (pos > 0)
                  adminDirName = adminDirName.substring(0, pos - 1);
              }
            }
            try
            {
              // The admin directory is ../../cfg/<name> relative to the NLS directory
              // and must contain config.ld
              File nlsDir = new File(adminDirName);
              // Continuing the example, nlsDir is "/tc/nls/msg/En_US" and its name "En_US" becomes
              // the last path element. The candidate is "/tc/nls/cfg/En_US".
              adminDirName = nlsDir.getName();
              // An entry with fewer than two parent levels makes getParent return null. File's
              // constructor rejects null with an exception, and the catch below moves on to the
              // next entry, reporting it only when no entries remain.
              f = new File(nlsDir.getParent());
              f = new File(f.getParent());
              f = new File(f, "cfg");
              f = new File(f, adminDirName);
              File f2 = new File(f, "config.ld");
              // The candidate is accepted only when the NLS directory exists and the derived cfg
              // directory holds config.ld. Otherwise the next NLSPATH entry is tried.
              if (nlsDir.exists() && nlsDir.isDirectory() && f2.exists())
              {
                tcAdminDir = f;
                found = true;
              }
            }
            catch (Throwable e)
            {
              if (!st.hasMoreTokens())
              {
                ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_ADMIN_DIR")).setVisible(true);
                cleanUp();
              }
            }
          }
        }
      }
      if (tcAdminDir == null)
      {
        ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_ADMIN_DIR")).setVisible(true);
        cleanUp();
      }
    }
    // A missing TC_WWWPATH only warns. Startup continues with helpPath null.
    helpPath = environment.getProperty("TC_WWWPATH");
    if (helpPath == null)
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_WARN"), (String)locResource.handleGetObject("STR_WARN_NO_HELP")).setVisible(true);
  }

  /**
   * Saves the current state of the GUI Admin utility to a file.
   */
  private void writeTcadminProperties()
  {
    Rectangle r = getBounds();
    StringBuffer buffer = new StringBuffer();
    // This builds the same WIDTHxHEIGHT+X+Y form that setTcadminProperties parses, for example
    // "533x426+196+234".
    buffer.append(r.width);
    buffer.append("x");
    buffer.append(r.height);
    buffer.append("+");
    buffer.append(r.x);
    buffer.append("+");
    buffer.append(r.y);
    settings.put("geo", buffer.toString());
    buffer = new StringBuffer();
    int rows = containerModel.getRowCount();
    // Each name is followed by a space, so the list always ends with one; the reader in
    // setTcadminProperties handles that form. Each famicon writes its own keys into the same
    // settings object.
    for (int row = 0; row < rows; ++row)
    {
      famicon f = (famicon)containerModel.getDataVector().elementAt(row);
      buffer.append(f.getName());
      buffer.append(" ");
      f.writeProperties(settings);
    }
    settings.put("families", buffer.toString());
    // Null paths are skipped, because Properties cannot hold null values.
    if (browser != null)
      settings.put("browser", browser);
    if (acrobatPath != null)
      settings.put("acrobatPath", acrobatPath);
    if (bookshelfPath != null)
      settings.put("bookshelfPath", bookshelfPath);
    String settingsPath = System.getProperty("user.home").concat(System.getProperty("file.separator")).concat("tcadmin.ini");
    try
    {
      FileOutputStream fo = new FileOutputStream(settingsPath);
      settings.store(fo, "tcadmin settings file");
      fo.close();
    }
    catch (Throwable e)
    {
      Object[] arguments = {settingsPath};
      Format format = new MessageFormat((String)locResource.handleGetObject("STR_WARN_NO_SAVE_SETTINGS"));
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_WARN"), format.format(arguments)).setVisible(true);
    }
  }

    /**
   * Used internally.
   *
   * @param e event which invokes this function
   */
  public void itemStateChanged(ItemEvent e)
  {

    // SELECTED and DESELECTED are handled separately. invalidate and validate are called so the
    // BorderLayout redistributes the space of the bar that was shown or hidden.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {

      if (e.getSource() == StatusbarMenuItem)
      {
        getNumFamiliesText().setVisible(true);
        invalidate();
        validate();
      }

      else if (e.getSource() == ToolbarMenuItem)
      {
        myToolbar.setVisible(true);
        invalidate();
        validate();
      }
    }
    if (e.getStateChange() == ItemEvent.DESELECTED)
    {

      if (e.getSource() == StatusbarMenuItem)
      {
        getNumFamiliesText().setVisible(false);
        invalidate();
        validate();
      }

      else if (e.getSource() == ToolbarMenuItem)
      {
        myToolbar.setVisible(false);
        myToolbar.invalidate();
        validate();
      }
    }
  }

  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowClosed(WindowEvent e)
  {
  }


  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowIconified(WindowEvent e)
  {
  }


  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowDeiconified(WindowEvent e)
  {
  }


  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowActivated(WindowEvent e)
  {
  }


  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowDeactivated(WindowEvent e)
  {
  }


  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void windowOpened(WindowEvent e)
  {
  }


  /**
   * Clean up as well as invoke methods that should be called when the user
   * closes the application window.
   *
   * @param e event
   *
   * @return void
   */
  public void windowClosing(WindowEvent e)
  {
    // The window is hidden first. cleanUp still saves settings, because shown is already true.
    setVisible(false);
    cleanUp();
  }


  /**
   * Flag the application as having been opened.
   *
   * @param b set to false to hide the application
   *
   * @return void
   */
  public void setVisible(boolean b)
  {
    // shown becomes true even for setVisible(false). A window started with -hide still saves its
    // settings on exit.
    shown = true;
    super.setVisible(b);
  }


  /**
   * Releases any resources the application may require and
   * removes the Application object from memory.  If the application is running
   * as a stand-alone app, end execution.
   *
   * @return void
   */
  private void cleanUp()
  {
    // Settings are written only once setVisible has been called. A failure during construction
    // therefore exits without overwriting tcadmin.ini.
    if (shown)
      writeTcadminProperties();
    // Close error log file if necessary
    if (errLog != null)
    {
      try
      {
        errLog.flush();
        errLog.close();
        errOutput.close();
        // Clearing these fields makes a repeated cleanUp skip this block. The errLog null checks
        // elsewhere stop writing to the closed log.
        errLog = null;
        errOutput = null;
        errLogFile = null;
      }
      catch (Throwable e)
      {
        System.err.println("An error occurred closing the error log file!");
      }
    }
    if (shown)
      dispose();
    // A top-level frame has no parent, so cleanUp always ends the process in that case.
    if (getParent() == null)
      System.exit(0);
  }


  /**
   * Enables/disables menu items and buttons when a selection is made in the
   * icon window to indicate if such invocations are now valid.
   *
   * @param e event
   *
   * @return void
   */
  public void valueChanged(ListSelectionEvent e)
  {
    // Intermediate events from a drag selection are ignored. Only the final selection updates the
    // enabled state.
    if (e.getValueIsAdjusting())
      return;
    // A selection with no rows is also treated as empty, so commands that need a family stay
    // disabled.
    if (ManagedContainer.getSelectionModel().isSelectionEmpty() || containerModel.getRowCount() == 0)
    {
      CopyFamilyMenuItem.setEnabled(false);
      DeleteMenuItem.setEnabled(false);
      OpenServerMenuItem.setEnabled(false);
      PropertiesMenuItem.setEnabled(false);
      copyFam.setEnabled(false);
      delete.setEnabled(false);
      property.setEnabled(false);
    }
    else
    {
      CopyFamilyMenuItem.setEnabled(true);
      DeleteMenuItem.setEnabled(true);
      OpenServerMenuItem.setEnabled(true);
      PropertiesMenuItem.setEnabled(true);
      copyFam.setEnabled(true);
      delete.setEnabled(true);
      property.setEnabled(true);
    }
  }

  /**
   * Collects the environment from fhcenv output. End-of-process events and lines without '=' are
   * ignored.
   */
  public void ioPerformed(IOEvent e)
  {
    if ((e.getSource() == envMonitor) && (e.getID() != IOEvent.ENDPROCESS))
    {
      String output = e.getOutput();
      // The split happens at the first '=', so the value may contain further '=' characters. For
      // example, "Path=a=b" stores key "PATH" with value "a=b". Keys are upper-cased, so later
      // lookups use upper-case names.
      int pos = output.indexOf('=');
      if (pos != -1)
        environment.put(output.substring(0, pos).toUpperCase(), output.substring(pos + 1));
    }
  }


  /**
   * Invoked when the user selects a menu item or presses a button in the
   * toolbar.
   *
   * @param e event
   *
   * @return void
   */
  public void actionPerformed(ActionEvent e)
  {
    Point p;
    Object source = e.getSource();

    //---> Process Help Selection in the Help Menu.
    if (source == getProductInfoItem())
    {
      getabout().show();
    }

    // Determine which family was selected by performing a hit test on the point
    // where the context menu was created, and perform the requested function.
    else if (source == PropertiesPopupItem || source == CopyFamilyPopupItem || source == OpenServerPopupItem || source == DeletePopupItem)
    {
      // The popup was shown at the mouse position (see mouseClicked). Its screen location is read
      // while it is briefly visible, because getLocationOnScreen needs a showing component.
      contextMenu.setVisible(true);
      p = contextMenu.getLocationOnScreen();
      contextMenu.setVisible(false);
      // Subtracting the table's screen origin turns the popup corner into table coordinates for
      // rowAtPoint. This way the popup acts on the clicked row rather than the selection.
      Point p2 = ManagedContainer.getLocationOnScreen();
      p.x -= p2.x;
      p.y -= p2.y;
      if (source == PropertiesPopupItem)
        OpenFamProperties((famicon)containerModel.getDataVector().elementAt(ManagedContainer.rowAtPoint(p)));
      else if (source == CopyFamilyPopupItem)
        CopyFamily((famicon)containerModel.getDataVector().elementAt(ManagedContainer.rowAtPoint(p)));
      else if (source == OpenServerPopupItem)
        OpenServer((famicon)containerModel.getDataVector().elementAt(ManagedContainer.rowAtPoint(p)));
      else if (source == DeletePopupItem)
        EraseFamily((famicon)containerModel.getDataVector().elementAt(ManagedContainer.rowAtPoint(p)));
    }

    //---> Process Family Properties Selection in GUI.
    else if ((source == PropertiesMenuItem) || (source == property))
    {
      // These menu and toolbar commands use the selected row. valueChanged keeps them disabled
      // while nothing is selected.
      OpenFamProperties((famicon)containerModel.getDataVector().elementAt(ManagedContainer.getSelectedRow()));
    }

    //---> Process Copy Family Selection in GUI.
    else if ((source == CopyFamilyMenuItem) || (source == copyFam))
    {
      CopyFamily((famicon)containerModel.getDataVector().elementAt(ManagedContainer.getSelectedRow()));
    }

    //---> Process Create Family Selection in GUI.
    else if ((source == CreateFamilyMenuItem) || (source == createFam))
    {
      CreateFamProperties();
    }

    //---> Process the Open selection in the File Menu.
    else if (source == OpenServerMenuItem)
    {
      OpenServer((famicon)containerModel.getDataVector().elementAt(ManagedContainer.getSelectedRow()));
    }

    //---> Process Attach Icon Selection in GUI.
    else if ((source == AttachIconMenuItem) || (source == attach))
    {
      AttachIcon();
    }

    //---> Process Erase Family Selection in GUI.
    else if ((source == DeleteMenuItem) || (source == delete))
    {
      EraseFamily((famicon)containerModel.getDataVector().elementAt(ManagedContainer.getSelectedRow()));
    }

    //---> Process Files->Exit selection in GUI.
    else if (source == ExitMenuItem)
    {
      cleanUp();
    }

    //---> Process help->admin guide .
    else if (source == AdminGuideHelpItem)
    {
      tcahelp.startPDF("admgde.pdf", this);
    }
    //---> Process help->start info .
    else if (source == StartInfoHelpItem)
    {
      tcahelp.startPDF("getstart.pdf", this);
    }
    //---> Process help->user's guide.
    else if (source == UserGuideHelpItem)
    {
      tcahelp.startPDF("usrgde.pdf", this);
    }
    //---> Process help->command guide.
    else if (source == CmdRefHelpItem)
    {
      tcahelp.startPDF("cmdref.pdf", this);
    }

    //---> Process help->Help Topics selection in GUI.
    else if (source == GeneralHelpItem || source == help)
    {
      tcahelp.startHelp("tcadmi04.htm", this);
    }

    //---> Process help->Teamcon homepage on internet.
    else if (source == InternetHelpItem || source == inet)
    {
      tcahelp.startHelpURL("http://www.help-site.example/ad/teamcon/", this);
    }
    //---> Process help->readme selection in GUI.
    else if (source == ReadmeHelpItem)
    {
      StringBuffer sb = new StringBuffer();
      sb.append("file:///");
      sb.append(environment.getProperty("TC_HOME"));
      sb.append(File.separator);
      sb.append("nls");
      sb.append(File.separator);
      sb.append("doc");
      sb.append(File.separator);
      sb.append(environment.getProperty("TC_LANG"));
      sb.append(File.separator);
      sb.append("readme.txt");
      tcahelp.startHelpURL(sb.toString(), this);
    }

    else if (source == HelpSettingsItem)
    {
      if (helpSettings == null)
        helpSettings = new HelpSettings();
      helpSettings.init();
    }

  }

  /**
   * Used internally
   *
   * @param e event
   *
   * @return void
   */
  public void mouseClicked(MouseEvent e)
  {
    // The modifiers must equal BUTTON3_MASK exactly. A right click with Shift or Ctrl held does
    // not open the menu.
    if (e.getModifiers() == InputEvent.BUTTON3_MASK)
    {
      getContextMenu().show(ManagedContainer, e.getX(), e.getY());
    }
  }

  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void mousePressed(MouseEvent e)
  {
    // The second press of a double click opens the server window for the selected row.
    if (e.getClickCount() > 1)
      OpenServer((famicon)containerModel.getDataVector().elementAt(ManagedContainer.getSelectedRow()));
  }

  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void mouseReleased(MouseEvent e)
  {
  }

  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void mouseEntered(MouseEvent e)
  {
  }

  /**
   * Used internally.
   *
   * @param e event
   *
   * @return void
   */
  public void mouseExited(MouseEvent e)
  {
  }

  private about getabout()
  {
    if (about == null)
      about = new about("tcadmin.gif");
    return about;
  }

  /**
   * Add a new icon to the list of Family Icons.
   *
   * @param f tcadmin GUI icon that is being added
   *
   * @return void
   */
  public void addIcon(famicon f)
  {
    containerModel.addRow(f);
    updateInfoArea();
    writeTcadminProperties();
  }


  /**
   * Find the icon for the family with the supplied name.
   *
   * @param famName family name to find
   *
   * @return famicon the matching icon or null if no match is found
   */
  public famicon findFamily(String famName)
  {
    famicon f2 = null;
    // Names compare case-insensitively. The loop stops at the first match.
    for (int row = 0, rows = containerModel.getRowCount(); row < rows && f2 == null; ++row)
    {
      famicon f = (famicon)containerModel.getDataVector().elementAt(row);
      if (f.getName().equalsIgnoreCase(famName))
        f2 = f;
    }
    return f2;
  }


  /**
   * Find the icon with the specified port number.
   *
   * @param port port socket number of the icon we are looking for
   *
   * @return famicon the matching GUI icon or null if no match is found
   */
  public famicon findPort(String port)
  {
    famicon f2 = null;
    for (int row = 0, rows = containerModel.getRowCount(); row < rows && f2 == null; ++row)
    {
      famicon f = (famicon)containerModel.getDataVector().elementAt(row);
      // Ports compare as strings, so "5000" and "05000" do not match.
      if (f.getSocket().equalsIgnoreCase(port))
        f2 = f;
    }
    return f2;
  }


  /**
   * Creates a properties window for a new team connection family.
   *
   * @return void
   */
  private void CreateFamProperties()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append((String)locResource.handleGetObject("STR_UNTITLED"));
    // The first new family gets the bare untitled label; later ones get the count appended, e.g.
    // label, label2, label3.
    if (untitledCount > 1)
      buffer.append(untitledCount);
    famicon f = new famicon(buffer.toString(), "", this);
    // set initial su info
    f.setsuLogin(System.getProperty("user.name"));
    // TC_USER from fhcenv is preferred. When it is absent, the su user defaults to the login name.
    f.setsuUser(environment.getProperty("TC_USER", f.getsuLogin()));
    f.createPropertiesWindow();
    // The counter advances even if the new family is never saved, so numbers are not reused within
    // a run.
    ++untitledCount;
  }


  /**
   * Shows the properties window for the specified family icon.
   *
   * @param f icon for which the properties should be shown
   *
   * @return void
   */
  private void OpenFamProperties(famicon f)
  {
    if (f == null)
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_INVALID_FAMILY")).setVisible(true);
      if (errLog != null)
        errLog.println("OpenFamProperties");
    }
    else
      f.createPropertiesWindow();
  }


  /**
   * Open the server window for the specified family icon.
   *
   * @param f icon for which the server window should be opened
   *
   * @return void
   */
  private void OpenServer(famicon f)
  {
    if (f == null)
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_INVALID_FAMILY")).setVisible(true);
      if (errLog != null)
        errLog.println("OpenServer");
    }
    else
      f.createServerWindow();
  }


  /**
   * Copy the specified family and start up copymgr.
   *
   * @param src family to be copied
   *
   * @return void
   */
  private void CopyFamily(famicon src)
  {
    if (src == null)
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_INVALID_FAMILY")).setVisible(true);
      if (errLog != null)
        errLog.println("CopyFamily");
    }
    else
    {
      faminfo info = new faminfo(this, (String)locResource.handleGetObject("STR_COPY_FAMILY_TITLE"), (String)locResource.handleGetObject("STR_FAMILY"));
      // The suggested copy name appends "1" to the source name. For example, "fam" becomes "fam1".
      info.getFamNameEntry().setText(src.getName() + "1");
      info.getPathEntry().setText(src.getDir());
      info.getPortEntry().setText(src.getSocket());
      info.getMailerEntry().setText(src.getMailexit());
      info.getFamNameEntry().requestFocus();
      info.setVisible(true);
      if (info.isValid())
      {
        famicon targ = new famicon(info.getFamNameEntry().getText(), info.getPathEntry().getText(), this);
        targ.setSocket(info.getPortEntry().getText());
        targ.setMailexit(info.getMailerEntry().getText());
        // set initial su info
        targ.setsuLogin(System.getProperty("user.name"));
        targ.setsuUser(environment.getProperty("TC_USER", targ.getsuLogin()));
        // Start copymgr
        new CopyManager(this, src, targ);
      }
    }
  }


  /**
   * Copies the source family into the target family while showing a progress
   * dialog, and adds the target icon if the copy succeeded and was not cancelled.
   *
   * @param src the source family
   * @param targ target family from copy
   *
   * @return void
   */
  public void CopyFamily2(famicon src, famicon targ)
  {
    ProgressDialog pd = ProgressDialog.getProgressDialog(this, (String)locResource.handleGetObject("STR_MSG_COPY_FAMILY"), (String)locResource.handleGetObject("STR_MSG_GATHER_DATA"));
    pd.setVisible(true);
    // The icon is added only when copyFamily reports success and the user has not cancelled.
    // Otherwise no row is added and nothing is saved.
    if (targ.copyFamily(src, pd))
    {
      if (!pd.isCancelled())
      {
        pd.finish();
        pd.setMessage((String)locResource.handleGetObject("STR_MSG_COPY_OK"));
        // addIcon also refreshes the family count and rewrites tcadmin.ini.
        addIcon(targ);
      }
    }
  }


  /**
   * Adds an icon for an existing family entered by the user.
   */
  private void AttachIcon()
  {
    faminfo info = new faminfo(this, (String)locResource.handleGetObject("STR_ATTACH_ICON_TITLE"), (String)locResource.handleGetObject("STR_FAMILY"));
    // New attachments default the mailer to "mailexit".
    info.getMailerEntry().setText("mailexit");
    info.getFamNameEntry().requestFocus();
    info.setVisible(true);
    if (info.isValid())
    {
      famicon f = new famicon(info.getFamNameEntry().getText(), info.getPathEntry().getText(), this);
      f.setSocket(info.getPortEntry().getText());
      f.setMailexit(info.getMailerEntry().getText());
      // set initial su info
      f.setsuLogin(System.getProperty("user.name"));
      f.setsuUser(environment.getProperty("TC_USER", f.getsuLogin()));
      addIcon(f);
    }
  }


  /**
   * Erase the specified family.
   *
   * @param f family which will be deleted
   *
   * @return void
   */
  private void EraseFamily(famicon f)
  {
    if (f == null)
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_INVALID_FAMILY")).setVisible(true);
      if (errLog != null)
        errLog.println("EraseFamily");
    }
    else if (f.isServerRunning())
    {
      ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_FAMILY_RUNNING")).setVisible(true);
      if (errLog != null)
        errLog.println("EraseFamily");
    }
    else
    {
      // Close the server window if it is open before deleting
      f.servwinCleanUp();
      // Both windows are closed before the confirmation, so they stay closed even if the user
      // answers No.
      f.fampropCleanUp();
      Object[] arguments = {new String(f.getName())};
      // The message pattern receives the family name as argument {0}.
      if (JOptionPane.showConfirmDialog(this, (new MessageFormat((String)locResource.handleGetObject("STR_CONFIRM_DELETE_MESSAGE"))).format(arguments), (String)locResource.handleGetObject("STR_CONFIRM_DELETE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(ldPanel.class.getResource("deltrans.gif"))) == JOptionPane.YES_OPTION)
      {
        // After eraseFamily, the row is removed, the status count is refreshed and the list is
        // saved. A restart then no longer loads the family.
        f.eraseFamily();
        containerModel.removeRow(containerModel.getDataVector().indexOf(f));
        updateInfoArea();
        writeTcadminProperties();
      }
    }
  }


  /**
   * Creates a menu item for "Files\Attach Icon"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getAttachIconMenuItem()
  {
    if (AttachIconMenuItem == null)
    {
      AttachIconMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_ATTACH_ICON"));
      AttachIconMenuItem.setFont(getDefaultFont());
    }
    return AttachIconMenuItem;
  }


  /**
   * Creates a menu item for "Files\Copy Family"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getCopyFamilyMenuItem()
  {
    if (CopyFamilyMenuItem == null)
    {
      CopyFamilyMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_COPY_FAMILY"));
      CopyFamilyMenuItem.setFont(getDefaultFont());
      // Starts disabled, because no row is selected at startup. valueChanged enables it.
      CopyFamilyMenuItem.setEnabled(false);
    }
    return CopyFamilyMenuItem;
  }


  /**
   * Creates a popup menu item for "Copy Family"
   *
   * @return JMenuItem menu item to be used in the context menu
   */
  private JMenuItem getCopyFamilyPopupItem()
  {
    if (CopyFamilyPopupItem == null)
    {
      CopyFamilyPopupItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_COPY_FAMILY"));
      CopyFamilyPopupItem.setFont(getDefaultFont());
      // Popup items register their listener here, while the menu bar items are wired in
      // initConnections.
      CopyFamilyPopupItem.addActionListener(this);
    }
    return CopyFamilyPopupItem;
  }


  /**
   * Creates a menu item for "Files\Create Family"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getCreateFamilyMenuItem()
  {
    if (CreateFamilyMenuItem == null)
    {
      CreateFamilyMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_CREATE_FAMILY"));
      CreateFamilyMenuItem.setFont(getDefaultFont());
    }
    return CreateFamilyMenuItem;
  }


  /**
   * Creates a menu item for "Files\Delete"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getDeleteMenuItem()
  {
    if (DeleteMenuItem == null)
    {
      DeleteMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_DELETE"));
      DeleteMenuItem.setFont(getDefaultFont());
      DeleteMenuItem.setEnabled(false);
    }
    return DeleteMenuItem;
  }


  /**
   * Creates a popup menu item for "Delete"
   *
   * @return JMenuItem menu item to be used in the context menu
   */
  private JMenuItem getDeletePopupItem()
  {
    if (DeletePopupItem == null)
    {
      DeletePopupItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_DELETE"));
      DeletePopupItem.setFont(getDefaultFont());
      DeletePopupItem.addActionListener(this);
    }
    return DeletePopupItem;
  }


  /**
   * Creates a menu item for "Files\Exit"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getExitMenuItem()
  {
    if (ExitMenuItem == null)
    {
      ExitMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_EXIT"));
      ExitMenuItem.setFont(getDefaultFont());
    }
    return ExitMenuItem;
  }


  /**
   * Creates a toplevel menu for "Help"
   *
   * @return JMenu menu to be used in the menu bar
   */
  private JMenu getHelpMenu()
  {
    if (HelpMenu == null)
    {
      HelpMenu = new JMenu((String)locResource.handleGetObject("STR_MENU_HELP"));
      HelpMenu.setFont(getDefaultFont());
      HelpMenu.add(getHelpSettingsItem());
      HelpMenu.add(getGeneralHelpItem());
      HelpMenu.add(getDocsHelpMenu());
      HelpMenu.addSeparator();
      HelpMenu.add(getInternetHelpItem());
      HelpMenu.addSeparator();
      HelpMenu.add(getReadmeHelpItem());
      HelpMenu.addSeparator();
      HelpMenu.add(getProductInfoItem());
    }
    return HelpMenu;
  }


  /**
   * Creates a menu item for "Help\Readme"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getReadmeHelpItem()
  {
    if (ReadmeHelpItem == null)
    {
      ReadmeHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_HELP_README"));
      ReadmeHelpItem.setFont(getDefaultFont());
    }
    return ReadmeHelpItem;
  }


  /**
   * Creates a menu item for "Help\Settings"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getHelpSettingsItem()
  {
    if (HelpSettingsItem == null)
    {
      HelpSettingsItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_HELP_SETTINGS"));
      HelpSettingsItem.setFont(getDefaultFont());
    }
    return HelpSettingsItem;
  }


  /**
   * Creates a menu item for "Help\Contents"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getGeneralHelpItem()
  {
    if (GeneralHelpItem == null)
    {
      GeneralHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_GENERAL_HELP"));
      GeneralHelpItem.setFont(getDefaultFont());
    }
    return GeneralHelpItem;
  }


  /**
   * Creates a sub-menu for "Help\Documentation"
   *
   * @return JMenu sub-menu to be used in the help menu
   */
  private JMenu getDocsHelpMenu()
  {
    if (DocsHelpMenu == null)
    {
      DocsHelpMenu = new JMenu((String)locResource.handleGetObject("STR_MENU_HELP_DOCS"));
      DocsHelpMenu.setFont(getDefaultFont());
      DocsHelpMenu.add(getAdminGuideHelpItem());
      DocsHelpMenu.add(getStartInfoHelpItem());
      DocsHelpMenu.add(getUserGuideHelpItem());
      DocsHelpMenu.add(getCmdRefHelpItem());
    }
    return DocsHelpMenu;
  }


  /**
   * Creates a menu item for "Help\adminstration guide"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getAdminGuideHelpItem()
  {
    if (AdminGuideHelpItem == null)
    {
      AdminGuideHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_ADMIN_GUIDE"));
      AdminGuideHelpItem.setFont(getDefaultFont());
    }
    return AdminGuideHelpItem;
  }


  /**
   * Creates a menu item for "Help\start info"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getStartInfoHelpItem()
  {
    if (StartInfoHelpItem == null)
    {
      StartInfoHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_START_INFO"));
      StartInfoHelpItem.setFont(getDefaultFont());
    }
    return StartInfoHelpItem;
  }


  /**
   * Creates a menu item for "Help\User's Guide"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getUserGuideHelpItem()
  {
    if (UserGuideHelpItem == null)
    {
      UserGuideHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_USERS_GUIDE"));
      UserGuideHelpItem.setFont(getDefaultFont());
    }
    return UserGuideHelpItem;
  }


  /**
   * Creates a menu item for "Help\Cmd Reference"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getCmdRefHelpItem()
  {
    if (CmdRefHelpItem == null)
    {
      CmdRefHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_CMDS_REF"));
      CmdRefHelpItem.setFont(getDefaultFont());
    }
    return CmdRefHelpItem;
  }


  /**
   * Creates a menu item for "Help\Internet"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getInternetHelpItem()
  {
    if (InternetHelpItem == null)
    {
      InternetHelpItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_HELP_INTERNET"));
      InternetHelpItem.setFont(getDefaultFont());
    }
    return InternetHelpItem;
  }


  /**
   * Creates a menu item for "Help\Product info"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getProductInfoItem()
  {
    if (ProductInfoItem == null)
    {
      ProductInfoItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_PRODUCT_INFO"));
      ProductInfoItem.setFont(getDefaultFont());
    }
    return ProductInfoItem;
  }


  /**
   * Creates the menu to be used in the "Files" menu bar item and adds the
   * corresponding menu items.
   *
   * @return JMenu menu to be used in the menu bar
   */
  private JMenu getMenu1()
  {
    if (Menu1 == null)
    {
      Menu1 = new JMenu((String)locResource.handleGetObject("STR_MENU_FAMILY"));
      Menu1.setFont(getDefaultFont());

      //---> Add the Open sub-menu Selection to the Files Menu.
      Menu1.add(getOpenServerMenuItem());

      //---> Add Separator.
      Menu1.addSeparator();

      //---> Add the Create Family sub-menu Selection to the Files Menu.
      Menu1.add(getCreateFamilyMenuItem());

      //---> Add the Copy Family sub-menu Selection to the Files Menu.
      Menu1.add(getCopyFamilyMenuItem());

      //---> Add Separator.
      Menu1.addSeparator();

      //---> Add the Attach Icon sub-menu Selection to the Files Menu.
      Menu1.add(getAttachIconMenuItem());

      //---> Add the Delete sub-menu Selection to the Files Menu.
      Menu1.add(getDeleteMenuItem());

      //---> Add separator.
      Menu1.addSeparator();

      //---> Add the Properties sub-menu Selection to the Files Menu.
      Menu1.add(getPropertiesMenuItem());

      //---> Add separator.
      Menu1.addSeparator();

      //---> Add the Exit sub-menu Selection to the Files Menu.
      Menu1.add(getExitMenuItem());
    }
    return Menu1;
  }


  /**
   * Creates the menu to be used in the "View" menu bar item and adds the
   * corresponding menu items.
   *
   * @return JMenu menu to be used in the menu bar
   */
  private JMenu getMenu2()
  {
    if (Menu2 == null)
    {
      Menu2 = new JMenu((String)locResource.handleGetObject("STR_MENU_VIEW"));
      Menu2.setFont(getDefaultFont());
      Menu2.add(getToolbarMenuItem());
      Menu2.add(getStatusbarMenuItem());
    }
    return Menu2;
  }


  /**
   * Creates the context menu to be used for family icons and adds the
   * corresponding menu items.
   *
   * @return JPopupMenu context menu
   */
  private JPopupMenu getContextMenu()
  {
    if (contextMenu == null)
    {
      contextMenu = new JPopupMenu((String)locResource.handleGetObject("STR_MENU_FAMILY"));
      contextMenu.setFont(getDefaultFont());
      //---> Add the Open item to the context menu.
      contextMenu.add(getOpenServerPopupItem());
      //---> Add the Copy Family item to the context menu.
      contextMenu.add(getCopyFamilyPopupItem());
      //---> Add the Delete item to the context menu.
      contextMenu.add(getDeletePopupItem());
      //---> Add the Properties item to the context menu.
      contextMenu.add(getPropertiesPopupItem());
    }
    return contextMenu;
  }

  /**
   * Update the information area on the beginning of the bottom row of the tcadmin
   * GUI based on the number of icons currently being managed (displayed).
   *
   * @return void
   */
  private void updateInfoArea()
  {
    int count = containerModel.getRowCount();
    StringBuffer sb = new StringBuffer();
    sb.append(' ');
    sb.append(count);
    sb.append(' ');
    if (count == 0)
    {
      // An empty list replaces the count with the STR_INFO_NEW text. Otherwise three families read
      // " 3 " followed by the STR_FAMILIES label.
      sb.setLength(0);
      sb.append((String)locResource.handleGetObject("STR_INFO_NEW"));
    }
    else if (count == 1)
      sb.append((String)locResource.handleGetObject("STR_FAMILY"));
    else
      sb.append((String)locResource.handleGetObject("STR_FAMILIES"));
    NumFamiliesText.setText(sb.toString());
  }


  /**
   * Creates the JTextField to be used in the infoBar component and uses its
   * contents to display the number of families the user is working with.
   *
   * @return JTextField object contining the number of families the user is working with.
   */
  private JTextField getNumFamiliesText()
  {
    // If the number of families text has not yet been created, create it.
    if (NumFamiliesText == null)
    {
      NumFamiliesText = new JTextField();
      NumFamiliesText.setFont(getDefaultFont());
      // Runs after NumFamiliesText is assigned, because updateInfoArea writes to that field
      // directly.
      updateInfoArea();
      NumFamiliesText.setEditable(false);
      NumFamiliesText.setEnabled(true);
    }

    // Return the requested text field.
    return NumFamiliesText;
  }


  /**
   * Creates a menu item for "Files\Open"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JMenuItem getOpenServerMenuItem()
  {
    if (OpenServerMenuItem == null)
    {
      OpenServerMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_OPEN"));
      OpenServerMenuItem.setFont(getDefaultFont());
      OpenServerMenuItem.setEnabled(false);
    }
    return OpenServerMenuItem;
  }


  /**
   * Creates a popup menu item for "Open"
   *
   * @return JMenuItem menu item to be used in the context menu
   */
  private JMenuItem getOpenServerPopupItem()
  {
    if (OpenServerPopupItem == null)
    {
      OpenServerPopupItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_OPEN"));
      OpenServerPopupItem.setFont(getDefaultFont());
      OpenServerPopupItem.addActionListener(this);
    }
    return OpenServerPopupItem;
  }


  /**
   * Creates a menu item for "Files\Properties"
   *
   * @return JMenuItem menu item to be used in the menu and toolbar
   */
  private JMenuItem getPropertiesMenuItem()
  {
    if (PropertiesMenuItem == null)
    {
      PropertiesMenuItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_PROPERTIES"));
      PropertiesMenuItem.setFont(getDefaultFont());
      PropertiesMenuItem.setEnabled(false);
    }
    return PropertiesMenuItem;
  }


  /**
   * Creates a popup menu item for "Properties"
   *
   * @return JMenuItem menu item to be used in the context menu
   */
  private JMenuItem getPropertiesPopupItem()
  {
    if (PropertiesPopupItem == null)
    {
      PropertiesPopupItem = new JMenuItem((String)locResource.handleGetObject("STR_MENU_PROPERTIES"));
      PropertiesPopupItem.setFont(getDefaultFont());
      PropertiesPopupItem.addActionListener(this);
    }
    return PropertiesPopupItem;
  }


  /**
   * Creates a menu item for "View\Status Bar"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JCheckBoxMenuItem getStatusbarMenuItem()
  {
    if (StatusbarMenuItem == null)
    {
      StatusbarMenuItem = new JCheckBoxMenuItem((String)locResource.handleGetObject("STR_MENU_STATUS_BAR"), true);
      StatusbarMenuItem.setFont(getDefaultFont());
    }
    return StatusbarMenuItem;
  }


  /**
   * Creates the main menu bar for the application and populates it with the
   * various menus from which the user can invoke commands.
   *
   * @return JMenuBar the new menu bar
   */
  private JMenuBar gettcadminMenuBar()
  {
    // If the  menu bar has not yet been created, then create it.
    if (tcadminMenuBar == null)
    {
      tcadminMenuBar = new JMenuBar();
      tcadminMenuBar.setFont(getDefaultFont());

      // Add File Menu.
      tcadminMenuBar.add(getMenu1());

      // Add View Menu.
      tcadminMenuBar.add(getMenu2());

      // Add Help Menu.
      tcadminMenuBar.add(getHelpMenu());
    }

    // Return the defined menubar object.
    return tcadminMenuBar;
  }


  /**
   * Creates a menu item for "View\Toolbar"
   *
   * @return JMenuItem menu item to be used in the menu
   */
  private JCheckBoxMenuItem getToolbarMenuItem()
  {
    if (ToolbarMenuItem == null)
    {
      ToolbarMenuItem = new JCheckBoxMenuItem((String)locResource.handleGetObject("STR_MENU_TOOLBAR"), true);
      ToolbarMenuItem.setFont(getDefaultFont());
    }
    return ToolbarMenuItem;
  }

  /**
   * Search the path for the specified program.
   *
   * @param program name of the program to look for
   *
   * @return File the program file that was found or null if the program was not found
   */
  public static File lookForProgram(String program)
  {
    boolean found = false;
    File f = null;
    // parse the PATH variable to figure out if the given program is present
    if (System.getProperty("os.name").equalsIgnoreCase("OS/2") || System.getProperty("os.name").equalsIgnoreCase("Windows NT"))
    {
      // ".exe" is appended only when os.name is exactly "OS/2" or "Windows NT". Other systems
      // search for the bare name.
      program = program.concat(".exe");
    }
    // This uses the PATH reported by fhcenv, not the JVM's own environment. It is only valid after
    // setTcadminProperties has filled environment.
    String path = environment.getProperty("PATH");
    StringTokenizer st = new StringTokenizer(path, File.pathSeparator);
    // PATH entries are searched in order, and the first directory that contains the program wins.
    while (st.hasMoreTokens() && !found)
    {
      f = new File(st.nextToken(), program);
      found = f.exists();
    }
    // After a full search with no hit, f still refers to the last candidate, so it is reset to
    // null.
    if (!found)
      f = null;
    return f;
  }


  /**
   * Verifies that the appropriate programs and config files exist.
   *
   * @return boolean true if files are found
   */
  private boolean init()
  {
    JTextArea message = new JTextArea();
    message.setFont(getDefaultFont());
    // Check for program executables
    if (lookForProgram("fhcirt") == null)
      message.append("    fhcirt\n");
    if (lookForProgram("fhclintr") == null)
      message.append("    fhclintr\n");
    if (lookForProgram("fhclauth") == null)
      message.append("    fhclauth\n");
    if (lookForProgram("fhclproc") == null)
      message.append("    fhclproc\n");
    if (lookForProgram("fhclcnfg") == null)
      message.append("    fhclcnfg\n");
    if (lookForProgram("fhcfupdv") == null)
      message.append("    fhcfupdv\n");
    if (lookForProgram("fhchdf") == null)
      message.append("    fhchdf\n");
    if (lookForProgram("teamcd") == null)
      message.append("    teamcd\n");
    if (lookForProgram("notifyd") == null)
      message.append("    notifyd\n");
    // If any executables weren't found, display an error.
    if (message.getText().length() > 0)
    {
      ErrorDialog d = ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_FILES_NOT_FOUND"));
      d.setOutput(message);
      d.setVisible(true);
      // Returns before the config file checks. When programs are missing, only those are reported.
      return false;
    }
    // Check for the presence of config files
    if (!new File(tcAdminDir, "config.ld").exists())
      message.append("    config.ld\n");
    // Every file is looked up in tcAdminDir, which setTcadminProperties or -f must have set.
    if (!new File(tcAdminDir, "authorit.ld").exists())
      message.append("    authorit.ld\n");
    if (!new File(tcAdminDir, "comproc.ld").exists())
      message.append("    comproc.ld\n");
    if (!new File(tcAdminDir, "interest.ld").exists())
      message.append("    interest.ld\n");
    if (!new File(tcAdminDir, "relproc.ld").exists())
      message.append("    relproc.ld\n");
    if (!new File(tcAdminDir, "userExit").exists())
      message.append("    userExit\n");
    // The admin directory's parent must contain at least one file accepted by FhcirtFilter. The
    // message lists the expected extensions.
    if (new File(tcAdminDir.getParent()).list(new FhcirtFilter()).length == 0)
      message.append("*.ddl\n*.ddv\n*.ddx\n*.bnd\n");
    if (message.getText().length() > 0)
    {
      ErrorDialog d = ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_MORE_FILES_NOT_FOUND"));
      d.setOutput(message);
      d.setVisible(true);
      return false;
    }
    return true;
  }

  /**
   * Initialize the toolbar components.
   *
   * @return void
   */
  private void initToolbar()
  {
    myToolbar = new JToolBar();
    myToolbar.setFont(getDefaultFont());
    myToolbar.setFloatable(false);
    createFam = new ToolbarItem("fnrl.gif", "froll.gif", "fdown.gif", "fgrey.gif", (String)locResource.handleGetObject("STR_HOVER_CREATE"));
    myToolbar.add(createFam);
    copyFam = new ToolbarItem("cfnrl.gif", "cfroll.gif", "cfdown.gif", "cfgrey.gif", (String)locResource.handleGetObject("STR_HOVER_COPY"));
    myToolbar.add(copyFam);
    myToolbar.addSeparator();
    attach = new ToolbarItem("attnrl.gif", "attroll.gif", "attdown.gif", "attgrey.gif", (String)locResource.handleGetObject("STR_HOVER_ATTACH"));
    myToolbar.add(attach);
    delete = new ToolbarItem("delnrl.gif", "delroll.gif", "deldown.gif", "delgrey.gif", (String)locResource.handleGetObject("STR_HOVER_DELETE"));
    myToolbar.add(delete);
    myToolbar.addSeparator();
    property = new ToolbarItem("prnrl.gif", "prroll.gif", "prdown.gif", "prgrey.gif", (String)locResource.handleGetObject("STR_HOVER_PROPERTIES"));
    myToolbar.add(property);
    myToolbar.addSeparator();
    inet = new ToolbarItem("wwwnroll.gif", "wwwroll.gif", "wwwdown.gif", "wwwgrey.gif", (String)locResource.handleGetObject("STR_HOVER_WWW"));
    myToolbar.add(inet);
    help = new ToolbarItem("qumnrl.gif", "qumroll.gif", "qumdown.gif", "qumgrey.gif", (String)locResource.handleGetObject("STR_HOVER_HELP"));
    myToolbar.add(help);
    copyFam.setEnabled(false);
    delete.setEnabled(false);
    property.setEnabled(false);
  }

  /**
   * Initialize dynamic connections
   *
   * @return void
   */
  private void initConnections()
  {
    // Add listeners to components
    getExitMenuItem().addActionListener(this);
    getProductInfoItem().addActionListener(this);
    getPropertiesMenuItem().addActionListener(this);
    getCopyFamilyMenuItem().addActionListener(this);
    getCreateFamilyMenuItem().addActionListener(this);
    createFam.addActionListener(this);
    copyFam.addActionListener(this);
    attach.addActionListener(this);
    delete.addActionListener(this);
    property.addActionListener(this);
    inet.addActionListener(this);
    help.addActionListener(this);
    OpenServerMenuItem.addActionListener(this);
    AttachIconMenuItem.addActionListener(this);
    DeleteMenuItem.addActionListener(this);
    ExitMenuItem.addActionListener(this);
    HelpSettingsItem.addActionListener(this);
    GeneralHelpItem.addActionListener(this);
    AdminGuideHelpItem.addActionListener(this);
    StartInfoHelpItem.addActionListener(this);
    UserGuideHelpItem.addActionListener(this);
    CmdRefHelpItem.addActionListener(this);
    InternetHelpItem.addActionListener(this);
    ReadmeHelpItem.addActionListener(this);
    StatusbarMenuItem.addItemListener(this);
    ToolbarMenuItem.addItemListener(this);
    addWindowListener(this);
    ManagedContainer.getSelectionModel().addListSelectionListener(this);
    ManagedContainer.addMouseListener(this);
  }

  /**
   * Creates a font from the specified facename, style, and point size
   * @return Font the new font
   */
  public static Font getDefaultFont()
  {
    // Created once on first use. locResource must already be loaded, and the point size string
    // must parse as an integer.
    if (defaultFont == null)
    {
      String faceName;
      int style, pointSize;
      faceName = (String)locResource.handleGetObject("STR_FONT_FACENAME");
      style = Font.PLAIN;
      pointSize = Integer.parseInt((String)locResource.handleGetObject("STR_FONT_POINTSIZE"));
      defaultFont = new Font(faceName, style, pointSize);
    }
    return defaultFont;
  }

  /**
   * Creates a font from the specified facename, style, and point size for report viewer
   * @return Font the new font
   */
  public static Font getDefaultReportFont()
  {
    if (defaultReportFont == null)
    {
      String faceName;
      int style, pointSize;
      faceName = (String)locResource.handleGetObject("STR_REPORT_FONT_FACENAME");
      style = Font.PLAIN;
      pointSize = Integer.parseInt((String)locResource.handleGetObject("STR_REPORT_FONT_POINTSIZE"));
      defaultReportFont = new Font(faceName, style, pointSize);
    }
    return defaultReportFont;
  }

  private static void getResourceBundle()
  {
    try
    {
      // The bundle must be a ListResourceBundle, because callers use handleGetObject. If loading
      // fails, locResource stays null and the first lookup in the constructor fails.
      locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.tcadmin.tcaResource");
    }
    catch (Throwable e)
    {
      System.err.println("Unable to load ResourceBundle:\n" + e);
      e.printStackTrace();
    }
  }


  /**
   * Handles command line parsing and creates the application object.
   *
   * @return void
   */
  public static void main(String[] args)
  {
    boolean showWindow = true;
    famicon f;
    String[] startFamilies = new String[0];

    getResourceBundle();

    // Parse the command line arguments
    for (int argPos = 0; argPos < args.length; ++argPos)
    {
      String arg = args[argPos];
      // Arguments not starting with '-' are skipped, unless -start has already taken them.
      if (arg.charAt(0) == '-')
      {
        // Get family names for starting automatically
        if (arg.equalsIgnoreCase("-start"))
        {
          int start = 0;
          // The temporary array has room for 255 family names.
          String[] famNames = new String[255];
          // Names are collected until the next option. The index then steps back, so the outer
          // loop's increment lands on that option. For "-start a b -hide", the inner loop stops at
          // index 3, the step back leaves 2, and the outer ++ processes -hide.
          for (++argPos; argPos < args.length && args[argPos].charAt(0) != '-'; ++argPos, ++start)
            famNames[start] = args[argPos];
          --argPos;
          startFamilies = new String[start];
          // Copies the collected names into an array of exactly the number found.
          for (--start; start >= 0; --start)
          {
            startFamilies[start] = famNames[start];
          }
        }
        else if (arg.equalsIgnoreCase("-hide"))
          showWindow = false;
        else if (arg.equalsIgnoreCase("-f")) // Specify admin directory
        {
          // -f consumes the next argument as the admin directory. This skips the TC_ADMIN_DIR and
          // NLSPATH lookups in setTcadminProperties.
          String fileName = args[++argPos];
          try
          {
            File f2 = new File(fileName);
            // A path that is missing or not a directory ends the program with exit code 0.
            if (f2.exists() && f2.isDirectory())
              tcAdminDir = f2;
            else
            {
              System.err.println((String)locResource.handleGetObject("STR_ERR_ADMIN_DIR_PARAM"));
              System.exit(0);
            }
          }
          catch (Throwable e)
          {
            System.err.println((String)locResource.handleGetObject("STR_ERR_ADMIN_DIR_PARAM"));
            System.exit(0);
          }
        }
        else if (arg.equalsIgnoreCase("-log")) // Specify log
        {
          // The file name after -log is optional. If the next argument is missing or is another
          // option, the log goes to tcadmin.log in the home directory.
          if (++argPos < args.length && args[argPos].charAt(0) != '-')
          {
            String logFileName = args[argPos];
            try
            {
              errLogFile = new File(logFileName);
            }
            catch (Throwable e)
            {
              System.err.println((String)locResource.handleGetObject("STR_ERR_LOG_FILE_PARAM"));
              System.exit(0);
            }
          }
          else
          {
            // Steps back so the outer loop processes the option that follows -log.
            --argPos;
            errLogFile = new File(System.getProperty("user.home").concat(System.getProperty("file.separator")).concat("tcadmin.log"));
          }
          try
          {
            // FileOutputStream truncates an existing log file.
            errOutput = new FileOutputStream(errLogFile);
            // Autoflush is on, so each println reaches the file immediately.
            errLog = new PrintWriter(errOutput, true);
          }
          catch (Throwable e)
          {
            System.err.println((String)locResource.handleGetObject("STR_ERR_LOG_FILE_PARAM"));
            System.exit(0);
          }
        }
        else
        {
          JTextArea message = new JTextArea();
          message.setFont(getDefaultFont());
          message.append(arg);
          // An unknown option only shows a warning. Parsing continues.
          ErrorDialog d = ErrorDialog.getErrorDialog(new Frame(), (String)locResource.handleGetObject("STR_WARN"), (String)locResource.handleGetObject("STR_ERR_UNKNOWN_OPTION"));
          d.setOutput(message);
          d.setVisible(true);
        }
      }
    }

    // The look and feel and the native library are set up before the window is built, so every
    // component is created under the new look and feel.
    try
    {
      // Change the look and feel of the app
      UIManager.setLookAndFeel(new PortableWindowsLookAndFeel());

      // Load libraries
      System.loadLibrary("fhcmon");

      // setVisible runs even with -hide. This marks the window as shown, so settings are saved on
      // exit.
      tcadmin a = new tcadmin();
      // Only show the window if directed to
      a.setVisible(showWindow);

      JTextArea message = null;
      ErrorDialog d = null;

      // Start the server for each named family, reporting any that could not be found
      for (int arg = 0; arg < startFamilies.length; ++arg)
      {
        // Families named after -start match case-insensitively. Names with no icon are each
        // reported in a separate dialog.
        f = a.findFamily(startFamilies[arg]);
        if (f != null)
        {
          f.createServerWindow().startBoth();
        }
        else
        {
          message = new JTextArea(startFamilies[arg]);
          message.setFont(getDefaultFont());
          d = ErrorDialog.getErrorDialog(a, (String)locResource.handleGetObject("STR_ERR"), (String)locResource.handleGetObject("STR_ERR_FAMILY_START"));
          d.setOutput(message);
          d.setVisible(true);
        }
      }
    }
    catch (Throwable e)
    {
      System.err.println("Exception occurred in main() of tcadmin:");
      System.err.println(e);
      e.printStackTrace();
      System.exit(0);
    }
  }
}
