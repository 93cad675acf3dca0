/*
 * Loads fix record lines from a raw report, using FixRecordView for all records or FixView for one
 * name. Each record is reassigned to a user with one fix -assign command built from the line's
 * work area, release and component.
 */
import java.util.StringTokenizer;

public class WzFixRecordsList extends WzTcObject
{
	String FixRecordsList;

	public WzFixRecordsList(WzFamily f) throws WzErrors
	{
		super(f);
		String mycmd = "report -view FixRecordView -raw" + 
						WzTcObject.strfamily +
						WzTcObject.strbecomeid;
		setCmd(mycmd);
		FixRecordsList = executeCmd();
	}

	public WzFixRecordsList(WzFamily f, String fixname) throws WzErrors
	{
		super(f);
		String mycmd = "report -view FixView -raw " + fixname + 
                        WzTcObject.strfamily + WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for FixRecords....Please wait");
		FixRecordsList = executeCmd();
	}

	public void reassignFixRecordsTo(String tc_user_name) throws WzErrors
	{
		int[] mydata = new int[3];
		// Fields 1, 2 and 3 give the work area, the release and the component, in that order in
		// results.
		mydata[0] = 1;
		mydata[1] = 2;
		mydata[2] = 3;
		
		StringTokenizer tc_tokens = new StringTokenizer(FixRecordsList, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String mytoken = tc_tokens.nextToken();
			String[] results = getValues(mytoken, mydata);
			String mycmd = "fix -assign -to " + tc_user_name + 
            			" -release " + results[1] +
            			" -workarea " + results[0] +
            			" -component " + results[2] +
            			WzTcObject.strfamily + WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Reassigning FixRecords for Release " + results[1] +
					" ..Please wait");
			executeCmd();
		}
	}	// end reassignFixRecordsTo

	/**
	 * Hands the whole stored report, not one line, to the inherited getValues.
	 */
	public String[] getValues(int[] mydata)
	{
		return (getValues(FixRecordsList, mydata));

	}

	public boolean isNotEmpty()
	{
		if (!(FixRecordsList.equals("EMPTY")))
		{
			return (true);
		}
		return (false);
	}
}
