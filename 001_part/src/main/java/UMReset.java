/*
 * Chooses the panel to go back to when the wizard is reset, and drops cached state as needed. It
 * gets the shared environment and the current family, then reads sg-last-panel. Coming from main,
 * or from gather with a family that is not OK, it removes the family and returns main. Coming from
 * user, it removes the user and returns user. Any other case returns LAST-SEEN.
 */
import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableSet;

/**
 * class UMReset
 */

public class UMReset implements SmartGuideExit {
        
    public String go( XVariableSet theVariables,        
                      Hashtable theObjects,
                      String    arguments ) 
    {

        String NEXT_PANEL;

        WzEnvironment m = InitializeEnv(theObjects);    

        String sFamilyName = theVariables.variableValue("familyname");
        String sUserName = theVariables.variableValue("userid");

        m.trace("UMReset: about to get family");
        WzFamily theFamily = m.getFamily( sFamilyName );
        String LAST_PANEL = theVariables.variableValue("sg-last-panel");

        NEXT_PANEL = "LAST-SEEN";
        // The single & and | here always evaluate both sides, so isFamilyOK runs even when the
        // last panel was main. For example, gather with a failed family leads to main.
        if ( ((LAST_PANEL.equals("main")) | (LAST_PANEL.equals("gather") &
            (!theFamily.isFamilyOK() ))))
        {
            m.removeFamily( sFamilyName );
            NEXT_PANEL = "main";
        }
        else if ( LAST_PANEL.equals("user") )
        {
            m.removeUser( sUserName );
            NEXT_PANEL = "user";
        }
        
        return( NEXT_PANEL );

    }

    /**
     * initialize WzEnvironment object
     */

    public WzEnvironment InitializeEnv( Hashtable objects )
    {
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
