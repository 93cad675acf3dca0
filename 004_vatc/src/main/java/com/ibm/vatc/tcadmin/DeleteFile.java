package com.ibm.vatc.tcadmin;

import java.io.File;

/**
 * DeleteFile is a utility class to approximate what a "Delete File" method
 * would do.
 */

public class DeleteFile {

    /**
     * 
     * <li> Constructor for Delete File Class. Deletes the given file; a
     * directory has its contents deleted first.
     * 
     * @param File
     *            file or directory to delete
     */
    public DeleteFile(File file) {
        // A missing path does nothing. Children are deleted first, so a directory is empty when
        // its own delete runs. Failed deletes are ignored.
        if (file.exists()) {
            if (file.isDirectory()) {
                String[] list = null;
                list = file.list();
                for (int x = 0; x < list.length; x++) {
                    new DeleteFile(new File(file, list[x]));
                }
            }
            file.delete();
        }
    }



} // END of DeleteFile
