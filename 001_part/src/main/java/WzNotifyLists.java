import java.util.StringTokenizer;

public class WzNotifyLists extends WzTcObject
{
	String NotifyList;
	
	public WzNotifyLists (WzFamily family) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view NotifyView -raw");
		StringBuffer newCmd1 = rawCmd1.append(strfamily);
		StringBuffer newCmd = newCmd1.append(strbecomeid);
		this.setCmd(newCmd.toString());
		NotifyList = this.executeCmd();
		
	}

	public WzNotifyLists (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		StringBuffer rawCmd1=new StringBuffer("report -view NotifyView -raw ");
		StringBuffer newCmd1 = rawCmd1.append(filter);
		StringBuffer newCmd2 = newCmd1.append(strfamily);
		StringBuffer newCmd = newCmd2.append(strbecomeid);
		this.setCmd(newCmd.toString());
		this.setMsg("Looking for Notify....Please wait");
		NotifyList = this.executeCmd();
		
	}

	public void deleteNotify() throws WzErrors
	{
		String [] values;
		int [] index= new int [3];
		
		index[0]=1;  //component
		index[1]=2; //login
		index[2]=6;  //interest
				
		StringTokenizer tok = new StringTokenizer(NotifyList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			StringBuffer rawCmd1=new StringBuffer("notify -delete ");
			StringBuffer newCmd1 = rawCmd1.append(" -login ");
			StringBuffer newCmd2 = newCmd1.append(values[1]);
			StringBuffer newCmd3 = newCmd2.append(" -interest ");
			StringBuffer newCmd4 = newCmd3.append(values[2]);
			StringBuffer newCmd5 = newCmd4.append(" -component ");
			StringBuffer newCmd6 = newCmd5.append(values[0]);			
			StringBuffer newCmd7 = newCmd6.append(strfamily);
			StringBuffer newCmd = newCmd7.append(strbecomeid);
			this.setCmd(newCmd.toString());
			this.setMsg("Deleting NotificationRecord for Component "+values[0]+" ..Please wait");
 			this.executeCmd();
		}
	}
					

	public boolean isNotEmpty()
	{
		if (!(NotifyList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
