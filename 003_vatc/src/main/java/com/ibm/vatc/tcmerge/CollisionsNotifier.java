package com.ibm.vatc.tcmerge;

import java.util.Vector;

//-------------------------------------------------------------------------
/**
 *  CollisionsNotifier is used to received notifications from a 
 *  CollisionsDialog object.
 */
public class  CollisionsNotifier implements CollisionsListener
{
  // Reference to the MergeGui object
  MergeGui mergeGui;
  
  // Index of the previously selected collision
  int oldIndex;
  
  //----------------------------------------------------------------------
  /**
   *  This constructor creates a CollisionsNotifier object.
   *
   *  @param mg MergeGui reference to the host module object.
   */
  CollisionsNotifier(MergeGui mg)
  {
    mergeGui = mg;
    // Starting at 0 means the first switch marks row 0 as finished.
    oldIndex = 0;
  }

  //----------------------------------------------------------------------
  /**
   * Clears the collisions menu item and view setting when the collisions
   * dialog window is closed
   */
  public void collisionsWindowClosing()
  {
    // This keeps the menu check item and view setting in step with the hidden dialog.
    mergeGui.getItemCollisions().setState(false);
    mergeGui.getViewParam().setCollisions(false);
  }

  //----------------------------------------------------------------------
  /**
   *  This method handles the NewCollisionChosen event. If the current
   *  output file is not saved, it asks whether it is to be saved. It then
   *  either merges the newly selected files or restores the previous
   *  selection in the collisions window.
   *
   *  @param index int ID of collision selected.
   */
  public void newCollisionChoosen(int index)
  {
    int response = 0;

	// The save prompt appears only when the output is unsaved; otherwise response stays 0 and the
	// switch proceeds. Any nonzero response cancels it.
	if(mergeGui.getViewParam().getOutputSaved()==false)
    	response = new FileSave(mergeGui).isSaveNeeded();

    if(response == 0)
    {
      // The previous set is marked finished before the new one is loaded, so the canvas shows "!"
      // for it.
      Vector mergeInfo = mergeGui.getDiffInput().getDirectoryMergeList();
      ((MergeFilesInfo)mergeInfo.elementAt(oldIndex)).isFinished = true;
     
      MergeFilesInfo files = (MergeFilesInfo)mergeInfo.elementAt(index);
      String []inputFiles = files.inputFiles;
      String outputFile = files.outputFile;
      Vector inputFileList = new Vector();
        
      // Null slots are skipped, so the input list may be shorter than the array.
      for (int i=0; i<inputFiles.length; i++)
        if (inputFiles[i] != null)
          inputFileList.addElement((Object)inputFiles[i]);
        
      mergeGui.getDiffInput().setInputFiles(inputFileList);
      mergeGui.getDiffInput().setOutputFile(outputFile);
      // Inputs and output must be set before execute runs the merge.
      mergeGui.getTcMerge().execute();
      // oldIndex changes only after a completed switch.
      oldIndex = index;
      mergeGui.getCollisionsDialog().updateCollisions(index);
    }
    else
    {
      // On cancel, the dialog is put back on the previous row, undoing the step it already made.
      mergeGui.getCollisionsDialog().updateCollisions(oldIndex);
    }
  }
}
