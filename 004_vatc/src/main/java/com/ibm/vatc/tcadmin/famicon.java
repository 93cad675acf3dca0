package com.ibm.vatc.tcadmin;

import com.ibm.vatc.model.Base64Encoder;

/**
 * This class provides information about a family and provides the
 * ability to create Server and Properties windows for the family.
 * IT SUBCLASSES A SINGLE FAMILY NAME VECTOR IN THE SHAPE OF A LABEL. Indices come in
 * handy while accessing order of fields: ie. indexIcon==0, indexDir==1, etc.
 * <ul>
 * <li>label[0] - icon label/family name
 * <li>famdir[1] - active famdir for server
 * <li>string[2] - des_Socket number <port>
 * <li>family[3] - mailexit
 * </ul>
 */
public class famicon extends java.util.Vector
                     implements java.awt.event.WindowListener
{
   private static String Copyright = "\r\n\r\nLicensed Materials - Property of Northwind.\r\n(C) Copyright Northwind 1997.\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Northwind.\r\n\r\n";

	// Service properties
	private int daemons = 1;
	private int refresh = 5;
	private boolean maintMode = false;

	// Set properties
	private String set_geo;
	private String serv_geo;
	private int notify = 1;

	// suLevel properties
	private String suLogin;
	private String suName;
	private String suHost;
	private String suUser;
	private String suPassword;

	// General properties
	private int flags;

	// Window references
	private java.awt.Frame frame;	// parent window
	private servwin serverWindow;	// server window
	private famprop propertiesWindow;	// properties window

	/**
	 * This constructor initializes the vector elements if not
	 * read in by readProperties method.
	 *
	 * @param name		icon name
	 * @param dir	full path name of family dir
	 * @param frame		frame for error messages
	 */
    public famicon( String name, String dir, java.awt.Frame frame)
	{

		// Create a vector with capacity 4
		super( 4);
		// Element order is fixed: getName, getDir, getSocket and getMailexit read positions 0 to 3
		// by index, so inserting an element shifts all of them.
		add( new javax.swing.JLabel( name,
                                     new javax.swing.ImageIcon(java.awt.Toolkit.getDefaultToolkit().getImage(famicon.class.getResource("fg.gif"))),
                                     javax.swing.SwingConstants.LEFT));


		add( dir);								// directory of family db
		// The socket starts empty; isServerRunning cannot parse it as a port and answers false
		// until a socket is set.
		add( "");               				// socket
		add( "mailexit");                		// mail exit program

		// frame is assigned before getHostName runs, so a failed lookup can still show its dialog
		// over the frame.
		this.frame = frame;  					// window for popping error messages
		this.suUser = "";
		this.suHost = "";
		this.suName = "";
		this.suLogin = "";
        // Both geometries must keep the WxH+X+Y form that getSet_geo and getServ_geo parse.
        this.set_geo = "550x600+15+15";
        this.serv_geo = "800x600+10+10";
        // If the host lookup fails, suHost becomes null.
        this.setsuHost( getHostName());
		return;

	} // end constructor()

    public String getHostName()
     {
        String hostname = null;

         try
         {
             // Resolves the local address, then looks the name up from that address; on failure a
             // warning is shown and null is returned.
             java.net.InetAddress inaddr = java.net.InetAddress.getByName(java.net.InetAddress.getLocalHost().getHostAddress());
             hostname = inaddr.getHostName();
         }
         catch (Throwable exc )
         {
             com.ibm.vatc.tcadmin.ErrorDialog.getErrorDialog( frame,
                    (String)tcadmin.locResource.handleGetObject("STR_WARN"),
                    (String)tcadmin.locResource.handleGetObject("STR_ERR_LOCAL_HOST") ).setVisible(true);
         }
         return hostname;
     } // getHostName()

	/**
	 * Return name of family
	 * @return String
	 */
	public String getName()
	{
        // The label text is the family name and also the prefix of every property key, so changing
        // it changes which keys are read and written.
        javax.swing.JLabel lb = (javax.swing.JLabel)elementAt( 0);
        return lb.getText();

	} // getName()


	/**
	 * Return full path name to family dir
	 * @return String
	 */
	public String getDir()
	{

        return (String) elementAt(1);

	} // getDir()


	/**
	 * Return socket number
	 * @return String
	 */
	public String getSocket()
	{
		return (String) elementAt(2);

	} // getSocket();

	/**
	 * Return number of Daemons
	 * @return Integer
	 */
	public int getDaemons()
	{

		return daemons;

	}   // getDaemons();

	/**
	 * Return refresh interval
	 * @return Integer
	 */
	public int getRefresh()
	{

		return refresh;

	}   // getRefresh();

	/**
	 * Return maintenance mode
	 * @return boolean
	 */
	public boolean getMaintMode()
	{

		return maintMode;

	}   // getMaintMode();

	/**
	 * Return notify
	 * @return Integer
	 *
	 */
	public int getNotify()
	{

		return notify;

	} // getNotify()

	/**
	 * Return mail exit string
	 * @return String
	 *
	 */
	public String getMailexit()
	{

		return  (String) elementAt(3);

	} // getMailexit()
	/**
	 * Return login from superuser panel
	 * @return String
	 */
	public String getsuLogin()
	{

		return suLogin;

	}   // getsuLogin();

	/**
	 * Return name from superuser panel
	 * @return String
	 */
	public String getsuName()
	{

		return suName;

	}   // getsuName();

	/**
	 * Return host from superuser panel
	 * @return String
	 */
	public String getsuHost()
	{

		return suHost;

	}   // getsuHost();

	/**
	 * Return user name from superuser panel
	 * @return String
	 */
	public String getsuUser()
	{

		return suUser;

	}   // getsuUser();

	/**
	 * Return password from superuser panel
	 * @return String
	 */
	public String getsuPassword()
	{

		return suPassword;

	}   // getsuPassword();

	/**
	 *  Return Transient frame
	 *  @return Frame
	 */
	public java.awt.Frame getFrame()
	{
		return frame;
   }

	/**
	 * Set socket number
	 * @param socket socket number
	 */
	public void setSocket( String socket)
	{
        setElementAt(socket,2);

	} // setSocket

	/**
	 * Set number of Daemons
	 * @param daemons number of daemons
	 */
	public void setDaemons( int daemons)
	{

		this.daemons = daemons;

	}   // setDaemons();

	/**
	 * Set refresh interval
	 * @param refresh refresh interval
	 */
	public void setRefresh( int refresh)
	{

		this.refresh = refresh;

	}   // setRefresh();

	/**
	 * Set maintenance mode
	 * @param maintmode
	 */
	public void setMaintMode( boolean maintmode)
	{

		this.maintMode = maintmode;

	}   // setmaintMode();

	/**
	 * Set notify
	 * @param notify notify value
	 *
	 */
	public void setNotify( int notify)
	{

		this.notify = notify;

	} // setNotify()

	/**
	 * Set mail exit
	 * @param mailexit mail exit string
	 */
	public void setMailexit( String mailexit)
	{

        setElementAt( mailexit, 3);

	} // setMailexit()

	/**
	 * Set login entered by superuser
	 * @param suloginname superuser login
	 */
	public void setsuLogin( String suloginname)
	{

		this.suLogin = suloginname;

	}   // setsuLogin();

	/**
	 * Set name entered by superuser
	 * @param suname superuser name
	 */
	public void setsuName( String suname)
	{

		this.suName = suname;

	}   // setsuName();

	/**
	 * Set host entered by superuser
	 * @param suhost superuser host
	 */
	public void setsuHost( String suhost)
	{

		this.suHost = suhost;

	}   // setsuHost();

	/**
	 * Set user entered by superuser
	 * @param suuser superuser user
	 */
	public void setsuUser( String suuser)
	{

		this.suUser = suuser;

	}   // setsuUser();

	/**
	 * Set password entered by superuser
	 * @param supassword superuser password
	 */
	public void setsuPassword( String supassword)
	{

		this.suPassword = supassword;

	}   // setsuPassword();

	/**
	 * Get current geometry of properties window: <width>x<height>+<x-offset>+<y-offset>
	 * @return Rectangle
	 */
	public java.awt.Rectangle getSet_geo()
	{

		// Calculate positional values
		int ix = set_geo.indexOf('x');
		// For "550x600+15+15", ix=3, ky=7 and kx=10, giving x 15, y 15, width 550 and height 600.
		// Negative offsets such as "+-5" still parse. A string without 'x' or '+' makes substring
		// or parseInt throw, and a null one throws NullPointerException.
		int ky = set_geo.indexOf('+');
		int kx = set_geo.lastIndexOf('+');

		// Build a rectangle reference
		java.awt.Rectangle rect = new java.awt.Rectangle(
				Integer.parseInt(set_geo.substring(ky + 1, kx)),	// x-offset
				Integer.parseInt(set_geo.substring(kx + 1)),		// y-offset
				Integer.parseInt(set_geo.substring(0, ix)),			// width
				Integer.parseInt(set_geo.substring(ix + 1, ky)));	// height

		return rect;
	}


	/**
	 *  Get geometry of server window: <width>x<height>+<x-offset>+<y-offset>
	 * @return Rectangle
	 */
	public java.awt.Rectangle getServ_geo()
	{
		// Calculate positional values
		int ix = serv_geo.indexOf('x');
		// Same WxH+X+Y layout and failure cases as getSet_geo.
		int ky = serv_geo.indexOf('+');
		int kx = serv_geo.lastIndexOf('+');

		// Build a rectangle reference
		java.awt.Rectangle rect = new java.awt.Rectangle(
				Integer.parseInt(serv_geo.substring(ky + 1, kx)),
				Integer.parseInt(serv_geo.substring(kx + 1)),
				Integer.parseInt(serv_geo.substring(0, ix)),
				Integer.parseInt(serv_geo.substring(ix + 1, ky)));

		return rect;

	}


	/**
	 * Set geometry of properties window: <width>x<height>+<x-offset>+<y-offset>
	 * @param set_geo window bounds
	 */
	public void setSet_geo( java.awt.Rectangle set_geo)
	{

		// Produces exactly the form getSet_geo parses, so a Rectangle round-trips unchanged.
		StringBuffer buf = new StringBuffer();

		buf.append(set_geo.width);
		buf.append("x");
		buf.append(set_geo.height);
		buf.append("+");
		buf.append(set_geo.x);
		buf.append("+");
		buf.append(set_geo.y);

		this.set_geo = buf.toString();

	}	// setSet_geo();


	/**
	 * Set geometry of server window: <width>x<height>+<x-offset>+<y-offset>
	 * @param serv_geo window bounds
	 */
	public void setServ_geo( java.awt.Rectangle serv_geo)
	{

		StringBuffer buf = new StringBuffer();

		buf.append(serv_geo.width);
		buf.append("x");
		buf.append(serv_geo.height);
		buf.append("+");
		buf.append(serv_geo.x);
		buf.append("+");
		buf.append(serv_geo.y);

		this.serv_geo = buf.toString();

	}	// setServ_geo();


	/**
	 * Read family properties from read Properties and initialize instance variables
	 * @param props	Properties to read in
	 */
	public void readProperties( java.util.Properties props)
	{
		// Keys are "<name>.<field>". dir is written but never read back, so getDir keeps the
		// constructor value. suPassword is neither read nor written and lives only in memory.
		String prefix = getName().concat( ".");

		// Replace empty socket
        setElementAt( props.getProperty( prefix.concat( "socket")),2);
		// daemons and notify have no default, so a missing key throws NumberFormatException after
		// the socket has already been replaced. refresh falls back to its current value, and a
		// missing maintMode reads as false.
		daemons = Integer.parseInt( props.getProperty( prefix.concat( "daemons")));
		refresh = Integer.parseInt( props.getProperty(
				prefix.concat( "refresh"),
				Integer.toString( refresh)));
		maintMode = (Boolean.valueOf( props.getProperty(
				prefix.concat( "maintMode")))).booleanValue();
		// A missing geometry key leaves null here, which getSet_geo and getServ_geo later reject.
		set_geo = props.getProperty( prefix.concat( "set_geo"));
		serv_geo = props.getProperty( prefix.concat( "serv_geo"));
		notify = Integer.parseInt( props.getProperty( prefix.concat( "notify")));

		// This will overwrite the default mail exit
        setElementAt(props.getProperty(prefix.concat("mailexit")),3);
		suLogin = props.getProperty( prefix.concat( "suLogin"));
		suName = props.getProperty( prefix.concat( "suName"));
		suHost = props.getProperty( prefix.concat( "suHost"));
		suUser = props.getProperty( prefix.concat( "suUser"));

		return;

	} // readProperties()

	/**
	 * Write family properties into the given Properties
	 * Format name.ivarName=ivarValue...
	 * @param props Properties to write to
	 */
	public void writeProperties( java.util.Properties props)
	{

		// Create name prefix
		String prefix = getName().concat( ".");

		// Write out properties
		props.put( prefix.concat( "dir"), elementAt( 1));
		// props is a Hashtable, so a null value cannot be stored; unset geometry and superuser
		// values, such as suHost after a failed host lookup, are left out.
		props.put( prefix.concat( "socket"), elementAt( 2));
		props.put( prefix.concat( "daemons"), Integer.toString( daemons));
		props.put( prefix.concat( "refresh"), Integer.toString( refresh));
		props.put( prefix.concat( "maintMode"), new Boolean( maintMode).toString());
		putValue( props, prefix.concat( "set_geo"), set_geo);
		putValue( props, prefix.concat( "serv_geo"), serv_geo);
		props.put( prefix.concat( "notify"), Integer.toString( notify));

		// This will overwrite the default mail exit
		props.put( prefix.concat( "mailexit"), elementAt( 3));
		putValue( props, prefix.concat( "suLogin"), suLogin);
		putValue( props, prefix.concat( "suName"), suName);
		putValue( props, prefix.concat( "suHost"), suHost);
		putValue( props, prefix.concat( "suUser"), suUser);

		return;

	} // writeProperties()

	/**
	 * Store a value under the key, or remove the key when the value is null
	 */
	private static void putValue( java.util.Properties props, String key, Object value)
	{
		if ( value != null)
		{
			props.put( key, value);
		}
		else
		{
			props.remove( key);
		}
	}

	/**
	 * Create a servwin and reference it in this famicon
	 * @return servwin
	 */
	public servwin createServerWindow()
	{

		// At most one server window per family. A second call only requests focus, and
		// windowClosing clears the reference so the next call builds a new window.
		if ( serverWindow == null)
		{
			// Create window
			serverWindow = new servwin( getName(), this);

			// Set properties based on this famicon
			serverWindow.setBounds( getServ_geo());
			serverWindow.setDaemons( getDaemons());
			serverWindow.setRefresh( getRefresh());
			serverWindow.setMaintMode( getMaintMode());
			serverWindow.setVisible( true);

			// Set window listener
			serverWindow.addWindowListener( this);

		}

		else	// serverWindow != null
		{

			// Bring window to top
			serverWindow.requestFocus();

		}

		return serverWindow;

	} // createServerWindow()


	/**
	 * Create a famprop and reference it in this famicon
	 * @return famprop
	 */
	public famprop createPropertiesWindow()
	{

		if (propertiesWindow == null)
		{
			// Create window
			propertiesWindow = new famprop( getName(), this);

			// Set properties based on this famicon
			propertiesWindow.setBounds( getSet_geo());
			propertiesWindow.setVisible( true);

			// Set window listener
			propertiesWindow.addWindowListener( this);

		}

		else	// propertiesWindow != null
		{

			// Bring window to top
			propertiesWindow.requestFocus();

		}

		return propertiesWindow;

	} // createPropertiesWindow()

	/**
	 * Copy the given family's superuser properties and settings
	 * into this family and save them
	 * @param family family to copy from
	 * @param pd progress dialog
	 * @return true if the copy succeeded
	 */
	public boolean copyFamily( famicon family, ProgressDialog pd)
	{
		// The superuser fields, password included, are copied unconditionally. Each later step
		// runs only if the previous one succeeded and the dialog has not been cancelled.
		boolean status = true;

		// Copy superuser properties from family
		this.setsuLogin( family.getsuLogin());
		this.setsuName( family.getsuName());
		this.setsuHost( family.getsuHost());
		this.setsuUser( family.getsuUser());
		this.setsuPassword( family.getsuPassword());

		// Copy settings
		if (status && !pd.isCancelled())
		{
			status = famprop.copySettings( family, this, pd);
		}

		// Save family data
		if (status && !pd.isCancelled())
		{
			status = famprop.applySettings( this, pd);
		}

		return status;

	} // copyFamily

	/**
	 * Erase family by removing file and db's
	 */

	public void eraseFamily()
	{

		// Do not allow removal of empty dir
		if ( getDir().length() > 0)
		{
			// An empty dir skips everything, including the database drop.
			ProcessMonitor process = null;

			// The name is joined directly into the shell command below, so it has to match the
			// database-name pattern first.
			if ( !isDatabaseName( getName()))
			{
	            com.ibm.vatc.tcadmin.ErrorDialog.getErrorDialog( frame,
                        (String)tcadmin.locResource.handleGetObject("STR_ERR"),
                        (String)tcadmin.locResource.handleGetObject("STR_ERR_DROP_DB")).setVisible( true);

                return;
			}

			// Only an os.name of exactly "Windows NT", ignoring case, takes this branch; every
			// other name takes the plain db2 branch.
			if (System.getProperty( "os.name").equalsIgnoreCase( "Windows NT"))
			{
				process = new ProcessMonitor( "db2cmd /c db2 drop database " + getName());
			}

			else	//UNIX VS WINDOWS
			{
				process = new ProcessMonitor( "db2 drop database " + getName());
			}

			// The settings file is deleted only after the drop exits with 0. Any other exit code
			// shows an error and leaves the settings in place.
			if ( process.waitFor() != 0)
			{
	            com.ibm.vatc.tcadmin.ErrorDialog.getErrorDialog( frame,
                        (String)tcadmin.locResource.handleGetObject("STR_ERR"),
                        (String)tcadmin.locResource.handleGetObject("STR_ERR_DROP_DB")).setVisible( true);

                return;
			}

			// Remove family properties file and clean up
			famprop.deleteSettings( this);
		}

		return;

	} // eraseFamily()

	/**
	 * Check that a family name consists only of characters allowed in a database name
	 * @param name family name
	 * @return true if the name is a valid database name
	 */
	private static boolean isDatabaseName( String name)
	{
		// Requires one or more letters, digits, '@', '#', '$' or '_'; "FAM_1" passes, while "my
		// fam" and "" fail.
		return name != null && name.matches( "[A-Za-z0-9@#$_]+");
	}


	/**
	 * Window Listener methods required by WindowListener
	 *
	 */

	public void windowClosed( java.awt.event.WindowEvent event)
	{

	} // windowClosed()

	public void windowIconified( java.awt.event.WindowEvent event)
	{

	} // windowIconified()

	public void windowDeiconified( java.awt.event.WindowEvent event)
	{

	} // windowDeiconified()

	public void windowActivated( java.awt.event.WindowEvent event)
	{

	} // windowActivated()

	public void windowDeactivated( java.awt.event.WindowEvent event)
	{

	} // windowDeactivated()

	public void windowOpened( java.awt.event.WindowEvent event)
	{

	} // windowOpened()

	/**
	 * Clean Up
	 * @param event WindowEvent
	 */
	public void windowClosing( java.awt.event.WindowEvent event)
	{

		// Clean up serverWindow
		if ( event.getSource() == serverWindow)
		{
			// The event source is compared by reference, so only the window this famicon created
			// triggers its clean-up.
			servwinCleanUp();
		}

		// Clean up propertiesWindow
		if ( event.getSource() == propertiesWindow)
		{
			fampropCleanUp();
		}

		return;

	} // windowClosing()

	/**
	 * Check to see if server is running
	 * @return true if the server answered the test request
	 *
	 */
	public boolean isServerRunning()
	{
        // The server window's own flag is trusted first. Otherwise a test request goes to the
        // local host on the family socket.
        boolean returnValue = false;

        if ( serverWindow != null)
        {
           returnValue = serverWindow.isServerRunning();
        }

        if ( returnValue ==  false )
        {
           java.net.Socket socket = null;
           try
           {
               java.net.InetAddress inaddr = java.net.InetAddress.getLocalHost();
               // A non-numeric socket, including the initial empty one, throws here and the result
               // is false.
               int portNumber = Integer.parseInt( this.getSocket());

               socket = new java.net.Socket( inaddr, portNumber);
               // The 5 second limit applies to reads only; the connect itself uses no timeout set
               // here.
               socket.setSoTimeout( 5000);					 // give it 5 seconds

               // Set up to read from the socket
               java.io.PrintWriter     out = new java.io.PrintWriter(new java.io.BufferedWriter(new java.io.OutputStreamWriter(socket.getOutputStream())));
               java.io.BufferedReader  in  = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream()));

               // write test service request
               out.print("testServer / HTTP/1.1\n");

               // Build authorization line, which is the base 64 representation of "user-name:"
               String unixId = System.getProperty( "user.name");

               // User name plus ':' with an empty password, e.g. "abc" becomes "abc:" before
               // encoding.
               unixId += ":";

               // Write Authorization line
               out.print("Authorization: Basic " + Base64Encoder.encode( unixId) +"\n");

               // Finish the header
               out.print("Content-Type: text/xml\n");
               out.print("\n");
               out.flush();

               String response = null;

               // Reading runs until a line counts or the server closes the stream. A line counts only if
               // "testServer" appears after its first character (index > 0). A timeout or any
               // other exception makes the result false.
               while (( response = in.readLine())!=null)		// read data sent from server
               {
                   // Check Server Stream....if it contains substring "testServer"
                   if (response.indexOf("testServer") > 0 )	// then the server got the request
                   {
                      returnValue = true;
                      if ( serverWindow != null)
                      {
                         serverWindow.setServerRunning( true);
                      }
                      break;
                   }
               }

               in.close();
               out.close();
               socket.close();
           }
           catch( Throwable e )
           {
               returnValue = false;
           }
           finally
           {
               if ( socket != null)
               {
                   try { socket.close(); } catch( java.io.IOException e) { }
               }
           }
        }

        return returnValue;

    } // isServerRunning()

   /**
    * cleans up the serverWindow
    */
   public void servwinCleanUp()
   {

		if ( serverWindow != null)
		{
			serverWindow.setVisible( false);
			// The window's bounds and service values are copied back before dispose, so the next
			// window and writeProperties use them.
			this.setServ_geo( serverWindow.getBounds());
			this.setDaemons( serverWindow.getDaemons());
			this.setRefresh( serverWindow.getRefresh());
			this.setMaintMode( serverWindow.getMaintMode());
			serverWindow.dispose();
			// Clearing the reference lets createServerWindow build a fresh window next time.
			serverWindow = null;
		}

		return;

	} // servwinCleanUp()


	/**
	 * Clean up properties window, reset geometry, set invisible
	 */
	public void  fampropCleanUp()
	{

		if ( propertiesWindow != null)
		{
			propertiesWindow.setVisible( false);
			// Only the geometry is kept from the properties window before it is disposed and the
			// reference cleared.
			this.setSet_geo( propertiesWindow.getBounds());
			propertiesWindow.dispose();
			propertiesWindow = null;
		}

		return;

	} // fampropCleanUp()


}	// end class
