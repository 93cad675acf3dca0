/*
 * Views and edits a family user, with the exit argument choosing the step. "initialize" and
 * "initializelimited" load the user into the panel variables. "validate" compares the panel values
 * with the loaded user and either saves the changes or moves on. "password" checks that the new
 * password matches its confirmation and then changes it. Any other argument returns "tcerror". go
 * sets the path variable to "edituser" and keeps the variables, objects, arguments and family in
 * fields, which the private helpers read instead of taking them as parameters.
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableInterface;
import sguide.XVariableSet;

/*
	Exit component for editting current user.
*/
public class UMEditUser implements SmartGuideExit {

	XVariableSet myvariables;
	Hashtable myobjects;
	String myarguments;
	WzFamily CurrentFamily;


    public String go(XVariableSet pVariables, Hashtable pObjects, String args) {

	    myvariables = pVariables;
	    myobjects = pObjects;
	    myarguments = args;
	    
	    XVariableInterface my_path_variable = pVariables.lookup("path");
	    my_path_variable.setValue("edituser");

	    WzEnvironment TheEnvironment = InitializeEnv(pObjects);
	    WzFamily TheFamily = TheEnvironment.getFamily(pVariables.variableValue("familyname"));
	    TheEnvironment.trace("UMEditUser go: "+"TheFamily created "+TheFamily.getFamilyName());
		CurrentFamily = TheFamily;
	    WzUser TheUser;
		// In limited mode the user comes from the family's user ID rather than the userid
		// variable. Its name is written back into userid so that the view in initialize, which
		// reads userid, finds that same user.
		if(args.trim().equals("initializelimited")) {
			TheUser = TheEnvironment.getUser(TheFamily,TheFamily.getFamilyUserID());
			myvariables.lookup("userid").setValue(TheUser.getUserName());
		}
		else {
			TheUser = TheEnvironment.getUser(TheFamily, pVariables.variableValue("userid"));
		}
	    TheEnvironment.trace("UMEditUser go: "+"TheUser created "+TheUser.getUserName());

			// Both init arguments share initialize, which checks myarguments again to choose the
			// full "edituser" panel or the limited "edituser1" panel.
			if(args.trim().equals("initialize") | args.trim().equals("initializelimited")) {
				return initialize(TheUser);
			}
			else if(args.trim().equals("validate")) {
				return validate(TheFamily, TheUser);
			}
			else if(args.trim().equals("password")) {
				// A mismatch returns "bad-password" before any user call is made, so nothing is
				// changed.
				if(!myvariables.variableValue("npassword").equals(myvariables.variableValue("cpassword"))) {
					return "bad-password";
				}
				else {
					return changePassword(TheFamily, TheUser);
				}
			}
			else {
				return "tcerror";
			}
    }

    private String initialize(WzUser TheUser) {
	    String ret_str = " ";
        CurrentFamily.trace("UMEditUser go: "+"before view ");
        // depending on the exit arguments, return an appropriate edituser panel
        if (TheUser.view(myvariables.variableValue("userid")).equals("ERROR")) {
            ret_str = "tcerror";
        }
        else {  // successful view
            CurrentFamily.trace("UMEditUser go: "+"after view "+TheUser.getUserName());
            myvariables.lookup("username").setValue(TheUser.getUserName());
            myvariables.lookup("fullname").setValue(TheUser.getUserFull());
            myvariables.lookup("mailname").setValue(TheUser.getUserAddr());
            myvariables.lookup("areaname").setValue(TheUser.getUserArea());
            myvariables.lookup("hostname").setValue(TheUser.getUserHost());
            
            // Only the full panel gets the super variable set; the limited panel leaves it as it
            // was.
            if(myarguments.trim().equals("initialize")) {
            	XVariableInterface my_super_variable = myvariables.lookup("super");

            	if (TheUser.isSuper()) {
            	    my_super_variable.setValue("yes");
            	}
            	else {
            	    my_super_variable.setValue("no");
            	}
            	CurrentFamily.trace("UMEditUser initialize: ****"+myvariables.variableValue("super"));
							ret_str = "edituser";
            }
            else {  // must be 'initializelimited'
            	CurrentFamily.trace("UMEditUser initialize(limited): ****"+myvariables.variableValue("super"));
            	ret_str = "edituser1";
            }
        }
        return ret_str;
    }


	private String validate(WzFamily TheFamily, WzUser TheUser) {
			String ret_str = " ";
			// A new user object is built from the panel values so that equals can compare it with
			// the user loaded from the family.
			WzUser TheNewUser = new WzUser(TheFamily,myvariables.variableValue("username"));
			TheNewUser.setUserFull(myvariables.variableValue("fullname"));
			TheNewUser.setUserAddr(myvariables.variableValue("mailname"));
			TheNewUser.setUserArea(myvariables.variableValue("areaname"));
			TheNewUser.setUserHost(myvariables.variableValue("hostname"));
			TheNewUser.setUserSuper(myvariables.variableValue("super"));
			
			// compare user from the database and modified values.
			if (TheUser.equals(TheNewUser)) { // if user attirbutes has not been changed.
				// When nothing changed on the limited panel, the user stays on "edituser1". On the
				// full panel the access-list exit runs, and its result names the next panel.
				if (myvariables.variableValue("sg-current-panel").equals("edituser1")) {
					ret_str = "edituser1";
				}
				else {
					ret_str = new UMListAcc().go(myvariables, myobjects, myarguments);
				}
			}
			else {	// if modified.
				ret_str = modify(TheNewUser);
			}
			return ret_str;
	}

	// Modify the user and, depending on whether the family user is validated, return the appropriate confirm panel name.
	private String modify(WzUser TheUser) {
			if(TheUser.modify().equals("OK")) {
				// The confirm panel depends on the bValidUser flag of the family saved in go.
				if(CurrentFamily.bValidUser) {	// validated user
					return "editconfirm2";
				}
				else {
					return "editconfirm3";
				}
			}
		return "tcerror";					// ERROR
	}

	private String changePassword(WzFamily TheFamily, WzUser TheUser) {
		String ret_str = " ";

		// The confirm panel is picked first, but it is returned only if both the password change
		// and the following modify succeed.
		if(TheFamily.bValidUser) {
			ret_str = "editconfirm2";
		}
		else {
			ret_str = "editconfirm3";
		}
		String str = myvariables.variableValue("npassword").trim();
		TheUser.setUserOldPassword(myvariables.variableValue("password").trim());
		TheUser.setUserPassword(str);
		if (TheUser.modifyPassword().equals("ERROR"))
		{
			return "tcerror";				// ERROR
		}
		// After the password update the user is also modified. The result is checked only for
		// "tcerror".
		if(modify(TheUser).equals("tcerror")) {
			return "tcerror";				// ERROR
		}
		return ret_str;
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
