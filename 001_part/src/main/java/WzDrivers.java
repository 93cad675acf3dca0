/*
 * Loads driver lines from a raw DriverView report, either all of them or those for one name.
 * reassignDriversTo then moves each driver in its release to a new owner with one driver -assign
 * command per line.
 */
import java.util.StringTokenizer;

public class WzDrivers extends WzTcObject
{

	String Drivers;

	public WzDrivers(WzFamily f) throws WzErrors
	{
		super(f);
		String mycmd = "report -view DriverView -raw" + 
						WzTcObject.strfamily + 
						WzTcObject.strbecomeid;
		setCmd(mycmd);
		Drivers = executeCmd();
	}

	public WzDrivers(WzFamily f, String driversname) throws WzErrors
	{
		super(f);
		String mycmd = "report -view DriverView -raw " + driversname + 
                        WzTcObject.strfamily + WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for Drivers..Please wait");
		Drivers = executeCmd();
	}

	public void reassignDriversTo(String new_owner) throws WzErrors
	{
		// Fields 1 and 2 of each line give the driver name and its release; lines are split on
		// newline only.
		int[] mydata = new int[2];
		mydata[0] = 1;
		mydata[1] = 2;
		StringTokenizer tc_tokens = new StringTokenizer(Drivers, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String result = tc_tokens.nextToken();
			String[] results = getValues(result, mydata);
			String mycmd = "driver -assign " + results[0] +
               			" -to " + new_owner + " -release " + results[1] +
               			WzTcObject.strfamily + WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Reassigning Driver " + results[0] + " ..Please wait");
			executeCmd();
		}	// while loop
	}	// end reassignDriversTo

	/**
	 * Any text other than the sentinel EMPTY counts as having drivers.
	 */
	public boolean isNotEmpty()
	{
		if (!(Drivers.equals("EMPTY")))
		{
			return (true);
		}
		return (false);
	}
}
