/*
 * Loads an approver report for a family when constructed, and deletes each listed approver record
 * with one command per line. The one-argument form reads ApproverRecordView, and the login form
 * reads ApproverView with the login appended.
 */
import java.util.StringTokenizer;

public class WzApproverRecordsList extends WzTcObject {
	
    String ApproverRecordsList;
    
	public WzApproverRecordsList (WzFamily family) throws WzErrors{
	 
       super(family);
       
       setCmd( "report -view ApproverRecordView -raw" + strfamily + strbecomeid); 
       ApproverRecordsList = executeCmd(); 
       
    }
    
    
      public WzApproverRecordsList (WzFamily family, String login) throws WzErrors{
	 
       super(family);
       setCmd( "report -view ApproverView -raw " + login + strfamily + strbecomeid); 
       setMsg( "Looking for ApproverRecords....Please wait" );
       ApproverRecordsList = executeCmd(); 
       
    }
    
   public void deleteApproverRecords() throws WzErrors
   {
       
       // From each line, position 1 is used as the release and position 2 as the login of the
       // approver to delete.
       int[] index = {1,2};
       StringTokenizer IstList = new StringTokenizer( ApproverRecordsList, "\n" );
   
       while( IstList.hasMoreTokens() ){	
           String Lines = IstList.nextToken();    
           String[] result = getValues( Lines, index );

           setCmd("approver" + 
           	" -delete" +	
		" -login " + result[1] +	
       		" -release " + result[0] +		
       		strfamily + strbecomeid ); 

           setMsg( "Deleting ApproverRecord for Release " + result[0] + " ..Please wait" );
           executeCmd(); 

       }
       
   }
   
   /**
    * True unless the report text is exactly the literal EMPTY.
    */
   public boolean isNotEmpty()
   {
       if ( ! ApproverRecordsList.equals( "EMPTY" ) )
           return( true );
       
       return( false );
   }
   
    /**
     * Applies getValues to the stored report, so callers can pick fields without handling the raw
     * text.
     */
    public String[] getValues( int[] index )
    {
        return( getValues( ApproverRecordsList, index ) );
    }
}
