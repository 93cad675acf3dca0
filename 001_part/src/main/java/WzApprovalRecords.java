/*
 * Loads the raw ApprovalView report for a family when constructed, narrowed by an extra argument
 * in the second form. It can then reassign every listed approval record to a new owner, issuing
 * one approval command per report line.
 */
import java.util.StringTokenizer;

public class WzApprovalRecords extends WzTcObject {
	
    String ApprovalRecords;
    
	public WzApprovalRecords (WzFamily family) throws WzErrors{
	 
       super(family);
       
       setCmd( "report -view ApprovalView -raw" + strfamily + strbecomeid); 
       ApprovalRecords = executeCmd(); 
       
    }
	public WzApprovalRecords (WzFamily family, String Dev) throws WzErrors{
	 
       super(family);
       
       setCmd( "report -view ApprovalView -raw " + Dev + strfamily + strbecomeid); 
       setMsg( "Looking for ApprovalRecords..Please wait" );
       ApprovalRecords = executeCmd(); 
       
    }
    
    
	     
   public void reassignApprovalRecordsTo( String strNewOwner ) throws WzErrors
   {
       
       // From each line, position 1 is used as the work area and position 4 as the release.
       int[] index = {1,4};
       StringTokenizer IstList = new StringTokenizer( ApprovalRecords, "\n" );
   
       while( IstList.hasMoreTokens() ){
	   String Lines = IstList.nextToken();
           
           String[] result = getValues( Lines, index );
           
           setCmd("approval -assign -to " + strNewOwner + 
		  	" -release " + result[1] +
       			" -workarea " + result[0] +					 
       			strfamily + strbecomeid ); 
           setMsg( "Reassigning Approval Records..Please wait" );
      
      
           executeCmd(); 

       }
       
       
   }
   
   /**
    * True unless the report text is exactly the literal EMPTY.
    */
   public boolean isNotEmpty()
   {
       if ( ! ApprovalRecords.equals( "EMPTY" ) )
           return( true );
       
       return( false );
   }
}
