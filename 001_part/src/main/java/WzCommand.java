/*
 * Runs one external command through a native method from the fhcwzum library, and reads the
 * outcome from files in the working directory. execute passes the command and a message to
 * teamCCmd. On return code 0 it reads tcwzout.log whole, maps blank, no-record or dotted output to
 * EMPTY, and returns the trimmed text; on any other code or a read error it returns ERROR.
 * execute_rc returns the raw code instead, and getErrorMsg reads the failure text from
 * tcwzerr.log.
 */
import java.io.FileInputStream;
import java.io.RandomAccessFile;

public class WzCommand extends WzEnvironment {

  String tccmd;
  /**
   * This default is passed to the native call whenever no message was supplied.
   */
  String tcmsg="EMPTY";

  RandomAccessFile cmdCopyFile; 

  public WzCommand(String cmd){
      
      super();

      trace( "WzCommand: >>>>> Constructor" );
      tccmd = cmd;
      trace("WzCommand: atest *** " + atest);
      trace( "WzCommand: <<<<< Constructor" );

  }

  public WzCommand(String cmd, String msg){
      
      super();
 
      trace( "WzCommand: >>>>> Constructor" );
      tcmsg = msg;

      tccmd = cmd;
      trace( "WzCommand: <<<<< Constructor" );

  }


  public void setCommand( String cmd ){
      tccmd = cmd;
  }
  
  public String getCommand(){
      return tccmd ;
  }
  
  /*
   * return the error message contained in the result of  teamcenter command
   */

  public String getErrorMsg()
  {
      String msg = " ";

      try {

          RandomAccessFile errFile = new RandomAccessFile( "tcwzerr.log", "r" );
          // At most 2048 bytes are read, so longer messages are cut off. trim also drops the zero
          // bytes left in the buffer when the file is shorter.
          byte[] buffer = new byte[2048];

          if ( errFile.getFD().valid() )
          {
              errFile.read( buffer, 0, 2048 );
              msg = new String( buffer ).trim();

             trace("getErrormsg "+msg);
          }
          errFile.close();
       }
      catch ( Exception iox ) 
      {
          trace("Error: "+iox.toString());
      }
      return msg;
  }


  public String execute(){
      
      byte[] buffer;
      String result;
      short rc    ;

      trace( "WzCommand:>>>>> execute: " + tccmd );

      rc = teamCCmd( tccmd, tcmsg );

      if( rc == 0 )
      {
	  
	  try {

	      FileInputStream fis = new FileInputStream( "tcwzout.log" ); 
	      
	      buffer = fis.readAllBytes();
	      fis.close();

	      result= new String( buffer );

	      // The trimmed output must be exactly "0 records selected" to count as EMPTY here. Output
	      // that starts with seven dots also counts as EMPTY.
	      if ( result.trim().equals(" ") || 
		   result.trim().equals(null)|| 
                   result.trim().equals("0 records selected") ||
		   result.startsWith(".......") ||
		   result.trim().length() <= 0  )
		  {
		      result = "EMPTY";
		  }
		trace("WzCommand: result **** " + result );
	 
                 trace( "WzCommand: <<<<< execute" );  
	      return( result.trim() );
	  }
	  catch ( Exception iox )
	  {
	      trace("Error:  " +iox.toString()); 
              return( "ERROR" );
	  }

      }
      return ( "ERROR" );
  }

  public long execute_rc()
  {
	trace("WzCommand:execute_rc: tccmd= " + tccmd);
	trace("WzCommand:execute_rc: tcmsg= " + tcmsg);
	return teamCCmd( tccmd, tcmsg );
  }


  protected void saveCmd( String res )
  {
       trace ("WzCommand: saveCmd: ******** \n" + res );
       
       try {
           
           if ( cmdCopyFile.getFD().valid() )
           {
               cmdCopyFile.writeBytes( res );
           }
       }
       catch( Exception iox ) 
       {
           trace("Error: "+iox.toString());
       }
  }

  public native short teamCCmd( String  tccmd, String tcmsg  );

     
  static {
     
     // The native library is loaded when the class is first initialised. If it cannot be found,
     // that initialisation fails with an UnsatisfiedLinkError.
     System.loadLibrary( "fhcwzum" );

  } 

}
