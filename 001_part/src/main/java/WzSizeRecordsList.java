/*
 * Loads size records and reassigns each one to a given login. reassignSizeRecordsTo reads entity,
 * component, release and type from every line. When the type matches the given prefix, it issues
 * Size -assign with -defect; otherwise it uses -feature. The entity value goes into whichever of
 * the two options applies.
 */
import java.util.StringTokenizer;

public class WzSizeRecordsList extends WzTcObject
{
	String SizeRecordsList;
	
	public WzSizeRecordsList (WzFamily family) throws WzErrors
	{
		super(family);
		this.setCmd("report -view SizeRecordView -raw" + strfamily + strbecomeid);
		SizeRecordsList = this.executeCmd();
		
	}

	public WzSizeRecordsList (WzFamily family, String filter) throws WzErrors
	{
		super(family);
		this.setCmd("report -view SizeView -raw " + filter + strfamily + strbecomeid);
		this.setMsg("Looking for SizeRecords....Please wait");
		SizeRecordsList = this.executeCmd();
		
	}

	public void reassignSizeRecordsTo(String lognname, String defectprefix) throws WzErrors
	{
		String [] values;
		// Positions 1, 3, 4 and 12 map to values[0] through values[3].
		int [] index= new int [4];
		
		index[0]=1;  //entity
		index[1]=3;  //component
		index[2]=4;  //release
		index[3]=12;  //type

		StringTokenizer tok = new StringTokenizer(SizeRecordsList,"\n");
		
		while(tok.hasMoreTokens())
		{
			values = getValues(tok.nextToken(),index);
			// Only values[3] is trimmed, so defectprefix must match exactly. For example, prefix
			// "DEF" with field " DEF" takes the defect branch, while "DEF " would not.
			if (defectprefix.equals(values[3].trim()))
			{
				this.setCmd("Size -assign -to " + lognname + " -release " + values[2] + " -defect " + values[0] + " -component " + values[1] + strfamily + strbecomeid);
				this.setMsg("Reassigning SizeRecords for defect "+values[0]+" ..Please wait");
			}
			else
			{
				this.setCmd("Size -assign -to " + lognname + " -release " + values[2] + " -feature " + values[0] + " -component " + values[1] + strfamily + strbecomeid);
				this.setMsg("Reassigning SizeRecords for feature "+values[0]+" ..Please wait");
			}
			this.executeCmd();
		}
	}

	/**
	 * Parses the whole stored report text as one record, using the parent's field reader.
	 */
	public String [] getValues(int [] index)
	{
		return getValues(SizeRecordsList,index);
	}			

	public boolean isNotEmpty()
	{
		// Only the exact text "EMPTY" counts as having no records.
		if (!(SizeRecordsList.equals("EMPTY")))
			return true;
		else
			return false;			
	}

}
