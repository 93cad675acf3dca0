/*
 * Holds one table entry: its text columns, yes/no flags, type and display width, with getters,
 * setters and the "yes", "no" and "acc" strings that tblModel.WriteSettings writes for the flags.
 */
package com.ibm.vatc.tcadmin;

import java.util.ListResourceBundle;

public class tblObject {

	private boolean active = false;
	private String dbname;
	private String cmdAttr;
	private String field;
	private String title;
	private boolean create = false;
	private boolean required = false;
	private boolean owner = false;
	private boolean originator = false;
	/**
	 * Has no column of its own in the file; it is carried in the required column, see
	 * getRequiredAsString.
	 */
	private boolean accept = false;

	/**
	 * The constructor replaces a null argument with the STR_CFG_NO_TYPE resource string, which
	 * WriteSettings writes as an empty column; setType stores its argument as given, null
	 * included.
	 */
	private String type;
	/**
	 * Set to 25 by the constructor; tblModel neither reads it from nor writes it to the file.
	 */
	private int width;
	
	private ListResourceBundle locResource;

	public tblObject(boolean active, String dbname, String cmdattr, String field, String title, 
					 boolean create, boolean required, String type, boolean owner, boolean originator, boolean accept)
	{
		// Bundle from tcadmin at creation time, used here only to look up the placeholder type.
		locResource = tcadmin.locResource;
		this.active = active;
		this.dbname = dbname;
		this.cmdAttr = cmdattr;
		this.field = field;
		this.title = title;
		this.create = create;
		this.required = required;
		this.owner = owner;
		this.originator = originator;
		this.accept = accept;
		
		if (type == null)
		{
			this.type = (String) locResource.handleGetObject("STR_CFG_NO_TYPE"); 
		}
		else
		{
			this.type = type;
		}
		
		this.width = 25;
	}


	/* ---------------------------------------------------------------------------------------- */
	/*
	 *	Setter methods for the elements within the tblObject.
	 */
	public void setActive (boolean active) {
		this.active = active;
	}
	
	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public void setCmdAttr(String cmdAttr) {
		this.cmdAttr = cmdAttr;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCreate(boolean create) {
		this.create = create;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setOwner(boolean owner) {
		this.owner = owner;
	}

	public void setOriginator(boolean originator) {
		this.originator = originator;
	}

	public void setAccept(boolean accept) {
		this.accept = accept;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setWidth(int i) {
		this.width = i;
	}

	/* ---------------------------------------------------------------------------------------- */
	/*
	 *	Getter methods for the elements within the tblObject.
	 */
	public boolean getActive() {
		return active;
	}

	public String getActiveAsString() {
		if (active == true)
			return "yes";
		else
			return "no";
	}

	public String getDbname() {
		return dbname;
	}

	public String getCmdAttr() {
		return cmdAttr;
	}

	public String getField() {
		return field;
	}

	public String getTitle() {
		return title;
	}

	public boolean getCreate() {
		return create;
	}
	
	public String getCreateAsString () {
		
		if (create == true) {
			return "yes";
		} else {
			return "no";
		}
	} 

	public boolean getRequired() {
		return required;
	}
	
	public String getRequiredAsString () {
		
		// Accept is checked first, so required=true with accept=true writes "acc", which
		// ReadSettings reads back as required "no" and accept "yes".
		if (accept == true) {
			return "acc";
		} else if (required == true) {
			return "yes";
		} else {
			return "no";
		}
	} 

	public boolean getOwner() {
		return owner;
	}

	public boolean getOriginator() {
		return originator;
	}
	
	public boolean getAccept() {
		return accept;
	}
	
	public String getType() {
		return type;	}
	
	public int getWidth() {
		return width;
	}
	
	public String getOwnerAsString() {
		if (owner == true)
			return "yes";
		else
			return "no";
	}

	public String getOriginatorAsString() {
		if (originator == true)
			return "yes";
		else
			return "no";
	}
}
