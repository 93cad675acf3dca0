/*
 * Looks up the family named by the familyname variable in the shared environment, asks a component
 * object built on that family for its root view, and returns that text to the SmartGuide as the
 * exit's result. An "ERROR" reply is swapped for a marker string.
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableSet;

/*
	Exit component for returning list of accessible components for current family user.
*/
public class UMAListComp implements SmartGuideExit {

    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    String ret_str = "";

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);
	    TheEnvironment.trace("UMAListComp go: TheEnvironment created");

	    WzFamily TheCurrentFamily;
            TheCurrentFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));
	    TheEnvironment.trace("UMAListComp go: "+"TheFamily created"+TheCurrentFamily.getFamilyName());

	    WzComponent TheComponents;
	    TheComponents = new WzComponent(TheCurrentFamily);
	    String strList = TheComponents.getRootView();
	    TheEnvironment.trace("UMAListComp: "+"result "+strList);

	    // Only a reply that is exactly "ERROR" becomes the marker. Any other text passes through
	    // unchanged, including an empty string.
	    if(strList.equals("ERROR")) {
		ret_str = "****error****";
	    }
	    else {
		ret_str = strList;
	    }
	    return(ret_str);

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
