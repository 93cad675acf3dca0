import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.SmartGuideInterface;
import sguide.XVariableSet;

/*
	Exit component for logging out of the family and closing the SmartGuide.
*/
public class UMExit implements SmartGuideExit {

  public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);

// Just check whether this panel is the first user panel, where login has not been made yet.
	    if (!pVariables.variableValue("sg-current-panel").equals("main"))
	    {
	    	TheEnvironment.trace("UMExit go: "+"TheEnvironment created");
		    WzFamily TheFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));
		    if (TheFamily.didWeLogOn) {
		        WzCommand TheCommandLogout = new WzCommand("tclogin -logout -family "+TheFamily.fname+" -become "+TheFamily.logon_becomeid);
		        TheCommandLogout.execute();
		    }
		}
		if(WzEnvironment.debugon) {
		    TheEnvironment.stopTracing();
		}
		if (pObjects.containsKey("sg-smartguide"))
			((SmartGuideInterface)(pObjects.get("sg-smartguide"))).exit();
	    return "";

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
