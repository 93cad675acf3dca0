package com.ibm.vatc.tcadmin;

import java.awt.Dialog;

/**
 * Lets a dialog hand its filled-in values back to whoever opened it.
 */
interface tcaDialogInterface {	
          
	/* Invoked with a dialog and the values filled in on it, so that the
	   implementer can process the result.
	*/
		
        public void processResult(Dialog parentDialog, Object[] filledTemplate); 	
	
}
