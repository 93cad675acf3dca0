/*
 * Runs an external diff command, captures its standard output lines in outs, and parses them into
 * a DiffOutput. The calls run in a set order: initializeDiffParse resets the buffers and the line
 * cursor, runExecutable starts the process and reads its output, and parseDiffOutput then walks
 * the lines. Parsing shares the cursor fields line and n_line between parseDiffOutput and
 * parseChunk. Each parseChunk call consumes one file's header and its text lines and leaves line
 * on the next unconsumed line.
 */
package com.ibm.vatc.tcmerge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/*
	This class runs the external diff executable, collects its
	output and parses it into a DiffOutput.
*/	

public class DiffParse implements Runnable 
{
	private int index_ = -1;
	private Thread thread_;
	private Thread thread2_;
	private Thread errthread_;
	private Thread inthread_;
	Vector outs = new Vector(1000,1000);
	Vector errstream = new Vector();
	Vector diff_text = new Vector(1,1);
	private Process child_;
	String  line;
	int n_line;
	int vecsize;
	public boolean tcDiffRan;
	/**
	 * These three fields carry state across chunks. A "c" chunk whose header is followed directly
	 * by another header is remembered, and the text lines of the next "c" chunk for a different
	 * file are also added to it.
	 */
	boolean textNeeded = false;
	int diffNumForTextNeeded = -1;
	int fileNumForTextNeeded = -1;



	public void initializeDiffParse(){
		 outs = new Vector();
		 errstream = new Vector();
		 diff_text = new Vector(1,1);
		 // parseDiffOutput starts reading at n_line and does not reset it itself, so this call is
		 // needed before each parse.
		 n_line = 0;
		 vecsize = 0;
		 outs.removeAllElements();
		 errstream.removeAllElements();
	}

	/**
	 * Returns 0 on success, -1 if error lines were collected or a chunk header is malformed, and
	 * -2 if the tool produced no output.
	 */
	public int parseDiffOutput(int noOfFiles, DiffOutput diffOutputObj){
		int changedFileName = 0;
		int diffNumber = -1;
		vecsize = errstream.size();
		if (vecsize != 0) {
			for (int i = 0; i < vecsize; i++) {
			}
			return -1;
		}

		diffOutputObj.initializeDiffOutput();

		diffNumForTextNeeded = -1;
		fileNumForTextNeeded = -1;

		vecsize = outs.size();

		if (vecsize == 0) {
			return -2;
		}
        line = (String)outs.elementAt(n_line);
        while (n_line < vecsize-1) {
			// A "====" line starts a new difference; the one-based file number after it becomes
			// zero-based, so "====2" gives 1, and a bare "====" gives 111.
			if (line.substring(0,4).equals("====")) {
				diffNumber++;
				if (line.length() <= 4) {
					changedFileName = 111;
				}
				else {
					changedFileName = Integer.parseInt(line.substring(4)) - 1;
				}
			}
			if (n_line < vecsize) {
			    n_line = n_line + 1;
					if (line.substring(1) !=":")
	   		    line = (String)outs.elementAt(n_line);
	   		}
           // Reads one chunk per input file; each chunk stops at the line that follows its text,
           // which is the next header or "====" line.
           for (int i=0; i<noOfFiles; i++){
				Chunk chunk = new Chunk();
				int fileNumber = parseChunk(outs, chunk, diffNumber, diffOutputObj);
				if (fileNumber == -2) {
					return -1;
				}
			    diffOutputObj.addChunk (diffNumber, changedFileName, fileNumber, chunk);
		}
	 }
	 return 0;
	}

	// Parses one "file:start,endTYPE" header and its text lines into the chunk;
	// returns the zero-based file number, or -2 on a malformed header.
	int parseChunk (Vector outs, Chunk chunk, int diffNumber, DiffOutput diffOutputObj) {
		String s1=null,s2=null,s4=null, sname = null;
		int sstart = -1;
		try{
			
			// For example, "1:3,5c" gives sstart 0 and then "3,5c", which yields start 3, end 5
			// and type "c". The header "2:7a" has no comma, so s1 keeps the literal "0" and is
			// replaced by s2, giving start = end = 7.
			int cindex = line.lastIndexOf(":");
			if (cindex > 0) {
				sname = line.substring (0, cindex );
				sstart = Integer.parseInt(sname) - 1;
				
				line = line.substring(cindex + 1);
			}

			int index = line.lastIndexOf(",");
			if (index > 0) {
				s1 = line.substring(0,index);
				line = line.substring(index + 1);
			}
			else {
				s1 = "0";
			}


			if(line.lastIndexOf("a") > 0) {
				index = line.lastIndexOf("a");
			}
			// This check comes after the one for "a", so when both letters occur the position of
			// "c" wins.
			if(line.lastIndexOf("c") > 0) {
				index = line.lastIndexOf("c");
			}

			if (index > 0) {   
				s2 = line.substring(0,index);
				s4 = line.substring(index);
				line = line.substring(index + 1);
				if (s1=="0")
					s1 = s2;
			}
		
			int start = Integer.parseInt(s1); 
			int end = Integer.parseInt(s2);
			
			chunk.setStart(start);
			chunk.setEnd(end);
			chunk.setType(s4);
			if (s4.equals("c")) {
				chunk.setText(true);
				this.textNeeded = true;
			}
			else {
				chunk.setText(false);
			}

			// Lines beginning with two spaces, or shorter than two characters, are text lines.
			// Only "c" chunks keep that text, with the two-space prefix removed. Any other line
			// ends the chunk and is left in line for the caller.
			while (n_line < vecsize-1) {
				n_line = n_line + 1;

				line = (String)outs.elementAt(n_line);
				String s5;
				try {
					s5 = line.substring(0,2);
				} catch (StringIndexOutOfBoundsException sioofbException) {
					s5 = "  ";
				}
				if (s5.compareTo("  ")==0) {
					if (s4.equals("c")){
						line = line.substring(2, line.length());
						chunk.addDiffText(line);
						this.textNeeded = false;
						if (this.fileNumForTextNeeded != -1 && (this.fileNumForTextNeeded != sstart)){
							diffOutputObj.getChunk (this.diffNumForTextNeeded, this.fileNumForTextNeeded).addDiffText(line);
						}
					}
				}
				else {
					if (this.textNeeded) {
						this.diffNumForTextNeeded = diffNumber;
						this.fileNumForTextNeeded = sstart;
						this.textNeeded = false;
					}
					else {
						this.diffNumForTextNeeded = -1;
						this.fileNumForTextNeeded = -1;
					}
					break;
				}
			}
			} catch(NumberFormatException nfe) {
				return -2;
			}
		return (Integer.parseInt(sname) - 1);
	}

	public void runExecutable(String command){
		Runtime runtime = Runtime.getRuntime();
		index_ = 0;
		try{
			tcDiffRan = false;
		    // tcDiffRan becomes true only if exec returns without an IOException.
		    child_= runtime.exec(command);
		    tcDiffRan = true;
		    // Called directly, so this method blocks until the child's standard output reaches end
		    // of stream.
		    run();
        }catch(IOException io){
		   return;
	    }
    }

	public void run(){
		String outline;
			
		if (child_ != null){
			try{
				final BufferedReader err = new BufferedReader(new InputStreamReader(child_.getErrorStream()));
                BufferedReader out = new BufferedReader(new InputStreamReader(child_.getInputStream()));

				// Standard error is read on its own thread while standard output is read here, so
				// neither pipe fills up and stops the tool. Error lines are printed to the console,
				// not added to errstream.
				errthread_ = new Thread(new Runnable(){
					public void run(){
						String errline;
						try{
							while((errline =err.readLine()) != null){
								System.out.println(errline);
							}
						}catch(IOException e){
						}
					}
				});
				errthread_.start();
				while((outline =out.readLine()) != null){
					outs.addElement(outline);
				}
				// Waits until standard error has also been drained before the exit value is
				// checked.
				errthread_.join();
			 }catch(Exception e){
             }
			try{
				child_.exitValue();
			 }catch(IllegalThreadStateException e2){
				return;
             }
		}
	}
}
