package com.ibm.vatc.tcmerge;

// Class for MergeFilesInfo class
//      This class handles information about how files in the merged directory
//    relate to the corresponding files in the original directories.
//
class MergeFilesInfo {

  // function: MergeFilesInfo (constructor)
  //      This is the constructor for this class.
  //
  MergeFilesInfo() {
    // These match the defaults of new String[3]. A null slot means that input type has no file.
    inputFiles[0] = null;
    inputFiles[1] = null;
    inputFiles[2] = null;
    outputFile = null;
    isFinished = false;
  } // constructor

  // Variables containing the file names of the corresponding input and output
  // file.  A value of null in the inputFiles array means there is no file
  // corresponding to that particular input file type (prime, first, and
  // second).  The inputFiles[0] value is the file corresponding to the prime
  // file input box on the frame.  The inputFiles[1] value is the file
  // corresponding to the first input box on the frame.  The inputFiles[2]
  // value is the file corresponding to the second input box on the frame.
  String inputFiles[] = new String[3];
  /**
   * Stays null until a merged file name is assigned.
   */
  String outputFile;

  // Variable that indicates whether the merge for the particular file has
  // been finished.
  boolean isFinished;

} // class MergeFilesInfo
