package com.ibm.vatc.tcadmin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * CopyFile is a helper class to manage the process of copying a file
 */

public class CopyFile
{

    /**
     * 
     * <li> Cosntructor for Copy File Class. Preps copy and invokes doCopy.
     * 
     * @param File
     *            source from which to copy
     * @param File
     *            destDir to which source copied
     * @param String
     *            newName that will name the source in the destDir
     * @exception FileNotFoundException
     * @exception IOException
     */
    public CopyFile(File source, File destDir, String newName) throws FileNotFoundException, IOException
    {
        doCopy(source, destDir, newName);
    }

    /**
     * 
     * <li> Cosntructor for Copy File Class. Preps copy and invokes doCopy.
     * 
     * @param File
     *            source from which to copy
     * @param File
     *            destDir to which source copied
     * @exception FileNotFoundException
     * @exception IOException
     */
    public CopyFile(File source, File destDir) throws FileNotFoundException, IOException
    {
        // The copy keeps the source's own file name.
        doCopy(source, destDir, source.getName());
    }

    /**
     * 
     * <li> Cosntructor for Copy File Class. Preps copy and invokes doCopy.
     * 
     * @param String
     *            source from which to copy
     * @param String
     *            destination to which source copied
     * @exception NullPointerException
     * @exception FileNotFoundException
     * @exception IOException
     */
    public CopyFile(String source, String destination) throws NullPointerException, FileNotFoundException, IOException
    {
        File destFile = new File(destination);
        // The destination must include a directory; for a bare name getParent() returns null and
        // new File(null) throws the declared NullPointerException.
        doCopy(new File(source), new File(destFile.getParent()), destFile.getName());
    }

    /**
     * 
     * <li> Method to perform the Copy function
     * 
     * @param File
     *            source from which to copy
     * @param File
     *            destDir to which source copied
     * @param String
     *            newName that will name the source in the destDir
     * @exception FileNotFoundException
     * @exception IOException
     */
    private void doCopy(File source, File destDir, String newName) throws FileNotFoundException, IOException
    {
        // The bytes are copied as they are. If the destination directory is missing or not
        // writable, nothing happens and no exception is thrown.
        File destFile = new File(destDir, newName);
        if ((source.exists()) && (source.isFile()) && (source.canRead()))
        {
            if ((destDir.exists()) && (destDir.isDirectory()) && (destDir.canWrite()))
            {
                FileInputStream in = new FileInputStream(source);
                FileOutputStream out = new FileOutputStream(destFile);

                byte[] buf = new byte[16 * 1024];
                // Copies in 16K-byte chunks until read returns -1.
                for (int read = in.read(buf); read != -1; read = in.read(buf))
                    out.write(buf, 0, read);

                in.close();
                out.close();
            }
        }
        else
        {
            // When the source is not a readable file, the destination is still created empty, or
            // truncated if it already exists, provided the directory is writable.
            if ((destDir.exists()) && (destDir.isDirectory()) && (destDir.canWrite()))
            {
                OutputStreamWriter out = new FileWriter(destFile);
                out.write(new char[1], 0, 0); // Just in case there is nothing
                // on the stream, but the file
                // needs to exist
                out.close();
            }
        }
    }
} // END of CopyFile
