/*
 * Drives DiffParse.parseDiffOutput on canned diff3 normal-form lines placed straight into its outs
 * vector, so no tool runs, and checks every chunk of the resulting DiffOutput. A final test runs a
 * real shell script. It shows that runExecutable drains the tool's error stream while it reads
 * standard output.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DiffParse on the diff3 normal form that tcdiff prints, for three and for two files.
 */
public class DiffParseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static int parse(int files, DiffOutput out, String... lines) {
		DiffParse p = new DiffParse();
		p.initializeDiffParse();
		// outs is replaced after initialization, so the parser sees exactly these lines. The
		// return value is the parser's status.
		p.outs = new Vector(Arrays.asList(lines));
		return p.parseDiffOutput(files, out);
	}

	static void chunk(DiffOutput d, int diff, int file, int start, int end, String type, String... text) {
		assertEquals(start, d.getStart(diff, file));
		assertEquals(end, d.getEnd(diff, file));
		assertEquals(type, d.getType(diff, file));
		// text.length > 0 doubles as the expected getText flag. A chunk with no printed lines,
		// such as an "a" chunk, must report false.
		assertEquals(text.length > 0, d.getText(diff, file));
		if (text.length > 0)
			assertEquals(Arrays.asList(text), d.getDiffText(diff, file));
	}

	@Test
	public void threeFileOutput() {
		DiffOutput d = new DiffOutput();
		assertEquals(0, parse(3, d,
			"====",
			"1:2c",
			"  b",
			"2:2,3c",
			"  X",
			"  Y",
			"3:2c",
			"  Q",
			// file 2 differs: the text of 1 and 3 is printed once, after both headers
			"====2",
			"1:5c",
			"3:5c",
			"  e",
			"2:6c",
			"  E",
			"====3",
			"1:7a",
			"2:8a",
			"3:8,9c",
			"  new",
			"  ",
			"====1",
			"1:9c",
			"  i",
			"2:10c",
			"3:11c",
			"  I"));
		// A header of bare "====" is recorded as 111. "====n" marks file n as the odd one and is
		// stored as n-1, so "====2" gives 1 and "====1" gives 0.
		assertEquals(4, d.getDiffOutputSize());
		assertEquals(111, d.getChangedFile(0));
		chunk(d, 0, 0, 2, 2, "c", "b");
		chunk(d, 0, 1, 2, 3, "c", "X", "Y");
		chunk(d, 0, 2, 2, 2, "c", "Q");
		assertEquals(1, d.getChangedFile(1));
		chunk(d, 1, 0, 5, 5, "c", "e");
		chunk(d, 1, 1, 6, 6, "c", "E");
		chunk(d, 1, 2, 5, 5, "c", "e");
		assertEquals(2, d.getChangedFile(2));
		chunk(d, 2, 0, 7, 7, "a");
		chunk(d, 2, 1, 8, 8, "a");
		// A line of just two spaces parses to an empty string, so exactly two leading characters
		// are stripped.
		chunk(d, 2, 2, 8, 9, "c", "new", "");
		assertEquals(0, d.getChangedFile(3));
		chunk(d, 3, 0, 9, 9, "c", "i");
		chunk(d, 3, 1, 10, 10, "c", "I");
		chunk(d, 3, 2, 11, 11, "c", "I");
	}

	@Test
	public void twoFileOutput() {
		DiffOutput d = new DiffOutput();
		assertEquals(0, parse(2, d,
			"====",
			"1:0a",
			"2:1,2c",
			"  top",
			"  top2",
			"====",
			"1:4,5c",
			"  d",
			"  e",
			"2:5c",
			"  D",
			"====",
			"1:7c",
			"  g",
			"2:7a"));
		assertEquals(3, d.getDiffOutputSize());
		chunk(d, 0, 0, 0, 0, "a");
		chunk(d, 0, 1, 1, 2, "c", "top", "top2");
		chunk(d, 1, 0, 4, 5, "c", "d", "e");
		chunk(d, 1, 1, 5, 5, "c", "D");
		chunk(d, 2, 0, 7, 7, "c", "g");
		chunk(d, 2, 1, 7, 7, "a");
		// In two-file mode the bare "====" header also yields 111.
		assertEquals(111, d.getChangedFile(2));
	}

	@Test
	public void noOutputAndBadHeaders() {
		DiffOutput d = new DiffOutput();
		// The parser returns -2 when there is no output at all, and -1 when a header's range is
		// not a number.
		assertEquals(-2, parse(2, d));
		assertEquals(-1, parse(2, d, "====", "1:xc", "  a", "2:1c", "  b"));
	}

	@Test(timeout = 60000)
	public void aToolThatFillsItsErrorPipeFirstIsStillReadToTheEnd() throws Exception {
		File tool = tmp.newFile("tool");
		// The script writes 20000 lines to stderr before any stdout. If stderr were not read
		// alongside stdout, the pipe would fill and the tool would block until the timeout fails
		// the test.
		Files.write(tool.toPath(), Arrays.asList("#!/bin/sh", "seq 20000 >&2", "echo ===="));
		tool.setExecutable(true);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is swapped so the relayed error lines can be checked. The finally block
		// restores it even if the run throws.
		System.setOut(new PrintStream(printed, true));
		DiffParse p = new DiffParse();
		p.initializeDiffParse();
		try {
			p.runExecutable(tool.getPath());
		} finally {
			System.setOut(console);
		}
		assertEquals(Arrays.asList("===="), p.outs);
		// the error lines go to the console, to the last
		assertTrue(printed.toString().contains("\n19999\n20000\n"));
	}
}
