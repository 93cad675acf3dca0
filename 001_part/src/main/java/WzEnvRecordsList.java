/*
 * Loads environment lines from a raw EnvView report and sets a new tester on each one. It runs one
 * environment -modify command per line, carrying that line's environment name and release.
 */
import java.util.StringTokenizer;

public class WzEnvRecordsList extends WzTcObject
{

	String EnvRecordsList;

	public WzEnvRecordsList(WzFamily f) throws WzErrors
	{
		super(f);
		String mycmd = "report -view EnvView -raw" + 
                       WzTcObject.strfamily + 
                       WzTcObject.strbecomeid;
		setCmd(mycmd);
		EnvRecordsList = executeCmd();
	}

	public WzEnvRecordsList(WzFamily f, String envname) throws WzErrors
	{
		super(f);
		String mycmd = "report -view EnvView -raw " + envname + 
                        WzTcObject.strfamily + WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for EnvRecords....Please wait");
		EnvRecordsList = executeCmd();
	}

	public void modifyEnvRecords(String tc_user_name) throws WzErrors
	{
		// Field 1 is the environment name and field 2 the release.
		int[] mydata = new int[2];
		mydata[0] = 1;
		mydata[1] = 2;

		StringTokenizer tc_tokens = new StringTokenizer(EnvRecordsList, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String mytoken = tc_tokens.nextToken();
			String[] results = getValues(mytoken, mydata);
			String mycmd = "environment -modify " + results[0] +
				" -tester " + tc_user_name + " -release " +
				results[1] +	// release_name
				WzTcObject.strfamily + WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Modifying EnvRecord for Release " + results[1] +
				" ..Please wait");
			// A WzErrors here ends the loop; records already modified stay modified.
			executeCmd();
		}
	}	// end modifyEnvRecords

	/**
	 * Hands the whole stored report, not a single line, to the inherited getValues.
	 */
	public String[] getValues(int[] mydata)
	{
		return (getValues(EnvRecordsList, mydata));
	}

	public boolean isNotEmpty()
	{
		if (!(EnvRecordsList.equals("EMPTY")))
		{
			return (true);
		}
		return (false);
	}
}
