import java.util.StringTokenizer;

public class WzSizeRecordsList extends WzTcObject
{
	String SizeRecordsList;
	
	public WzSizeRecordsList (WzFamily family) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view SizeRecordView -raw");
		StringBuffer newCmd1 = rawCmd1.append(strfamily);
		StringBuffer newCmd = newCmd1.append(strbecomeid);
		this.setCmd(newCmd.toString());
		SizeRecordsList = this.executeCmd();
		
	}

	public WzSizeRecordsList (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view SizeView -raw ");
		StringBuffer newCmd1 = rawCmd1.append(filter);
		StringBuffer newCmd2 = newCmd1.append(strfamily);
		StringBuffer newCmd = newCmd2.append(strbecomeid);
		this.setCmd(newCmd.toString());
		this.setMsg("Looking for SizeRecords....Please wait");
		SizeRecordsList = this.executeCmd();
		
	}

	public void reassignSizeRecordsTo(String lognname, String defectprefix) throws WzErrors
	{
		String [] values;
		int [] index= new int [4];
		
		index[0]=1;  //entity
		index[1]=3;  //component
		index[2]=4;  //release
		index[3]=12;  //type

		StringTokenizer tok = new StringTokenizer(SizeRecordsList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			if (defectprefix.equals(values[3].trim()))
			{
				StringBuffer newCmdraw = new StringBuffer("Size -assign -to ");
				StringBuffer rawCmdNew1 = newCmdraw.append(lognname);
				StringBuffer rawCmdNew2 = rawCmdNew1.append(" -release ");
				StringBuffer rawCmdNew3 = rawCmdNew2.append(values[2]);
				StringBuffer rawCmdNew4 = rawCmdNew3.append(" -defect ");
				StringBuffer rawCmdNew5 = rawCmdNew4.append(values[0]);
				StringBuffer rawCmdNew6 = rawCmdNew5.append(" -component ");
				StringBuffer rawCmdNew7 = rawCmdNew6.append(values[1]);
				StringBuffer rawCmdNew8 = rawCmdNew7.append(strfamily);
				StringBuffer rawCmd = rawCmdNew8.append(strbecomeid);
				this.setCmd(rawCmd.toString());
				this.setMsg("Reassigning SizeRecords for defect "+values[0]+" ..Please wait");
			}
			else
			{
				StringBuffer newCmdraw = new StringBuffer("Size -assign -to ");
				StringBuffer rawCmdNew1 = newCmdraw.append(lognname);
				StringBuffer rawCmdNew2 = rawCmdNew1.append(" -release ");
				StringBuffer rawCmdNew3 = rawCmdNew2.append(values[2]);
				StringBuffer rawCmdNew4 = rawCmdNew3.append(" -feature ");
				StringBuffer rawCmdNew5 = rawCmdNew4.append(values[0]);
				StringBuffer rawCmdNew6 = rawCmdNew5.append(" -component ");
				StringBuffer rawCmdNew7 = rawCmdNew6.append(values[1]);
				StringBuffer rawCmdNew8 = rawCmdNew7.append(strfamily);
				StringBuffer rawCmd = rawCmdNew8.append(strbecomeid);
				this.setCmd(rawCmd.toString());
				this.setMsg("Reassigning SizeRecords for feature "+values[0]+" ..Please wait");
			}
			this.executeCmd();
		}
	}

	public String [] getValues(int [] index)
	{
		return getValues(SizeRecordsList,index);
	}			

	public boolean isNotEmpty()
	{
		if (!(SizeRecordsList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
