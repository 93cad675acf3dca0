/*
 * Loads feature lines from a raw FeatureView report, either all of them or those for one name.
 * Each line is rewritten as a Feature command that reassigns its owner or replaces its originator,
 * with the old value put in a quoted remark. Each command is set with setCmd and setMsg and run by
 * executeCmd before the next line is read.
 */
import java.util.StringTokenizer;

public class WzFeatureList extends WzTcObject
{

	String Featurelist;
	String Featureprefix;

	public WzFeatureList(WzFamily f) throws WzErrors
	{
		super(f);
		String mycmd = "report -view FeatureView -raw" + 
                        WzTcObject.strfamily + 
                        WzTcObject.strbecomeid;
		setCmd(mycmd);
		Featurelist = executeCmd();
	}

	public WzFeatureList(WzFamily f, String featurename) throws WzErrors
	{
		super(f);
		String mycmd = "report -view FeatureView -raw " + 
                        featurename + 
                        WzTcObject.strfamily + 
                        WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for Features....Please wait");
		Featurelist = executeCmd();
    }

	public void reassignFeatureTo(String new_owner) throws WzErrors
	{
		// Fields 1, 2 and 5 give the prefix, the feature name and the previous owner, stored in
		// results in that order.
		int[] mydata = new int[3];
		mydata[0] = 1;
		mydata[1] = 2;
		mydata[2] = 5;
		StringTokenizer tc_tokens = new StringTokenizer(Featurelist, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String result = tc_tokens.nextToken();
			String[] results = getValues(result, mydata);
			String mycmd = "Feature -assign " + results[1] + 
				" -owner " + new_owner + 
				" -remark " + "\":Previous owner: " +
				results[2] + "\"" + 
				WzTcObject.strfamily + 
				WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Reassigning Feature " + results[1] + " ..Please wait");
			// Keeps the untrimmed prefix of the last line processed.
			Featureprefix = results[0];
			executeCmd();
		}
	}

	public void modifyFeatureOriginator(String new_originator) throws WzErrors
	{
		int[] mydata = new int[2];
		// Fields 2 and 22 give the feature name and the previous originator.
		mydata[0] = 2;
		mydata[1] = 22;
		StringTokenizer tc_tokens = new StringTokenizer(Featurelist, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String result = tc_tokens.nextToken();
			String[] results = getValues(result, mydata);
			String mycmd = "Feature -modify " + results[0] + 
				" -originator " + new_originator +
				" -remark " + "\"Previous: " + results[1] + "\"" + 
				WzTcObject.strfamily + 
				WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Changing Originator for Feature " + results[0] +
				" ..Please wait");
			executeCmd();
		}
	}

	public boolean isEmpty()
	{
		if (Featurelist.equals("EMPTY"))
		{
			return (true);
		}
		return (false);
	}
}
