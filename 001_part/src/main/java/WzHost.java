/*
 * Creates or deletes host entries for a family. create builds a host -create command and reports
 * OK or ERROR. The two-argument constructor loads raw HostView lines, which deleteHostsList turns
 * into one Host -delete command each.
 */
import java.util.StringTokenizer;

public class WzHost extends WzTcObject
{
	int rc;
	WzFamily fMyFamily;

	/**
	 * These instance fields hide the static WzTcObject suffixes. create uses them, while the
	 * two-argument constructor and deleteHostsList name WzTcObject's fields explicitly.
	 */
	String strfamily;
	String strbecomeid;

	String HostsList;


	public WzHost(WzFamily f)
	{
		super(f);
		fMyFamily = f;
		strfamily = " -family " + fMyFamily.getFamilyName();
		strbecomeid = " -become " + fMyFamily.getFamilyBecomeID();
	}

	public String create(String loginid, String hostname)
	{
		String mycommand_text = "host -create " + hostname + 
								" -login " + loginid + strfamily + 
                                strbecomeid;

		WzTcObject.MyFamily.trace("Host create: " + mycommand_text);

		WzCommand mycommand = new WzCommand(mycommand_text);
		// A return code of 0 counts as success; otherwise the command text and its error message
		// are stored on the family.
		if (mycommand.execute_rc() == 0)
			return ("OK");

		fMyFamily.setFamilyCmd(mycommand.getCommand());
		fMyFamily.setFamilyErr(mycommand.getErrorMsg());
		WzTcObject.MyFamily.trace("Host create: sCurrErr " +
            fMyFamily.sCurrErr);
		return ("ERROR");

	} 	// end create

	public WzHost(WzFamily f, String hostname) throws WzErrors
	{
		super(f);
		String mycmd = "report -view HostView -raw " + hostname + 
						WzTcObject.strfamily + 
						WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for Hosts....Please wait");
		HostsList = executeCmd();
	}

	public void deleteHostsList() throws WzErrors
	{
		int[] mydata = new int[3];
		mydata[0] = 1;
		mydata[1] = 2;
		mydata[2] = 3;

     	StringTokenizer tc_tokens = new StringTokenizer(HostsList, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String mytoken = tc_tokens.nextToken();
			String[] results = getValues(mytoken, mydata);
			// Example: values a, " b " and c give Host -delete a@b -login c; only the second value
			// is trimmed.
			String mycmd = "Host -delete " + results[0] + 
						"@" + results[1].trim() +
						" -login " + results[2] +
						WzTcObject.strfamily + 
						WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Deleting Host " + results[0] + "@" +
               			results[1].trim() + " ..Please wait");
			executeCmd();
		}
	}	// end deleteHostsList

	public boolean isNotEmpty()
	{
		if (!(HostsList.equals("EMPTY")))
		{
			return (true);
		}
		return (false);
	}
}
