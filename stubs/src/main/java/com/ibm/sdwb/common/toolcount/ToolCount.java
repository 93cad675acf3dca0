// Stand-in for the maker's tool usage counter (com.ibm.sdwb.common.toolcount), which is not
// available. It counts each use of a tool in the properties file named by the system property
// toolcount.file (default: .toolcount in the user's home directory), one "family.tool=count" line
// per tool.
package com.ibm.sdwb.common.toolcount;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ToolCount {

	public static synchronized void toolcount(String family, String tool) {
		File file = new File(System.getProperty("toolcount.file",
			System.getProperty("user.home") + File.separator + ".toolcount"));
		Properties counts = new Properties();
		try {
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				counts.load(in);
				in.close();
			}
			String key = family + "." + tool;
			int n = Integer.parseInt(counts.getProperty(key, "0"));
			counts.setProperty(key, Integer.toString(n + 1));
			FileOutputStream out = new FileOutputStream(file);
			counts.store(out, "tool usage counts");
			out.close();
		}
		catch (IOException e) {
			// a count that cannot be kept does not stop the tool
		}
		catch (NumberFormatException e) {
		}
	}
}
