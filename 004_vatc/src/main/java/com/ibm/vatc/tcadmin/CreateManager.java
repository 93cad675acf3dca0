package com.ibm.vatc.tcadmin;

/**
 * This class is used as a separate thread to update the family settings
 */
public class CreateManager implements Runnable {
	/**
	 * Constructor
	 */
	public CreateManager(famprop myfamprop, famicon currIcon) {
		super();
		this.myfamprop = myfamprop;
		this.currIcon = currIcon;
		try {
			// The thread starts inside the constructor, so both fields are assigned before it;
			// run() reads them.
			procThread = new Thread(this);
			procThread.start();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
	  try {
		  myfamprop.setEnabled(false);
		  success = myfamprop.updateSettings();
		} catch (Throwable th) {
		}
		// A Throwable from updateSettings() is swallowed and leaves success false, so the
		// properties are re-enabled instead of cleaned up.
		if (success == true) 
			currIcon.fampropCleanUp();
		else
			myfamprop.setEnabled(true);
		finished = true;
	}

	private boolean finished = false;
	private boolean success = false;

	private Thread procThread;
	private famprop myfamprop;
	private famicon currIcon;
}
