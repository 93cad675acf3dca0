package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The class implements the user exit file representation. 
 * It provides methods to read/write the user exit values to file and access
 * these values. 
 */

public class usrModel
{

  /**
   * This is only a flag for callers; ReadSettings and WriteSettings never check it.
   */
  private boolean IsWriteable;

  private ListResourceBundle locResource;

  private File userExitFile;

  private Vector userExits;

  /**
   * Lines starting with '#' are kept here word for word and written back before all user exits.
   * Their original position in the file is therefore not kept.
   */
  private Vector comments;

  /**
   * The constructor of the usrModel class. 
   * It initializes the local variables
   */
  public usrModel(File file)
  {

    IsWriteable = false;

    locResource = tcadmin.locResource;

    userExitFile = file;

    userExits = new Vector();

    comments = new Vector();
  }

  /**
   * This method return the position in Vector, for the user access
   * that is specified. 
   * 
   * @return  The position, if not found -1
   */
  public int getIndexOf(String access)
  {
    // The first match wins; -1 means no usrObject has this access.
    int ste = -1;

    for (int ix = 0; ix < userExits.size(); ix++)
    {
      if (((usrObject) userExits.elementAt(ix)).getAccess().equals(access))
      {
        return ix;
      }
    }

    return ste;

  }

  /**
   * This method return the user access at position (int)
   * 
   * @return  The user access
   */
  public String getAccess(int ste)
  {
    return (((usrObject) userExits.elementAt(ste)).getAccess());

  }

  /**
   * This method return the program name at position (int), for
   * usertype specified
   *  
   * @return  The program name
   */
  public String getProgram(int ste, int st)
  {
    return (((usrObject) userExits.elementAt(ste)).getProgramValue(st));
  }

  /**
   * This method return parameters at position (int), for
   * usertype specified
   *  
   * @return  The parameters
   */
  public String getParameters(int ste, int st)
  {
    return (((usrObject) userExits.elementAt(ste)).getParameterValue(st));
  }

  /**
   * This method return the environment variables at position (int), 
   * for usertype specified
   *  
   * @return  The environment variables
   */
  public String getEnv(int ste, int st)
  {
    return (((usrObject) userExits.elementAt(ste)).getEnvValue(st));

  }

  /**
   * This method return the comments at position (int), 
   * for usertype specified
   *  
   * @return  The comments
   */
  public String getComments(int ste, int st)
  {
    return (((usrObject) userExits.elementAt(ste)).getCommentsValue(st));

  }

  /**
   * This method sets the program name at position (int), 
   * for usertype specified
   * 
   * @param value  The program name
   */
  public void setProgram(String value, int ste, int st)
  {

    ((usrObject) userExits.elementAt(ste)).setProgramValue(value, st);
  }

  /**
   * This method sets the parameters at position (int), 
   * for usertype specified
   * 
   * @param value  The parameters
   */
  public void setParameters(String value, int ste, int st)
  {

    ((usrObject) userExits.elementAt(ste)).setParameterValue(value, st);
  }

  /**
   * This method sets the environment variables at position (int), 
   * for usertype specified
   * 
   * @param value  The environment variables
   */
  public void setEnv(String value, int ste, int st)
  {

    ((usrObject) userExits.elementAt(ste)).setEnvValue(value, st);
  }

  /**
   * This method sets the comments at position (int), 
   * for usertype specified
   * 
   * @param value  The comments
   */
  public void setComments(String value, int ste, int st)
  {

    ((usrObject) userExits.elementAt(ste)).setCommentsValue(value, st);
  }

  /**
   * This method adds a user access
   * @param access  The user access
   * @param st  The user type
   */
  public void addAccess(String access, int st)
  {

    // There is no duplicate check. A second call with the same access adds another entry, and
    // getIndexOf keeps finding the first one.
    userExits.addElement(new usrObject(access, st, null, null, null, null));

  }

  /**
   * This method sets the status for writeability of the user exit file.
   * 
   * @param value  The writeability status
   */
  public void setWriteable(boolean value)
  {
    IsWriteable = value;
  }

  /**
   * This method gets the status for writeability of the user exit file.
   * 
   * @returns value  The writeability status
   */
  public boolean getWriteable()
  {
    return IsWriteable;
  }

  /**
   * This method gets the user exit file object.
   * 
   * @returns File  The User exit file
   */
  public File getFile()
  {
    return userExitFile;
  }

  /**
   * This method read the user exit values from file
   * The file exists.
   */
  public void ReadSettings()
  {
    try
    {
      String st;
      int ix;
      BufferedReader in = new BufferedReader(new FileReader(userExitFile));
      try
      {

      comments.removeAllElements();
      userExits.removeAllElements();

      String access = null;
      String ty = null;
      String program = null;
      String params = null;
      String env = null;
      String comm = null;

      while ((st = in.readLine()) != null)
      {

        if (st.length() == 0)
        { // Empty line
          continue;
        }

        if (st.charAt(0) == '#')
        { // Comment

          comments.addElement(st);
          continue;
        }

        // Line format: access type program ["params"] [Eenv] [#comment]. For example, ACC 2 prog
        // "a b" EX=1 #note gives params "a b", env "EX=1" and comm "note".
        StringTokenizer tokenizer = new StringTokenizer(st);

        try
        {

          access = tokenizer.nextToken(); // Get user access
          ty = tokenizer.nextToken(); // Get USER Type

          program = tokenizer.nextToken(); // Get program name

        }
        catch (NoSuchElementException e)
        { // Skip lines without access, USER Type and program
          continue;
        }

        if (tokenizer.hasMoreTokens())
        { // has more value

          try
          {

            // Switching the delimiter to newline returns the rest of the line, including the blank
            // in front of it, hence the trim. The tokenizer keeps the new delimiter afterwards.
            comm = tokenizer.nextToken("\n"); // Get the rest of the line
            comm = comm.trim(); // Remove leading and trailing blanks
            if (comm.length() != 0)
            { // Still something 
              if (comm.charAt(0) == '"')
              { // Get parameters
                ix = 1;
                // Without a closing quote, ix reaches the end. params then takes everything after
                // the opening quote, and comm still starts with '"', so it is dropped below.
                while ((ix < comm.length()) && (comm.charAt(ix) != '"'))
                {
                  ix++;
                }

                params = comm.substring(1, ix); // Remove leading and trailing "

                if (ix < comm.length())
                {
                  comm = comm.substring(ix + 1); // Remove parameters and "
                  comm = comm.trim(); // Remove leading and trailing blanks
                }
              }
              if (comm.length() != 0)
              {
                // Any word starting with 'E' right after the parameters is taken as the
                // environment value, up to the next blank.
                if (comm.charAt(0) == 'E')
                { // Get environment value
                  ix = 1;
                  while ((ix < comm.length()) && (comm.charAt(ix) != ' '))
                  {
                    ix++;
                  }

                  env = comm.substring(0, ix); // Keep first 'E'

                  if ((ix + 1) < comm.length())
                  {
                    comm = comm.substring((ix + 1)); // Remove Envoronment value
                    comm = comm.trim(); // Remove leading and trailing blanks
                  }
                }
              }
              // Whatever does not start with '#' at this point is dropped. For example, an env
              // value with nothing after it stays in comm and is set to null here.
              if ((comm.length() == 0) || (comm.charAt(0) != '#')) // Last block has comments
              {
                comm = null; // No valid comments left
              }
            }
            if (comm != null)
            { // Still has comments
              if (comm.charAt(0) == '#') // Normal comment
              {
                comm = comm.substring(1); // Remove comments starter   
              }
            }
          }
          catch (NoSuchElementException e)
          { // continue to next line
            continue;
          }
        }

        // There is one usrObject per access. A later line with the same access sets the values for
        // its type on the existing object.
        ix = getIndexOf(access);

        if (ix == -1)
        { // Doesn't exists
          // Integer.parseInt throws NumberFormatException for a non-numeric type. Only IOException
          // is caught, so this leaves ReadSettings.
          userExits
              .addElement(new usrObject(access, Integer.parseInt(ty), program,
                                        params, env, comm));
        }
        else
        {
          ((usrObject) userExits.elementAt(ix)).setValue(Integer.parseInt(ty),
                                                         program, params, env,
                                                         comm);
        }

        // Start with next line

        access = null; // Forget values
        // Resetting stops the params, env and comm of this line from carrying over to a next line
        // that lacks them.
        ty = null;
        program = null;
        params = null;
        env = null;
        comm = null;

      }

      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      System.err.println("IO Exception" + e);
    }
  }

  /**
   * This method write the user exit values to file
   *  If file doesn't exists, it is created
   */
  public void WriteSettings()
  {

    int ix;
    try
    {
      // FileWriter creates or truncates the file, so only what is held in comments and userExits
      // is written back.
      BufferedWriter out = new BufferedWriter(new FileWriter(userExitFile));
      try
      {

      for (ix = 0; ix < comments.size(); ix++)
      { // Write out comments first

        out.write((String) (comments.elementAt(ix)));
        out.newLine();
      }

      for (ix = 0; ix < userExits.size(); ix++)
      {

        ((usrObject) userExits.elementAt(ix)).WriteUserExit(out);
        out.newLine();
      }
      }
      finally
      {
        out.close();
      }

    }
    catch (IOException e)
    {
      System.err.println("IO Exception" + e);
    }

  }

  /**
   * This is the main method of usrModel.
   * It reads and rewrites the user exit file "userExit".
   * 
   * @param  args  Not used
   */
  public static void main(String args[])
  {

    try
    {

      usrModel usr;

      System.err.println("before new usrModel");
      // The name is resolved against the working directory.
      usr = new usrModel(new File("userExit"));

      usr.ReadSettings();
      System.err.println("after ReadSettings");
      usr.WriteSettings();

    }
    catch (Throwable th)
    {
      System.err.println("Exception occurred in main() of ldPage" + th);
      th.printStackTrace();
      System.exit(1);
    }

  }

}
