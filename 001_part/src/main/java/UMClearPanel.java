/*
 * Clears state for either the current user or the whole family, chosen by the exit argument, and
 * names the next panel. Any trimmed argument other than "family" blanks the user detail fields,
 * removes the user from the environment and returns "user". "family" removes the family and
 * returns "main".
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableSet;

/*
	Exit component for clearing the user panel fields or the current family.
*/
public class UMClearPanel implements SmartGuideExit {

  XVariableSet myvariables;
  Hashtable myobjects;
  String myarguments;  

    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    myvariables = pVariables;
	    myobjects = pObjects;
	    myarguments = args;

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);
	    TheEnvironment.trace("UMClearPanel go: "+"TheEnvironment created");
		String str_next = "";

		// For example, " family " trims to "family" and takes the family branch, while "user", an
		// empty string or anything else takes the user branch.
		if(!args.trim().equals("family")) {
          myvariables.lookup("username").setValue("  ");
          myvariables.lookup("fullname").setValue("  ");
          myvariables.lookup("mailname").setValue("  ");
          myvariables.lookup("areaname").setValue("  ");
          myvariables.lookup("hostname").setValue("  ");
		  
		  TheEnvironment.removeUser(pVariables.variableValue("userid"));
		  TheEnvironment.trace("UMClearPanel go: "+"TheUser removed ");
		  str_next = "user";
		}
		else {
		  TheEnvironment.removeFamily(pVariables.variableValue("familyname"));
		  TheEnvironment.trace("UMClearPanel go: "+"TheFamily removed ");
		  str_next = "main";
		}
		  return str_next;			

    }
	
   public WzEnvironment InitializeEnv(Hashtable pObjects) {
    if (pObjects.containsKey("myenvironment"))
      {
	return (WzEnvironment)pObjects.get("myenvironment");
      }
    else
      {
	WzEnvironment TheEnvironment = new WzEnvironment();
	try {
	    pObjects.put("myenvironment",TheEnvironment);
	} catch (NullPointerException e) {
	  System.out.println("Error: "+e);
	}
	return TheEnvironment;
      }
  }


}
