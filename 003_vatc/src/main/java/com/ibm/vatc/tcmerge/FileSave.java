package com.ibm.vatc.tcmerge;

import java.awt.FileDialog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

class FileSave {

	ViewParam viewParam;
	DiffInput diffInput;
	MakeViews makeViews;
	Status status;
	MergeGui mergeGui;

	FileSave(MergeGui mergeGui)
	{
	this.mergeGui = mergeGui;

	viewParam = mergeGui.getViewParam();
	diffInput = mergeGui.getDiffInput();
	makeViews = mergeGui.getMakeViews();
	status = mergeGui.getStatus();
	}

	public void saveOutputFile()
	{
	// An empty name means no output file has been chosen yet, so the user is asked for one.
	if (!diffInput.getOutputFile().equals(""))
	    {
	    //An Output File Name Exists
	    saveOutput();
	    }
	else
	    {//No Output file name exists
	    saveOutputFileAs();   
	    }
	}

	public void saveOutput()
	{
	String outputFile = diffInput.getOutputFile();
	Vector tableOutput = makeViews.getTableOutput();
	Vector tableComposite = makeViews.getTableComposite();
	Vector tableEdit = makeViews.getTableEdit();
	FileWriter outFile;
	BufferedWriter out = null;
	try{
	    outFile = new FileWriter(outputFile);
	    out = new BufferedWriter(outFile);
	    for (int i=0; i < tableOutput.size(); i++)
		{
		TextRefOutput tro = (TextRefOutput)tableOutput.elementAt(i);
		// Only non-negative references index a table. -3 writes an empty line, and any other
		// negative value writes nothing.
		if (tro.textRef >= 0)
		    {
		    //Must be handled differently if the TextRef is in the matched Area or 
		    //in one of the differenced Areas
		    String testString = "";  //Line to be outputted
		    // Bit 0x08 picks the editing table over the composite table. The same textRef indexes
		    // whichever table the bit picks, so it must be in range for that table.
		    if ((tro.flag & MakeViews.EDITEDTEXT) != 0)
			{
			//The line is in the editing Area so we have to get the line
			//from the editing area
			testString = (String)tableEdit.elementAt(tro.textRef);
			}
		    else
			{//The line is not in the editing area so must be in one
			 //of the matched or differenced Areas
			TextComposite tc = (TextComposite)tableComposite.elementAt(tro.textRef);
			testString = tc.text;
			}
			out.write(testString);
			out.newLine();
			}
		    else if (tro.textRef == -3)
			{
			//Need to Save a Blank Line in the file
			out.write("");
			out.newLine();
			}
		}
	    // Closing flushes the buffered writer; without it the last buffered lines may never reach
	    // the file.
	    out.close();
	    }
	catch(IOException e)
	    {
	    if (out != null)
		{
		try { out.close(); } catch(IOException e2) {}
		}
	    Object[] messageArgument = {outputFile};
	    MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR3"));
	    String errorMessage = form.format(messageArgument);
	    WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
	    dialog.show();
	    return;
	    }
	// Runs only after writing finished, and marks the output as saved.
	String messageOut = tcmerge.locResource.getString("STR_FILESAVE_MSG1") + outputFile;
	status.setMessageFlag(true);
	status.setMessage(messageOut);
	status.repaint();
	viewParam.setOutputSaved(true);
	mergeGui.setOutputViewTitle();
	
	}

	/*************************************************************************************
	* Invoked when a File will be saved for which there is no name associated with the File
	* Obtain the file name from the user and then save the output to it
	*/
	public int saveOutputFileAs()
	{
	// Stays -1 on cancel, failed validation or a failed write; it becomes 0 once saveOutput has saved.
	int retValue = -1;
	String suggestedOutputFile = diffInput.getOutputFile();
	String title = tcmerge.locResource.getString("TITLE_SAVE_OUTPUT_AS");
	FileDialog saveFileDialog = new FileDialog(mergeGui,
						   title, 
						   FileDialog.SAVE);
	saveFileDialog.setFile(suggestedOutputFile); 
	saveFileDialog.show();
	String outFile = saveFileDialog.getFile();
	if (outFile != null)
	    {
	    if (outFile.equals(""))
		{//Must correctly select a file in success condition
		// An empty selection reopens the dialog. The loop ends when a non-empty name is picked
		// (break) or the dialog is cancelled (null, returns -1).
		while(true)
		    {
		    if (outFile != null)
			{
			if (!outFile.equals(""))
			    {//This file works
			    break;
			    }
			}
		    else
			{//Give up if no file was selected
			return(retValue);
			}
		    saveFileDialog.show();
		    outFile = saveFileDialog.getFile();
		    } 
		String directoryOut = saveFileDialog.getDirectory();
		// The name is appended to the directory string with no separator added.
		String outputFile = directoryOut + outFile;
		int returnValue = validateFile(outputFile);
		// The name is stored in viewParam and diffInput only when validation returns 0, so a
		// rejected name leaves the previous output name in place.
		if (returnValue == 0)
		    {
		    viewParam.setOutfileDir(directoryOut);
		    viewParam.setOutfile(outFile);
		    diffInput.setOutputFile(directoryOut + outFile);
		    saveOutput();
		    if (viewParam.getOutputSaved())
			retValue = 0;
		    }
		}
	    else
		{
		//Verify the file name
		String directoryOut = saveFileDialog.getDirectory();
		String outputFile = directoryOut + outFile;
		int returnValue = validateFile(outputFile);
		if (returnValue == 0)
		    {
		    viewParam.setOutfileDir(directoryOut);
		    viewParam.setOutfile(outFile);
		    diffInput.setOutputFile(directoryOut + outFile);
		    saveOutput();
		    if (viewParam.getOutputSaved())
			retValue = 0;
		    }
		}
	    }
	return retValue;
	}

	/**********************************************************************************
	* In order to label the return values of an Output File in a more meaningful matter
	* organized variable names into possible output file results
	* 0 - The file is ok to write out data too
	* 1 - The file is a directory
	* 2 - No Write Permission to the file (Can not be written to )
	* 3 - The file is not a normal file
	* 4 - No Write Permission to the File (Exists but just can't write to it)
	* 5 - The file already exists, would you like to overwrite it,
	*/
	public int validateFile(String outputFile)
	{
	// Stays 0 for a new file that could be created. An accepted overwrite also returns 0.
	int retValue = 0;
	File file = new File(outputFile);
	if (file.isDirectory())
	    {//The File is a Directory
	    retValue = 1;
	    String errorMessage = outputFile + " is a Directory";
	    WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
	    dialog.show();
	    return(retValue);
	    }
	else if (!file.exists())
	    {
	    //This is a new file in this directory
	    //Create the file to test if it can be written to
	    try{
		// Creating and closing leaves an empty file on disk; saveOutput later writes over it.
		FileOutputStream newFile = new FileOutputStream(outputFile);
		newFile.close();
	    }
	    catch(IOException e1)
		{
		if (!file.canWrite())
		    {
		    retValue = 2;
		    Object[] messageArgument = {outputFile};
		    MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR1"));
		    String errorMessage = form.format(messageArgument);
		    WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
		    dialog.show();
		    }
		else if (!file.isFile())
		    {
		    retValue = 3;
		    Object[] messageArgument = {outputFile};
		    MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR2"));
		    String errorMessage = form.format(messageArgument);
		    WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
		    dialog.show();
		    }
		else
		    {//This is where another error condition can be handled
		    Object[] messageArgument = {outputFile};
		    MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR3"));
		    String errorMessage = form.format(messageArgument);
		    WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
		    dialog.show();
		    }
		// Reached only when the create failed; a successful create falls through and returns 0.
		return(retValue);
		}
	    }    
	else if (file.exists())
	    {
	    if (!file.canWrite())
		{
		retValue = 4;
		Object[] messageArgument = {outputFile};
		MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR1"));
		String errorMessage = form.format(messageArgument);
		WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
		dialog.show();
		return(retValue);
		} 
	     else if (!file.isFile())
		 {
		 // Returns 5, the same value a declined overwrite returns below.
		 retValue = 5;
		 Object[] messageArgument = {outputFile};
		 MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR2"));
		 String errorMessage = form.format(messageArgument);
		 WarningDialog dialog = new WarningDialog(mergeGui,errorMessage);
		 dialog.show();
		 return(retValue);
		 }
	    else
		{
		//The file exists would you like to replace it
		Object[] messageArgument = {outputFile};
		MessageFormat form = new MessageFormat(tcmerge.locResource.getString("STR_FILESAVE_ERROR4"));
		String errorMessage = form.format(messageArgument);
		String title = tcmerge.locResource.getString("TITLE_SAVE_OUTPUT_AS");
		YesNoDialog dialog = new YesNoDialog(mergeGui,errorMessage,title);
		dialog.show();
		String value = dialog.getAction();
		// Any action string other than "Yes" returns 5.
		if (value.equals("Yes"))
		    {
		    retValue = 0;
		    return(retValue);
		    }
		else
		    {
		    retValue = 5;
		    return(retValue);
		    }
		}
	    }
	return(retValue);
	}

	/******************************************************************************
	* Is used to confirm saving of output files when some action is going to be
	* performed that would cause the files to be saved if wanted.
	* Interact with the user on this item
	* Values for isSaveNeeded()
	* 0 - Save File was successful or not needed
	* -1 - Save File was not successful or has been cancelled
	*/
	public int isSaveNeeded()
	{
	int retValue = -1;
	SaveChangesDialog dialog = new SaveChangesDialog(mergeGui);
	dialog.show();
	String action = dialog.getAction();
	// An action matching none of the three strings leaves -1, which callers treat as cancelled.
	if (action.equals("Proceed"))
	    {//No Save needed
	     retValue = 0;
	    }
	else if (action.equals("Save"))
	    {//Must Save the output file
	    if (!diffInput.getOutputFile().equals(""))
		{//If an output file is set 
		saveOutput();
		if (viewParam.getOutputSaved())
		    retValue = 0;
		}
	    else
		{
		// Returns -1 if the dialog is cancelled, validation rejects the name or the write fails.
		retValue = saveOutputFileAs();
		}
	    }
	else if (action.equals("Save As"))
	    {//The action Save As was selected
	    retValue = saveOutputFileAs();
	    }
	return(retValue);
	}
}
