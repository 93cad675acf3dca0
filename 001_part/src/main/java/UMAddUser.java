/*
 * Creates a user in the current family from the panel's variables and tells the SmartGuide which
 * panel to show next: "addconfirm2" when the user object answers "OK", "tcerror" for any other
 * answer. The path variable is set to "adduser" before the add. The environment is taken from the
 * shared objects table, or created and stored there, so each exit works on the same one.
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableInterface;
import sguide.XVariableSet;

/*
	Exit component for adding a new user to a family.
*/
public class UMAddUser implements SmartGuideExit {

    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    String ret_str = "";
	    int iprivilege_level = 0;	    

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);

	    // set path to reflect executing of this method
            XVariableInterface my_path_variable;
	    my_path_variable = pVariables.lookup("path");
	    my_path_variable.setValue("adduser");	    

 	    WzFamily TheCurrentFamily;
            TheCurrentFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));

	    WzUser TheUser;
	    TheUser = TheEnvironment.getUser(TheCurrentFamily, pVariables.variableValue("userid"));

            TheEnvironment.trace("UMAddUser go: before add"+pVariables.variableValue("hostname"));

	    boolean super_yes_no = true;
	    // Only the exact value "yes" grants super status; any other value, such as "Yes" or an
	    // empty string, gives false.
	    if ( (pVariables.variableValue("super")).equals("yes") ) {
		super_yes_no = true;
	    }
	    else { 
		super_yes_no = false;
	    }

	    String strResult = TheUser.create(pVariables.variableValue("username"),pVariables.variableValue("mailname"),
					      pVariables.variableValue("fullname"),pVariables.variableValue("areaname"),
					      pVariables.variableValue("hostname"),pVariables.variableValue("password"),
						super_yes_no);
	    if (strResult.equals("OK")) {
	    	ret_str = "addconfirm2";  // successful add
	    }
	    else {
		ret_str = "tcerror"; // Error
	    }

	    return(ret_str);

    }

   /**
    * Returns the environment cached under "myenvironment" in the shared objects table. If there is
    * none, it creates one and caches it for the next exit.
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
