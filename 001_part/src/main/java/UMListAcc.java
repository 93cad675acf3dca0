/*
 * Builds the authority list shown for a user: a bar-separated string of alternating component and
 * authority names, written into the authorities variable. On the adduser path, each component from
 * the components variable is paired with noauthority. Otherwise the user's existing accesses are
 * read through WzAccess into a table keyed by component. Every root component from WzComponent
 * then takes its stored authority, or noauthority when it has none. Both paths return authlist,
 * and an access lookup error returns tcerror.
 */
import java.util.Hashtable;
import java.util.StringTokenizer;

import sguide.SmartGuideExit;
import sguide.XVariableInterface;
import sguide.XVariableSet;

public class UMListAcc implements SmartGuideExit {

    /**
     * These fields are reassigned on every go call, so they hold the variables and objects of the
     * latest call.
     */
    XVariableSet myvariables;
    Hashtable myobjects;
    WzEnvironment TheEnvironment;

    public String go( XVariableSet theVariables,
                      Hashtable theObjects,
                      String arguments )
    {       
        String UserCompList=" ";
        String AccView=" ";
        myvariables = theVariables;
        myobjects = theObjects;
        
        // The authorities variable is looked up once and receives the final list on every path,
        // including the error marker.
        XVariableInterface x = theVariables.lookup( "authorities");
        TheEnvironment = InitializeEnv( theObjects );
        TheEnvironment.trace("UMListAcc: >>>>> GO: arguments " +arguments);

        TheEnvironment.trace("UMListAcc go: TheEnvironment created");

        // The family is looked up by name alone, with no user or password.
        WzFamily TheFamily = TheEnvironment.getFamily( theVariables.variableValue("familyname") );
        TheEnvironment.trace("UMListAcc go: TheFamily created " + TheFamily.getFamilyName());

        if ( theVariables.variableValue("path").equals("adduser"))
        { 
            String UserList= theVariables.variableValue("components");

            /*save the list of Component for that User */
            
            StringTokenizer TheList = new StringTokenizer( UserList, "|" );
            
            // Each component is trimmed and followed by noauthority. For example, "A | B" becomes
            // " A | noauthority | B | noauthority | ", with the leading space taken from the
            // initial value.
            while( TheList.hasMoreTokens() )
            {
                String temp = TheList.nextToken().trim();
                UserCompList = UserCompList + temp + " | noauthority | ";      
            }

            TheEnvironment.trace("UMListAcc go: CompList " + UserCompList);
            x.setValue( UserCompList );

            saveString( UserCompList );
            
          return "authlist";
        }
        else 
        {
            WzAccess TheAccess = new WzAccess( TheFamily );
            TheEnvironment.trace("UMListAcc go: created TheAccess");
      
            String AccList = TheAccess.view(theVariables.variableValue("username"));

            TheEnvironment.trace("UMListAcc go: AccView " + AccList);
            
            if (AccList.equals("ERROR") )
            {
                x.setValue( "****error***" );
                return "tcerror";
            }   

            // EMPTY means the user has no accesses, so the else branch gives every root component
            // noauthority.
            if ( !AccList.equals("EMPTY") )
            { 
              StringTokenizer TheList = new StringTokenizer( AccList, "|" );
              Hashtable AccessList= new Hashtable();
                
              // Tokens are read in pairs, component then authority, which matches the " c1 | a1 |
              // c2 | a2" shape that WzAccess.view returns. If a component is listed twice, its
              // later authority replaces the earlier one.
              while( TheList.hasMoreTokens() )
              {
                TheEnvironment.trace("UMListAcc in loop");
                String sCompName= TheList.nextToken().trim();
                TheEnvironment.trace("UMListAcc GO: temp1 " + sCompName);
                String sAccName= TheList.nextToken().trim();
                TheEnvironment.trace("UMListAcc GO: temp2 " + sAccName);
                AccessList.put(sCompName, sAccName );
              }

              TheEnvironment.trace("UMListAcc before component");

              WzComponent TheComponent = new WzComponent( TheFamily ); 

              String AllComps= TheComponent.getRootView();

              TheEnvironment.trace("UMListAcc GO: rootview " + AllComps);

              // StringTokenizer treats "||" as a set of delimiter characters, so this splits on
              // single bars exactly as "|" would, and adjacent bars give no empty tokens.
              StringTokenizer CompList = new StringTokenizer( AllComps, "||" );

              while( CompList.hasMoreTokens() )
              { 

                  String Components= CompList.nextToken();

                  String sComp1= Components.trim();

                  TheEnvironment.trace("UMListAcc GO: sComp1 " + sComp1);
                  TheEnvironment.trace("UMListAcc GO: hashtable " + AccessList.toString());

                  // The lookup uses the trimmed name, but the untrimmed token is what goes into
                  // the output, so the original spacing around each component is kept.
                  if ( AccessList.containsKey( sComp1 ))
                  {
                      AccView = AccView +  Components + " | " + AccessList.get(sComp1) + " | ";
                  }
                  else
                  { 
                      AccView = AccView + Components + " | noauthority | ";
                  }
              }

              TheEnvironment.trace("UMListAcc go: TotalAccView " + AccView);
              x.setValue( AccView );
        
              saveString( AccView );
          
            }
            else
            {

              WzComponent TheComponent = new WzComponent( TheFamily );
              String AllComps= TheComponent.getRootView();
              StringTokenizer CompList = new StringTokenizer( AllComps, "|" );
              while( CompList.hasMoreTokens() )
              {
                  String Components= CompList.nextToken().trim();
                  AccView = AccView + Components + " | noauthority | ";      
              }

              TheEnvironment.trace("UMListAcc go: TotalAccView " + AccView);
              saveString( AccView );

              x.setValue( AccView );
         }

         return "authlist";
    
        }       
    }

    /**
     * Writes the built list to the trace.
     */
    private void saveString( String AccView )
    {

        StringTokenizer theList = new StringTokenizer(AccView,"|");
        Hashtable listAuth = new Hashtable();
        TheEnvironment.trace("UMListAcc GO: String :" + AccView); 
    }
   
   /**
    * Same lookup-or-create logic as the other exits, keyed on myenvironment, so this exit finds
    * the environment that an earlier exit stored.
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
