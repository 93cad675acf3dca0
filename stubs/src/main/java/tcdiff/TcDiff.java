// Stand-in for the tcdiff difference engine that tcmerge and automrg run from PATH (started by
// stubs/bin/tcdiff). It hands the comparison of two or three files to GNU diff / diff3 and prints
// the result in the diff3 "normal" form (for two files: one "====" header and two chunks per
// difference), with the text lines taken from the original files.
//   tcdiff -n FILE1 FILE2 [FILE3] [-w] [-l] [-t] [-B] [-i] [-c FROM,TO ...]
// -w ignores all blanks, -l leading and -t trailing blanks, -B blank lines, -i case, and -c the
// given column ranges: the files are compared as normalised copies, and the line numbers of the
// copies are mapped back to the original files.
package tcdiff;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TcDiff {

	static final String CS = "ISO-8859-1";
	static final Pattern RANGE = Pattern.compile("(\\d+)(?:,(\\d+))?");
	static final Pattern DIFF_CMD = Pattern.compile("(\\d+)(?:,(\\d+))?([acd])(\\d+)(?:,(\\d+))?");
	static final Pattern DIFF3_CHUNK = Pattern.compile("([123]):(\\d+)(?:,(\\d+))?([ac])");

	boolean allBlanks, leading, trailing, blankLines, ignoreCase;
	List<int[]> columns = new ArrayList<>();
	List<String> files = new ArrayList<>();
	List<List<String>> lines = new ArrayList<>();
	List<int[]> maps = new ArrayList<>();
	PrintStream out;

	public static void main(String[] args) throws IOException {
		System.exit(new TcDiff().run(args));
	}

	int run(String[] args) throws IOException {
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if (a.equals("-n")) {
			} else if (a.equals("-w")) {
				allBlanks = true;
			} else if (a.equals("-l")) {
				leading = true;
			} else if (a.equals("-t")) {
				trailing = true;
			} else if (a.equals("-B")) {
				blankLines = true;
			} else if (a.equals("-i")) {
				ignoreCase = true;
			} else if (a.equals("-c")) {
				while (i + 1 < args.length && RANGE.matcher(args[i + 1]).matches()) {
					Matcher m = RANGE.matcher(args[++i]);
					m.matches();
					int from = Integer.parseInt(m.group(1));
					int to = m.group(2) == null ? from : Integer.parseInt(m.group(2));
					columns.add(new int[] {from, to});
				}
			} else if (a.startsWith("-")) {
				System.err.println("tcdiff: unknown option " + a);
				return 2;
			} else {
				files.add(a);
			}
		}
		if (files.size() != 2 && files.size() != 3) {
			System.err.println("usage: tcdiff -n file1 file2 [file3] [-w] [-l] [-t] [-B] [-i] [-c from,to ...]");
			return 2;
		}
		List<String> copies = new ArrayList<>();
		List<File> temps = new ArrayList<>();
		try {
			for (String f : files) {
				List<String> text = read(f);
				lines.add(text);
				File copy = File.createTempFile("tcdiff", ".txt");
				temps.add(copy);
				maps.add(writeNormalised(text, copy));
				copies.add(copy.getPath());
			}
			out = new PrintStream(new FileOutputStream(FileDescriptor.out), false, CS);
			int rc = files.size() == 2 ? twoWay(copies) : threeWay(copies);
			out.flush();
			return rc;
		} catch (IOException e) {
			System.err.println("tcdiff: " + e.getMessage());
			return 2;
		} finally {
			for (File t : temps)
				t.delete();
		}
	}

	static List<String> read(String name) throws IOException {
		List<String> text = new ArrayList<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(name), CS));
		String line;
		while ((line = in.readLine()) != null)
			text.add(line);
		in.close();
		return text;
	}

	// Writes the compared form of each line; returns map[k] = original line of copy line k (1-based).
	int[] writeNormalised(List<String> text, File copy) throws IOException {
		int[] map = new int[text.size() + 1];
		int n = 0;
		Writer w = new OutputStreamWriter(new FileOutputStream(copy), CS);
		for (int k = 0; k < text.size(); k++) {
			String s = normalise(text.get(k));
			if (blankLines && s.trim().isEmpty())
				continue;
			map[++n] = k + 1;
			w.write(s);
			w.write('\n');
		}
		w.close();
		return map;
	}

	String normalise(String s) {
		if (!columns.isEmpty()) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < s.length(); c++) {
				boolean ignored = false;
				for (int[] r : columns)
					if (c + 1 >= r[0] && c + 1 <= r[1])
						ignored = true;
				if (!ignored)
					b.append(s.charAt(c));
			}
			s = b.toString();
		}
		if (allBlanks) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < s.length(); c++)
				if (!blank(s.charAt(c)))
					b.append(s.charAt(c));
			s = b.toString();
		} else {
			int from = 0, to = s.length();
			if (leading)
				while (from < to && blank(s.charAt(from)))
					from++;
			if (trailing)
				while (to > from && blank(s.charAt(to - 1)))
					to--;
			s = s.substring(from, to);
		}
		if (ignoreCase) {
			StringBuilder b = new StringBuilder(s);
			for (int c = 0; c < b.length(); c++)
				if (b.charAt(c) >= 'A' && b.charAt(c) <= 'Z')
					b.setCharAt(c, (char) (b.charAt(c) + ('a' - 'A')));
			s = b.toString();
		}
		return s;
	}

	static boolean blank(char c) {
		return c == ' ' || c == '\t' || c == '\f' || c == '\u000b' || c == '\r';
	}

	List<String> exec(List<String> cmd) throws IOException {
		ProcessBuilder pb = new ProcessBuilder(cmd);
		pb.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process p = pb.start();
		List<String> result = new ArrayList<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), CS));
		String line;
		while ((line = in.readLine()) != null)
			result.add(line);
		in.close();
		try {
			int rc = p.waitFor();
			if (rc > 1)
				throw new IOException(cmd.get(0) + " failed");
		} catch (InterruptedException e) {
			throw new IOException(e.toString());
		}
		return result;
	}

	int twoWay(List<String> copies) throws IOException {
		List<String> cmd = new ArrayList<>();
		cmd.add("diff");
		cmd.add("-a");
		cmd.addAll(copies);
		int found = 0;
		for (String line : exec(cmd)) {
			Matcher m = DIFF_CMD.matcher(line);
			if (!m.matches())
				continue;
			int l1 = Integer.parseInt(m.group(1));
			int l2 = m.group(2) == null ? l1 : Integer.parseInt(m.group(2));
			String op = m.group(3);
			int r1 = Integer.parseInt(m.group(4));
			int r2 = m.group(5) == null ? r1 : Integer.parseInt(m.group(5));
			out.print("====\n");
			if (op.equals("a"))
				chunk(0, l1, l1, "a", false);
			else
				chunk(0, l1, l2, "c", true);
			if (op.equals("d"))
				chunk(1, r1, r1, "a", false);
			else
				chunk(1, r1, r2, "c", true);
			found = 1;
		}
		return found;
	}

	int threeWay(List<String> copies) throws IOException {
		List<String> cmd = new ArrayList<>();
		cmd.add("diff3");
		cmd.add("-a");
		cmd.addAll(copies);
		List<String> result = exec(cmd);
		int found = 0;
		for (int i = 0; i < result.size(); i++) {
			String line = result.get(i);
			if (line.startsWith("====")) {
				out.print(line + "\n");
				found = 1;
				continue;
			}
			Matcher m = DIFF3_CHUNK.matcher(line);
			if (!m.matches())
				continue;
			int file = Integer.parseInt(m.group(1)) - 1;
			int s = Integer.parseInt(m.group(2));
			int e = m.group(3) == null ? s : Integer.parseInt(m.group(3));
			boolean text = i + 1 < result.size() && result.get(i + 1).startsWith("  ");
			chunk(file, s, e, m.group(4), text);
		}
		return found;
	}

	// Prints one chunk header with the copy's line numbers mapped to the original file, and
	// the original lines when the engine printed text for it.
	void chunk(int file, int s, int e, String type, boolean text) {
		int[] map = maps.get(file);
		int os = map[s];
		int oe = type.equals("a") ? os : map[e];
		out.print((file + 1) + ":" + (os == oe ? "" + os : os + "," + oe) + type + "\n");
		if (text) {
			List<String> orig = lines.get(file);
			for (int k = os; k <= oe; k++)
				out.print("  " + orig.get(k - 1) + "\n");
		}
	}
}
