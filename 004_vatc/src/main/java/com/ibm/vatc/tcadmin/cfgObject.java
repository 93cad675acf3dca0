package com.ibm.vatc.tcadmin;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
	cfgValue objects are defined by name (fieldType), size,
	kind, Driver index and sequence, Dependant index and
	sequence, isDefault flag, choice (the value), and
	description.
	
	Values are represented by cfgValue objects in an
	internal Vector object.
*/

public
class cfgObject {

	private String fieldType;
	private short kind;
	/**
	 * cfgValue entries. Their order is the write order and sets the sequence written for each.
	 */
	private Vector values;
	
	/**
		Constructor
	
		@param  field          The name of the object
		@param  choice         The first possible choice of associated with this cfgObject
		@param  isDefault      True if this is the default value
		@param  kind           The type of cfgValue
		@param  driverIdx      Driver index
		@param  driverSeq      Driver sequence
		@param  dependantIdx   Dependant index
		@param  dependantSeq   Dependant sequence
		@param  seq            Sequence
		@param  desc           Description
	*/
	public cfgObject(String field, String choice, boolean isDefault, short kind, short driverIdx, short driverSeq, short dependantIdx, short dependantSeq, short seq, String desc, String helpText){
		
		fieldType = field;
		this.kind = kind;

		values = new Vector();

		// Values always take this object's kind; the kind argument of addValue is never used.
		addValue(choice, isDefault, this.kind, driverIdx, driverSeq, dependantIdx, dependantSeq, seq, desc, helpText);
		
	}

	/**
		Constructor

		@param  field          The name of the object
	*/
	public cfgObject(String field){
		
		fieldType = field;

		values = new Vector();

		// The object starts with one placeholder value whose choice is null and whose kind is 0.
		addValue(null, false, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, null, null);
		
	}
	
	/**
		Add a value to the object (unique by value).
		The new value takes the kind of this object.

		@param  choice         The new value
		@param  isDefault      True if this is the default value
		@param  kind           Not used
		@param  driverIdx      Driver index
		@param  driverSeq      Driver sequence
		@param  dependantIdx   Dependant index
		@param  dependantSeq   Dependant sequence
		@param  seq            Sequence
		@param  desc           Description
	*/
	public void addValue(String choice, boolean isDefault, short kind, short driverIdx, short driverSeq, short dependantIdx, short dependantSeq, short seq, String desc, String helpText) {
		int i;
		int notfound;
		String a = null;

		notfound=1;
		for ( i = 0; i < values.size(); i++) {
			cfgValue v = (cfgValue) values.elementAt(i);
			a = v.getValue();
			// Values are unique by string. A duplicate is ignored entirely, including its default
			// flag and desc. A null choice never matches, so null values can repeat.
			if(a!=null && a.equals(choice)) {
				notfound=0;
				break;
			}
		}
		if(notfound!=0)  {
			// Cleared before adding, so the new value stays the only default.
			if(isDefault) turnOffDefaults();
			values.addElement(new cfgValue(choice, isDefault, this.kind, driverIdx, driverSeq, dependantIdx, dependantSeq, seq, desc, helpText));        
		}
		
	}
	/**
	 * Inserts at pos (0 to size) with no duplicate check.
	 */
	public void addValue(int pos, String choice, boolean isDefault, short kind, short driverIdx, short driverSeq, short dependantIdx, short dependantSeq, short seq, String desc, String helpText) {

		if(isDefault) turnOffDefaults();
		values.insertElementAt(new cfgValue(choice, isDefault, this.kind, driverIdx, driverSeq, dependantIdx, dependantSeq, seq, desc, helpText), pos);        
		
	}

	/**
		Update field attributes of the specified
		cfgValue choice.
		
		@param  choice    Index of the cfgValue to edit
		@param  value    New value
	*/
	public void modifyValue(int choice, String value, String desc) {
		setValue(choice, value);
		setDesc(choice, desc);
	}
	
	/**
		Delete a value

		@param  pos         The position of the value to delete
	*/
	public void removeValue(int pos) {

		values.removeElementAt(pos);

	}

	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  value    New value for the attribute
	*/
	public void setValue(int choice, String value) {
		cfgValue v = (cfgValue) values.elementAt(choice);
		v.setValue(value);
	}

	/**
		Clear the isDefault flag of every value
	*/
	public void turnOffDefaults() {
		cfgValue v;
		for(int idx = 0; idx < values.size(); idx++){
			v = (cfgValue) values.elementAt(idx);
			v.setIsDefault(false);
		}
	}

	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  value    New value for the attribute
	*/
	public void setIsDefault(int choice, boolean value) {
		cfgValue v;
		// true leaves only this value marked; false clears just this one.
		if(value)
			turnOffDefaults();
		v = (cfgValue) values.elementAt(choice);
		v.setIsDefault(value);
	}
	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  value    New value for the attribute
	*/
	public void setDesc(int choice, String value) {
		cfgValue v = (cfgValue) values.elementAt(choice);
		v.setDesc(value);
	}

	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  value    New value for the attribute
	*/
	public void setHelpText(int choice, String value) {
		cfgValue v = (cfgValue) values.elementAt(choice);
		v.setHelpText(value);
	}

	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  value    New value for the attribute
	*/
	public void setWidth(int choice, int value) {
		cfgValue v = (cfgValue) values.elementAt(choice);
		v.setWidth(value);
	}

	/**
		Update field attributes of the specified
		values element.
		
		@param  choice    Index of the value to edit
		@param  kind    New value for the attribute
	*/
	public void setKind(int choice, short kind) {
		cfgValue v = (cfgValue) values.elementAt(choice);
		v.setKind(kind);
	}

	/**
		Swap the cfgValue at index choice with the
		cfgValue at index choice + position.
	
		@param  choice    Index of the cfgValue to move
		@param  position  Offset from choice of the value to swap with
	*/
	public void moveValue(int choice, int position) {
		// Both choice and choice+position must be valid indexes. For example, position -1 swaps a
		// value with the one above it.
		cfgValue v = (cfgValue) values.elementAt(choice+position);
		
		values.setElementAt(values.elementAt(choice), choice+position);
		values.setElementAt(v, choice);
	}

	/**
		Update this objects field type name
		
		@param  value  The new name
	*/
	public void setFieldType(String value) {
		fieldType = value;
	}

	/**
		Get representation(s) of cfgValues in 
		Vector form.
		
		@return Vector
	*/
	public Vector getValues() {
		return values;
	}

	/**
		Get number of elements in the cfgValue Vector
		
		@return int
	*/
	public int getValuesSize() {
		return values.size();
	}

	/**
		Get this objects fieldType value
		
		@return String
	*/
	public String getFieldType() {
		return fieldType;
	}

	/**
		Get this objects kind value
		
		@return short
	*/
	public short getKind() {
		return kind;
	}

	/**
		Set this objects kind value
		
		@param  value  New Value
	*/
	public void setKind(short value) {
		kind = value;
	}

	public void WriteSettings(BufferedWriter dos) throws IOException {
		String value;
		String line;
		String desc;
		
		try {		
			for ( int i = 0; i < values.size(); i++) {
				if ((value = ((cfgValue)values.elementAt(i)).getValue()) == null) 
					value = "";
				if ((desc = ((cfgValue)values.elementAt(i)).getDesc()) == null) 
					desc = "";

				// Driver and dep are taken from the first value on every line. Seq is written as
				// position times ten (0, 10, 20, ...), so reading the file back renumbers values
				// by their order. A null value or desc is written as an empty field. An object
				// with no values writes nothing, so it is absent from the file.
				line = new String(fieldType+"|"+
					value + "|" + 
					((cfgValue)values.elementAt(i)).getIsDefaultAsString() +"|" +
					((cfgValue)values.elementAt(i)).getKind()+"|" +
					((cfgValue)values.elementAt(0)).getDriver()+"|" +
					((cfgValue)values.elementAt(i)).getDriverSeq()+"|" +
					((cfgValue)values.elementAt(0)).getDep()+"|" +
					((cfgValue)values.elementAt(i)).getDepSeq() +"|" +
					i*10 + "|" +
					desc + "|" +
					((cfgValue)values.elementAt(i)).getRealHelpText());
				dos.write(line, 0, line.length());
				dos.newLine();
			}
		}     
		catch(IOException e)  { 
			// The first failed write ends this object's lines and is passed on to
			// cfgModel.WriteSettings, which writes no further objects.
			System.err.println("IO Exception"+e);
			throw e;
		}
	}

    
	public void printValues() {
		for ( int i = 0; i < values.size(); i++) {
			// Goes to standard error with no line break between values, and fieldType is not
			// printed.
			System.err.print(
				"|" + ((cfgValue)values.elementAt(i)).getValue()+"|" + 
				((cfgValue)values.elementAt(i)).getIsDefaultAsString()+"|" +
				((cfgValue)values.elementAt(i)).getKind()+"|" +
				((cfgValue)values.elementAt(i)).getDriver()+"|" +
				((cfgValue)values.elementAt(i)).getDriverSeq()+"|" +
				((cfgValue)values.elementAt(i)).getDep()+"|" +
				((cfgValue)values.elementAt(i)).getDepSeq()+"|" +
				((cfgValue)values.elementAt(i)).getChoice()+"|" +
				((cfgValue)values.elementAt(i)).getDesc()+"|" +
				((cfgValue)values.elementAt(i)).getHelpText());
		}
	}
  
}
