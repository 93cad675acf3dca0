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
		StringBuffer rawCmd1=new StringBuffer(" -family ");
		StringBuffer family = rawCmd1.append(LoginFamily.getFamilyName());
		StringBuffer rawCmd2 = new StringBuffer(" -become ");
		StringBuffer becomeid = rawCmd2.append(LoginFamily.getFamilyBecomeID());
		String cmd;
		if ((LoginFamily.getFamilyPassword()).equals("nopassword"))
		{
		StringBuffer rawCmd = new StringBuffer("tclogin -login ");
		StringBuffer newCmd1 = rawCmd.append(family);
		StringBuffer newCmd = newCmd1.append(becomeid);
		cmd = newCmd.toString();
		}
		else
		{
		StringBuffer rawCmd4=new StringBuffer(" -password ");
		StringBuffer password = rawCmd4.append(LoginFamily.getFamilyPassword());
		StringBuffer rawCmd3 = new StringBuffer("tclogin -login ");
		StringBuffer newCmd2 = rawCmd3.append(family);
		StringBuffer newCmd3 = newCmd2.append(becomeid);
		StringBuffer newCmd4 = newCmd3.append(password);
		cmd= newCmd4.toString();
		}
		mycmd  = new WzCommand(cmd);
		long retcode;
		retcode = mycmd.execute_rc();
		LoginFamily.trace("WzLogin: this is my family: " + LoginFamily.getFamilyName());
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
			LoginFamily.setFamilyErr(mycmd.getErrorMsg());
		}
		LoginFamily.trace("WzLogin:<<<<< login");
		return sRetString;
	}

	public int logout()
	{
		WzCommand mycmd;
		LoginFamily.trace("WzLogin:logout:>>>");
		StringBuffer rawCmd1=new StringBuffer(" -family ");
		StringBuffer family = rawCmd1.append(LoginFamily.getFamilyName());
		StringBuffer rawCmd2 = new StringBuffer(" -become ");
		StringBuffer becomeid = rawCmd2.append(LoginFamily.getFamilyBecomeID());
		StringBuffer rawCmd = new StringBuffer("tclogin -logout ");
		StringBuffer newCmd1 = rawCmd.append(family);
		StringBuffer newCmd = newCmd1.append(becomeid);
		String cmd = newCmd.toString();
		mycmd  = new WzCommand(cmd);
		mycmd.execute();
		userloggedon=false;
		LoginFamily.trace("WzLogin:logout:<<<");
		return 0;
	}

}
