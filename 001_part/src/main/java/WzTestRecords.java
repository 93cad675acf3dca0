/*
 * Loads TestView records, optionally filtered, and reassigns each one to a login with Test
 * -assign. The workarea, release and environment are taken from fields 1, 2 and 5 of every line.
 */
import java.util.StringTokenizer;

public class WzTestRecords extends WzTcObject
{
	String TestRecordsList;
	
	public WzTestRecords (WzFamily family) throws WzErrors
	{
		super(family);
		this.setCmd("report -view TestView -raw" + strfamily + strbecomeid);
		TestRecordsList = this.executeCmd();
		
	}

	public WzTestRecords (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		this.setCmd("report -view TestView -raw " + filter + strfamily + strbecomeid);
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

		// Each line is one record, and every line becomes its own assign command.
		StringTokenizer tok = new StringTokenizer(TestRecordsList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			this.setCmd("Test -assign -to " + lognname + " -release " + values[1] + " -workarea " + values[0] + " -environment " + values[2] + strfamily + strbecomeid);
 			this.setMsg("Reassigning TestRecords for workarea "+values[0]+" ..Please wait");
			// A failed assign throws WzErrors, which stops the loop for the remaining lines.
			this.executeCmd();
		}
	}
					

	public boolean isNotEmpty()
	{
		// Only the exact text "EMPTY" counts as having no records.
		if (!(TestRecordsList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
