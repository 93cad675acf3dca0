/*
 * Keeps one shared Hashtable of families, users, logins and the command log file. It hands back
 * the cached object for a key, or creates and caches a new one. Families are keyed by name, users
 * and logins by the prefixes user: and login:, and the log file by the fixed key mycmdfile. It
 * also offers tracing to a log file or to standard output.
 */
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Hashtable;

/***********************************************************************
* This environment is a utility that helps in handling 
* multiple family and user objects. Hashes on the familyname and user 
* login name.
***********************************************************************/
public class WzEnvironment
{
	public WzEnvironment() {
		atest = "This Better Work";
	}

	Hashtable wzenv_objects = new Hashtable();

	/**
	 * These static fields are shared by every WzEnvironment, so tracing set up through one
	 * instance applies to all of them.
	 */
	static boolean debugon = false;
	static boolean validtracefile = false;
	static PrintWriter out;

	RandomAccessFile thecmdfile;
	String sFamilyStatus = "OK";
	static String atest;

	public WzFamily getFamily(String fUser, String fPass, String fName)
	{
		WzFamily family = new WzFamily();
		if (!(wzenv_objects.isEmpty()) & wzenv_objects.containsKey(fName))
		{
			return (WzFamily) wzenv_objects.get(fName);
		}
		else
		{
			// The status from initializeFamily is not kept; the family is cached and returned
			// either way, so callers check isFamilyOK on it.
			family.initializeFamily(fUser, fPass, fName).equals("OK");
			try
			{
				// Hashtable rejects null keys and values with NullPointerException; one thrown by
				// put is printed, and the object is returned uncached.
				wzenv_objects.put(fName, family);
			} catch (NullPointerException e)
			{
				System.out.println("Error: " + e);
			}
			return family;
		}
	}	// end getFamily

	public WzFamily getFamily(String key)
	{
		WzFamily aFamily = new WzFamily();
		if (wzenv_objects.containsKey(key))
			return (WzFamily) wzenv_objects.get(key);
		try
		{
			// A key not yet seen gets a blank family with no name or logon set.
			wzenv_objects.put(key, aFamily);
		} catch (NullPointerException e)
		{
			System.out.println("Error: " + e);
		}
		return aFamily;
	}	// end getFamily

	public boolean isFamilyOK()
	{
		if (sFamilyStatus.equals("OK"))
			return (true);
		return (false);
	}	// end isFamilyOK

	public void removeFamily(String key)
	{
		wzenv_objects.remove(key);
	}	// end removeFamily

	public WzUser getUser(WzFamily family, String key)
	{
		String ukey = "user:" + key;
		if (wzenv_objects.containsKey(ukey))
		{
			return (WzUser) wzenv_objects.get(ukey);
		}
		else
		{
			WzUser fuser = new WzUser(family, key);
			try
			{
				wzenv_objects.put(ukey, fuser);
			} catch (NullPointerException e)
			{
				System.out.println("Error: " + e);
			}
			return fuser;
		}
	}	// end getUser with family

	public void removeUser(String new_user)
	{
		wzenv_objects.remove("user:" + new_user);
	}	// end removeUser

	public WzLogin getLogin(WzFamily family)
	{
		// Keyed by user ID alone, so two families logged on with the same ID share one WzLogin.
		String key = "login:" + family.getFamilyUserID();
		if (wzenv_objects.containsKey(key))
		{
			return (WzLogin) wzenv_objects.get(key);
		}
		else
		{
			WzLogin wzlogin = new WzLogin(family);
			try
			{
				wzenv_objects.put(key, wzlogin);
			} catch (NullPointerException e)
			{
				System.out.println("Error: " + e);
			}
			return wzlogin;
		}
	}	// end getLogin 

	public RandomAccessFile getCmdFile()
	{
		String key = "mycmdfile";
		if (wzenv_objects.containsKey(key))
		{
			thecmdfile = (RandomAccessFile) wzenv_objects.get(key);
		}
		else
		{
			try
			{
				// Opened once in the working directory in read-write mode, and created if absent.
				// On failure the message is printed and the field's earlier value, null at first,
				// is returned.
				thecmdfile = new RandomAccessFile("tcwzcmd.log", "rw");
				wzenv_objects.put(key, thecmdfile);
			} catch (NullPointerException e)
			{
				System.out.println("Error: " + e);
			} catch (IOException e)
			{
				System.out.println("Error: " + e);
			}
		}
		return thecmdfile;
	}	// end getCmdFile

	public void setUpForDebug()
	{
		try
		{
			// FileWriter truncates an existing trace file, and autoflush makes each println reach
			// it at once.
			out = new PrintWriter(new FileWriter("tcwztrc.log"), true);
			validtracefile = true;
		} catch (IOException e)
		{
			System.out.println("Could not start trace");
			validtracefile = false;
		}
	}

	public void trace(String mystring)
	{
		if (debugon)
		{
			if (validtracefile)
			{
				out.println(mystring);
			}
			else
			{
				System.out.println(mystring);
			}
		}
	}

	public void stopTracing()
	{
		if (validtracefile)
		{
			out.close();
		}
	}

	public boolean isInDebugMode() {
		return(debugon);
	}

}	// end WzEnvironment
