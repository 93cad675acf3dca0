/*
 * Base class for the report and action classes: it runs one stored command at a time and parses
 * '|'-separated records. Subclasses call setCmd and optionally setMsg, then executeCmd, which
 * passes both to WzCommand and throws WzErrors when the result is "ERROR". The family options and
 * family reference are static, so each new instance replaces them for all instances.
 */
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

public class WzTcObject
{
	boolean debugon;
	RandomAccessFile thetrcfile;
	RandomAccessFile thecmdfile;
	String sFamilyStatus;
	static String strfamily;
	static String strbecomeid;
	static WzFamily MyFamily;
	String currcmd;
	/**
	 * This message is used until setMsg changes it, so a later command reuses the previous
	 * message.
	 */
	String currmsg="EMPTY";

	public WzTcObject(WzFamily family)
	{
		strfamily=" -family " + family.getFamilyName();
		strbecomeid=" -become " + family.getFamilyBecomeID();
		MyFamily=family;
	}
	
	public String executeCmd() throws WzErrors
	{
		String strRetcode;
		WzCommand cmd = new WzCommand(currcmd,currmsg);
		strRetcode = cmd.execute();
		if (strRetcode.equals("ERROR"))
		{
			// The error text is stored on the family before the exception is thrown.
			MyFamily.setFamilyErr(cmd.getErrorMsg());
			MyFamily.trace("WzTcObject: executeCmd : about to throw error");			
			throw new WzErrors(MyFamily);
		}	
		MyFamily.trace("WzTcObject: executeCmd : result " + strRetcode);			
		return strRetcode;
	}
	
	public void setCmd (String cmd)
	{
		currcmd=cmd;
	}
	
	public void setMsg (String msg)
	{
		currmsg=msg;
	}
	
	/**
	 * fieldpos holds 1-based positions, and each returned value gets a leading space.
	 */
	public String [] getValues(String record, int [] fieldpos)
	{
		String [] returnvalue = new String [fieldpos.length];
		 
		String svalue;
		String record2=record;
		int itemcount;
		int indexOne=0;
		
		MyFamily.trace("WzTcObject: getvalues: record " + record2);			
		// fill empty fields between "||" so the tokenizer keeps their positions
		 while (indexOne!=-1)
		{
			indexOne = record2.indexOf("||");
			if (indexOne != -1)
			{
				// Inserting after the first '|' turns "a||b" into "a|****|b", so b stays at
				// position 3. The loop repeats until no "||" is left.
				StringBuffer bufferOne = new StringBuffer(record2).insert(indexOne+1,"****");
				MyFamily.trace("WzTcObject: getvalues: index of || " + Integer.toString(indexOne));		
				record2=bufferOne.toString();
				MyFamily.trace("WzTcObject: getvalues: newstring " + record2);			
			}
		}
		
		 
		for(int i=0; i < fieldpos.length; i++)
		{
			returnvalue[i] = " ";
			// The tokenizer is rebuilt for each field, so positions may repeat or come in any
			// order.
			StringTokenizer st = new StringTokenizer(record2,"|");
			itemcount = st.countTokens();
			MyFamily.trace("WzTcObject: getvalues: itemcount " + Integer.toString(itemcount));		
			// itemcount minus the remaining tokens plus 1 is the position of the next token. For
			// position 3, this skips two tokens, and a position of 1 or less skips none.
			while ((itemcount-st.countTokens()+1) < (fieldpos[i])) 
			{
				svalue = st.nextToken();
				MyFamily.trace("WzTcObject: getvalues: items " + svalue);			
			}
			// A position past the last field makes nextToken throw NoSuchElementException.
			returnvalue[i]= (new StringBuffer(returnvalue[i])).append(st.nextToken()).toString();
			MyFamily.trace("WzTcObject: getvalues: item[] " + returnvalue[i]);		
		}
		return returnvalue;
	}
	
}
