/*
 * Stores one group's name and the action indexes chosen for it in an array of length+1 slots,
 * where the value length+1 marks an empty slot. setValue fills the front in insertion order and
 * replaceValues resets the array, so readers stop at the first sentinel value.
 */
package com.ibm.vatc.tcadmin;

//---------------------------------------------------------------------------
public class ldObject{
	private String name;
	private int values[];
	private int maxLength;
	

	//---------------------------------------------------------------------------
	public ldObject(String name,int length) {
		this.name = name;
		this.values = new int [length + 1];
		// maxLength is both the array size and the sentinel value.
		this.maxLength = length + 1;
		for (int i = 0; i< length + 1; i++){ //init to default
			this.values[i] = length + 1;
		}
	}
	//---------------------------------------------------------------------------
	public void replaceValues(int[] in)
        {
	   for (int i=0;i<maxLength - 1;i++)
	   {
		// Resets the first maxLength-1 slots to the sentinel; the last slot is untouched and stays
		// a terminator.
		values[i] = maxLength;
	   }
	   for (int i=0;i<in.length;i++)
	   {
		// Copies from the front. For example, with length 5, in={1,3} gives [1,3,6,6,6,6].
		values[i] = in[i];
	   }
	}
	//---------------------------------------------------------------------------
	public void setValue(int in) {
	  int i = 0;
	  boolean found = false;
	  // Duplicate check: an index already present is left alone.
	  for (i=0;i<maxLength - 1;i++)
	  {
	     if (values[i] == in)
	     {
	        found = true;
	     }
	  }
	  if (!found)
	  {
	     // Finds the first empty slot. For example, with length 5, [2,6,6,6,6,6] plus setValue(0)
	     // gives [2,0,6,6,6,6].
	     for (i=0;values[i] != maxLength;i++);
	        values[i] = in;
	  }
        }
	//---------------------------------------------------------------------------
	public void setName(String in) {
	  this.name = in;
	}
	//---------------------------------------------------------------------------
	public int[] getValues() {
	  return (values);
	}
	//---------------------------------------------------------------------------
	public int getValuesSize() {
	  return(maxLength - 1);
	}
	//---------------------------------------------------------------------------
	public String getName() {
	  return(name);
	}
}
