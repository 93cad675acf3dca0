/*
 * Keeps, for one settings file, a list of named groups, each holding a set of action indexes, and
 * converts between that list and the file's "name|action" lines. ReadSettings clears the groups
 * and passes each line to addGroup(name, action), which finds or creates the group's ldObject and
 * records the index that getIndexOf gives for the action. WriteSettings turns each stored index
 * back into its action name and rewrites the file. The type fixed at construction picks the action
 * list that every index refers to, so a file must be read and written by a model of the same type.
 * Between the two, callers edit the groups through the index-based accessors and the add, delete
 * and rename methods.
 */
package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

//---------------------------------------------------------------------------
public class ldModel implements Cloneable {
	/**
	 * Source for ReadSettings and target for WriteSettings; the same file is both read and
	 * overwritten.
	 */
	private File ldFile;
	/**
	 * Holds ldObject elements in insertion order; their positions are the indexes taken by
	 * getValues, getGroupName, replaceValues and deleteGroup(int).
	 */
	private Vector groups;
	/**
	 * COMPONENT selects comActions, RELEASE selects relActions, and any other value selects Action.actions; this
	 * decides which list the action indexes refer to.
	 */
	private int type;
	/**
	 * Only stored and returned here; WriteSettings does not consult it.
	 */
	private boolean IsWriteable;
	//---------------------------------------------------------------------------
	public ldModel(File ldFile, int ucmtype) {
		this.IsWriteable    = false; //default
		this.type	    = ucmtype;
		this.ldFile         = ldFile;
		this.groups         = new Vector();
	}
	

	/**
	 * Shallow copy through Object.clone: the copy shares the same groups Vector and File, so group
	 * edits made through either model show in both.
	 */
	public Object clone()
	{
		ldModel tmpObject = null;
	 		 try {
	 		 	tmpObject = (ldModel) super.clone();
	 		 } catch(CloneNotSupportedException e)
	 		 {
	 		 	System.err.println("cannot clone this object");
	 		 }
	 		 return tmpObject;
	} 

	//---------------------------------------------------------------------------
	static final String[] comActions  = {"dsrDefect", "dsrFeature", "verifyDefect",
				       "verifyFeature", "none"};
	static final String[] relActions  = {"approval", "driver", "fix", "test",
					    "track",
					    "trackfixhold", "tracktesthold", "trackcommithold",
					    "none"};

	public void ReadSettings() {
          String tmp=null;
		BufferedReader Ld = null;
		try {
		  	  StringTokenizer st;
		  	  Ld = new BufferedReader(new FileReader(ldFile));
			  // Cleared only after the file has opened, so a missing file leaves the current
			  // groups untouched.
			  groups.removeAllElements();
			  while ((tmp = Ld.readLine()) != null ){
	          	 // Each line splits at '|' into a group name and an action name; for example,
	          	 // "build|fix" under RELEASE adds index 2 to group build.
	          	 st = new StringTokenizer(tmp,"|");
			 this.addGroup(st.nextToken(),st.nextToken());
		          }
                  	  Ld.close();
            	}
            	catch (FileNotFoundException e)
            	{
                	System.err.println("File Not Found Exception"+ e);
            	}
            	catch (IOException e)
            	{
                	System.err.println("IO Exception"+ e);
             	}
            	finally
            	{
                	// This close also covers a read that failed midway; closing a reader that is
                	// already closed has no effect.
                	if (Ld != null) {
                		try { Ld.close(); } catch (IOException e) { }
                	}
            	}
        }

	//---------------------------------------------------------------------------
	public String getActions(int i) {
	  if (this.type==ldPage.COMPONENT)
	    return comActions[i];
	  else
	    if (this.type==ldPage.RELEASE)
	      return relActions[i];
	    else
              return Action.actions[i].getAction();
	}
	//---------------------------------------------------------------------------
	public int getActionsLength() {
	  if (this.type==ldPage.COMPONENT)
            return comActions.length;
       	  else
            if (this.type==ldPage.RELEASE)
              return relActions.length;
            else
              return Action.actions.length;
        }

	// ----------------------------------------------------------------------
	public void setWriteable(boolean writeable) {
	   this.IsWriteable = writeable;
	}
	
	// ----------------------------------------------------------------------
	public boolean getWriteable() {
	   return (this.IsWriteable);
	}

	//---------------------------------------------------------------------------
	public File getFile() {
	  return (this.ldFile);
	}
	//---------------------------------------------------------------------------
	public int[] getValues(int i) {
	  // Returns the group's live array: the chosen action indexes in the order they were added,
	  // followed by sentinel entries equal to getActionsLength()+1.
	  return ((ldObject)(groups.elementAt(i))).getValues();
	}
	//---------------------------------------------------------------------------
	public int getValuesSize(int i) {
	   // Number of usable slots, which equals the action count for this type.
	   return ((ldObject)(groups.elementAt(i))).getValuesSize();
	}
	//---------------------------------------------------------------------------
	public Vector getGroups() {
	  return (this.groups);
	}
	//---------------------------------------------------------------------------
	public String getGroupName(int i) {
	  return ((ldObject)(groups.elementAt(i))).getName();
	}
	//---------------------------------------------------------------------------
	public void replaceValues(int i, int[] values) {
	  ((ldObject)(groups.elementAt(i))).replaceValues(values);
	}
	//---------------------------------------------------------------------------
	public void WriteSettings() {
		BufferedWriter Ld = null;
		try {
		   // FileWriter truncates the file, so groups removed from the list disappear from it.
		   Ld = new BufferedWriter(new FileWriter(this.ldFile));
		   String tmp;
		   int[] values;
		   for (int j = 0; j<groups.size(); j++)
		   {
			values = ((ldObject)(groups.elementAt(j))).getValues();
			// Stops at the first sentinel, getActionsLength()+1. For example, under COMPONENT the
			// values [4,0,6,6,6,6] write name|none and then name|dsrDefect. A group with no
			// actions writes no line, so it is gone after the next ReadSettings.
			for (int i = 0;values[i] != this.getActionsLength() + 1; i++) {
				tmp = new String(((ldObject)(groups.elementAt(j))).getName()
					.concat("|").concat(this.getActions(values[i])));
				Ld.write(tmp,0,tmp.length());
				Ld.newLine();
				}
			}
			Ld.close();
		}
		catch (IOException e)
		{
			System.err.println("IO Exception"+ e);
		}
		finally
		{
			if (Ld != null) {
				try { Ld.close(); } catch (IOException e) { }
			}
		}
	}
	// ----------------------------------------------------------------------
	public int getIndexOf(String s) {
		for (int i = 0;i < this.getActionsLength(); i++) {
			if (this.getActions(i).equals(s)) {
				return (i);
			}	
		}
		// An unknown action name falls back to index 0, the first entry of the current list,
		// instead of failing.
		return 0;
	}
	//---------------------------------------------------------------------------
	public int addGroup(String name) {
		// If no name matches, i ends at the old size, which is the position of the element
		// appended below, so the result is the group's index in both cases.
		int i = 0;
		for (i = 0;i< groups.size();i++)
		{
		   if (((ldObject) groups.elementAt(i)).getName().equals(name))
		   {
			return (i);
		   }
		}
		groups.addElement(new ldObject(name,this.getActionsLength()));
		return (i);
	}

	//---------------------------------------------------------------------------
	public void addGroup(String name, String action) {
		int i = 0;
		boolean add = true;
		for (i = 0;i< groups.size();i++)
		{
		   if (((ldObject) groups.elementAt(i)).getName().equals(name))
		   {
			add = false; // group already exists
			break; 
		   }
		}
		// After the loop, i is either the matching group's position (because of the break) or the
		// old size, which is where the new group lands, so the setValue below always reaches the
		// right group.
		if (add)
		   groups.addElement(new ldObject(name,this.getActionsLength()));
		
		((ldObject) groups.elementAt(i)).setValue(this.getIndexOf(action));
	}	
	//---------------------------------------------------------------------------
	public void deleteGroup(String name) {
		// Removes the group by name; the groups after it shift down one position.
		for (int i = 0;i< groups.size();i++)
		{
		   if (((ldObject) groups.elementAt(i)).getName().equals(name))
		   {
			groups.removeElementAt(i);
		   }
		}
	}
	//---------------------------------------------------------------------------
	public void deleteGroup(int n) {
		// Position in the groups Vector; an index outside it makes removeElementAt throw.
		groups.removeElementAt(n);
	}
	//---------------------------------------------------------------------------
	public void renameGroup (String oldname, String newname) {

		// Every group whose name equals oldname is renamed.
		for (int i = 0;i< groups.size();i++)
		{
		   if (((ldObject) groups.elementAt(i)).getName().equals(oldname))
		   {
		      ((ldObject)(groups.elementAt(i))).setName(newname);
		   }
		}
	}

	//---------------------------------------------------------------------------
	 public void printGroups() {
	 int[] values;
		for (int i = 0;i< groups.size();i++)
		{
		   System.err.println("group =  " +
				((ldObject) groups.elementAt(i)).getName());
		   values = ((ldObject) groups.elementAt(i)).getValues();
		   // The same sentinel-terminated walk as WriteSettings, printing to standard error.
		   for (int j = 0;values[j] != this.getActionsLength() + 1; j++) {
			System.err.println("elements in group =" +
				this.getActions(values[j]));
		    }
		}
	 }
	//---------------------------------------------------------------------------
	 
	public static void main(String arg[]) {
        try {
        	// INTEREST selects Action.actions. The file is read from the working directory and
        	// written back there.
        	ldModel test = new ldModel(new File("interest.ld"),ldPage.INTEREST);
		test.ReadSettings();
		test.printGroups();
		test.WriteSettings();
        } catch (Throwable ioe) {
            System.err.println("Exception occurred in main() of ldPage"
                + ioe); System.exit(1);
        }
				 
	 } //end main

}
