/*
 * Wraps the access commands for one family, appending family and become-id options to each
 * command. view runs an AccessView report for one user and reduces every row to its component and
 * authority, returning them as one bar-separated string, or EMPTY or ERROR. create, delete and
 * restrict run the matching access command and return OK or ERROR, and on failure they record the
 * command's error text on the family. The two-argument constructor loads the raw access view for a
 * component up front, for use by deleteAccess and isNotEmpty.
 */
import java.util.StringTokenizer;

public class WzAccess extends WzTcObject {

    /**
     * These two option strings are set only by the one-argument constructor, and view, create,
     * delete and restrict build their commands from them.
     */
    String strfamily; 
    String strbecomeid;
    String strrptcomp;
    String compresult;
    String sAccessList;
    String sComponent;
    String sFiller;
    String sAccess;
    StringTokenizer stCompResult1;
    StringTokenizer stCompResult2;
    int index;
    WzFamily fMyFamily;
    String AccessList;


    public WzAccess(WzFamily family ){

        super( family );
        strfamily  = " -family " + family.getFamilyName();
        strbecomeid  = " -become " + family.getFamilyBecomeID();
        fMyFamily = family;

    }

   public WzAccess( WzFamily family, String CompName ) throws WzErrors{

           super(family); 
           // This constructor builds its command from the inherited WzTcObject option strings, not
           // from the instance fields above.
           setCmd( "report -view AccessView -raw " + CompName + WzTcObject.strfamily + WzTcObject.strbecomeid);
           setMsg( "Looking for Access....Please wait" );
           AccessList = executeCmd();
   }
   

   public String view( String strUserLogin )
   {

       strrptcomp = " report -view AccessView" + 
                            " -where \"userlogin in (\'" + strUserLogin + "\') order by CompName \" " +
                            strfamily +
                            strbecomeid + " -raw -verbose";


         MyFamily.trace("WzAccess view: command" + strrptcomp);

         WzCommand cmd = new WzCommand( strrptcomp );

         compresult = cmd.execute();

         // An empty result, or any output containing "0 records selected", is reported as EMPTY.
         // This is checked before ERROR.
         if ( compresult.equals( "EMPTY" ))
         {
            return( "EMPTY" );
         }

         if (compresult.indexOf( "0 records selected" ) != -1)
            {
                return( "EMPTY" );
            }

       if (compresult.equals( "ERROR" ))
       {
          fMyFamily.setFamilyErr( cmd.getErrorMsg() );
          return( "ERROR" );
       }

         
       sAccessList = " ";
    
       // Lines are counted and index starts at count minus 3. The loop runs while index is at
       // least 0, so it reads the first count minus 2 lines and skips the last two. For example, 5
       // lines gives 3 rows.
       stCompResult1 = new StringTokenizer( compresult, "\n" );
       index =  stCompResult1.countTokens();
       index = index - 3;

       while( index >= 0 )
         {
            String compline = stCompResult1.nextToken();
            
            
            // StringTokenizer merges adjacent bars, which would shift the fields, so "****" is
            // inserted into the first "||" to keep a token in the empty field. For example, "a||b"
            // becomes "a|****|b".
            int index1 = compline.indexOf( "||");
            if ( index1 != -1)
           {
               StringBuffer test1 = new StringBuffer( compline );
               test1.insert( index1+1, "****" );
               compline = test1.toString();
            } 	

            MyFamily.trace("WzAccess view: CompList line : " + index + " " + compline);
            // The first field is the component, the next three are skipped, and the fifth is the
            // authority.
            stCompResult2 = new StringTokenizer( compline, "|" );
            sComponent = stCompResult2.nextToken();
            MyFamily.trace("WzAccess view: sComponent " +  sComponent );
            sFiller = stCompResult2.nextToken();
            MyFamily.trace("WzAccess view: sFiller1 " +  sFiller );
            sFiller = stCompResult2.nextToken();
            MyFamily.trace("WzAccess view: sFiller2 " + sFiller );
            sFiller = stCompResult2.nextToken();
            MyFamily.trace("WzAccess view: sFiller3 " + sFiller );

            sAccess = stCompResult2.nextToken();
            MyFamily.trace("WzAccess view: sAccess " +  sAccess );
            sAccessList =  sAccessList + " | " + sComponent + " | " + sAccess ; 
            index--;
      }
      
            // The leading " |" is cut off, so " | c1 | a1" becomes " c1 | a1". With no rows, no
            // bar is found, and substring(0) returns " " unchanged.
            int start = sAccessList.indexOf( "|" );
            sAccessList = sAccessList.substring( start+1 );
    MyFamily.trace("WzAcces view: AccessList " + sAccessList );
     return( sAccessList );

    }


  /**
   * Builds, for example, "access -create  -login u -authority a -component c" followed by the
   * family options. A return code of 0 means success, and any other code stores the error text on
   * the family.
   */
  public String create( String sUserName, String sAuthName, String sCompName )
  {

    String strlogin = " -login " + sUserName;
    String strcomponent = " -component " + sCompName;
    String strauthority = " -authority " + sAuthName;

    String strCmd = "access -create " + strlogin + strauthority +  strcomponent +
		    		 strfamily + strbecomeid;

    WzCommand cmd = new WzCommand( strCmd );
    long rc;
    rc = cmd.execute_rc();

    if (rc == 0) return( "OK");

    fMyFamily.setFamilyErr( cmd.getErrorMsg() );
    return( "ERROR" );

  }


   public String delete( String sUserName, String sAuthName, String sCompName )
   {

    String strlogin = " -login " + sUserName;
    String strcomponent = " -component " + sCompName;
    String strauthority = " -authority " + sAuthName;


    String strCmd = "access -delete " + strlogin +  strauthority + strcomponent +
						   strfamily + strbecomeid;


    WzCommand cmd = new WzCommand( strCmd );
    long rc = cmd.execute_rc();

    if (rc == 0) return( "OK");
    
    fMyFamily.setFamilyErr( cmd.getErrorMsg() );
    return( "ERROR" );

  }

   public String restrict( String sUserName, String sAuthName, String sCompName )
   {

    String strlogin = " -login " + sUserName;
    String strcomponent = " -component " + sCompName;
    String strauthority = " -authority " + sAuthName;
    
    String strCmd = "access -restrict " + strlogin + strauthority + strcomponent +
						    strfamily + strbecomeid;


    WzCommand cmd = new WzCommand( strCmd );
    long rc = cmd.execute_rc();
    if (rc == 0) return( "OK");

    fMyFamily.setFamilyErr( cmd.getErrorMsg() );
    return( "ERROR" );
  
  }

  /**
   * This works only on the list loaded by the two-argument constructor. The values taken from
   * positions 1, 2 and 5 of each line are used as component, login and authority, and one delete
   * command is issued per line.
   */
  public void deleteAccess() throws WzErrors
  {
      // delete all accesses for that user  
       int[] index = {1,2,5 };
       StringTokenizer CompList = new StringTokenizer( AccessList, "\n" );
   
       while( CompList.hasMoreTokens() ){	
           String Components = CompList.nextToken();
           
           String[] result = getValues( Components, index );
           
           setCmd( "access -delete" + 
	              " -login " + result[1] +
		      " -authority " + result[2] +
		      " -component " + result[0] +
           		              WzTcObject.strfamily + WzTcObject.strbecomeid);

         setMsg("Deleting Access for component " + result[0] + " ..Please wait" );

         executeCmd();
      }
  }
  
	   
  /**
   * True unless the loaded list is exactly the literal EMPTY.
   */
  public boolean isNotEmpty()
  {
     if ( ! AccessList.equals( "EMPTY" ) )
         return( true );

     return( false );
  }

}
