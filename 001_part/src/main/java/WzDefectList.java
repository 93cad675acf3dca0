/*
 * Loads defect lines from a raw DefectView report, either all of them or those for one name. Each
 * line is rewritten as a Defect command that reassigns its owner or replaces its originator, with
 * the old value kept in a quoted remark. Each command is set with setCmd and setMsg and then run
 * by executeCmd.
 */
import java.util.StringTokenizer;

public class WzDefectList extends WzTcObject
{

	String defectlist;
	String defectprefix;

	public WzDefectList(WzFamily f) throws WzErrors
	{
		super(f);
		String mycmd = "report -view DefectView -raw" + 
                        WzTcObject.strfamily + 
                        WzTcObject.strbecomeid;
		setCmd(mycmd);
		defectlist = executeCmd();
	}

	public WzDefectList(WzFamily f, String defectname) throws WzErrors
	{
		super(f);
		String mycmd = "report -view DefectView -raw " + 
                        defectname + 
                        WzTcObject.strfamily + 
                        WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for Defects....Please wait");
		defectlist = executeCmd();
    }

	public void reassignDefectTo(String new_owner) throws WzErrors
	{
		// Fields 1, 2 and 5 of each line give the prefix, the defect name and the previous owner,
		// in that order in results.
		int[] mydata = new int[3];
		mydata[0] = 1;
		mydata[1] = 2;
		mydata[2] = 5;
		StringTokenizer tc_tokens = new StringTokenizer(defectlist, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String result = tc_tokens.nextToken();
			String[] results = getValues(result, mydata);
			String mycmd = "Defect -assign " + results[1] + 
				" -owner " + new_owner + 
				" -remark " + "\":Previous owner: " +
				results[2] + "\"" + 
				WzTcObject.strfamily + 
				WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Reassigning Defect " + results[1] + " ..Please wait");
			// Only the prefix of the last line processed remains here, trimmed.
			defectprefix = results[0].trim();
			executeCmd();
		}
	}

	public void modifyDefectOriginator(String new_originator) throws WzErrors
	{
		int[] mydata = new int[2];
		// Fields 2 and 22 give the defect name and the previous originator.
		mydata[0] = 2;
		mydata[1] = 22;
		StringTokenizer tc_tokens = new StringTokenizer(defectlist, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String result = tc_tokens.nextToken();
			String[] results = getValues(result, mydata);
			String mycmd = "Defect -modify " + results[0] + 
				" -originator " + new_originator +
				" -remark " + "\"Previous: " + results[1] + "\"" + 
				WzTcObject.strfamily + 
				WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Changing Originator for Defect " + results[0] +
				" ..Please wait");
			executeCmd();
		}
	}

	/**
	 * True only for the exact sentinel EMPTY.
	 */
	public boolean isEmpty()
	{
		if (defectlist.equals("EMPTY"))
		{
			return (true);
		}
		return (false);
	}
}
