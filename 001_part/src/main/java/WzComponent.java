/*
 * Looks up components of a family and changes their owners. The two-argument constructor runs a
 * raw CompView report, and modifyComponentOwner turns each report line into a component -modify
 * command. getRootView runs its own root query and flattens the first-level children into one
 * bar-separated string.
 */
import java.util.StringTokenizer;

public class WzComponent extends WzTcObject
{
	String		rootcomplist;
	String		componentlist;
	String		s_family;
	String		s_becomeid;
	WzFamily	MyFamily;
    
	/**
	 * Fetches nothing; it only sets the family and the -family and -become suffixes that
	 * getRootView reads.
	 */
	public WzComponent(WzFamily f)
	{
		super(f);
		s_family = " -family " + f.getFamilyName();
		s_becomeid = " -become " + f.getFamilyBecomeID();
		MyFamily = f;
	}

	public WzComponent(WzFamily f, String componentname) throws WzErrors
	{
		super(f);
		
		String mycmd = "report -view CompView -raw " + 
                           componentname + 
                           WzTcObject.strfamily + 
                           WzTcObject.strbecomeid;
		setCmd(mycmd);
		setMsg("Looking for Components....Please wait");
		componentlist = executeCmd();
	}

	public String getRootView()
	{
		String root_component_string;
		String first_level;
		int position1, position2;

		final char carriage_return = 13;
		final char line_feed = 10;
		final char vertbar = 124;

		// Rebuilt on each call so a renamed family is used, while the -become suffix keeps its
		// constructor value.
		s_family = " -family " + MyFamily.getFamilyName();

			String mycmd = "component -view root" + s_family +
							s_becomeid + " -long";

		WzCommand mycommand = new WzCommand(mycmd);
		String result = mycommand.execute();
		// A reply of exactly ERROR counts as failure: the command's error text is stored on the
		// family and ERROR is returned.
		if (result.equals("ERROR"))
		{
			MyFamily.trace("Component view: back from cmd " + result);
			MyFamily.setFamilyErr(mycommand.getErrorMsg());
			return ("ERROR");
		}
		// the first level children sit between "children:" and "parent:"
		position1 = result.indexOf("children:") + 9;
		position2 = result.indexOf("parent:") - 1;
		// A missing children: gives -1 + 9 = 8 and a missing parent: gives -2, so either case
		// fails this check and leaves the list empty.
		if (position1 < 9 || position2 < position1)
		{
			first_level = "";
		}
		else
		{
			first_level = result.substring(position1, (position2));
		}

		MyFamily.trace("UMInitComp go: complist " + first_level);

		first_level = first_level.trim();

		root_component_string = "root " + vertbar + "    " + first_level;

		// Example: children text a CR LF b trims to that and ends as root |    a||b, with one bar
		// for the CR and one for the LF.
		root_component_string = root_component_string.replace(
			carriage_return, vertbar);
		root_component_string = root_component_string.replace(
			line_feed, vertbar);

		rootcomplist = root_component_string;
		return (root_component_string);
	}

	public void modifyComponentOwner(String new_owner) throws WzErrors
	{
		int[] mydata = new int[1];
		mydata[0] = 1;
		StringTokenizer tc_tokens = new StringTokenizer(componentlist, "\n");
		while (tc_tokens.hasMoreTokens())
		{
			String mytoken = tc_tokens.nextToken();
			// Field 1 of each line is taken as the component name; a WzErrors from executeCmd
			// stops the loop and leaves later lines unprocessed.
			String[] results = getValues(mytoken, mydata);
			String mycmd = "component -modify " + results[0] + 
							" -owner " + 
                            new_owner + 
                            WzTcObject.strfamily +
							WzTcObject.strbecomeid;
			setCmd(mycmd);
			setMsg("Modifying Component " + results[0] + " ..Please wait");
			executeCmd();
		}
	}	// end modifyComponentOwner

	public boolean isNotEmpty()
	{
		if (!(componentlist.equals("EMPTY")))
		{
			return (true);
		}
		return (false);
	}
}
