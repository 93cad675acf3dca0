package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.util.Vector;

/**
	config.ld model
	
	Config.ld information is acquired from the configuration file,
	values are edited and added.  Then that information can be written back to
	the configuration file, or written to the DB2 database.
*/

public
class cfgModel {

	
	private File cfgFile;
	private Vector cfgs;
	private boolean IsWriteable = false;
	// signal when read from disk is required
	private boolean needsRead = true;
	/**
	 * Comment and blank lines from the file. WriteSettings writes them all ahead of the records,
	 * so their original placement is not kept.
	 */
	private Vector  comments;
	
	/**
		Constructor used to initialize until
		needed to read.
	
		@see #ReadSettings
		
		@param  file  The file containing the config data
	*/
	public cfgModel(File file) {
		cfgFile = file;
		cfgs = new Vector();
		comments = new Vector();
	}

	
	/**
		Set true if this cfgModel wil be updated
		
		@param  flag  True to enable model for updating
	*/
	public void setWriteable(boolean flag) {
		IsWriteable = flag;
	}
	
	
	/**
		Check if this cfgModel is enabled for updating
		
		@return boolean
	*/
	public boolean getWriteable() {
		return IsWriteable;
	}
	
	
	/**
		Set needsRead flag which signals the model
		requires reading from the disk file.
		
		@param flag  True means model requires reading from disk
	*/
	public void setNeedsRead(boolean flag) {
		needsRead = flag;
	}
	
	/**
		Check if this cfgModel needs to be read from
		the disk file.
	
		@return boolean
	*/
	public boolean getNeedsRead() {
		return needsRead;
	}

	/**
		Get the file containing the config data
	
		@return File
	*/
	public File getFile() {
		return cfgFile;
	}

	/**
		Read the model from the disk file if it hasn't
		already been read from disk
	*/
	public void ReadSettings() {
		// Each record is one line of eleven '|'-separated fields:
		// type|value|default|kind|driver|driverseq|dep|depseq|seq|desc|help. Example:
		// name|val|yes|1|0|0|0|0|10|text|"help". The help field starts with '"' and may run over
		// further lines until one ends with '"'.
		String nextline = null;
		String fieldType = null;
		String value = null;
		String isDefault = null;
		String kind = null;
		String driver = null;
		String driverseq = null;
		String dep = null;
		String depseq = null;
		String seq = null;
		String helpText = "";
		String desc = null;
		int lineno = 0;
		int fieldno = 0;
		boolean restPending = false;

		
		// Returns at once when already read. Only the comment lines are cleared before a read, so
		// after setNeedsRead(true) records merge into the existing objects.
		if (!needsRead) return;
		comments.removeAllElements();

		BufferedReader dis = null;
		try {
			dis = new BufferedReader(new FileReader(cfgFile));
			
			while (true) {
				// fieldno 0 means the previous record finished. Any other value means parsing
				// stopped partway, which the else branch handles.
				if (fieldno == 0) {
					lineno++;
					
					// Mark the line start so that, for a record, reset() can hand the same
					// characters to the tokenizer. A line over 1000 characters may make that reset
					// fail with an IOException, which ends the read.
					dis.mark(1000);
					nextline = dis.readLine();
					if(nextline == null)
						break;
					if (nextline.length() == 0 || nextline.charAt(0) == '#') {
						// keep track of comment and blank lines
						comments.addElement(nextline);
						continue;
					}
					// Rewind so the tokenizer reads the record line that readLine just consumed.
					dis.reset();
	
					fieldno++;
					
					StreamTokenizer st;
	
					// The tokenizer reads straight from dis, holding back at most one character.
					// That is what lets the marks below line dis up with the token stream.
					st = new StreamTokenizer(dis);
					st.eolIsSignificant(true);
					// After resetSyntax every character is ordinary. The ranges below make words
					// of every printable character except '|' and '`'. So '|' comes back as its
					// own token, while spaces, quotes and '#' stay inside a field. Tab and the
					// control characters other than line feed are separators.
					st.resetSyntax();
	
					st.wordChars('#','#');
					st.wordChars(' ','"');  
					st.wordChars('0','9');
					st.wordChars('a','{');
					st.wordChars('}','~');
					st.wordChars('$','_');
					st.wordChars(160,255);
	
					st.whitespaceChars(0,9);
					st.whitespaceChars(11,31);
	
					
					//WHAT FILE
					if (st.nextToken() == StreamTokenizer.TT_WORD) {
						fieldno++;
						fieldType = st.sval;
						
						//DELIMITER
						if (st.nextToken() == '|') {
							//VALUE
							value = null;
							// An empty field yields '|' straight away, so value stays null and
							// ttype already holds the next delimiter.
							if (st.nextToken() == StreamTokenizer.TT_WORD) {
								value = st.sval;

								// resync tokenizer
								st.nextToken();
							}
							fieldno++;
							
							//DELIMITER
							if (st.ttype == '|') {
								if (st.nextToken() == StreamTokenizer.TT_WORD) {
									//DEFAULT
									fieldno++;
									isDefault = st.sval;
									
									//DELIMITER
									if (st.nextToken() == '|') 
									if (st.nextToken() == StreamTokenizer.TT_WORD) {
										//KIND
										fieldno++;
										kind = st.sval;
										
										//DELIMITER
										if (st.nextToken() == '|') 
										if (st.nextToken() == StreamTokenizer.TT_WORD) {
											//DRIVER
											fieldno++;
											driver = st.sval;
											
											//DELIMITER
											if (st.nextToken() == '|') 
											if (st.nextToken() == StreamTokenizer.TT_WORD) {
												//DRIVER SEQUENCE
												fieldno++;
												driverseq = st.sval;
												
												//DELIMITER
												if (st.nextToken() == '|') 
												if (st.nextToken() == StreamTokenizer.TT_WORD) {
													//DEP
													fieldno++;
													dep = st.sval;
													
													//DELIMITER
													if (st.nextToken() == '|') 
													if (st.nextToken() == StreamTokenizer.TT_WORD) {
														//DEP SEQUENCE
														fieldno++;
														depseq = st.sval;																
														
														//DELIMITER
														if (st.nextToken() == '|') 
														if (st.nextToken() == StreamTokenizer.TT_WORD) {
															//SEQ
															fieldno++;
															seq = st.sval;
															
															//DELIMITER
															if (st.nextToken() == '|') {
																dis.mark(1000);
																if (st.nextToken() == StreamTokenizer.TT_WORD) {
																	//DESC
																	desc = st.sval;

																	// After a desc word the tokenizer has already taken
																	// the following '|' from dis. This mark therefore
																	// lies just past it, and the reset below lets
																	// readLine start at the help text.
																	dis.mark(1000);
																	st.nextToken(); //resync st with buffer
																} 
																else
																	desc = "";
																
																//DELIMITER
																if (desc.length() != 0) dis.reset(); //an empty desc left the pointer past its delimiter already
																fieldno++;
																if (st.ttype == '|') {
																	// rest of the line is the quoted help text, which may span several lines
																	nextline = dis.readLine();

																	// Help text must start with '"'. Otherwise fieldno
																	// is still nonzero, and the record is reported and
																	// dropped on the next pass.
																	if (nextline == null || nextline.length() == 0 || nextline.charAt(0) != '"') {
																		restPending = false;
																		continue;
																	}

																	StringWriter bs = new StringWriter();
																	BufferedWriter ds = new BufferedWriter(bs);        
		
																	String moreline = nextline;
																	ds.write(moreline);
																	
																	// A line such as "abc" ends the text at once. A lone
																	// '"', or a line not ending in '"', reads on until a
																	// line ends with '"'. Quotes and line breaks are
																	// kept in helpText.
																	if (moreline.length() <= 1 || moreline.charAt(moreline.length()-1) != '"'){
																		while ((moreline = dis.readLine()) != null) {
																			// Counts continuation lines so later error messages
																			// give the right line.
																			lineno++;
																			ds.newLine();
																			ds.write(moreline);																		
																			if (moreline.length() > 0 && moreline.charAt(moreline.length() - 1) == '"') break;
																		}
																		// End of file inside help text drops the unfinished
																		// record. Records already read are kept, and the
																		// model counts as read.
																		if (moreline == null){ //did cfg file break?
																			dis.close();
																			needsRead = false;
																			return;
																		}
																	}
																	
																	ds.flush();
																	helpText = bs.toString();
																	ds.close();
																	bs.close();

																	fieldno = 0;

																	//we have full line
																	// A kind or sequence that is no number is reported, and the record is dropped.
																	try {
																		addCfg(fieldType,
																			value,
																			isDefault,
																			kind,
																			driver,
																			driverseq,
																			dep,
																			depseq,
																			seq,
																			desc,
																			helpText);
																	} catch (NumberFormatException e) {
																		System.err.println("Error config.ld: line:"+lineno+" : "+e.getMessage());
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
					restPending = st.ttype != StreamTokenizer.TT_EOL && st.ttype != StreamTokenizer.TT_EOF;
				} else {
					// fieldno grows as each field is accepted, so it shows where parsing stopped.
					if (restPending) dis.readLine();
					System.err.println("Error config.ld: line:"+lineno+"  field:"+fieldno+" : "+nextline);
					fieldno = 0;
				}
			}
			dis.close();
			// Reached only at end of file. After an IOException needsRead stays true, so a later
			// call reads again.
			needsRead = false;
		}     
		catch(FileNotFoundException e)  { 
			System.err.println("File Not Found Exception"+e);
		}
		catch(IOException e)  { 
			System.err.println("IO Exception"+e);
		}
		finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
				}
			}
		}
	}


	/**
		Create new cfgm cfgOjbect. Does not write it to
		the file, that's done by WriteSettings.
		
		@param field  The name of the new object
		
		@return int  Index of the newly created object
	*/
	public int newCfg (String field) {
		// Returns the index of an existing object with this name. Otherwise i ends at the old
		// size, which is the new object's index: with 3 objects and no match, the new one lands at
		// 3.
		int i;

		for (i = 0; i < cfgs.size(); i++){
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			if(o.getFieldType().equals(field)) return i;
		}

		cfgs.addElement(new cfgObject(field));
		return i;       
	}

	/**
		Create new cfgm cfgOjbect. Does not write it to
		the file, that's done by WriteSettings.
		
		@param field  The name of the new object
		
		@return int  Index of the newly created object
	*/
	public int newCfg (String field, short size, String helpText) {
		int i;

		for (i = 0; i < cfgs.size(); i++){
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			if(o.getFieldType().equals(field)) return i;
		}

		// size becomes the object's kind, and its first value has a null choice.
		cfgs.addElement(new cfgObject(field, null, false, size, (short)0, (short)0, (short)0, (short)0, (short)0, null, helpText));
		return i;       
	}

	/**
		Change name of the cfgOjbect
		
		@param cfg       Index of the object to modify
		@param field     The new name
	*/
	public void setFieldType (int cfg, String field) {
		// Index-based accessors here throw ArrayIndexOutOfBoundsException from Vector.elementAt
		// for an out-of-range cfg.
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setFieldType(field);
	}

	/**
		Update fields on the specified cfgObject
		
		@param cfg    Index of the object to modify
		@param choice Index of the field to modify
		@param value  The new value for the field
	*/
	public void modifyValue (int cfg, int choice, String value, String desc) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.modifyValue(choice, value, desc);
	}

	public void removeValue (int cfg, int choice) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.removeValue(choice);
	}

	/**
		Add field to the specified cfgObject
		
		@param cfg    Index of the object to modify
		@param choice Index of the field to modify
		@param value  The new value for the field
	*/
	public void addValue (int cfg, int choice, String value, String desc) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		// Inserts at position choice without a duplicate check, and the new value takes the
		// object's kind.
		o.addValue(choice, value, false, (short)0, (short)0, (short)0, (short)0, (short)0, (short)0, desc, null);
	}

	/**
		Set value of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
		@param value  The new value 
	*/
	public void setValue (int cfg, int choice, String value) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setValue(choice, value);
	}

	/**
		Set the isDefault flag of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
	*/
	public void setIsDefault (int cfg, int choice, boolean isDefault) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setIsDefault(choice, isDefault);
	}

	/**
		Set the description of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
	*/
	public void setDesc (int cfg, int choice, String desc) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setDesc(choice, desc);
	}

	/**
		Set the help text of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
	*/
	public void setHelpText (int cfg, int choice, String helpText) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setHelpText(choice, helpText);
	}

	/**
		Set the width of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
		@param width  The new value for the width
	*/
	public void setWidth (int cfg, int choice, int width) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setWidth(choice, width);
	}
	
	/**
		Set the kind of the cfgValue at index choice
		of the cfgOjbect at index cfg
		
		@param cfg    Index of the object to modify
		@param choice Index of the object to modify
		@param size   The new value for the kind
	*/
	public void setKind (int cfg, int choice, short size) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.setKind(choice, size);
	}

	public void moveValue (int cfg, int choice, int offset) {
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		o.moveValue(choice, offset);
	}
	
	/**
		Get a vector of the current list of config objects

		@return Vector
	*/
	public Vector getCfgs () {
		// Returns the live Vector, so changes made through it change the model.
		return cfgs;
	}

	/**
		Get the number of elements in the Vector of config objects

		@return int
	*/
	public int getCfgsElements () {
		return cfgs.size();
	}
	
	/**
		Get the field type of the specified cfgObject
		
		@param cfg Index of the object to retrieve
		
		@return String
	*/
	public String getFieldType(int cfg){
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		return o.getFieldType();
	}

	/**
		Get the kind of the specified cfgObject
		
		@param cfg Index of the object to retrieve
		
		@return short
	*/
	public short getKind(int cfg){
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		return o.getKind();
	}

	/**
		Set the kind of the specified cfgObject
		
		@param cfg Index of the object to modify
		@param size The new value for kind
	*/
	public void setKind(int cfg, short size){
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		// Sets the object's own kind, which later added values take; setKind(cfg, choice, size)
		// changes one value only.
		o.setKind(size);
	}

	/**
		Get the values of the specified cfgObject
		
		@param cfg Index of the object to retrieve
		
		@return Vector of cfgValue objects
	*/
	public Vector getValues(int cfg){
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		return o.getValues();
	}

	/**
		Get the number of values in the specified cfgObject
		
		@param cfg Index of the object to retrieve
		
		@return int
	*/
	public int getValuesSize(int cfg){
		cfgObject o = (cfgObject) cfgs.elementAt(cfg);
		return o.getValuesSize();
	}
     
	/**
		Write the config file out to disk.
	*/
	public void WriteSettings() {
		BufferedWriter dos = null;
       
		try {
			// Overwrites the file with all kept comment and blank lines first, then each object's
			// records. The writeable flag is not checked here.
			dos = new BufferedWriter(new FileWriter(cfgFile));
			for ( int c = 0; c < comments.size(); c++) {
				dos.write((String)comments.elementAt(c));
				dos.newLine();
			}

			for ( int c = 0; c < cfgs.size(); c++) {
				((cfgObject)cfgs.elementAt(c)).WriteSettings(dos);
			}
			dos.close();
		}     
		catch(IOException e)  { 
			System.err.println("IO Exception"+e);
		}
		finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
				}
			}
		}
	}
    
	/**
		Add the specified cfgValue and all its attributes
		to the cfgObject named r1; the object is added if it's not already there
		
		@param r1 The name of the object
		@param r2 The value
		@param r3 isDefault
		@param r4 Kind
		@param r5 Driver index
		@param r6 Driver Sequence
		@param r7 Dependant index
		@param r8 Dependant Sequence
		@param r9 Sequence of the value
		@param r10 description
		@param r11 help text
		
		@return int  Position in the vector of the object that was added or updated
	*/
	public int addCfg (String r1, String r2, String r3, String r4, String r5, String r6, String r7, String r8, String r9, String r10, String r11) {
		// r3 counts as default only when it is exactly "yes". r4 to r9 must parse as short, or a
		// NumberFormatException is thrown, and ReadSettings reports the record and drops it.
		int i, notfound;

		notfound=1;
		for ( i = 0; i < cfgs.size(); i++) {
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			if(o.getFieldType().equals(r1)) {
				notfound=0;
				break;
			}
		}
		if(notfound!=0)  {
			cfgs.addElement(new cfgObject(r1, r2, r3.equals("yes"), Short.parseShort(r4), Short.parseShort(r5), Short.parseShort(r6), Short.parseShort(r7), Short.parseShort(r8), Short.parseShort(r9), r10, r11));        
		} else {
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			// A value already present in that object is ignored by addValue.
			o.addValue(r2, r3.equals("yes"), Short.parseShort(r4), Short.parseShort(r5), Short.parseShort(r6), Short.parseShort(r7), Short.parseShort(r8), Short.parseShort(r9), r10, r11);        
		}


		// i is the matching index, or the old size when appended, which is the new index.
		return i;
	}
    
	/**
		Find and delete the cfgObjects with the specified name
		
		@param field The name of the cfgObject to delete
	*/
	public void deleteCfg (String field) {
		int i;

		for (i = 0; i < cfgs.size(); i++){
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			if(o.getFieldType().equals(field)) {
				cfgs.removeElementAt(i);
				i--;
			}
		}
		
	}
	
	/**
		Delete the cfgObject at the specified index	
		
		@param idx Index of the object to delete
	*/
	public void deleteCfg (int idx) {
		cfgs.removeElementAt(idx);
	}
	
	/**
		Rename all occurances of cfgObject oldFieldType
		to newFieldType
		
		@param oldFieldType The name to be replaced
		@param newFieldType The replacement name
	*/
	public void renameFieldType (String oldFieldType, String newFieldType) {
		int i;

		for (i = 0; i < cfgs.size(); i++){
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			if(o.getFieldType().equals(oldFieldType))
				o.setFieldType(newFieldType);
		}

	}

    
	/**
		List the elements of the cfg object
	*/
	public void printcfgs() {
		int i;
		for ( i = 0; i < cfgs.size(); i++){
			cfgObject o = (cfgObject) cfgs.elementAt(i);
			o.printValues();
		}
	}
    

	/**
	 * Reads config.ld from the working directory, prints it and writes it back. The rewrite moves
	 * comments to the top and renumbers sequences.
	 */
	public static void main(String args[]) {
		try {
			cfgModel cfg = new cfgModel(new File("config.ld"));
			cfg.ReadSettings();
			cfg.printcfgs();
			if (!cfg.getNeedsRead()) cfg.WriteSettings();
		} catch (Throwable t) {
			System.err.println("Exception occurred in main() of cfgModel " + t);
			System.exit(1);
		}
	}
}
