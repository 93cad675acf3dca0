/*
 * Sets up or validates a wizard session, and returns a string that names the panel to show next.
 * It first fetches or creates the WzEnvironment shared under the key myenvironment. With the
 * argument Main, DEBUG1 or DEBUG2, it can turn on debugging, then runs a test-client report and
 * seeds the supername and familyname variables from that report. Any other argument opens the
 * named family, logs in when the family is in password mode, checks that the user is a super user,
 * and stores the variables and objects on the family. Failures return tcerror or not-super instead
 * of main or gather.
 */
import java.util.Hashtable;
import java.util.StringTokenizer;

import sguide.SmartGuideExit;
import sguide.SmartGuideInterface;
import sguide.XVariable;
import sguide.XVariableSet;

/**
 * class UMInitialize
 */
 
public class UMInitialize implements SmartGuideExit {
    
    public String go( XVariableSet theVariables,        
                      Hashtable theObjects,
                      String    arguments )
    {
        String NEXT_PANEL = " ";
        String LAST_PANEL;

        // The environment must be fetched before anything else, because tracing and debug setup
        // below both go through it, and later exits reuse the same object from the table.
        WzEnvironment m = InitializeEnv(theObjects);    
                                    
        /*
         * if missing, the test client variables is created
         */ 

    
        if ((arguments.trim().equals("Main") ) | 
            (arguments.trim().equals("DEBUG1")) | 
            (arguments.trim().equals("DEBUG2")) )
        {
            // DEBUG1 and DEBUG2 both switch on environment debugging. DEBUG2 also sets the debug
            // flag on the object stored under sg-smartguide, but only when that key is present.
            if ( (arguments.trim().equals("DEBUG1")) |
                 (arguments.trim().equals("DEBUG2")) ) 
            {

             m.debugon = true;
             m.setUpForDebug();
            }

            if ( (arguments.trim().equals("DEBUG2"))) 
            {
              if ((theObjects.containsKey("sg-smartguide")))
              {
                ((SmartGuideInterface)theObjects.get("sg-smartguide")).setDebugFlag( true );
              }
            }

            m.trace("UMInitialize: go: about to execute cmd");
            WzCommand cmd = new WzCommand("report -testClient");
            String result = cmd.execute();
      
            // execute returns the literal ERROR when the command's return code is nonzero or its
            // output file cannot be read.
            if (result.equals("ERROR"))
            {
                String msg = cmd.getErrorMsg();
                return( "tcerror" );
            }

            // The report is split on whitespace starting at TC_BECOME. The next token is the user
            // name, one token is skipped, and the token after that is the family name. For
            // example, "TC_BECOME u1 X fam1" gives u1 and fam1.
            int index = result.indexOf( "TC_BECOME" );
            StringTokenizer myst = new StringTokenizer(result.substring(index));

            myst.nextToken();
            String sUserName = myst.nextToken();

            // The value is set only when the variable is absent, so a value already entered is not
            // overwritten.
            if ( !theVariables.variableExists("supername" ))
            {
                theVariables.addOrReplaceVariable( new XVariable("supername", sUserName) );
            }
      
            myst.nextToken();
            String sFamilyName = myst.nextToken();
            if ( !theVariables.variableExists("familyname" ))
            {
                theVariables.addOrReplaceVariable( new XVariable("familyname", sFamilyName) );
            }

            LAST_PANEL = "main";
        }
        else
        {
      
            String sUserName = theVariables.variableValue("supername");
            String sPassword = theVariables.variableValue("superpasswd");
            String sFamilyName = theVariables.variableValue("familyname");

            m.trace("UMInitialize: about to get family");
            
            WzFamily fNewFamily = m.getFamily( sUserName, sPassword, sFamilyName );

            m.trace("UMInitialize: Family created");          

            if ( ! fNewFamily.isFamilyOK() )
            {
                return "tcerror";
            }              
         
            // In debug mode the family shares the environment's trace stream, so its trace lines
            // go to the same file.
            if ( m.isInDebugMode() )
            {
                fNewFamily.setDebugOn();
          
                if (m.validtracefile)
                {
                    fNewFamily.out = m.out;
                    fNewFamily.validtracefile = true;
                }
            }
          
            fNewFamily.trace( "START TRACE ..................");

            LAST_PANEL = "gather";

            // Login runs only when the family uses password mode and a non-empty password was
            // given. Otherwise the family is used without a login here.
            if ( fNewFamily.isFamilyPasswdMode() &  (sPassword.length() != 0)) 
            {
                WzLogin Login = new WzLogin( fNewFamily );
                String sLoginStatus = Login.login();
                if (  sLoginStatus.equals("ERROR") )
                {
                    fNewFamily.sFamilyStatus = "ERROR";
                    return "tcerror";
                }
                else 
                {
                    fNewFamily.setWeLoggedOn();
                  
                }
            }
                  
            // The user is viewed under its own login. An ERROR from that view marks the family as
            // failed.
            WzUser myself = new WzUser(fNewFamily,sUserName);
            if ( myself.view(sUserName).equals("ERROR"))
            {
                fNewFamily.sFamilyStatus = "ERROR";
                return( "tcerror" );                
            }

            if (! myself.isSuper() )
            {
                return( "not-super" );
            }

            // The family is marked as a valid user only after the login, view and super-user
            // checks have all passed.
            fNewFamily.setValidUser(true);    

            /*
             *keep objects for this family
             */ 
            
            fNewFamily.storeSGInfo(theVariables, theObjects );
        }
        
        return( LAST_PANEL );
    }

    /**
    * initialize WzEnvironment object
    */

    public WzEnvironment InitializeEnv( Hashtable objects )
    {
        // Returns the environment stored under myenvironment. The first call on a given table
        // creates one and stores it, so every exit sharing that table works with the same object.
        WzEnvironment m = null;

        /*
        * if the environment is in the list of protected objects, return it.
        */
        if ( objects.containsKey ( "myenvironment" ) )
        {
            m = ( WzEnvironment )objects.get ( "myenvironment" );
            return m;
        }

        /*
        * otherwise, create a new one and put it into the list of protected objects
        */
        m = new WzEnvironment();
        try
        {
            objects.put ( "myenvironment", m );
        }
        catch( NullPointerException npe )
        {
            System.out.println( "Error: " + npe );
        }

        return m;
    }
 
}
