/*
 * Holds one family's name, logon and become IDs, password, security mode and status, plus the last
 * command and error text other classes record on it. initializeFamily fills these from the logon
 * data and probes the server. The getters, isFamilyOK and isFamilyPasswdMode then report what it
 * found.
 */
import java.io.PrintWriter;
import java.util.Hashtable;

import sguide.XVariableSet;

public class WzFamily
{
	String fname;
	String logon_userid;
	String logon_password;
	String logon_becomeid;
	String securitymode = "EMPTY";
	String sCurrErr = " ";
	String sCurrCmd = " ";
	String sRetString = "OK";
	String sFamilyStatus = "OK";


	boolean bValidUser = false;
	boolean didWeLogOn = false;

	boolean debug = false;
	boolean validtracefile = false;

	XVariableSet mycopyofvariables;
	Hashtable mycopyofobjects;

	Hashtable familyobjectsstatustable;
	PrintWriter out;

	public WzFamily()
	{
	}	// end no_arg constructor

	public String initializeFamily(String fUser, String fPass, String fName)
	{
		fname = fName;
		logon_userid = fUser;
		logon_password = fPass;
		// The become ID starts out as the logon user; setFamilyBecomeID can change it later.
		logon_becomeid = fUser;
	
		String mycmd = "report -testServer -family " + fname;
		WzCommand mycommand = new WzCommand(mycmd);
		String result = mycommand.execute();
		// On a reply of ERROR the error text is kept and the status becomes ERROR; only
		// resetFamilyStatus sets it back to OK, even after a later successful probe.
		if (result.equals("ERROR"))
		{
			sCurrErr = mycommand.getErrorMsg();
			sFamilyStatus = "ERROR";
		}
		else
		{
			// The mode changes only when the reply contains the server header. Then any occurrence
			// of PASSWORD in the reply selects PASSWORD, otherwise NONE. Without the header the
			// mode keeps its prior value, EMPTY at first.
			if (result.indexOf("Server Specific Information") != -1)
			{
				if (result.indexOf("PASSWORD") != -1)
					securitymode = "PASSWORD";
				else
					securitymode = "NONE";
			}
		}
		return (sFamilyStatus);

	} // end initializeFamily

	public boolean isFamilyOK()
	{
		if (sFamilyStatus.equals("OK"))
		{
			return (true);
		}
		return (false);
	} // end isFamilyOK


	public String getFamilyCmd()
	{
		return (sCurrCmd);
	}	// end getFamilyCmd

	public String getFamilyErr()
	{
		return (sCurrErr);
	}	// end getFamilyErr

	public void setFamilyCmd(String fCmd)
	{
		sCurrCmd = fCmd;
	}	// end setFamilyCmd

	public void setFamilyErr(String fErr)
	{
		sCurrErr = fErr;
	}	// end setFamilyErr

	public void setValidUser(boolean user_is_valid)
	{
		bValidUser = user_is_valid;
	}

	public String getFamilyName()
	{
		return (fname);
	} // end getFamilyName

	public boolean isFamilyPasswdMode()
	{
		if (securitymode.equals("PASSWORD"))
		{
			return (true);
		}
		else
		{
			return (false);
		}
	} // end Family Passwd mode

	public String getFamilyUserID()
	{
		return (logon_userid);
	} // end getFamilyUserID

	public String getFamilyPassword()
	{
		// An empty password is reported as the word nopassword.
		if (logon_password.length() == 0)
		{
			return ("nopassword");
		}
		else
		{
			return (logon_password);
		}
	} // end getFamilyPassword

	public String getFamilyBecomeID()
	{
		return (logon_becomeid);
	} // end getFamilyBecomeID

	public void setFamilyName(String fName)
	{
		fname = fName;
	} // end setFamilyName

	public void setFamilyUserID(String fUser)
	{
		logon_userid = fUser;
	}

	public void setFamilyBecomeID(String fBecome)
	{
		logon_becomeid = fBecome;
	} // end setFamilyBecomeID

	public void resetFamilyStatus()
	{
		sFamilyStatus = "OK";
	}	// end resetFamilyStatus

	public String setFamilyPassword(String fNewPass)
	{
		logon_password = fNewPass;
		return (logon_password);
	} // end setFamilyPassword

	/**
	 * Stores the variable set and the object table from which WzErrors.showError reads the
	 * sg-smartguide entry.
	 */
	public void storeSGInfo(XVariableSet sgvars, Hashtable sghash)
	{
		mycopyofvariables = sgvars;
		mycopyofobjects = sghash;
	}

	public void setWeLoggedOn()
	{
		didWeLogOn = true;
	}

	public void setDebugOn()
	{
		debug = true;
	}

	/**
	 * Prints only after setDebugOn; output goes to out when validtracefile is set, and to standard
	 * output otherwise.
	 */
	public void trace(String mystring)
	{
		if (debug)
		{
			if (validtracefile)
			{
				out.println(mystring);
			}
			else
			{
				System.out.println(mystring);
			}
		}
	}
}
