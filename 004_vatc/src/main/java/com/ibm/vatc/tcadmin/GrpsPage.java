/*
 * Shows a panel with two settings buttons that open ldPage editors for the files authorit.ld and
 * interest.ld in a settings directory, and loads, copies, applies and deletes those two files.
 * readSettings must succeed before a button press or writeSettings, because it creates the two
 * ldModel fields they use. writeSettings saves each writeable model and then runs fhclintr or
 * fhclauth on its file through ProcessMonitor, interest first and authority second. A nonzero exit
 * shows an ErrorDialog with the captured output, disposes the progress dialog and skips the
 * remaining step. The static methods work on a directory without a panel instance.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Frame;
import java.awt.GridLayout;
import java.io.File;
import java.util.ListResourceBundle;

public class GrpsPage extends javax.swing.JPanel implements java.awt.event.ActionListener {

	public GrpsPage() {
		super();
		// Four rows by one column: the two settings panels fill the first two rows and the last
		// two stay empty.
		setLayout(getgridlayout());
		add("Authority", getAuthority());
		add("Interest", getInterest());
	}
	private ListResourceBundle locResource = tcadmin.locResource;
	private SettingsPanel Authority;
	private SettingsPanel Interest;
	private ldPage AuthoritPage;
	private ldPage InterestPage;
	/**
	 * Both models stay null until readSettings reaches them, so a button press or writeSettings
	 * before that has no model to use.
	 */
	private ldModel AuthoritLd;
	private ldModel InterestLd;

	/** Return the gridlayout property value. */
	private GridLayout getgridlayout() {
		GridLayout gridlayout = null;
		gridlayout = new java.awt.GridLayout();
		gridlayout.setVgap(3);
		gridlayout.setHgap(5);
		gridlayout.setColumns(1);
		gridlayout.setRows(4);
		return gridlayout;
	}

	private SettingsPanel getAuthority() {
		// Built once, so later calls return the same button object, which actionPerformed compares
		// with the event source by identity.
		if (Authority == null) {
			Authority = new SettingsPanel((String)locResource.handleGetObject("STR_AUTHORITY_GB"),(String)locResource.handleGetObject("STR_AUTHORITY_TEXT"));
			Authority.getSettings().addActionListener(this);
		}
		return Authority;
	}

	private SettingsPanel getInterest() {
		if (Interest == null) {
			Interest = new SettingsPanel((String)locResource.handleGetObject("STR_INTEREST_GB"),(String)locResource.handleGetObject("STR_INTEREST_TEXT") );
			Interest.getSettings().addActionListener(this);
		}
		return Interest;
	}

	/**
	 * Every press rereads the model and opens a new ldPage. The types AUTHORITY and INTEREST match the ones passed
	 * to ldModel in readSettings.
	 */
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object source = event.getSource();
		if (source == getAuthority().getSettings()) {
			AuthoritLd.ReadSettings();
			AuthoritPage = new ldPage(ldPage.AUTHORITY, AuthoritLd);
			AuthoritPage.setVisible(true);
		}
		if (source == getInterest().getSettings()) {
			InterestLd.ReadSettings();
			InterestPage = new ldPage(ldPage.INTEREST, InterestLd);
			InterestPage.setVisible(true);
		}
	}

	/**
	 * Returns true only when both models were built. A null pathname returns false with no dialog.
	 * Any Throwable shows the copy error dialog and returns false. If the interest step fails
	 * after the authority step succeeded, AuthoritLd already holds its new model.
	 */
	public boolean readSettings(File pathname,Frame parentFrame) {
 		boolean result = false;
		if (pathname != null) {
			try {

				File authoritFile = new File(pathname, "authorit.ld");
				// A missing file is first copied from the template of the same name in
				// tcadmin.tcAdminDir into pathname, so the model is always built on the copy under
				// pathname.
				if (!authoritFile.exists())
				{
					File authoritFile2 = new File(tcadmin.tcAdminDir, "authorit.ld");
					new CopyFile(authoritFile2, pathname);
				}
				AuthoritLd = new ldModel(authoritFile, ldPage.AUTHORITY);

				File interestFile = new File(pathname, "interest.ld");
				if (!interestFile.exists())
				{
					File interestFile2 = new File(tcadmin.tcAdminDir, "interest.ld");
					new CopyFile(interestFile2, pathname);
				}
				InterestLd = new ldModel(interestFile, ldPage.INTEREST);

				result = true;
			}
			catch (Throwable exception) {
				ErrorDialog errdialog = ErrorDialog.getErrorDialog(parentFrame,(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_COPY_GRPS"));
				errdialog.setVisible(true);
			}
		}
		return result;
	}

	/**
	 * The first copy that throws skips the second, shows the error dialog and returns false; a
	 * null argument returns false with no dialog.
	 */
	public static boolean copySettings(File fromPathname,File toPathname,Frame parentFrame) {
		boolean result = false;
		if (fromPathname != null && toPathname != null) {
			try {
				new CopyFile(new File(fromPathname, "authorit.ld"), toPathname);
				new CopyFile(new File(fromPathname, "interest.ld"), toPathname);
				result = true;
			}
			catch (Throwable exception) {
				ErrorDialog errdialog = ErrorDialog.getErrorDialog(parentFrame,(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_COPY_GRPS"));
				errdialog.setVisible(true);
			}
		}
		return result;
	}

	/**
	 * result starts true, so the interest step always runs and progress must not be null. Both
	 * files are processed whether or not any model was read or is writeable, and cancellation is
	 * checked only before the authority step.
	 */
	public static boolean applySettings(File pathname,String[] command,ProgressDialog progress) {
		boolean result = true;
		ProcessMonitor processMonitor;
		ErrorDialog errPage;

		if (result) {
			progress.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_INTEREST"));
			progress.increment();

			File iFile = new File(pathname,"interest.ld");
			StringBuffer iCmd = new StringBuffer("fhclintr ").append(iFile.getAbsolutePath());
			if (tcadmin.errLog != null) {
				tcadmin.errLog.println(iCmd.toString());
			}
			processMonitor = new ProcessMonitor(iCmd.toString(),command);
			processMonitor.addIoListener(progress);

			// waitFor blocks until the command ends. Clearing the output on success keeps the next
			// step's error dialog from showing this step's text.
			if (processMonitor.waitFor() != 0) {
				errPage = ErrorDialog.getErrorDialog(progress.getFrame(),(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_INTEREST"));
				errPage.setOutput(progress.getOutput());
				errPage.setVisible(true);
				result = false;
				progress.dispose();
			}
			else {
				progress.clearOutput();
			}
		}
		if (result) {
			if (!progress.isCancelled()) {
				progress.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_AUTHORITY"));
				progress.increment();

				File aFile = new File(pathname,"authorit.ld");
				StringBuffer aCmd = new StringBuffer("fhclauth ").append(aFile.getAbsolutePath());
				if (tcadmin.errLog != null) {
					tcadmin.errLog.println(aCmd.toString());
				}
				processMonitor = new ProcessMonitor(aCmd.toString(),command);
				processMonitor.addIoListener(progress);

				if (processMonitor.waitFor() != 0) {
					errPage = ErrorDialog.getErrorDialog(progress.getFrame(),(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_AUTHORIT"));
					errPage.setOutput(progress.getOutput());
					errPage.setVisible(true);
					result = false;
					progress.dispose();
				}
				else {
					progress.clearOutput();
				}
			}
		}
		return result;
	}

	/**
	 * Cancellation is checked before each step, and a model that is not writeable is skipped with
	 * no progress increment. For example, with only the authority model writeable, only fhclauth
	 * runs and progress is incremented once.
	 */
	public boolean writeSettings(File pathname,String[] command,ProgressDialog progress) {
		boolean result = true;
		ProcessMonitor processMonitor;
		ErrorDialog errPage;

		if (result && (!progress.isCancelled())) {
			if (InterestLd.getWriteable()) {
				progress.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_INTEREST"));
				progress.increment();
				// The model is written before the command runs, so fhclintr reads the updated
				// file.
				InterestLd.WriteSettings();

				File iFile = new File(pathname,"interest.ld");
				StringBuffer iCmd = new StringBuffer("fhclintr ").append(iFile.getAbsolutePath());
				if (tcadmin.errLog != null) {
					tcadmin.errLog.println(iCmd.toString());
				}
				processMonitor = new ProcessMonitor(iCmd.toString(),command);
				processMonitor.addIoListener(progress);

				if (processMonitor.waitFor() != 0) {
					errPage = ErrorDialog.getErrorDialog(progress.getFrame(),(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_INTEREST"));
					errPage.setOutput(progress.getOutput());
					errPage.setVisible(true);
					result = false;
					progress.dispose();
				}
				else {
					progress.clearOutput();
				}
			}
		}

		if (result && (!progress.isCancelled())) {
			if (AuthoritLd.getWriteable()) {
				progress.setMessage((String)tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_AUTHORITY"));
				progress.increment();
				AuthoritLd.WriteSettings();

				File aFile = new File(pathname,"authorit.ld");
				StringBuffer aCmd = new StringBuffer("fhclauth ").append(aFile.getAbsolutePath());
				if (tcadmin.errLog != null) {
					tcadmin.errLog.println(aCmd.toString());
				}
				processMonitor = new ProcessMonitor(aCmd.toString(),command);
				processMonitor.addIoListener(progress);

				if (processMonitor.waitFor() != 0) {
					errPage = ErrorDialog.getErrorDialog(progress.getFrame(),(String)tcadmin.locResource.handleGetObject("STR_ERR"),(String)tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_AUTHORIT"));
					errPage.setOutput(progress.getOutput());
					errPage.setVisible(true);
					result = false;
					progress.dispose();
				}
				else {
					progress.clearOutput();
				}
			}
		}
		return result;
	}

	/**
	 * Null does nothing; otherwise both files under pathname are passed to DeleteFile.
	 */
	public static void deleteSettings(File pathname) {
		if (pathname != null) {
			new DeleteFile(new File(pathname, "authorit.ld"));
			new DeleteFile(new File(pathname, "interest.ld"));
		}
	}

}
