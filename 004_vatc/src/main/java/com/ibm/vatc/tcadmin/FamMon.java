/*
 * Monitors the daemons of one family by running "monitor -raw <seconds>" through a ProcessMonitor
 * and rebuilding a table from its pipe-separated output. go() starts the process with the shared
 * tcadmin environment, with TC_FAMILY forced to famName. ioPerformed then handles each refresh as
 * a cycle: a "*" record updates the hit count and empties the table, one record per daemon adds a
 * row, and a record starting with '.' restores the selection and pauses. stop() ends the process
 * and clears the table. The Recycle button kills the daemon whose PID is in the selected row.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

class FamMon extends ZeroSizePanel implements ActionListener, IOListener {
	public FamMon(Frame myErrFrame) {
		super();

		border = new TitledBorder("");
		border.setTitleFont(tcadmin.getDefaultFont());
		setBorder(border);

		errFrame = myErrFrame;
		initLayout();
		setFont(tcadmin.getDefaultFont());
	}
	
	public FamMon(String title, Frame myErrFrame) {
		super();

		border = new TitledBorder(title);
		border.setTitleFont(tcadmin.getDefaultFont());
		setBorder(border);

		errFrame = myErrFrame;
		setName(title);
		initLayout();
		setFont(tcadmin.getDefaultFont());
	}

	/**
	 * Column 1 holds the PID as text, so it is parsed and passed on. Nothing happens when no row
	 * is selected (-1).
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == recycleButton) {
			selected = myContainer.getSelectedRow();
			if (selected >= 0) { // Kill the daemon
				DaemonInfo.killDaemon(Integer.parseInt((String) (containerModel.getValueAt(selected, 1))));
			}
		}
	}

	public void ioPerformed(IOEvent evt) {
		int j;

		// Only output from the current monitor is handled; end-of-process events are ignored.
		if ((evt.getSource() == monitor) && (evt.getID() != IOEvent.ENDPROCESS)) {
			String output = evt.getOutput();
			if (output != null) {
				// Fields are split on '|' and the separators are dropped. thisLine is the first
				// field and is not trimmed.
				StringTokenizer st = new StringTokenizer(output, "|", false);
				String thisLine = st.nextToken();

				// A line is treated as monitor data only if it has at least two fields or its
				// first field starts with '.'. Any other line is copied to errLog, or to standard
				// error when there is no log.
				if ((st.countTokens() > 0) || (thisLine.charAt(0) == '.')) {
					if (thisLine.equals("*")) {
						// This is the record for the container summary
						// e.g., "* | 3 | 2 | 2" means: 3 hits, 2 active
						// daemons, 2 total daemons
						String thisToken = st.nextToken();
						numHits = Integer.parseInt(thisToken);
						hitsTitle.setText(hitsLabel.concat(thisToken));
						activeDaemons = Integer.parseInt(st.nextToken());
						numDaemons = Integer.parseInt(st.nextToken());

						// Remember the selection
						selected = myContainer.getSelectedRow();
						// Clear out the old container information
						for (j = containerModel.getRowCount(); j > 0; j--)
							containerModel.removeRow(j - 1);
						return;
					} else if (thisLine.charAt(0) == '.') {
						// The row index was saved before the table was emptied at the last "*"
						// record. It is restored only if the refilled table still has that many
						// rows.
						if ((selected >= 0) && (selected < containerModel.getRowCount()))
							myContainer.setRowSelectionInterval(selected, selected);
						myContainer.repaint();
						// The pause blocks the thread that delivered this event for the refresh
						// interval, which paces the cycles. An interval of 0 gives no pause.
						try {
							// Sleep
							Thread.sleep(delay.getValue() * 1000);
						} catch (Throwable thr) {
							ErrorDialog.getErrorDialog(
								errFrame,
								(String) tcadmin.locResource.handleGetObject("STR_WARN"),
								(String) tcadmin.locResource.handleGetObject("STR_WARN_INTERRUPTED_SLEEP"))
								.setVisible(true);
						}
						return;
					} else if (thisLine.trim().length() != 0) {
						try {
							// This is a record denoting a particular daemon
							// Parse it
							j = 0;
							// The index is checked by parsing it unless it starts with '-'. A
							// non-numeric index throws, is logged below, and its row is dropped. A
							// line with fewer than four more fields also throws before addRow, so
							// no partial row is added.
							if (thisLine.charAt(0) != '-') j = Integer.parseInt(thisLine);
							Vector rowData = new Vector(numColumns);
							rowData.addElement(thisLine);
							for (j = 1; j < numColumns; j++) {
								rowData.addElement(st.nextToken().trim());
							}
							containerModel.addRow(rowData);
						} catch (Throwable q) {
							System.err.println(
								"Exception occurred in ioPerformed() of FamMon "
									+ q);
							q.printStackTrace();
						}

						return;
					}
				} else if (tcadmin.errLog != null)
					tcadmin.errLog.println(output);
				else
					System.err.println(output);
			}
		}
	}

	/**
	 * Starts monitoring once. Calls made while it is running do nothing until stop() resets
	 * ongoing.
	 */
	public void go() {
		if (ongoing == false) {
			ongoing = true;
			// The interval is written into the command line, so the spinner stays disabled until
			// stop() re-enables it.
			delay.setEnabled(false);
			StringBuffer cmdLineBuf = new StringBuffer("monitor -raw ");
			cmdLineBuf.append(Integer.toString(delay.getValue()));

			// One slot per property, plus one if TC_FAMILY is absent. If it is present, its slot
			// is reused for the forced value. Example: three properties including TC_FAMILY give
			// an array of 3, filled with the two others and then TC_FAMILY.
			int j = 0, envlength = tcadmin.environment.size();
			String environment[] = null;
			String property = null;
			if (tcadmin.environment.getProperty("TC_FAMILY") == null)
				++envlength;
			environment = new String[envlength];
			for (Enumeration e = tcadmin.environment.propertyNames();
				e.hasMoreElements();
				) {
				property = (String) e.nextElement();
				if (property.compareTo("TC_FAMILY") != 0) {
					environment[j++] = ((new String(property)).concat("=")).concat(
						tcadmin.environment.getProperty(property));
				}
			}
			// famName must already be set through setName or the titled constructor.
			environment[j++] = (new String("TC_FAMILY=")).concat(famName);
			// Waits 5 seconds on the calling thread before the process is started.
			try {
				// Sleep
				Thread.sleep(5 * 1000);
			} catch (Throwable thr) {
				ErrorDialog.getErrorDialog(
					errFrame,
					(String) tcadmin.locResource.handleGetObject("STR_WARN"),
					(String) tcadmin.locResource.handleGetObject("STR_WARN_INTERRUPTED_SLEEP"))
					.setVisible(true);
			}
			monitor = new ProcessMonitor(cmdLineBuf.toString(), environment);
			monitor.addIoListener(this);
		}
	}

	/**
	 * Can be called when nothing is running. It ends the process, empties the table and unlocks
	 * the interval.
	 */
	public void stop() {
		if (monitor != null)
			monitor.destroy();
		ongoing = false;
		// Clear out the old container information
		for (int i = containerModel.getRowCount(); i > 0; i--) {
			containerModel.removeRow(i - 1);
		}
		delay.setEnabled(true);
		monitor = null;
	}

	public void setTitle(String title) {
		border.setTitle(title);
	}
	
	public void setName(String famName) {
		this.famName = famName;
	}

	public int getRefresh() {
		return delay.getValue();
	}

	public void setRefresh(int refresh) {
		delay.setValue(refresh);
	}

	private void initLayout() {
		setLayout(new BorderLayout());
		topPanel = new JPanel(new GridLayout());
		topPanel.setFont(tcadmin.getDefaultFont());

		buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel.setFont(tcadmin.getDefaultFont());

		// The default refresh interval is 5 seconds.
		delay = new SpinButton(1, 0, Integer.MAX_VALUE);
		delay.setVisible(true);
		delay.setValue(5);
		delay.setFont(tcadmin.getDefaultFont());

		delayTitle = new JLabel((String) tcadmin.locResource.handleGetObject("STR_REFRESH_TITLE"));
		delayTitle.setFont(tcadmin.getDefaultFont());
		delayTime = new JLabel((String) tcadmin.locResource.handleGetObject("STR_REFRESH_TIME"), SwingConstants.RIGHT);
		delayTime.setFont(tcadmin.getDefaultFont());

		hitsLabel = (String) tcadmin.locResource.handleGetObject("STR_HITS_TITLE");
		hitsTitle = new JLabel(hitsLabel);
		hitsTitle.setFont(tcadmin.getDefaultFont());

		recycleButton = new JButton((String) tcadmin.locResource.handleGetObject("STR_BTN_RECYCLE"));
		recycleButton.setFont(tcadmin.getDefaultFont());
		recycleButton.addActionListener(this);

		containerModel = new tcDefaultTableModel();
		myContainer = new JTable(containerModel);
		myContainer.setShowHorizontalLines(false);
		myContainer.setCellSelectionEnabled(false);
		myContainer.setRowSelectionAllowed(true);
		myContainer.setColumnSelectionAllowed(false);
		myContainer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// The column order must match the parse order in ioPerformed and the count in numColumns.
		// The PID must stay at index 1 for the Recycle button.
		containerModel.addColumn((String) tcadmin.locResource.handleGetObject("STR_INDEX"));
		containerModel.addColumn((String) tcadmin.locResource.handleGetObject("STR_PID"));
		containerModel.addColumn((String) tcadmin.locResource.handleGetObject("STR_HITS"));
		containerModel.addColumn((String) tcadmin.locResource.handleGetObject("STR_PHASE"));
		containerModel.addColumn((String) tcadmin.locResource.handleGetObject("STR_STATUS_LINE"));

		containerInfo = JTable.createScrollPaneForTable(myContainer);

		myContainer.setFont(tcadmin.getDefaultFont());
		myContainer.getTableHeader().setFont(tcadmin.getDefaultFont());

		topPanel.add(hitsTitle);
		topPanel.add(delayTitle);
		topPanel.add(delay);
		topPanel.add(delayTime);

		buttonPanel.add(recycleButton);

		add("North", topPanel);
		add("South", buttonPanel);
		add("Center", containerInfo);
	}

	private final int numColumns = 5;

	private Frame errFrame;
	private ProcessMonitor monitor;
	private boolean ongoing = false;
	private int numDaemons, activeDaemons, numHits;
	private String famName;
	private JPanel topPanel;
	private JPanel buttonPanel;
	private JButton recycleButton;
	private String hitsLabel;
	private JLabel hitsTitle;
	private JLabel delayTitle;
	private JLabel delayTime;
	private TitledBorder border;
	private SpinButton delay;
	private JTable myContainer;
	private JScrollPane containerInfo;
	private tcDefaultTableModel containerModel;
	/**
	 * -1 means no row is selected. This value is shared between the "*" and '.' records of a
	 * cycle.
	 */
	private int selected = -1;
}
