/**
 * Wraps the login, logout and view commands for one WzFamily. It builds each command line from the
 * family's name, become ID and password, runs it through WzCommand, and records whether the user
 * is logged on.
 */
public class WzLogin
{
	int rc;
	boolean userloggedon=false;
	boolean wasuserloggedon;
	WzFamily LoginFamily;
	String sRetString;

	public WzLogin(WzFamily family)
	{
		LoginFamily = family;		
	}

	public boolean isUserLoggedOn()
	{
		return userloggedon;
	}

	public String view()
	{
		WzCommand mycmd;
		mycmd = new WzCommand("tclogin -view");
		return mycmd.execute();
	}

	public String login()    
	{
		WzCommand mycmd;
		LoginFamily.trace("WzLogin:>>>>> login");
		String family = " -family " + LoginFamily.getFamilyName();
		String becomeid = " -become " + LoginFamily.getFamilyBecomeID();
		String cmd;
		// The literal "nopassword" means the -password option is left off the command entirely.
		if ((LoginFamily.getFamilyPassword()).equals("nopassword"))
		{
		cmd = "tclogin -login " + family + becomeid;
		}
		else
		{
		String password = " -password " + LoginFamily.getFamilyPassword();
		cmd= "tclogin -login " + family + becomeid + password;
		}
		mycmd  = new WzCommand(cmd);
		long retcode;
		retcode = mycmd.execute_rc();
		LoginFamily.trace("WzLogin: this is my family: " + LoginFamily.getFamilyName());
		// Return codes 0 and 1 both count as success. Only 0 marks the family as the one that made
		// the logon, so retcode 1 sets userloggedon but leaves didWeLogOn untouched.
		if (retcode==1L || retcode==0L)
		{
			if (retcode==0L)  //logging in for the first time. 
				LoginFamily.didWeLogOn=true;  
			userloggedon=true;
			sRetString="OK";
		}
		else
		{
			sRetString="ERROR";	
			// For any other code, the command's error message is stored on the family, and the
			// caller only gets "ERROR".
			LoginFamily.setFamilyErr(mycmd.getErrorMsg());
		}
		LoginFamily.trace("WzLogin:<<<<< login");
		return sRetString;
	}

	public int logout()
	{
		WzCommand mycmd;
		LoginFamily.trace("WzLogin:logout:>>>");
		String family = " -family " + LoginFamily.getFamilyName();
		String becomeid = " -become " + LoginFamily.getFamilyBecomeID();
		String cmd = "tclogin -logout " + family + becomeid;
		mycmd  = new WzCommand(cmd);
		// The result is not checked, so the flag is cleared and 0 is returned whatever the command
		// did.
		mycmd.execute();
		userloggedon=false;
		LoginFamily.trace("WzLogin:logout:<<<");
		return 0;
	}

}
