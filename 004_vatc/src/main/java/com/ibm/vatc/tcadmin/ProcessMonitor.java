package com.ibm.vatc.tcadmin;

import java.awt.AWTEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * This class will run a command and pass every line that the command writes on its
 * standard output and standard error streams to the registered <code>IOListener</code>.
 * When the standard output ends, a final event carries the exit value of the process.<br><br>
 */
public class ProcessMonitor implements Runnable {
	transient IOListener ioListener;
	private Thread errThread;
	private BufferedReader dataStream;
	private BufferedReader errStream;
	private volatile boolean finished = false;
	private Process p;
	
/**
 * This constructor will attempt to execute the specified command. If the execution
 * is successful, the output of the process will be read in a new thread. If the
 * command cannot be started, the error message is printed.<br><br>
 * @param cmd
 */
	public ProcessMonitor(String cmd) {
		execProcess(cmd, null); 
		}

/**
 * This constructor will attempt to execute the specified command with the given
 * environment. If the execution is successful, the output of the process will be read
 * in a new thread. If the command cannot be started, the error message is printed.<br><br>
 * @param cmd
 * @param envp
 */
	public ProcessMonitor(String cmd, String [] envp) {
		execProcess(cmd, envp); 
		}
		
/**
 * Execute the command defined by "cmd"
 * @param cmd
 * @param envp
 */
	public void execProcess(String cmd, String[] envp) {
	
		try {
			// If exec throws, p stays null and no reader thread starts. waitFor and exitValue then
			// return Integer.MIN_VALUE.
			p=Runtime.getRuntime().exec(cmd, envp);				// run "cmd"
			(new Thread(this)).start();								// start a new thread to capture the process data
			}
		
		catch (Exception e) {
			System.out.println(e.getMessage());
			}		
		}
/**
 * Reads the output of the process that was created when the constructor was called.
 * The first thread reads the standard output stream and starts a second thread that
 * reads the standard error stream. To obtain the data, you must implement the
 * IOListener interface and register it by calling the
 * addIoListener(IOListener l) method
 */	
	public void run() {
		if (p != null) {
			try {
				// Both threads run this method. errThread is assigned before it is started, so the
				// error reader takes this branch and the first thread takes the other.
				if (Thread.currentThread() == errThread) {
					errStream = new BufferedReader(new InputStreamReader(p.getErrorStream()),8);

					String output=null;
					
					while ((output = errStream.readLine()) != null) {
						processIoEvent(new IOEvent(this, IOEvent.STDERR, output));
						}
					errStream.close();
					}
				else {
					errThread = new Thread(this); errThread.start();
					dataStream = new BufferedReader(new InputStreamReader(p.getInputStream()),8);
					String output=null;
		
					while ((output = dataStream.readLine()) != null) {
						processIoEvent(new IOEvent(this, IOEvent.STDOUT, output));
						}
					dataStream.close();
					p.getOutputStream().close();
					// This is read as soon as standard output ends. If the process has not exited
					// yet, the event carries Integer.MIN_VALUE.
					processIoEvent(new IOEvent(this, IOEvent.ENDPROCESS, Integer.toString(exitValue())));
					// This is set only after the final event has been delivered, so waitFor
					// returns only after the listener has seen it.
					finished=true;
					}
			
				}
			catch (Exception e) {
				System.out.println(e.getMessage());
				if (Thread.currentThread() != errThread) finished = true;
				}
			}
		}

/**
 * Waits for the process to end and for its standard output to be delivered, then returns
 * the exit value. Integer.MIN_VALUE is returned if there is no process or the wait was interrupted.
 */
	public int waitFor() {
		int rc = Integer.MIN_VALUE;
		
		try {
			// This returns when the process ends, but its standard output may still be in
			// delivery, hence the loop below.
			if (p != null) rc=p.waitFor();
			}
		catch (InterruptedException e) {
			rc = Integer.MIN_VALUE;
			}

		// without a process no reader thread runs, so nothing will ever finish
		while (p != null && !finished)
			{
			try	{
				Thread.sleep(10);
				}
			catch (Throwable t)
				{
				System.err.println("Unable to sleep long enough");
				}
			};
				
		return rc;
		}

/**
 * The process created through the constructor will be destroyed. Its streams stay open, so
 * the reader still sees the output end and delivers the final event.
 */
	public void destroy() {
		if (p != null) p.toHandle().destroy();
		}


/**
 * Return the exit value of the process. If there is no process or it has not ended yet,
 * Integer.MIN_VALUE is returned. Otherwise, the exit value of the process is returned.
 */
	public int exitValue() {
		int rc = Integer.MIN_VALUE;
		
		if (p != null) {
			try {
				rc=p.exitValue();
				}
				
			catch (IllegalThreadStateException e) {
				}		
			}
		return rc;
		}


	/**
	* Sets the listener that receives the output events of the process,
	* replacing any previous listener.
	* @param l the IO listener.
	*/
	public synchronized void addIoListener(IOListener l) {
		// Only one listener is held. Lines read before a listener is set are not delivered,
		// because the reader thread starts in the constructor.
		this.ioListener = l;
		}

	/**
	* Removes the current listener so that it no longer receives
	* output events. The argument is not checked.
	* @param l the IO listener.
	*/
	public synchronized void removeIoListener(IOListener l) {
		this.ioListener = null;
		}

	/**
	 * Processes events on this component. If the event is an
	 * <code>IOEvent</code> it invokes <code>processIoEvent</code>,
	 * otherwise the event is ignored.
	 * @param     e the event.
	 */
	protected void processEvent(AWTEvent e) {
		if (e instanceof IOEvent) {
			processIoEvent((IOEvent)e);
			return;
			}
		}

	/**
	 * Passes the IO event to the registered
	 * <code>IOListener</code>, if there is one.
	 *
	 * @param ioEvent the IO event.
	 * @see IOEvent
	 * @see IOListener
	 */
	protected void processIoEvent(IOEvent ioEvent) {
		IOListener l = ioListener;
		if (l != null) {
			// This is called on the reader threads, not on the AWT event thread.
			l.ioPerformed(ioEvent);
			}
		}


	}
