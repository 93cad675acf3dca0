import java.util.Hashtable;

import sguide.SmartGuideExit;
import sguide.XVariableSet;

public class UMTcError implements SmartGuideExit
{

   public String go( XVariableSet theVariables,        
                     Hashtable theObjects,
                     String    arguments ) 
   {
       WzEnvironment m = InitializeEnv(theObjects );

       m.trace("UMTcError go: TheEnvironment created");

       String sFamilyName = theVariables.variableValue("familyname");

       WzFamily fFamily = m.getFamily( sFamilyName );

       m.trace("UMTcError go: err " + fFamily.getFamilyErr());

       return "<p><b>" + fFamily.getFamilyErr() + "</b></p>";
   }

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
