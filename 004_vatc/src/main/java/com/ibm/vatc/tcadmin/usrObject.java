/*
 * Holds one access string and four numbered slots, each with program, parameter, environment and
 * comment text, and writes them as text lines. The constructor fills one slot and sets every other
 * field to an empty string. Setters and getters pick a slot by number, and WriteUserExit writes
 * one line per slot whose program is set.
 */
package com.ibm.vatc.tcadmin;

import java.io.BufferedWriter;
import java.io.IOException;

public class usrObject {
				static final int UE_NUM = 4;
				static final int UE_ENTRIES = 4;

				private String Access;
				/**
				 * Rows are slots 0 to 3. Columns are program, parameter, environment and comment,
				 * in that order.
				 */
				private String Values[][];
				
				// constructor
				public usrObject(String newAccess, int i, String newValue0, String newValue1, String newValue2, String newValue3) {
								Access = newAccess;
								Values = new String[UE_NUM][UE_ENTRIES];
								for (int k=0; k<UE_NUM; k++) 
												for (int l=0; l<UE_ENTRIES; l++) 
																Values[k][l]=new String("");
								// i must be 0 to 3, or the array index throws before the object is
								// built.
								Values[i][0] = newValue0;
								Values[i][1] = newValue1;
								Values[i][2] = newValue2;
								Values[i][3] = newValue3;
				}


				// Set Values
				//
				public void setAccess(String newAccess) { Access = newAccess; }
				public void setProgramValue (String newProgramValue, int i) {
								Values[i][0] = newProgramValue; }					 
				public void setParameterValue(String newParameterValue, int i) {
								Values[i][1] = newParameterValue; }
				public void setEnvValue (String newEnvValue, int i) {
								Values[i][2] = newEnvValue; }					 
				public void setCommentsValue(String newCommentsValue, int i) {
								Values[i][3] = newCommentsValue; }
				public void setValue(int i, String newProgramValue, String newParameterValue, String newEnvValue, String newCommentsValue) { 
								Values[i][0] = newProgramValue; 
								Values[i][1] = newParameterValue; 
								Values[i][2] = newEnvValue; 
								Values[i][3] = newCommentsValue; 
				}
				// Get Values
				//
				public String getAccess() { return Access; }
				public String getProgramValue (int i) {
								return Values[i][0]; }					 
				public String getParameterValue(int i) { 
								return Values[i][1]; }
				public String getEnvValue (int i) {
								return Values[i][2]; }
				public String getCommentsValue(int i) {
								return Values[i][3]; }
				
				// Write 
				//
				public void WriteUserExit(BufferedWriter afile) throws IOException {
								int i;
								try {
												for (i=0; i<UE_NUM; i++) {
																// A slot with no program gives no line, even if its
																// other fields are set.
																if ((getProgramValue(i) == null) || (getProgramValue(i).equals(""))) continue;
																// For access "rw", slot 2, program "p", parameter "a
																// b", env "E" and comment "c", the line is rw 2 p "a
																// b" E  #c. The quotes, the env value and the
																// comment appear only when those fields are set.
																StringBuffer linebuf = new StringBuffer(getAccess()+" "+i+" "+getProgramValue(i)+" ");
																if ((getParameterValue(i) == null) || (getParameterValue(i).equals(""))) { /* write nothing */ }
																else linebuf.append("\""+getParameterValue(i)+"\"");
																if ((getEnvValue(i) == null) || (getEnvValue(i).equals(""))) { /* write nothing */ }
																else linebuf.append(" "+getEnvValue(i));
																if ((getCommentsValue(i) == null) || (getCommentsValue(i).equals(""))) { /* write nothing */ }
																else linebuf.append("  #"+getCommentsValue(i));
																String linestr = new String(linebuf);
																afile.write(linestr, 0, linestr.length());
																// Each line ends with the platform line separator,
																// not a fixed newline character.
																afile.newLine();
												}
								} catch (IOException e) {
												// The first write failure ends the loop, so later
												// slots are not written, and is passed on to the caller.
												System.err.println("IO Exception"+e);
												throw e;
								}
				}
}
