/*
 * Checked exception that carries the family, so showError can report that family's last error text
 * in a message window.
 */
import java.util.Hashtable;

import sguide.SmartGuideInterface;

public class WzErrors extends Exception
{
	WzFamily MyFamily;
	public WzErrors(WzFamily myfamily)
	{
		MyFamily = myfamily;
		MyFamily.trace("WzErrors: >>>>> Constructor");
		MyFamily.trace("WzErrors: <<<<< Constructor");
	}

	public void showError()
	{
		MyFamily.trace("WzErrors: showError >>>>> Constructor");
		SmartGuideInterface sgi;
		// Reads the object table the family received from storeSGInfo; if there is no
		// sg-smartguide entry, nothing is shown beyond the trace lines.
		Hashtable myhash = MyFamily.mycopyofobjects;
		if (myhash.containsKey("sg-smartguide"))
		{
			sgi = (SmartGuideInterface) (myhash.get("sg-smartguide"));
			MyFamily.trace("WzErrors: showError: found object");
			sgi.showMessage("TeamConnection User Management",
                            "Could not modify a TeamConnection object. " +
							"\nPlease log the message below and Press OK " +
                            "to continue.\n\n" + 
                            MyFamily.getFamilyErr());
		}
		MyFamily.trace("WzErrors: showError <<<<< Constructor");
	}
}	// end WzErrors
