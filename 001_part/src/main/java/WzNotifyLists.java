/*
 * Fetches notification records from a raw NotifyView report and can delete them. A constructor
 * runs the report once, optionally narrowed by a filter, and keeps the raw text. deleteNotify
 * splits that text into lines, pulls fields with the inherited getValues, and issues one notify
 * -delete per line.
 */
import java.util.StringTokenizer;

public class WzNotifyLists extends WzTcObject
{
	String NotifyList;
	
	public WzNotifyLists (WzFamily family) throws WzErrors
	{
		super(family);
		this.setCmd("report -view NotifyView -raw" + strfamily + strbecomeid);
		NotifyList = this.executeCmd();
		
	}

	public WzNotifyLists (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		this.setCmd("report -view NotifyView -raw " + filter + strfamily + strbecomeid);
		this.setMsg("Looking for Notify....Please wait");
		NotifyList = this.executeCmd();
		
	}

	public void deleteNotify() throws WzErrors
	{
		String [] values;
		// These are 1-based field positions in a '|'-separated record, and values come back in
		// this order, so values[0] is field 1.
		int [] index= new int [3];
		
		index[0]=1;  //component
		index[1]=2; //login
		index[2]=6;  //interest
				
		// Each newline-separated line is one record. A failing delete throws WzErrors out of
		// executeCmd, which ends the loop and leaves later records in place.
		StringTokenizer tok = new StringTokenizer(NotifyList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			this.setCmd("notify -delete  -login " + values[1] + " -interest " + values[2] + " -component " + values[0] + strfamily + strbecomeid);
			this.setMsg("Deleting NotificationRecord for Component "+values[0]+" ..Please wait");
 			this.executeCmd();
		}
	}
					

	public boolean isNotEmpty()
	{
		// Only the exact text "EMPTY" counts as having no records.
		if (!(NotifyList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
