/*
 * Loads, edits and saves a table of entries kept one per line in a '|' separated text file. Each
 * line becomes a tblObject in the tbls Vector. ReadSettings parses the file only while needsRead
 * is set, rebuilds the Vector from scratch and clears the flag on success. The index-based getters
 * and setters and the add, rename and delete methods then work on that Vector in place.
 * WriteSettings overwrites the file with the current entries, in the same ten-column order that
 * ReadSettings reads.
 */
package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class tblModel {
	
	/**
	 * Entries in file order; the int index taken by the getters and setters is a position in this
	 * Vector, which is replaced as a whole on each read.
	 */
	private Vector tbls;

	/**
	 * Shared bundle from tcadmin; WriteSettings uses it to recognise the placeholder type that
	 * tblObject stores for a null type.
	 */
	private ListResourceBundle locResource;
	
	private File tblFile;
	
	private boolean IsWriteable = false;
	
	/**
	 * Starts true so the first ReadSettings call parses the file; a successful read clears it, and
	 * later calls do nothing until setNeedsRead(true).
	 */
	private boolean needsRead = true;
	
	public tblModel(File tFile) {
		
		locResource = tcadmin.locResource;
		
		tblFile = tFile;
		
		tbls = new Vector();
		
	}
	
	public void setWriteable(boolean writeable) {
		IsWriteable = writeable;
	}
	
	public boolean getWriteable() {
		return IsWriteable;
	}
	
	public void setNeedsRead(boolean value) {
		needsRead = value;
	}
	
	public boolean getNeedsRead() {
		return needsRead;
	}
	
	public File getFile() {
		return tblFile;
	}

	/* Returns the next field, or null for an empty field, and skips the following '|' delimiter */
	private String getNextToken(StringTokenizer st) {
	
		String token = null;
		
		try {		
			token = st.nextToken();
			
			// Delimiters come back as tokens, so a '|' here means the field was empty; for
			// "yes||x" the calls return "yes" (consuming the first '|'), then null (the second '|'
			// itself), then "x".
			if (token.charAt(0) != '|') {
				if (st.hasMoreTokens()) {
					st.nextToken();
				}
			} else {
				token = null;
			}
			
		} catch (Throwable t) {			
			// A line with too few fields runs out of tokens and nextToken throws; the error is
			// printed and each missing field becomes null.
			System.err.println(t);
			token = null;
		}
		
		return token;	
	}
		
	public void ReadSettings() {
		
		if (needsRead == true) {
			String active = null;
			String dbname = null;
			String cmdattr = null;
			String field = null;
			String title = null;
			String create = null;
			String required = null;
			String type = null;
			String acc = null;
			String owner = null;
			String originator = null;
			String accept = null;

			BufferedReader d = null;
		
			try {
				
				/* Create an empty Vector to act as an array */
				tbls = new Vector();
			
				/* create a buffered reader to read through file line by line */
				d = new BufferedReader(new FileReader(tblFile));
			
				// After the skip loop txtstr holds the first data line, or null when there is
				// none, in which case the table stays empty.
				String txtstr = null;
	
				/* 	skip through any lines starting with '#' or a space which appear at the top of the file */	
				while ((txtstr = d.readLine()) != null && (txtstr.length() == 0 || txtstr.charAt(0) == '#' || txtstr.charAt(0) == ' ')) {
					/* Ignore the comment lines */
				}
			
				/* while we haven't reached the end of file */
				while (txtstr != null) {
					
					// Blank lines between entries are skipped, but a later line starting with '#'
					// or a space is parsed as an entry.
					if (txtstr.length() == 0) {
						txtstr = d.readLine();
						continue;
					}

					// Returning the delimiters lets getNextToken see empty fields; without it
					// "a||b" would give two tokens and shift every later column left.
					StringTokenizer st = new StringTokenizer(txtstr, "|", true);

					active = getNextToken(st);

					dbname = getNextToken(st);
				
					cmdattr = getNextToken(st);

					field = getNextToken(st);
				
					title = getNextToken(st);

					create = getNextToken(st);
				
					/* the required column holds "acc" when the entry is an accept entry */
					acc = getNextToken(st);

					// The seventh column carries two flags: empty gives required and accept "no",
					// "acc" gives accept "yes", and any other text is passed on as required, where
					// only "yes" makes it true.
					if (acc == null) {
						required = "no";
						accept = "no";
					} else if (acc.equals("acc")) {
						required = "no";
						accept = "yes";
					} else {
						required = acc;
						accept = "no";
					}

					type = getNextToken(st);

					owner = getNextToken(st);
				
					originator = getNextToken(st);
				
					addGroup(active, dbname, cmdattr, field, title, create, required, type, owner, originator, accept);

					active = null;
					dbname = null;
					cmdattr = null;
					field = null;
					title = null;
					create = null;
					required = null;
					type = null;
					owner = null;
					originator = null;
					accept = null;
					acc = null;

					/* grab the next line from the configuration file */
					txtstr = d.readLine();
				}
				
				/* close the buffered reader */
				d.close();
				
				// Reached only when the whole file was read; on an exception needsRead stays true
				// and tbls keeps the entries parsed before the failure.
				needsRead = false;
			
			} catch (FileNotFoundException e1) {
				System.err.println(new StringBuffer("File Not Found Exception").append(e1).toString());
				return;
							
			} catch (IOException e2) {
				System.err.println(new StringBuffer("IO Exception").append(e2).toString());
				return;
				
			} catch (Throwable t) {
				System.err.println(t);
				return;
			} finally {
				if (d != null) {
					try {
						d.close();
					} catch (IOException e3) {
						System.err.println(e3);
					}
				}
			}
			
		}
		
	}	// end ReadSettings
	
	/* ---------------------------------------------------------------------------------------- */
	/*
	 *	Getter methods for the elements within the fields and types vector.
	 */

	public String getDbname(int i) {
		// Each index getter casts the element to tblObject; an index outside 0..size-1 makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException.
		return ((tblObject) tbls.elementAt(i)).getDbname();
	}

	public boolean getActive(int i) {
		return ((tblObject) tbls.elementAt(i)).getActive();
	}

	public String getFieldName(int i) {
		return ((tblObject) tbls.elementAt(i)).getField();
	}

	public String getCmdAttr(int i) {
		return ((tblObject) tbls.elementAt(i)).getCmdAttr();
	}

	public String getTitle(int i) {
		return ((tblObject) tbls.elementAt(i)).getTitle();
	}

	public String getType(int i) {
		return ((tblObject) tbls.elementAt(i)).getType();
	}

	public boolean getCreate(int i) {
		return ((tblObject) tbls.elementAt(i)).getCreate();
	}

	public boolean getRequired(int i) {
		return ((tblObject) tbls.elementAt(i)).getRequired();
	}

	public boolean getOwner(int i) {
		return ((tblObject) tbls.elementAt(i)).getOwner();
	}

	public boolean getOriginator(int i) {
		return ((tblObject) tbls.elementAt(i)).getOriginator();
	}

	public boolean getAccept(int i) {
		return ((tblObject) tbls.elementAt(i)).getAccept();
	}

	public int getWidth(int i) {
		return ((tblObject) tbls.elementAt(i)).getWidth();
	}
	
	
	/*
	 * Setter for elements contained bye tbls. 
	 */
	public void setFieldName(int i, String fieldName) {
		((tblObject) tbls.elementAt(i)).setField(fieldName);
	}

	/**
	 * The setters change the tblObject in place; nothing reaches the file until WriteSettings
	 * runs.
	 */
	public void setActive(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setActive(bool);
	}

	public void setDbname(int i, String dbName) {
		((tblObject) tbls.elementAt(i)).setDbname(dbName);
	}

	public void setCmdAttr(int i, String cmdAttr) {
		((tblObject) tbls.elementAt(i)).setCmdAttr(cmdAttr);
	}

	public void setTitle(int i, String title) {
		((tblObject) tbls.elementAt(i)).setTitle(title);
	}

	public void setType(int i, String type) {
		((tblObject) tbls.elementAt(i)).setType(type);
	}

	public void setCreate(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setCreate(bool);
	}

	public void setRequired(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setRequired(bool);
	}

	public void setOwner(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setOwner(bool);
	}

	public void setOriginator(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setOriginator(bool);
	}

	public void setAccept(int i, boolean bool) {
		((tblObject) tbls.elementAt(i)).setAccept(bool);
	}
	
	public void setWidth(int i, int w) {
		((tblObject) tbls.elementAt(i)).setWidth(w);
	}
	
	/* Renames the first entry whose dbname matches oldName and returns its index, 
	*  or -1 if there is no such entry */
	public int renameDBName(String oldName, String newName) {

		for (int i = 0; i < tbls.size(); i++) {
			if (((tblObject) tbls.elementAt(i)).getDbname().equals(oldName)) {
				((tblObject) tbls.elementAt(i)).setDbname(newName);
				return i;
			}
		}
		return -1;
	}

	/*
	 * Delete all elements of the vector which contain a common field dbname.
	 */
	public void deleteField(String dbname) {
		
		for (int i = 0; i < tbls.size(); i++) {
			if (((tblObject) tbls.elementAt(i)).getDbname().equals(dbname)) {
				tbls.removeElementAt(i);
				// Step back so the element that shifted into slot i is checked too; for dbnames A,
				// A, B deleting A removes both and leaves B at index 0.
				i--;
			}
		}	
	}

	/*
	 * Delete the element of the vector at specific index --- (i)
	 */
	public void deleteField(int i) {
		tbls.removeElementAt(i);
	}

	/**
	 * Returns the index of the first entry with this dbname, or appends one with every flag false
	 * and null cmdattr, field, title and type.
	 */
	public int addGroup(String dbname) {
		int i;
		
		for (i=0; i<tbls.size(); i++) {
			if (((tblObject) tbls.elementAt(i)).getDbname().equals(dbname))
				return i;
		}
		
		addGroup("no", dbname, null, null, null, "no", "no", null, "no", "no", "no");
		
		// After a full loop i equals the old size, which is the appended entry's index: with three
		// entries and no match the new one is at 3.
		return i;
	}

	/**
	 * Returns the live Vector, so a caller that changes it changes the model.
	 */
	public Vector getTable() {
		return tbls;
	}

	public int getTableElements() {
		return tbls.size();
	}

	/*
	 *	Writes each entry as a '|' separated line to the table file. 
	 */
	public void WriteSettings() {
		// FileWriter replaces the file's contents, so the leading comment lines that ReadSettings
		// skips are not kept, and width is never stored.
		BufferedWriter bw = null;
		try {
			/* create the buffered writer for the table file */ 
			bw = new BufferedWriter(new FileWriter(tblFile));
			/* write one line per entry */
			for (int i = 0; i < tbls.size(); i++)
			{
				// Null strings become empty fields, giving the ten columns
				// active|dbname|cmdattr|field|title|create|required|type|owner|originator with no
				// '|' after the last.
				StringBuffer txtstr = new StringBuffer();
				
				String s = ((tblObject) tbls.elementAt(i)).getActiveAsString();
				if (s != null)
				{
					txtstr.append(s);
				}
					
				txtstr.append("|");
				
				s = ((tblObject) tbls.elementAt(i)).getDbname();	
				if(s != null)
				{
					txtstr.append(s);
				}
					
				txtstr.append("|");
			
				s = ((tblObject) tbls.elementAt(i)).getCmdAttr();
				if( s != null )
				{
					txtstr.append(s);
				}
				
				txtstr.append("|");
				
				s = ((tblObject) tbls.elementAt(i)).getField();
				
				if(s != null)
				{
					txtstr.append(s);
				}
				
				txtstr.append("|");
				
				s = ((tblObject) tbls.elementAt(i)).getTitle();
				if(s!=null)
				{
					txtstr.append(s);
				}
				txtstr.append("|");
			
				txtstr.append(((tblObject) tbls.elementAt(i)).getCreateAsString());
				
				txtstr.append("|");
				// Accept is folded into the required column as "acc", which ReadSettings splits
				// back into the two flags.
				txtstr.append(((tblObject) tbls.elementAt(i)).getRequiredAsString());
				
				txtstr.append("|"); 
				
				s = ((tblObject) tbls.elementAt(i)).getType();
				// The placeholder type is written as an empty field, which reads back as null and
				// becomes the placeholder again in tblObject.
				if(s != null && (! s.equals((String)locResource.handleGetObject("STR_CFG_NO_TYPE"))))
				{
					txtstr.append(s);
				}
				
				txtstr.append("|");
				
				txtstr.append(((tblObject) tbls.elementAt(i)).getOwnerAsString());
				
				txtstr.append("|"); 
				
				txtstr.append(((tblObject) tbls.elementAt(i)).getOriginatorAsString());
				 
					
				String txtstring = new String(txtstr);
				bw.write(txtstring, 0,
					 txtstring.length());
				bw.newLine();
			}	// for tbls loop      
			/* close the buffered writer */
			bw.close();
	
		} catch (IOException ioe) {
			System.err.println(new StringBuffer("IO Exception").append(ioe).toString());
			return;
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					System.err.println(e);
				}
			}
		}
	}	// end WriteSettings	


	/*
	 * Given a dbname --- return the index
	 */
	public int getIndexOf(String name)
	{
		for(int i=0; i<tbls.size(); i++)
		{
			if( ((tblObject) tbls.elementAt(i)).getDbname().equals(name))
				return i;
		}
		return -1;
	}

	public void addGroup(String active, String dbname, String cmdattr, String field, String title, 
						 String create, String required, String type, String owner, String originator, String accept) {
		// Only the exact string "yes" sets a flag; null or any other text gives false.
		tbls.addElement(new tblObject("yes".equals(active), dbname, cmdattr, field, title, 
									   "yes".equals(create), "yes".equals(required), type, "yes".equals(owner),
									   "yes".equals(originator), "yes".equals(accept)));
	}
	
	public void deletetbl(int i) {
		tbls.removeElementAt(i);
	}

	public void printtbls() {
		for (int i = 0; i < tbls.size(); i++)
		{
			// Debug dump to standard error; unlike WriteSettings it ends with '|', prints null
			// fields as "null" and shows the placeholder type.
			System.err.println("tbl =  " +
							((tblObject) tbls.elementAt(i)).getActiveAsString() + "|" +
							((tblObject) tbls.elementAt(i)).getDbname() + "|" + 
							((tblObject) tbls.elementAt(i)).getCmdAttr() + "|" + 
							((tblObject) tbls.elementAt(i)).getField() + "|" +
							((tblObject) tbls.elementAt(i)).getTitle() + "|" + 
						    ((tblObject) tbls.elementAt(i)).getCreateAsString() + "|" +
						    ((tblObject) tbls.elementAt(i)).getRequiredAsString() + "|" + 
						    ((tblObject) tbls.elementAt(i)).getType() + "|" +
						    ((tblObject) tbls.elementAt(i)).getOwnerAsString() + "|" +
						    ((tblObject) tbls.elementAt(i)).getOriginatorAsString() + "|");
		}
	}

	public static void main(String args[]) {
		try {
			// Reads user.tbl from the working directory and writes it straight back in the layout
			// WriteSettings produces.
			tblModel tbl = new tblModel(new File("user.tbl"));
			tbl.ReadSettings();
			tbl.WriteSettings();
			
		} catch (Throwable e1) {
			System.err.println(new StringBuffer("Exception occurred in main() of tblModel")
									.append(e1).toString());
			System.exit(1);
		}
	}

}
