import java.util.StringTokenizer;

public class WzTestRecords extends WzTcObject
{
	String TestRecordsList;
	
	public WzTestRecords (WzFamily family) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view TestView -raw");
		StringBuffer newCmd1 = rawCmd1.append(strfamily);
		StringBuffer newCmd = newCmd1.append(strbecomeid);
		this.setCmd(newCmd.toString());
		TestRecordsList = this.executeCmd();
		
	}

	public WzTestRecords (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view TestView -raw ");
		StringBuffer newCmd1 = rawCmd1.append(filter);
		StringBuffer newCmd2 = newCmd1.append(strfamily);
		StringBuffer newCmd = newCmd2.append(strbecomeid);
		this.setCmd(newCmd.toString());
		this.setMsg("Looking for TestRecords....Please wait");
		TestRecordsList = this.executeCmd();
		
	}

	public void reassignTestRecordsTo(String lognname) throws WzErrors
	{
		String [] values;
		int [] index= new int [3];
		
		index[0]=1;  //workarea
		index[1]=2;  //release
		index[2]=5;  //environment

		StringTokenizer tok = new StringTokenizer(TestRecordsList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			StringBuffer rawCmdNew = new StringBuffer("Test -assign -to ");
			StringBuffer rawCmdNew1 = rawCmdNew.append(lognname);
			StringBuffer rawCmdNew2 = rawCmdNew1.append(" -release ");
			StringBuffer rawCmdNew3 = rawCmdNew2.append(values[1]);
			StringBuffer rawCmdNew4 = rawCmdNew3.append(" -workarea ");
			StringBuffer rawCmdNew5 = rawCmdNew4.append(values[0]);
			StringBuffer rawCmdNew6 = rawCmdNew5.append(" -environment ");
			StringBuffer rawCmdNew7 = rawCmdNew6.append(values[2]);
			StringBuffer rawCmdNew8 = rawCmdNew7.append(strfamily);
			StringBuffer rawCmd = rawCmdNew8.append(strbecomeid);
			this.setCmd(rawCmd.toString());
 			this.setMsg("Reassigning TestRecords for workarea "+values[0]+" ..Please wait");
			this.executeCmd();
		}
	}
					

	public boolean isNotEmpty()
	{
		if (!(TestRecordsList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
