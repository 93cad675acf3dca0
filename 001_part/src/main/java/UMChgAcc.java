/*
 * Changes one user's access to one component. The authority and component come from the
 * authorities variables, and the user comes from userid within the family named by familyname. The
 * authority value picks the action: "noauthority" deletes the access, "restrict" restricts it, and
 * any other value grants it. Each branch returns "tcerror" when the access call answers "ERROR"
 * and "authlist" otherwise.
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableSet;

/*
	Exit component for changing a family user's access to a component.
*/
public class UMChgAcc implements SmartGuideExit {

    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);
	    TheEnvironment.trace("UMChgAcc go: "+"TheEnvironment created");

 	    WzFamily TheCurrentFamily;
            TheCurrentFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));
	    TheEnvironment.trace("UMChgAcc go: "+"TheFamily created"+TheCurrentFamily.getFamilyName());
	    WzUser TheUser;
	    TheUser = TheEnvironment.getUser(TheCurrentFamily, pVariables.variableValue("userid"));
	    TheEnvironment.trace("UMChgAcc go: "+"TheUser created "+TheUser.getUserName());

	    String authority = pVariables.variableValue("authorities.authority");
	    String component_name = pVariables.variableValue("authorities.component");
	    // The name passed to the access calls comes from the user object, not straight from the
	    // userid variable.
	    String user_name = TheUser.getUserName();

	    WzAccess TheAccess = new WzAccess(TheCurrentFamily);
	    if(authority.equals("noauthority")) {
		// delete access
		String str_result = TheAccess.delete(user_name,authority,component_name);
		if(str_result.equals("ERROR")) {
		    return "tcerror";
		}
		return "authlist";		
	    }			
	    else if(authority.equals("restrict")) {
		// restrict access
		String str_result = TheAccess.restrict(user_name,authority,component_name);
		if(str_result.equals("ERROR")) {
		    return "tcerror";
		}
		return "authlist";
	    }
	    else {
		// grant access
		String str_result = TheAccess.create(user_name,authority,component_name);
		if(str_result.equals("ERROR")) {
		    return "tcerror";
		}
		return "authlist";
	    }
    }


   /**
    * The first call creates the environment and stores it under "myenvironment". Later calls
    * return that same object, so later exits work with the same environment.
    */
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
