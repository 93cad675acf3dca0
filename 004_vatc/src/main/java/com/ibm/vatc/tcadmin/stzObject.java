/*
 * Builds one line of a positional format string that describes up to two labelled fields, and
 * writes it to a writer. Each value that is set adds a specifier such as %N$s, where N counts up
 * from the caller's iValue. The new count is returned, so successive objects number their
 * arguments in sequence. Only whether a value is set matters; its digits never reach the output.
 */
package com.ibm.vatc.tcadmin;

import java.io.BufferedWriter;
import java.io.IOException;

public class stzObject { 
	private String col1;
	private String value1;
	private String type1="s";
	
	private String col2;
	private String value2;
	private String type2="s";
	
	public stzObject(String col1, String value1, String col2, String value2){
		this.col1=col1;
		// Non-numeric text, "0" or a negative number leaves the value null.
		if(isPositiveInt(value1))
			this.value1=value1;
		this.col2=col2;
		if(isPositiveInt(value2))
			this.value2=value2;	
	}
	
	public void setCol1(String column1){
		this.col1=column1;
	}
	
	public void setValue1(String value1){
		if(isPositiveInt(value1))
			this.value1=value1;
		else
			this.value1=null;
	}
	
	public void setType1(String type1){
		this.type1=type1;
	}
	
	
	
	public void setCol2(String column2){
		this.col2=column2;
	}
	
	public void setValue2(String value2){
		if(isPositiveInt(value2))
			this.value2=value2;
		else
			this.value2=null;
	}
	
	public void setType2(String type2){
		this.type2=type2;
	}
	
	public String getCol1(){
		return col1;
	}
	
	public String getValue1(){
		return value1;
	}
	
	public String getType1(){
		return type1;
	}
	
	public String getCol2(){
		return col2;
	}
	
	public String getValue2(){
		return value2;
	}
	
	public String getType2(){
		return type2;
	}
	
	/**
	 * Example: with iValue 0, col1 "Name", value1 "5" and no second field, "Name" gets 12 spaces
	 * to reach byte width 16, then "%1$s", and 1 is returned. Padding counts bytes in the default
	 * charset, and a field already at the width gets one space instead.
	 */
	public int WriteStanzaViewFormat(BufferedWriter writer, int iValue){
		StringBuffer sb=new StringBuffer();
		String spaces=new String("                                                                              ");
		byte[] byteArr={};
		int inputValue=iValue;
		try{
			if(col1!=null){
				sb.append(col1);
				byteArr=col1.getBytes();
			}	
			if(value1!=null){
				inputValue++;
				if(byteArr.length<16)
					sb.append(spaces.substring(byteArr.length,16));
				else 
					sb.append(" ");
				if(col2==null && value2==null)
					sb.append("%"+inputValue+ "$"+ type1);
				else
					sb.append("%"+inputValue+"$-25.25"+type1);
			}
			if(col2!=null){
				byteArr=sb.toString().getBytes();
				// Column 2 starts at byte width 30 and the second specifier at 44; when a second
				// field exists, -25.25 pads and truncates the first value to 25 characters.
				if(byteArr.length<30)
					sb.append(spaces.substring(byteArr.length, 30));
				else
					sb.append(" ");
				sb.append(col2);
			}
			if(value2!=null){
				inputValue++;
				byteArr=sb.toString().getBytes();
				if(byteArr.length<44)
					sb.append(spaces.substring(byteArr.length, 44));
				else
					sb.append(" ");
				sb.append("%"+inputValue+"$-20.20"+ type2);
			}
			
			String line=sb.toString();	
			writer.write(line, 0, line.length());
			writer.newLine();
		} catch(IOException e1) {
			System.err.println(new StringBuffer("IO Exception").append(e1).toString());
		}
		// The increments are returned even after an IOException, because they happen before the
		// write.
		return inputValue;
	}
	
	private static boolean isPositiveInt(String value){
		if(value==null)
			return false;
		try{
			return Integer.parseInt(value)>0;
		} catch(NumberFormatException e){
			return false;
		}
	}

}
