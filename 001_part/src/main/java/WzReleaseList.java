import java.util.StringTokenizer;

public class WzReleaseList extends WzTcObject
{
	String Releaselist;
	
	public WzReleaseList (WzFamily family) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view ReleaseView -raw");
		StringBuffer newCmd1 = rawCmd1.append(strfamily);
		StringBuffer newCmd = newCmd1.append(strbecomeid);
		this.setCmd(newCmd.toString());
		Releaselist = this.executeCmd();
		
	}

	public WzReleaseList (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view ReleaseView -raw ");
		StringBuffer newCmd1 = rawCmd1.append(filter);
		StringBuffer newCmd2 = newCmd1.append(strfamily);
		StringBuffer newCmd = newCmd2.append(strbecomeid);
		this.setCmd(newCmd.toString());
		this.setMsg("Looking for Releases....Please wait");
		Releaselist = this.executeCmd();
		
	}

	public void modifyReleaseOwner(String lognname) throws WzErrors
	{
		String [] values;
		String [] findApprover;
		String [] findEnvironment;
		int [] index= new int [3];
		
		index[0]=1;  //name
		index[1]=12; //approver needed?
		index[2]=15; //EnvIssued?
	
		StringTokenizer tok = new StringTokenizer(Releaselist,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			StringBuffer newCmdraw = new StringBuffer("Release -modify ");
			StringBuffer rawCmdNew1 = newCmdraw.append(values[0]);
			StringBuffer rawCmdNew2 = rawCmdNew1.append(" -owner ");
			StringBuffer rawCmd2 = rawCmdNew2.append(lognname);
			StringBuffer newCmd5 = rawCmd2.append(strfamily);
			StringBuffer newCmd6 = newCmd5.append(strbecomeid);
			String newCmd = newCmd6.toString();
			if (values[1].trim().equals("yes"))
			{
				StringBuffer newCmdrawAppr = new StringBuffer(" -where \"releaseName = (");
				StringBuffer rawCmdNewAppr1 = newCmdrawAppr.append("'");
				StringBuffer rawCmdNewAppr2 = rawCmdNewAppr1.append(values[0].trim());
				StringBuffer rawCmdNewAppr3 = rawCmdNewAppr2.append("')");
				StringBuffer rawCmdNewAppr = rawCmdNewAppr3.append("\" ");
				String strapproverCmdOpt = rawCmdNewAppr.toString();

				WzApproverRecordsList apprl = new WzApproverRecordsList(MyFamily,strapproverCmdOpt);
				if (apprl.isNotEmpty())
				{
					findApprover=apprl.getValues(new int [] {2});
					StringBuffer newCmdApprover = new StringBuffer(newCmd);
					StringBuffer newCmdApprover1 = newCmdApprover.append(" -approver ");
					StringBuffer newCmdApprover2 = newCmdApprover1.append(findApprover[0]);
					newCmd=newCmdApprover2.toString();
				}
			}
							
			if (values[2].trim().equals("yes"))
			{
				StringBuffer newCmdrawEnv = new StringBuffer(" -where \"releaseName = (");
				StringBuffer rawCmdNewEnv1 = newCmdrawEnv.append("'");
				StringBuffer rawCmdNewEnv2 = rawCmdNewEnv1.append(values[0].trim());
				StringBuffer rawCmdNewEnv3 = rawCmdNewEnv2.append("')");
				StringBuffer rawCmdNewEnv = rawCmdNewEnv3.append("\" ");
				String strEnvironmentCmdOpt = rawCmdNewEnv.toString();
	
				WzEnvRecordsList envl = new WzEnvRecordsList(MyFamily,strEnvironmentCmdOpt);
				if (envl.isNotEmpty())
				{
					findEnvironment=envl.getValues(new int [] {1,3});
					StringBuffer newCmdEnv = new StringBuffer(newCmd);
					StringBuffer newCmdenv1 = newCmdEnv.append(" -environment ");
					StringBuffer newCmdenv2 = newCmdenv1.append(findEnvironment[0]);
					StringBuffer newCmdenv3 = newCmdenv2.append(" -tester ");
					StringBuffer newCmdenv = newCmdenv3.append(findEnvironment[1]);
					newCmd=newCmdenv.toString();
				}
			}
			this.setCmd(newCmd);
			this.setMsg("Changing Owner for Release "+values[0]+" ..Please wait");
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
