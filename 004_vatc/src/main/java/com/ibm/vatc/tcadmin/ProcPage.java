/*
 * Manages two settings files, comproc.ld and relproc.ld, kept in a settings directory, each edited
 * through its own ldModel. readSettings must succeed first: it copies default files in from
 * tcadmin.tcAdminDir when missing and loads both models, which actionPerformed and writeSettings
 * then use. Each Settings button reloads its model and opens an ldPage on it. writeSettings saves
 * each writable model and runs fhclproc on its file, with C for comproc.ld and R for relproc.ld,
 * reporting through a ProgressDialog. The static methods copy, process or remove the same pair of
 * files in any directory without using models.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JPanel;

public class ProcPage extends JPanel implements ActionListener {
    public ProcPage() {
        super();
        // The layout has four rows of one column, so the two panels fill the top two cells and
        // each gets a quarter of the height; GridLayout ignores the name strings passed to add.
        setLayout( getgridlayout() );
        add( "Release", getRelease() );
        add( "Component", getComponent() );
    }

    private GridLayout getgridlayout() {
        GridLayout g = null;
        g = new GridLayout();
        g.setVgap( 3 );
        g.setHgap( 5 );
        g.setColumns( 1 );
        g.setRows( 4 );
        return g;
    }
    
    private ListResourceBundle locResource = tcadmin.locResource;
    
    private SettingsPanel Release;
    private SettingsPanel Component;
    
    private ldPage RelProcPage;
    private ldPage ComProcPage;
    
    private ldModel comprocLd;
    private ldModel relprocLd;
    
    /**
     * Creates the release panel once and registers this page on its Settings button, so the
     * listener is added only once.
     */
    private SettingsPanel getRelease() {
        if( Release == null ) {
            Release = new SettingsPanel( (String) locResource.handleGetObject("STR_RELEASE_GB"),
                                               (String) locResource.handleGetObject("STR_RELEASE_TEXT") );
            
            Release.getSettings().addActionListener( this );
        }
        return Release;
    }
    
    /**
     * Same lazy pattern as getRelease for the component panel.
     */
    private SettingsPanel getComponent() {
        if( Component == null ) {
            Component = new SettingsPanel( (String) locResource.handleGetObject("STR_COMPONENT_GB"),
                                           (String) locResource.handleGetObject("STR_COMPONENT_TEXT"));
            
            Component.getSettings().addActionListener( this );
        }
        return Component;
    }

    public void actionPerformed( ActionEvent ae ) {
        Object source = ae.getSource();

        // Each click reloads relprocLd with ReadSettings and opens a new ldPage over it, replacing
        // the reference to any earlier page. relprocLd is null until readSettings has succeeded.
        if( source == getRelease().getSettings() ) {
            relprocLd.ReadSettings();
                RelProcPage = new ldPage( ldPage.RELEASE, relprocLd );
                RelProcPage.setVisible( true );
        }
        
        // Same sequence for the component file, using comprocLd.
        if( source == getComponent().getSettings() ) {
            comprocLd.ReadSettings();
                ComProcPage = new ldPage( ldPage.COMPONENT, comprocLd );
                ComProcPage.setVisible( true );
        }

    }
    
    /**
     * Returns false without a message when dir is null, and false after showing STR_ERR_COPY_PROC
     * when copying or loading throws. A true result means both models were loaded from dir.
     */
    public boolean readSettings( File dir, Frame owner ) {
        boolean success = false;
        
        if( dir != null ) {
            // Copy the default proc files into the directory if they are missing
            try {       
                // Each file is looked up in dir; when it is missing, the default of the same name
                // is copied in from tcadmin.tcAdminDir, and either way the model is built on the
                // file in dir.
                File compSrc = new File( dir, "comproc.ld" );
                if( !( compSrc.exists() ) ) {
                    File srcCopy = new File( tcadmin.tcAdminDir, "comproc.ld" );
                    CopyFile f = new CopyFile( srcCopy, dir );
                }
                
                // Use an ldModel to load the settings list
                comprocLd = new ldModel( compSrc,ldPage.COMPONENT );
                
                File relSrc = new File( dir, "relproc.ld" );
                if( !( relSrc.exists() ) ) {
                    File srcCopy = new File( tcadmin.tcAdminDir, "relproc.ld" );
                    CopyFile f = new CopyFile( srcCopy, dir );
                }
                
                // Use an ldModel to load the settings list
                relprocLd = new ldModel( relSrc,ldPage.RELEASE );
                
                // Reached only after both models load. If loading relproc.ld throws, comprocLd has
                // already been replaced while relprocLd keeps its previous value.
                success = true;
            } catch( Throwable t ) {
                // Display an error message using the ErrorDialog class
                ErrorDialog e = 
                    ErrorDialog.getErrorDialog( owner,
                                                (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                (String) tcadmin.locResource.handleGetObject("STR_ERR_COPY_PROC") );
                e.setVisible( true );
            }
        }
        return success;
    }
    
    
    /**
     * Copies both files from src into dest. A null argument returns false with no message, and if
     * the first copy throws, the second is not attempted.
     */
    public static boolean copySettings( File src, File dest , Frame f) {
        boolean success = false;
        
        if( ( src != null ) && ( dest != null ) ) {
            try {
                // Copy the proc files from src to dest
                CopyFile cp = null;
                
                cp = new CopyFile( new File( src, "comproc.ld" ), dest );
                cp = new CopyFile( new File( src, "relproc.ld" ), dest );
                
                success = true;
            } catch( Throwable t ) {
                // Display an error message using the ErrorDialog class
                ErrorDialog e = 
                    ErrorDialog.getErrorDialog( f,
                                                (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                (String) tcadmin.locResource.handleGetObject("STR_ERR_COPY_PROC") );
                e.setVisible( true );
            }
        }
        return success;
    }   
    
    /**
     * Runs fhclproc on the two files in cache, component file first, without touching any model.
     * For cache /tmp/c the first command is "fhclproc /tmp/c/comproc.ld C", with args passed
     * separately to ProcessMonitor.
     */
    public static boolean applySettings(File cache, String args[], ProgressDialog progress) {
        boolean success = true;
        
        if(success) {
            progress.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_COMPROC"));
            progress.increment();
            File destPath = new File(cache, "comproc.ld");
            StringBuffer procCmd = new StringBuffer();
            procCmd.append("fhclproc ");
            procCmd.append(destPath.getAbsolutePath());
            procCmd.append(" C");
            // The command is echoed to tcadmin.errLog when a log is open.
            if(tcadmin.errLog != null) tcadmin.errLog.println(procCmd.toString());
            ProcessMonitor pm = new ProcessMonitor(procCmd.toString(), args);
            pm.addIoListener(progress);
            // Blocks until the command finishes; the progress dialog receives its output while it
            // runs.
            int exitval = pm.waitFor();
            // A nonzero exit shows the captured output in an error dialog, marks failure and
            // closes the progress dialog, so the relproc step is skipped.
            if(exitval != 0) {
                ErrorDialog errorDialog = ErrorDialog.getErrorDialog(progress.getFrame(), 
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_COMPROC") );
                errorDialog.setOutput(progress.getOutput());
                errorDialog.setVisible(true);
                success = false;
                progress.dispose();
            } else {
                // Clearing the output on success keeps it out of any error dialog shown for the
                // next step.
                progress.clearOutput();
            }
        }
        
        // This step is skipped after a failure or when the user has cancelled; cancelling here
        // still returns true.
        if(success && !progress.isCancelled()) {
            progress.setMessage((String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_RELPROC"));
            progress.increment();
            File destPath = new File(cache, "relproc.ld");
            StringBuffer procCmd = new StringBuffer();
            procCmd.append("fhclproc ");
            procCmd.append(destPath.getAbsolutePath());
            procCmd.append(" R");
            if(tcadmin.errLog != null) tcadmin.errLog.println(procCmd.toString());
            ProcessMonitor pm = new ProcessMonitor(procCmd.toString(), args);
            pm.addIoListener(progress);
            int exitval = pm.waitFor();
            if(exitval != 0) {
                ErrorDialog errorDialog = ErrorDialog.getErrorDialog( progress.getFrame(),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_RELPROC") );
                errorDialog.setOutput(progress.getOutput());
                errorDialog.setVisible(true);
                success = false;
                progress.dispose();
            } else {
                progress.clearOutput();
            }
        } 

        return success;
    }
    
    /**
     * Same two steps as applySettings, but each one runs only for a writable model, saves it with
     * WriteSettings first and processes the model's own file. A cancel before either step skips
     * that step. Needs comprocLd and relprocLd from a successful readSettings.
     */
    public boolean writeSettings( File cache, String args[], ProgressDialog progress ) {
        boolean success = true;
        
        if( success && !progress.isCancelled() && comprocLd.getWriteable()  ) {
            progress.setMessage( (String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_COMPROC") );
            progress.increment();
            comprocLd.WriteSettings();
            File destPath = comprocLd.getFile();
            StringBuffer procCmd = new StringBuffer();
            procCmd.append( "fhclproc ");
            procCmd.append( destPath.getAbsolutePath() );
            procCmd.append( " C" );
            if(tcadmin.errLog != null) tcadmin.errLog.println( procCmd.toString() );
            ProcessMonitor pm = new ProcessMonitor( procCmd.toString(), args );
            pm.addIoListener( progress );
            int exitval = pm.waitFor();
            if( exitval != 0 ) {
                ErrorDialog errorDialog = ErrorDialog.getErrorDialog(progress.getFrame(), 
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_COMPROC") );
                errorDialog.setOutput(progress.getOutput());
                errorDialog.setVisible(true);
                success = false;
                progress.dispose();
            } else {
                progress.clearOutput();
            }
        }

        if( success && !progress.isCancelled() && relprocLd.getWriteable()  ) {
            progress.setMessage( (String) tcadmin.locResource.handleGetObject("STR_MSG_UPDATE_RELPROC") );
            progress.increment();
            relprocLd.WriteSettings();
            File destPath = relprocLd.getFile();
            StringBuffer procCmd = new StringBuffer();
            procCmd.append( "fhclproc ");
            procCmd.append( destPath.getAbsolutePath() );
            procCmd.append( " R" );
            if(tcadmin.errLog != null) tcadmin.errLog.println( procCmd.toString() );
            ProcessMonitor pm = new ProcessMonitor( procCmd.toString(), args );
            pm.addIoListener( progress );
            int exitval = pm.waitFor();
            if( exitval != 0 ) {
                ErrorDialog errorDialog = ErrorDialog.getErrorDialog( progress.getFrame(),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR"),
                                                         (String) tcadmin.locResource.handleGetObject("STR_ERR_UPDATE_RELPROC") );
                errorDialog.setOutput(progress.getOutput());
                errorDialog.setVisible(true);
                success = false;
                progress.dispose();
            } else {
                progress.clearOutput();
            }
        }   
        
        
        return success;
    }   
    

    /**
     * Hands each of the two files in cacheLoc to DeleteFile; a null cacheLoc does nothing.
     */
    public static void deleteSettings( File cacheLoc ) {
        if( cacheLoc != null ) {
            new DeleteFile(new File(cacheLoc, "comproc.ld"));
            new DeleteFile(new File(cacheLoc, "relproc.ld"));
        }
    }   
}
