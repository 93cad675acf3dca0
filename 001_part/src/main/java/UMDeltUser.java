/*
 * Drives the two steps of deleting a family user, picked by the exit argument. With "initialize"
 * it views the user named by userid, copies the user's details and super flag into the panel
 * variables, and returns "deleteuser". With "delete" it deletes the user, passing the
 * reassign-name variable, and returns "deltconfirm". Either step returns "tcerror" when the user
 * call answers "ERROR", and any other argument goes straight to "deltconfirm".
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableInterface;
import sguide.XVariableSet;

/*
	Exit component for deleting a family user.
*/
public class UMDeltUser implements SmartGuideExit {

  XVariableSet myvariables;
  Hashtable myobjects;
  String myarguments;  

    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    myvariables = pVariables;
	    myobjects = pObjects;
	    myarguments = args;

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);
	    TheEnvironment.trace("UMDeltUser go: "+"TheEnvironment created");

 	    // The family and user are fetched before the argument is checked, so both lookups run on
 	    // every call, whichever branch follows.
 	    WzFamily TheCurrentFamily;
        TheCurrentFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));
	    TheEnvironment.trace("UMDeltUser go: "+"TheFamily created "+TheCurrentFamily.getFamilyName());
	    WzUser TheUser;
	    TheUser = TheEnvironment.getUser(TheCurrentFamily, pVariables.variableValue("userid"));
	    TheEnvironment.trace("UMDeltUser go: "+"TheUser created "+TheUser.getUserName());

	    
	if(args.trim().equals("initialize")) {
	        TheEnvironment.trace("UMDeltUser go: initialize");		
		if (TheUser.view(myvariables.variableValue("userid")).equals("ERROR"))
		{
		    return "tcerror";
		}
		else {
			myvariables.lookup("username").setValue(TheUser.getUserName());
			myvariables.lookup("fullname").setValue(TheUser.getUserFull());
			myvariables.lookup("mailname").setValue(TheUser.getUserAddr());
			myvariables.lookup("areaname").setValue(TheUser.getUserArea());
			myvariables.lookup("hostname").setValue(TheUser.getUserHost());

			XVariableInterface my_super_variable;
			my_super_variable = myvariables.lookup("super");

			// The flag is stored as the text "yes" or "no", the same form the add exit tests
			// against "yes".
			if (TheUser.isSuper()) {
			    my_super_variable.setValue("yes");
			}
			else {
			    my_super_variable.setValue("no");
			}
			return "deleteuser";
		}
	}
    // User confirmed delete, delete the user.
	else if (args.trim().equals("delete")) {
			if(TheUser.delete(myvariables.variableValue("reassign-name")).equals("ERROR"))
			{
				return "tcerror";
			}
			else {
				return "deltconfirm";
			}
	}
	else {
			return "deltconfirm";
	}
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
