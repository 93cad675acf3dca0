/*
 * Swing window that starts, stops and shows the console output of two external processes for one
 * family: a database daemon launched with teamcd and a notifier launched with notifyd, beside a
 * family monitor pane. Button clicks reach actionPerformed, which launches each process through a
 * ProcessMonitor with an environment from getFamilyEnvironment and registers this window as its IO
 * listener. Output lines and the end-of-process return code come back through ioPerformed, which
 * appends them to the matching text area and re-enables the buttons. The start and stop paths
 * share the dbRunning flag and keep the combined Start Both/Stop Both button in step with the two
 * per-process buttons.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Serves as its own ActionListener for every wired button, as IOListener for both process
 * monitors, and as WindowListener so that closing the window stops both processes.
 */
public class servwin	extends JFrame
	implements ActionListener, IOListener, WindowListener
	{
	private static String Copyright =
		"\r\n" +
		"\r\n" +
		"Licensed Materials - Property of Acme.\r\n" +
		"(C) Copyright Acme 1997.\r\n" +
		"All Rights Reserved US Government Users Restricted Rights -\r\n" +
		"Use, duplication or disclosure\r\n" +
		"restricted by GSA ADP Schedule Contract\r\n" +
		"with Acme.\r\n" +
		"\r\n";

	private JLabel dbTitle;
	private JLabel ndTitle;
	private SpinButton dbDaemons;
	private JCheckBox dbMaintMode;
	private JButton bothStartStop;
	private JButton help;
	private JButton dbStartStop;
	private JButton dbSave;
	private JButton dbClear;
	private JButton ndStartStop;
	private JButton ndSave;
	private JButton ndClear;
	private JButton killDaemon;
	private JTextArea dbOutput;
	private JTextArea ndOutput;
	private JScrollPane dbOutputPane;
	private JScrollPane ndOutputPane;
	private JSplitPane mainPanel;
	private JSplitPane familyPanel;
	private JPanel buttonPanel;
	private JPanel familyBox;
	private JPanel notifierBox;
	private TitledBorder familyBoxBorder;
	private TitledBorder notifierBoxBorder;
	/**
	 * Right-hand pane of the main split; go() runs when the database daemon starts or is found
	 * already running, and stop() runs on the database stop paths and on window close.
	 */
	private FamMon monitorBox;

	private GridBagLayout dbGBL;
	private GridBagConstraints dbGBC;
	private GridBagLayout ndGBL;
	private GridBagConstraints ndGBC;

	/**
	 * Supplies the family name, host, socket, directory and mail exit that every command line and
	 * the process environment are built from.
	 */
	private famicon currIcon;

	/**
	 * Set by each dbStart and never cleared afterwards, so ioPerformed can still match late events
	 * from a destroyed process by identity; null until the first start.
	 */
	private ProcessMonitor dbMonitor;
	private ProcessMonitor ndMonitor;

	/**
	 * True from dbStart until a stop path clears it; setVisible and setServerRunning also let it
	 * mark a server that is running without a monitor in this window.
	 */
	private boolean dbRunning = false;


	/**
	 * currIcon must be stored before initialize(), which reads its name for the family monitor;
	 * initialize must run before initializeLayout, which places the components it creates, and the
	 * listeners are attached last.
	 */
	public servwin(String frameTitle, famicon currIcon)
		{
		super(frameTitle.concat(" - " + (String)tcadmin.locResource.handleGetObject("STR_FAMILY_SERVERS")));

		Image currIconImage =
			Toolkit.getDefaultToolkit().getImage(servwin.class.getResource("fg.gif"));
		setIconImage(currIconImage);

		this.currIcon = currIcon;
		setBackground(Color.lightGray);

		initialize();
		initializeLayout();
		initializeConnections();

		addWindowListener(this);
		}

	/**
	 * Dispatches on the event source; each start/stop button chooses between starting and stopping
	 * by matching its action command against the localized Start label, because the label is
	 * swapped between Start and Stop as the state changes.
	 */
	public void actionPerformed(ActionEvent e)
		{
		if (e.getSource() == bothStartStop)
			{
			if (e.getActionCommand() == (String)tcadmin.locResource.handleGetObject("STR_START_BOTH"))
				{
				startBoth();
				}
			else
				{
				Object[] arguments = {};
				MessageFormat buttonMessageFormat =
						new MessageFormat((String)tcadmin.locResource.handleGetObject("STR_CONFIRM_STOP_BOTH_MESSAGE"));
				String buttonMessage = buttonMessageFormat.format(arguments);

				Icon cornerIcon = new ImageIcon(ldPanel.class.getResource("fg.gif"));

				// Only an explicit Yes stops both processes; No, or closing the dialog, leaves
				// them running.
				int yesno =
					JOptionPane.showConfirmDialog(
						this,
						buttonMessage,
						(String)tcadmin.locResource.handleGetObject("STR_CONFIRM_STOP_BOTH"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						cornerIcon);
				if (yesno == JOptionPane.YES_OPTION)
					stopBoth();
				}
			}
		else if (e.getSource() == dbStartStop)
			{
			if (e.getActionCommand() == (String)tcadmin.locResource.handleGetObject("STR_START"))
				{
				dbStart();
				}
			else
				{
				// paintImmediately shows the Stopping title at once, before the stop work below
				// runs on this same event thread.
				dbStartStop.setEnabled(false);
				bothStartStop.setEnabled(false);
				familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_STOPPING"));
				familyBox.paintImmediately(familyBox.getBounds());

				// With a monitor, the teamcd process is killed and tcstop is run as well, for
				// example tcstop fam1@hostA@5000 for name fam1, host hostA and socket 5000; the
				// controls stay disabled until ioPerformed sees ENDPROCESS from dbMonitor.
				if (dbMonitor != null)
					{
					dbMonitor.destroy();
					dbRunning = false;

					String env[] = null;
					env = getFamilyEnvironment();

					StringBuffer stopCmdBuff = new StringBuffer("tcstop ");
					stopCmdBuff.append(currIcon.getName());
					stopCmdBuff.append("@");
					stopCmdBuff.append(currIcon.getHostName());
					stopCmdBuff.append("@");
					stopCmdBuff.append(currIcon.getSocket());

					// The tcstop monitor is not kept and gets no listener, so none of its output
					// reaches the text area.
					new ProcessMonitor(stopCmdBuff.toString(), env);
					}


				// dbRunning is still true here only when there was no dbMonitor, as when
				// setVisible found the server already running; no ENDPROCESS will arrive in that
				// case, so the controls are restored directly.
				if (dbRunning == true)
					{
					dbRunning = false;

					String env[] = null;
					env = getFamilyEnvironment();

					StringBuffer stopCmdBuff = new StringBuffer("tcstop ");
					stopCmdBuff.append(currIcon.getName());
					stopCmdBuff.append("@");
					stopCmdBuff.append(currIcon.getHostName());
					stopCmdBuff.append("@");
					stopCmdBuff.append(currIcon.getSocket());

					new ProcessMonitor(stopCmdBuff.toString(), env);



					dbStartStop.setEnabled(true);
					dbStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START"));
					dbMaintMode.setEnabled(true);
					dbDaemons.setEnabled(true);
					familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_STOPPED"));
					familyBox.paintImmediately(familyBox.getBounds());
					bothStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START_BOTH"));

					// Start Both is re-enabled only when the notifier shows Start as well, meaning
					// both processes are stopped.
					if (ndStartStop.getText() == (String)tcadmin.locResource.handleGetObject("STR_START"))
						bothStartStop.setEnabled(true);
					else
						bothStartStop.setEnabled(false);
					}

				// Runs whichever branch was taken, so the monitor pane stops even when nothing was
				// launched.
				monitorBox.stop();
				}
			}
		else if (e.getSource() == dbSave)
			{
			dbSaveInfo();
			}
		else if (e.getSource() == dbClear)
			{
			dbClearInfo();
			}
		else if (e.getSource() == ndStartStop)
			{
			if (e.getActionCommand() == (String)tcadmin.locResource.handleGetObject("STR_START"))
				{
				ndStart();
				}
			else
				{
				ndStartStop.setEnabled(false);
				bothStartStop.setEnabled(false);
				notifierBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_STOPPING"));
				notifierBox.paintImmediately(familyBox.getBounds());

				// Kills notifyd and runs the same tcstop command with a trailing notifyd argument;
				// the notifier controls come back in ioPerformed.
				if (ndMonitor != null)
					{
					ndMonitor.destroy();

					String env[] = null;
					env = getFamilyEnvironment();

					StringBuffer stopNotCmdBuff = new StringBuffer("tcstop ");
					stopNotCmdBuff.append(currIcon.getName());
					stopNotCmdBuff.append("@");
					stopNotCmdBuff.append(currIcon.getHostName());
					stopNotCmdBuff.append("@");
					stopNotCmdBuff.append(currIcon.getSocket());
					stopNotCmdBuff.append(" notifyd");

					new ProcessMonitor(stopNotCmdBuff.toString(), env);
					}
				}
			}
		else if (e.getSource() == ndSave)
			{
			ndSaveInfo();
			}
		else if (e.getSource() == ndClear)
			{
			ndClearInfo();
			}
		else if (e.getSource() == help)
			{
			tcahelp.startHelp("tcadm125.htm", this);
			}
		}

	/**
	 * Events are matched to a process by comparing the source with dbMonitor and ndMonitor; an
	 * ENDPROCESS event carries the return code as its output, and any other event carries one line
	 * of process output.
	 */
	public void ioPerformed(IOEvent event)
		{
		// from the database daemon process
		if (event.getSource() == dbMonitor)
			{
			String temp;

			if (event.getID() == IOEvent.ENDPROCESS)
				{
				// A return code of 0 appends the line ">> Return code: 0" to the database output.
				temp = ">> Return code: ";
				temp += event.getOutput();
				temp += "\r\n";
				dbOutput.append(temp);

				familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_STOPPED"));
				familyBox.paintImmediately(familyBox.getBounds());

				// turn on the daemon start/stop button
				dbStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START"));
				dbStartStop.setEnabled(true);
				dbMaintMode.setEnabled(true);
				dbDaemons.setEnabled(true);

				bothStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START_BOTH"));

				// Start Both becomes available only if the notifier is also stopped; otherwise one
				// process is still running and the combined button stays disabled.
				if (ndStartStop.getText() == (String)tcadmin.locResource.handleGetObject("STR_START"))
					bothStartStop.setEnabled(true);
				else
					bothStartStop.setEnabled(false);
				}
			else
				{
				temp = event.getOutput();
				dbOutput.append(temp);
				dbOutput.append("\r\n");

				// Save and Clear are turned back on whenever output arrives, since Clear turns
				// them off.
				dbClear.setEnabled(true);
				dbSave.setEnabled(true);
				}
			}
		// from the notifier process
		else if (event.getSource() == ndMonitor)
			{
			String temp;

			if (event.getID() == IOEvent.ENDPROCESS)
				{
				temp = ">> Return code: ";
				temp += event.getOutput();
				ndOutput.append(temp);

				notifierBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_STOPPED"));
				notifierBox.paintImmediately(familyBox.getBounds());
				ndStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START"));
				ndStartStop.setEnabled(true);
				bothStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START_BOTH"));


				// Mirror of the database case: Start Both is enabled only when the database daemon
				// is stopped too.
				if (dbStartStop.getText() == (String)tcadmin.locResource.handleGetObject("STR_START"))
					bothStartStop.setEnabled(true);
				else
					bothStartStop.setEnabled(false);
				}
			else
				{
				temp = event.getOutput();
				ndOutput.append(temp);
				ndOutput.append("\r\n");

				ndClear.setEnabled(true);
				ndSave.setEnabled(true);
				}
			}
		}

	public void windowClosed(WindowEvent evt)
		{
		}

	public void windowIconified(WindowEvent evt)
		{
		}

	public void windowDeiconified(WindowEvent evt)
		{
		}

	public void windowActivated(WindowEvent evt)
		{
		}

	public void windowDeactivated(WindowEvent evt)
		{
		}

	public void windowOpened(WindowEvent evt)
		{
		}

	/**
	 * Closing the window stops both processes without the confirmation that the Stop Both button
	 * asks for.
	 */
	public void windowClosing(WindowEvent evt)
		{
		stopBoth();
		monitorBox.stop();
		}

	/**
	 * Builds a NAME=value array from tcadmin.environment, with TC_DBPATH and TC_FAMILY always
	 * replaced by values for this family; for PATH and TC_FAMILY in the environment and a family
	 * fam1 in /data, the result is PATH=..., TC_DBPATH=/data/fam1 on Unix, TC_FAMILY=fam1.
	 */
	private String[] getFamilyEnvironment()
		{
		String env[] = null;
		String temp = null;
		int i = 0;
		int nProps= tcadmin.environment.size();
		Object keys[] = null;
		Object values[] = null;
		String key  = null;

		// size() already counts any TC_FAMILY or TC_DBPATH entry, so one slot is added only for
		// each key that is absent, leaving exactly room for the copied entries plus the two
		// appended ones.
		if (tcadmin.environment.getProperty("TC_FAMILY") == null)
			nProps = nProps + 1;
		if (tcadmin.environment.getProperty("TC_DBPATH") == null)
			nProps = nProps + 1;

		env = new String[nProps];

		Enumeration keysEnum = tcadmin.environment.propertyNames();

		while (keysEnum.hasMoreElements())
			{
			key = (String)keysEnum.nextElement();
			// Both keys are skipped here so that each appears once, with the family's own value,
			// at the end of the array.
			if (key.compareTo("TC_FAMILY") != 0 && key.compareTo("TC_DBPATH") != 0)
				{
				temp = tcadmin.environment.getProperty(key);
				env[i] = new String(key).concat("=").concat(temp);
				i = i + 1;
				}
			}

		// now put in the format of <family dir><separator><family name>
		env[i] =
			new String("TC_DBPATH=").concat(currIcon.getDir()).concat(System.getProperty("file.separator"))
				.concat(currIcon.getName());
		i = i + 1;

		// TC_FAMILY takes the last slot, right after TC_DBPATH.
		env[i] = new String("TC_FAMILY=").concat(currIcon.getName());

		i = i + 1;

		return env;
		}

	/**
	 * Starts the database first, so when ndStart runs the database button already reads Stop and
	 * the combined button switches to Stop Both.
	 */
	public void startBoth()
		{
		dbStart();
		ndStart();
		}

	/**
	 * Runs the two individual stop sequences back to back without confirmation; the per-process
	 * controls stay disabled until ioPerformed sees each monitor's ENDPROCESS.
	 */
	private void stopBoth()
		{
		bothStartStop.setEnabled(false);

		dbStartStop.setEnabled(false);
		familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_STOPPING"));
		familyBox.paintImmediately(familyBox.getBounds());

		if (dbMonitor != null)
			{
			dbMonitor.destroy();
			dbRunning = false;

			String env[] = null;
			env = getFamilyEnvironment();

			StringBuffer stopCmdBuff = new StringBuffer("tcstop ");
			stopCmdBuff.append(currIcon.getName());
			stopCmdBuff.append("@");
			stopCmdBuff.append(currIcon.getHostName());
			stopCmdBuff.append("@");
			stopCmdBuff.append(currIcon.getSocket());

			new ProcessMonitor(stopCmdBuff.toString(), env);

			}
		monitorBox.stop();

		ndStartStop.setEnabled(false);
		notifierBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_STOPPING"));
		notifierBox.paintImmediately(familyBox.getBounds());

		if (ndMonitor != null)
			{
			ndMonitor.destroy();

			String env[] = null;
			env = getFamilyEnvironment();

			StringBuffer stopNotCmdBuff = new StringBuffer("tcstop ");
			stopNotCmdBuff.append(currIcon.getName());
			stopNotCmdBuff.append("@");
			stopNotCmdBuff.append(currIcon.getHostName());
			stopNotCmdBuff.append("@");
			stopNotCmdBuff.append(currIcon.getSocket());
			stopNotCmdBuff.append(" notifyd");

			new ProcessMonitor(stopNotCmdBuff.toString(), env);
			}
		}

	//----------------------------Database daemon related methods--------------------------

	private void dbStart()
		{
		//prepare and start up the database daemon/server
		StringBuffer dbReqCmdBuff = new StringBuffer("teamcd ");

		// Maintenance mode adds -m; with maintenance on, family fam1, socket 5000 and 3 daemons
		// the command is "teamcd  -m fam1@5000 3".
		if (getMaintMode() == true)
			dbReqCmdBuff.append(" -m ");

		dbReqCmdBuff.append(currIcon.getName());
		dbReqCmdBuff.append("@");
		dbReqCmdBuff.append(currIcon.getSocket());
		dbReqCmdBuff.append(" ");
		dbReqCmdBuff.append(getDaemons());

		// The plain command is captured before the buffer is prefixed with ">> " and a line break,
		// which form the echo shown in the output area.
		String dbReqCmd = dbReqCmdBuff.toString();
		dbReqCmdBuff.insert(0, ">> ");
		dbReqCmdBuff.append("\r\n");
		dbOutput.append(dbReqCmdBuff.toString());

		String env[] = null;
		env = getFamilyEnvironment();
		// Set before the process launches so that isServerRunning reports true from here on.
		dbRunning = true;

		dbMonitor = new ProcessMonitor(dbReqCmd, env);
		dbMonitor.addIoListener(this);

		// disable the start button and enable the stop button on the server panel
		// turn off the spin and maint mode
		dbDaemons.setEnabled(false);
		dbMaintMode.setEnabled(false);

		dbSave.setEnabled(true);
		dbClear.setEnabled(true);
		dbStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_STOP"));
		familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_RUNNING"));
		familyBox.paintImmediately(familyBox.getBounds());

		// Stop Both is offered only when the notifier is also running; with just one process up
		// the combined button is disabled.
		if (ndStartStop.getText() == (String)tcadmin.locResource.handleGetObject("STR_STOP"))
			{
			bothStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_STOP_BOTH"));
			bothStartStop.setEnabled(true);
			}
		else
			bothStartStop.setEnabled(false);

		// Starts the family monitor pane alongside the daemon.
		monitorBox.go();
		}

	/**
	 * Unlike the button path, restores the start controls immediately and then kills the process,
	 * runs tcstop and stops the monitor; dbMonitor must be non-null when this is called.
	 */
	private void dbStop()
		{
		dbDaemons.setEnabled(true);
		dbMaintMode.setEnabled(true);
		dbStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_START"));
		familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_STOPPED"));
		familyBox.paintImmediately(familyBox.getBounds());

		dbMonitor.destroy();


		String env[] = null;
		env = getFamilyEnvironment();

		StringBuffer stopCmdBuff = new StringBuffer("tcstop ");
		stopCmdBuff.append(currIcon.getName());
		stopCmdBuff.append("@");
		stopCmdBuff.append(currIcon.getHostName());
		stopCmdBuff.append("@");
		stopCmdBuff.append(currIcon.getSocket());

		new ProcessMonitor(stopCmdBuff.toString(), env);

		monitorBox.stop();

		dbRunning = false;
		}

	//save the information from the daemon
	private void dbSaveInfo()
		{
		File imgFile;

		// getFile returns null when the dialog is cancelled, in which case nothing is written.
		FileDialog fileDialog = new FileDialog(this);

		fileDialog.setMode(FileDialog.SAVE);
		fileDialog.setVisible(true);

		String fileName = fileDialog.getFile();

		if (fileName != null)
			{
			// Writes the whole text area. Any failure is reported on stderr and in a dialog, and
			// the output text is left as it was.
			OutputStreamWriter outFile = null;
			try
				{
				imgFile = new File(fileDialog.getDirectory(), fileName);
				outFile = new FileWriter(imgFile);

				outFile.write(dbOutput.getText(), 0, dbOutput.getText().length());
				outFile.flush();
				outFile.close();

				}
			catch (Throwable e)
				{
				System.err.println("Exception saving output to file");
				JOptionPane.showMessageDialog(this, "Exception saving output to file",
					(String)tcadmin.locResource.handleGetObject("STR_BTN_SAVE"), JOptionPane.ERROR_MESSAGE);
				}
			finally
				{
				// Closes the writer when the write threw before reaching close; any error from
				// this close is swallowed.
				if (outFile != null)
					{
					try
						{
						outFile.close();
						}
					catch (Throwable ce)
						{
						}
					}
				}
			}

		}

	//clear the information from the daemon
	private void dbClearInfo()
		{
		// Save and Clear are disabled with the text, and come back when new output arrives or a
		// process starts.
		dbSave.setEnabled(false);
		dbClear.setEnabled(false);
		dbOutput.setText("");
		}


	//--------------------------------Notifier related methods--------------------------------------------

	private void ndStart()
		{
		//prepare and start up the notifier daemon

		StringBuffer ndReqCmdBuff =
			new StringBuffer("notifyd ").append(currIcon.getName()).append(" ").append(currIcon.getMailexit());

		// The command is "notifyd <name> <mailexit>", for example "notifyd fam1 exit1"; as with
		// the database, the echo copy gets the ">> " prefix.
		String ndReqCmd = ndReqCmdBuff.toString();
		ndReqCmdBuff.insert(0, ">> ");
		ndReqCmdBuff.append("\r\n");
		ndOutput.append(ndReqCmdBuff.toString());

		String env[] = null;
		env = getFamilyEnvironment();

		// The new monitor replaces any earlier ndMonitor, so ioPerformed only tracks the latest
		// notifier process.
		ndMonitor = new ProcessMonitor(ndReqCmd, env);
		ndMonitor.addIoListener(this);

		// disable the start button and enable the stop button on the notifier panel

		ndSave.setEnabled(true);
		ndClear.setEnabled(true);
		ndStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_STOP"));
		notifierBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_RUNNING"));
		notifierBox.paintImmediately(familyBox.getBounds());

		// The combined button becomes Stop Both only when the database daemon is running too.
		if (dbStartStop.getText() == (String)tcadmin.locResource.handleGetObject("STR_STOP"))
			{
			bothStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_STOP_BOTH"));
			bothStartStop.setEnabled(true);
			}
		else
			bothStartStop.setEnabled(false);

		}

	//save the information from the notifier daemon
	private void ndSaveInfo()
		{
		// Same save flow as dbSaveInfo, writing the notifier output area instead.
		File notImgFile;

		FileDialog fileNotDialog = new FileDialog(this);

		fileNotDialog.setMode(FileDialog.SAVE);
		fileNotDialog.setVisible(true);

		String fileNotName = fileNotDialog.getFile();

		if (fileNotName != null)
			{
			OutputStreamWriter outNotFile = null;
			try
				{
				notImgFile = new File(fileNotDialog.getDirectory(), fileNotName);
				outNotFile = new FileWriter(notImgFile);

				outNotFile.write(ndOutput.getText(), 0, ndOutput.getText().length());
				outNotFile.flush();
				outNotFile.close();

				}
			catch (Throwable e)
				{
				System.err.println("Exception saving output to file");
				JOptionPane.showMessageDialog(this, "Exception saving output to file",
					(String)tcadmin.locResource.handleGetObject("STR_BTN_SAVE"), JOptionPane.ERROR_MESSAGE);
				}
			finally
				{
				if (outNotFile != null)
					{
					try
						{
						outNotFile.close();
						}
					catch (Throwable ce)
						{
						}
					}
				}
			}
		}

	//clear the information from the notifier daemon
	private void ndClearInfo()
		{
		ndSave.setEnabled(false);
		ndClear.setEnabled(false);

		ndOutput.setText("");
		}

	public void setVisible(boolean flag)
		{
		// dbRunning is cleared and then read back after currIcon.isServerRunning(), so the running
		// branch is taken only if that call sets it again, for example through setServerRunning.
		dbRunning = false;
		currIcon.isServerRunning();
		if (dbRunning == true)
			{
			// disable the start button and enable the stop button on the server panel

			// turn off the spin and maint mode and enable the save and clear
			dbDaemons.setEnabled(false);
			dbMaintMode.setEnabled(false);

			dbSave.setEnabled(true);
			dbClear.setEnabled(true);
			dbStartStop.setText((String)tcadmin.locResource.handleGetObject("STR_STOP"));
			familyBoxBorder.setTitle((String)tcadmin.locResource.handleGetObject("STR_SERVER_RUNNING"));

			// we don't know for sure if the notifier is running or not, no matter
			// just disable the start button
			bothStartStop.setEnabled(false);

			// A server found running outside this window still gets the monitor pane and the Stop
			// label, but there is no dbMonitor, so stopping it goes through the no-monitor branch
			// in actionPerformed.
			monitorBox.go();

			//show message in output box that server running from outside family server
			dbOutput.append((String)tcadmin.locResource.handleGetObject("STR_SERVER_OUTSIDE_MESSAGE"));

			//show message in notifier output box that notifier not running from family server
			ndOutput.append((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_OUTSIDE_MESSAGE"));
			}
		// The frame is shown before the dividers are placed so that the content pane has a real
		// height to size from.
		super.setVisible(flag);
		if (flag == true)
			{
			mainPanel.setDividerLocation(420);
			double notifierPanelSize = 0;
			// The database pane gets 60 percent of the content height; a 500-pixel content pane
			// puts the vertical divider at 300.
			double dbPanelSize = getContentPane().getSize().height * 0.6;
			Double dbPanelSizeBox = new Double(dbPanelSize);
			familyPanel.setDividerLocation(dbPanelSizeBox.intValue());
			}
		}

	//--------------------------------Component initializers--------------------------------------------

	private void initialize()
		{
		// Every button text comes from tcadmin.locResource, and actionPerformed compares action
		// commands against these same localized strings.
		bothStartStop = new JButton((String)tcadmin.locResource.handleGetObject("STR_START_BOTH"));
		bothStartStop.setFont(tcadmin.getDefaultFont());

		help = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_HELP"));
		help.setFont(tcadmin.getDefaultFont());

		//initialize Database daemon components
		dbStartStop = new JButton((String)tcadmin.locResource.handleGetObject("STR_START"));
		dbStartStop.setFont(tcadmin.getDefaultFont());

		dbSave = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_SAVE"));
		dbSave.setFont(tcadmin.getDefaultFont());
		dbSave.setEnabled(false);

		dbClear = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_CLEAR"));
		dbClear.setFont(tcadmin.getDefaultFont());
		dbClear.setEnabled(false);

		dbOutput = new JTextArea();
		dbOutput.setFont(tcadmin.getDefaultReportFont());
		dbOutput.setEditable(false);

		dbOutputPane = new JScrollPane(dbOutput);
		dbTitle = new JLabel((String)tcadmin.locResource.handleGetObject("STR_DAEMONS"));
		dbTitle.setFont(tcadmin.getDefaultFont());

		// The spinner starts at 1, which dbStart appends as the daemon count, as in "teamcd
		// fam1@5000 1".
		dbDaemons = new SpinButton(3, 1, 255);
		dbDaemons.setFont(tcadmin.getDefaultFont());

		dbDaemons.setValue(1);

		dbMaintMode = new JCheckBox((String)tcadmin.locResource.handleGetObject("STR_MAINT_MODE"));
		dbMaintMode.setFont(tcadmin.getDefaultFont());

		// Both family panes are ZeroSizePanel instances, each with a TitledBorder whose title is
		// the status line the start and stop paths rewrite.
		familyBox = new ZeroSizePanel();
		familyBox.setFont(tcadmin.getDefaultFont());

		familyBoxBorder = new TitledBorder((String)tcadmin.locResource.handleGetObject("STR_SERVER_NOT_RUN"));

		familyBoxBorder.setTitleFont(tcadmin.getDefaultFont());
		familyBox.setBorder(familyBoxBorder);

		//initialize the Notifier daemon components
		ndStartStop = new JButton((String)tcadmin.locResource.handleGetObject("STR_START"));
		ndStartStop.setFont(tcadmin.getDefaultFont());

		// the following is an empty label
		ndTitle = new JLabel("        ");
		ndTitle.setFont(tcadmin.getDefaultFont());

		ndSave = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_SAVE"));
		ndSave.setFont(tcadmin.getDefaultFont());
		ndSave.setEnabled(false);

		ndClear = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_CLEAR"));
		ndClear.setFont(tcadmin.getDefaultFont());
		ndClear.setEnabled(false);

		ndOutput = new JTextArea();
		ndOutput.setFont(tcadmin.getDefaultReportFont());
		ndOutput.setEditable(false);

		ndOutputPane = new JScrollPane(ndOutput);

		notifierBox = new ZeroSizePanel();
		notifierBox.setFont(tcadmin.getDefaultFont());

		notifierBoxBorder = new TitledBorder((String)tcadmin.locResource.handleGetObject("STR_NOTIFY_NOT_RUN"));
		notifierBoxBorder.setTitleFont(tcadmin.getDefaultFont());
		notifierBox.setBorder(notifierBoxBorder);

		//initialize the recycle button
		killDaemon = new JButton((String)tcadmin.locResource.handleGetObject("STR_BTN_RECYCLE"));
		killDaemon.setFont(tcadmin.getDefaultFont());

		//initialize the family monitor
		monitorBox = new FamMon(currIcon.getName(), this);
		// The family monitor is built from the family name and this window before layout, because
		// initializeLayout puts it in the main split.
		monitorBox.setTitle((String)tcadmin.locResource.handleGetObject("STR_MONITOR_TITLE"));
		}

	/**
	 * Lays out the two process panes with GridBagLayout, stacks them in a vertical split, places
	 * that split beside the monitor in a horizontal split, and puts the Start Both/Help bar below.
	 */
	private void initializeLayout()
		{

		FlowLayout fl = new FlowLayout();

		fl.setAlignment(FlowLayout.RIGHT);

		fl.setVgap(10);
		fl.setHgap(10);

		buttonPanel = new JPanel(fl);
		buttonPanel.setFont(tcadmin.getDefaultFont());

		buttonPanel.add(bothStartStop);
		buttonPanel.add(help);

		dbGBL = new GridBagLayout();
		familyBox.setLayout(dbGBL);
		dbGBC = new GridBagConstraints();

		// A single constraints object is reused for every component, so each block sets only the
		// fields that change and inherits the rest.
		dbGBC.insets = new Insets(4, 2, 4, 10);
		dbGBC.fill = GridBagConstraints.BOTH;

		//Database Buttons
		dbGBC.weightx = 2;
		dbGBC.weighty = 0;
		dbGBC.gridx = 0;
		dbGBC.gridy = 0;
		dbGBC.gridwidth = 1;
		dbGBC.gridheight = 1;

		dbGBL.setConstraints(dbStartStop, dbGBC);
		familyBox.add(dbStartStop);

		// Row 0 holds start/stop, the daemon label, the spinner and the maintenance checkbox,
		// sharing extra width in the ratio 2:5:1:4.
		dbGBC.weightx = 5;
		dbGBC.gridx = 1;
		dbGBC.gridwidth = 1;
		dbGBL.setConstraints(dbTitle, dbGBC);
		familyBox.add(dbTitle);

		dbGBC.weightx = 1;
		dbGBC.gridx = 2;
		dbGBC.gridwidth = 1;
		dbGBL.setConstraints(dbDaemons, dbGBC);
		familyBox.add(dbDaemons);

		dbGBC.weightx = 4;
		dbGBC.gridx = 3;
		dbGBC.gridwidth = 1;
		dbGBL.setConstraints(dbMaintMode, dbGBC);
		familyBox.add(dbMaintMode);

		//Database Output

		dbGBC.weightx = 12;
		dbGBC.weighty = 30;
		dbGBC.gridx = 0;
		dbGBC.gridy = 1;
		dbGBC.gridwidth = 4;
		dbGBC.gridheight = 1;

		dbGBL.setConstraints(dbOutputPane, dbGBC);
		familyBox.add(dbOutputPane);

		//Database Save/Clear
		dbGBC.fill = GridBagConstraints.VERTICAL;
		dbGBC.weightx = 2;
		dbGBC.weighty = 0;
		// gridx is still 0 from the output row, so Save sits in column 0 and Clear in column 1;
		// VERTICAL fill keeps the buttons at their natural width.
		dbGBC.gridy = 2;
		dbGBC.gridwidth = 1;
		dbGBC.gridheight = 1;
		dbGBL.setConstraints(dbSave, dbGBC);
		familyBox.add(dbSave);

		dbGBC.gridx = 1;
		dbGBC.gridwidth = 1;
		dbGBL.setConstraints(dbClear, dbGBC);
		familyBox.add(dbClear);

		//Notifier Buttons
		ndGBL = new GridBagLayout();
		// The notifier grid uses wide spans, and only its output pane has weight, so that pane
		// absorbs all spare space.
		notifierBox.setLayout(ndGBL);
		ndGBC = new GridBagConstraints();

		ndGBC.insets = new Insets(4, 2, 4, 10);
		ndGBC.fill = GridBagConstraints.BOTH;

		ndGBC.weightx = 0;
		ndGBC.weighty = 0;
		ndGBC.gridx = 0;
		ndGBC.gridy = 0;
		ndGBC.gridwidth = 4;
		ndGBC.gridheight = 1;
		ndGBL.setConstraints(ndStartStop, ndGBC);
		notifierBox.add(ndStartStop);

		ndGBC.gridx = 5;
		ndGBC.gridwidth = 8;
		ndGBL.setConstraints(ndTitle, ndGBC);
		notifierBox.add(ndTitle);

		//Notifier Output
		ndGBC.weightx = 100;
		ndGBC.weighty = 100;
		ndGBC.gridx = 0;
		ndGBC.gridy = 3;
		ndGBC.gridwidth = 32;
		ndGBC.gridheight = 6;
		ndGBL.setConstraints(ndOutputPane, ndGBC);
		notifierBox.add(ndOutputPane);

		//Notifier Save/Clear
		ndGBC.fill = GridBagConstraints.VERTICAL;
		ndGBC.weightx = 0;
		ndGBC.weighty = 0;
		ndGBC.gridy = 9;
		ndGBC.gridwidth = 6;
		ndGBC.gridheight = 2;
		ndGBL.setConstraints(ndSave, ndGBC);
		notifierBox.add(ndSave);

		ndGBC.gridx = 11;
		ndGBC.gridwidth = 5;
		ndGBL.setConstraints(ndClear, ndGBC);
		notifierBox.add(ndClear);

		// The split panes are continuous-layout, with the database pane above the notifier pane.
		familyPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, familyBox, notifierBox);

		familyPanel.setFont(tcadmin.getDefaultFont());

		mainPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, familyPanel, monitorBox);

		mainPanel.setFont(tcadmin.getDefaultFont());

		// Uses the older string constraints of BorderLayout: the button bar goes to the bottom and
		// the splits fill the center.
		getContentPane().add("South", buttonPanel);
		getContentPane().add("Center", mainPanel);

		setFont(tcadmin.getDefaultFont());
		}

	/**
	 * Every wired button reports to actionPerformed, which tells them apart by event source.
	 */
	private void initializeConnections()
		{
		help.addActionListener(this);
		bothStartStop.addActionListener(this);
		dbStartStop.addActionListener(this);
		dbSave.addActionListener(this);
		dbClear.addActionListener(this);
		ndStartStop.addActionListener(this);
		ndSave.addActionListener(this);
		ndClear.addActionListener(this);
		}

	/**
	 * Current spinner value, appended to the teamcd command as the daemon count.
	 */
	public int getDaemons()
		{
		return dbDaemons.getValue();
		}

	/**
	 * Read by dbStart to decide whether -m is added to the command.
	 */
	public boolean getMaintMode()
		{
		ButtonModel mb = dbMaintMode.getModel();
		return mb.isSelected();
		}

	/**
	 * Delegates to the family monitor, which holds the refresh setting.
	 */
	public int getRefresh()
		{
		return monitorBox.getRefresh();
		}

	public void setDaemons(int value)
		{
		dbDaemons.setValue(value);
		}

	public void setMaintMode(boolean value)
		{
		ButtonModel mb = dbMaintMode.getModel();
		mb.setSelected(value);
		}

	/**
	 * Reports this window's view of the database daemon, not a live check of the process.
	 */
	public boolean isServerRunning()
		{
		return dbRunning;
		}

	/**
	 * Lets outside code mark the server as running, which setVisible then shows with Stop controls
	 * and the monitor started.
	 */
	public void setServerRunning(boolean value)
		{
		dbRunning = value;
		}

	/**
	 * Passes the refresh setting straight to the family monitor.
	 */
	public void setRefresh(int value)
		{
		monitorBox.setRefresh(value);
		}
	};
