/*
 * Loads ReleaseView records and hands each release to a new owner. modifyReleaseOwner reads each
 * line's name and two yes/no flags. When a flag is "yes", it runs a second report filtered to that
 * release name: approver records for field 12, environment records for field 15. Values from those
 * reports are appended to the Release -modify command before it runs. Report failures and command
 * failures both surface as WzErrors.
 */
import java.util.StringTokenizer;

public class WzReleaseList extends WzTcObject
{
	String Releaselist;
	
	public WzReleaseList (WzFamily family) throws WzErrors
	{
		super(family);
		this.setCmd("report -view ReleaseView -raw" + strfamily + strbecomeid);
		Releaselist = this.executeCmd();
		
	}

	public WzReleaseList (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		this.setCmd("report -view ReleaseView -raw " + filter + strfamily + strbecomeid);
		this.setMsg("Looking for Releases....Please wait");
		Releaselist = this.executeCmd();
		
	}

	public void modifyReleaseOwner(String lognname) throws WzErrors
	{
		String [] values;
		String [] findApprover;
		String [] findEnvironment;
		// Fields 1, 12 and 15 land in values[0], values[1] and values[2].
		int [] index= new int [3];
		
		index[0]=1;  //name
		index[1]=12; //approver needed?
		index[2]=15; //EnvIssued?
	
		StringTokenizer tok = new StringTokenizer(Releaselist,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			String newCmd = "Release -modify " + values[0] + " -owner " + lognname + strfamily + strbecomeid;
			// The trim is needed because getValues prefixes each value with a space, so a field
			// read as " yes" becomes "yes".
			if (values[1].trim().equals("yes"))
			{
				// For a release named R1, the trimmed name gives the filter -where "releaseName =
				// ('R1')".
				String strapproverCmdOpt = " -where \"releaseName = ('" + values[0].trim() + "')\" ";

				WzApproverRecordsList apprl = new WzApproverRecordsList(MyFamily,strapproverCmdOpt);
				// If no approver record matches, the command goes out without -approver.
				if (apprl.isNotEmpty())
				{
					findApprover=apprl.getValues(new int [] {2});
					newCmd=newCmd + " -approver " + findApprover[0];
				}
			}
							
			if (values[2].trim().equals("yes"))
			{
				String strEnvironmentCmdOpt = " -where \"releaseName = ('" + values[0].trim() + "')\" ";
	
				WzEnvRecordsList envl = new WzEnvRecordsList(MyFamily,strEnvironmentCmdOpt);
				if (envl.isNotEmpty())
				{
					// Positions 1 and 3 of the environment report supply the -environment and
					// -tester values, in that order.
					findEnvironment=envl.getValues(new int [] {1,3});
					newCmd=newCmd + " -environment " + findEnvironment[0] + " -tester " + findEnvironment[1];
				}
			}
			this.setCmd(newCmd);
			this.setMsg("Changing Owner for Release "+values[0]+" ..Please wait");
 			// One modify command runs per release line, and the first failure stops the remaining
 			// lines.
 			this.executeCmd();
		}
	}
					

	public boolean isNotEmpty()
	{
		if (!(Releaselist.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
