/*
 * Runs a raw WorkAreaView report when built and keeps its text; reassignWorkAreasTo issues one
 * workarea assign command per report line, and isNotEmpty tests the text against the EMPTY marker.
 */
import java.util.StringTokenizer;

public class WzWorkAreas extends WzTcObject
{
        String WorkAreas;
        
        public WzWorkAreas(WzFamily family) throws WzErrors
        {
                super(family);
                setCmd(new StringBuffer("report -view WorkAreaView -raw").append(strfamily).append(strbecomeid).toString());
	        WorkAreas = executeCmd();
        }
        public WzWorkAreas(WzFamily family,String options) throws WzErrors
        {
                super(family);
                // Options go right after -raw, before the family and become-id suffixes.
                setCmd(new StringBuffer("report -view WorkAreaView -raw ").append(options).append(strfamily).append(strbecomeid).toString());
	        setMsg("Looking for WorkAreas..Please wait");
	        WorkAreas = executeCmd();
        }
	public void reassignWorkAreasTo(String to) throws WzErrors
	{
		// report fields holding the work area and its release
		int field_pos[] = {1,2};
		// Consecutive newlines yield no empty tokens, so blank report lines are skipped.
		StringTokenizer st = new StringTokenizer(WorkAreas,"\n");
		while (st.hasMoreTokens())
		{
			String values[] = getValues(st.nextToken(),field_pos);
			setCmd(new StringBuffer("workarea -assign ").append(values[0]).append(" -to ").append(to).append(" -release ").append(values[1]).append(strfamily).append(strbecomeid).toString());
			setMsg(new StringBuffer("Reassigning WorkArea ").append(values[0]).append(" Approval Records..Please wait").toString());
	        	executeCmd();
		}
	}
	public boolean isNotEmpty()
	{
		// Only the exact text EMPTY counts as empty; any other output returns true.
		if ( WorkAreas.equals("EMPTY")!= true)
			return true;
		else
			return false;	
	}
}
