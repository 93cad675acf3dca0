/*
 * Runs the automrg main class in a child JVM inside a fresh temporary work folder. It checks the
 * files the run writes, what it prints to standard output and error, and its exit code. Helpers
 * write and read files relative to that folder, and automrg builds the command from the running
 * JVM's java binary and class path. A test can set path to replace PATH for the child, which is
 * how a diff tool that cannot be found is simulated. threeFiles sets up one conflict and two
 * one-sided changes that several tests share.
 */
package com.ibm.vatc.automerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs automrg (main, then Auto) as the command it is, in a folder of its own, with tcdiff from
 * PATH, and checks the files it writes, its report and its exit code.
 */
public class AutomrgTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The work folder is created before each test. Every relative file name and the child's
	 * working directory resolve against it.
	 */
	File dir;
	/**
	 * This is the PATH value for the child process. null keeps the inherited environment.
	 */
	String path;

	/**
	 * Holds the result of one child run: its exit code plus the complete stdout and stderr text.
	 */
	static class Run {
		int code;
		String out;
		String err;
	}

	@Before
	public void setUp() throws IOException {
		dir = tmp.newFolder("work");
	}

	File write(String name, String... lines) throws IOException {
		File f = new File(dir, name);
		// Parent folders are created so that names such as "x/f1.txt" work in the directory-merge
		// test.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	List<String> read(String name) throws IOException {
		return Files.readAllLines(new File(dir, name).toPath());
	}

	Run automrg(String... args) throws Exception {
		List<String> cmd = new ArrayList<>();
		cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		// user.home points at the temporary root, so anything the child writes under its home
		// directory lands there.
		cmd.add("-Duser.home=" + tmp.getRoot());
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add("com.ibm.vatc.automerge.automrg");
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir);
		if (path != null)
			pb.environment().put("PATH", path);
		// Output goes to files rather than pipes, so a child that prints a lot cannot stall on a
		// full pipe buffer. Both files are read only after the child exits.
		File out = new File(tmp.getRoot(), "stdout");
		File err = new File(tmp.getRoot(), "stderr");
		pb.redirectOutput(out).redirectError(err);
		Process p = pb.start();
		// The timed wait turns a hang into a failed assertion after 60 seconds instead of blocking
		// the whole run.
		assertTrue("automrg hangs", p.waitFor(60, TimeUnit.SECONDS));
		Run r = new Run();
		r.code = p.exitValue();
		r.out = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		r.err = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
		return r;
	}

	// master, maintenance and target: a conflict at line 2, a maintenance change at 5, a target
	// change at 7
	void threeFiles() throws IOException {
		write("master", "1", "2", "3", "4", "5", "6", "7");
		write("maint", "1", "M2", "3", "4", "M5", "6", "7");
		write("target", "1", "T2", "3", "4", "5", "6", "T7");
	}

	@Test
	public void fileMergeWritesOutputAndReport() throws Exception {
		threeFiles();
		Run r = automrg("master", "maint", "target", "-out", "merged", "-r", "maint");
		assertEquals(Arrays.asList("1", "M2", "3", "4", "M5", "6", "T7"), read("merged"));
		assertTrue(r.out, r.out.contains("Master file: " + new File(dir, "master").getPath()));
		assertTrue(r.out, r.out.contains("Differences encountered: 3"));
		assertTrue(r.out, r.out.contains("Conflicts encountered: 1"));
		assertTrue(r.out, r.out.contains("Conflicts resolved: 1"));
		assertTrue(r.out, r.out.contains("Conflicts unresolved: 0"));
		// Exit code 3 goes with a run that met a conflict, whether it was resolved or not. The
		// conflict-free merge in a later test ends with 0.
		assertEquals(3, r.code);
		// the inputs stay as they were
		assertEquals(Arrays.asList("1", "T2", "3", "4", "5", "6", "T7"), read("target"));
	}

	@Test
	public void noneLeavesTargetTextAndReportsLineNumbers() throws Exception {
		threeFiles();
		Run r = automrg("master", "maint", "target", "-out", "merged", "-r", "none");
		// Resolution none keeps the target's T2 and lists the conflict's line number in the report
		// instead.
		assertEquals(Arrays.asList("1", "T2", "3", "4", "M5", "6", "T7"), read("merged"));
		assertTrue(r.out, r.out.contains("Conflicts unresolved: 1"));
		assertTrue(r.out, r.out.contains("Line numbers: 2"));
		assertEquals(3, r.code);
	}

	@Test
	public void withoutOutTheTargetIsMergedAndReplaceIsNeededForAnExistingOutput() throws Exception {
		write("master", "a", "b", "c");
		write("maint", "a", "b", "c", "d");
		write("target", "x", "b", "c");
		// Without -out, the merge result replaces the target file itself.
		Run r = automrg("master", "maint", "target");
		assertEquals(Arrays.asList("x", "b", "c", "d"), read("target"));
		assertEquals(0, r.code);

		write("merged", "old");
		r = automrg("master", "maint", "target", "-out", "merged");
		// Exit 89 is the usage-error code here. An existing output file is refused and left
		// untouched unless -re is also given.
		assertEquals(89, r.code);
		assertTrue(r.err, r.err.contains("merged specified for -output exists"));
		assertEquals(Arrays.asList("old"), read("merged"));

		r = automrg("master", "maint", "target", "-out", "merged", "-re");
		assertEquals(0, r.code);
		assertEquals(Arrays.asList("x", "b", "c", "d"), read("merged"));
	}

	@Test
	public void manualWritesTheListForTcmergeAndExitsTwo() throws Exception {
		threeFiles();
		Run r = automrg("master", "maint", "target", "-out", "merged", "-r", "manual");
		assertEquals(2, r.code);
		assertTrue(r.out, r.out.contains("Starting tcmerge"));
		assertFalse(r.out, r.out.contains("Differences encountered"));
		// Manual resolution writes one line naming the four files to glarch.txt in the working
		// folder. It then exits 2 and prints no report.
		assertEquals(Arrays.asList("master maint target merged"), read("glarch.txt"));
		// everything but the conflict is merged; the conflict keeps the target's text
		assertEquals(Arrays.asList("1", "T2", "3", "4", "M5", "6", "T7"), read("merged"));
		// a list that can't be written stops the merge before it starts
		Files.delete(new File(dir, "glarch.txt").toPath());
		// A folder with the list's name makes the list unwritable. The run must then exit 1 with a
		// FileNotFoundException trace and create no output.
		new File(dir, "glarch.txt").mkdir();
		r = automrg("master", "maint", "target", "-out", "merged2", "-r", "manual");
		assertEquals(1, r.code);
		assertTrue(r.err, r.err.startsWith("java.io.FileNotFoundException: glarch.txt"));
		assertFalse(r.err, r.err.contains("NullPointerException"));
		assertFalse(new File(dir, "merged2").exists());
	}

	@Test
	public void ignoreOptionsHideTheirDifferences() throws Exception {
		write("master", "alpha", "beta", "gamma");
		write("maint", "ALPHA", "beta", "gamma", "delta");
		write("target", "alpha", "beta", "gamma");
		automrg("master", "maint", "target", "-out", "plain");
		// In a plain run, the maintenance change to ALPHA is a real difference and gets merged.
		assertEquals(Arrays.asList("ALPHA", "beta", "gamma", "delta"), read("plain"));
		automrg("master", "maint", "target", "-out", "nocase", "-ignorecase");
		// -ignorecase treats alpha and ALPHA as equal. Only the appended delta is merged, and the
		// target's spelling stays.
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), read("nocase"));

		write("maint", "alpha", "  beta", "gam ma", "delta");
		// "-ignoreb l" ignores only leading blanks. "  beta" therefore matches, but the inner
		// blank in "gam ma" still counts as a change. "a" ignores all blanks.
		automrg("master", "maint", "target", "-out", "leading", "-ignoreb", "l");
		assertEquals(Arrays.asList("alpha", "beta", "gam ma", "delta"), read("leading"));
		automrg("master", "maint", "target", "-out", "blanks", "-ignoreb", "a");
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), read("blanks"));

		write("maint", "alpha", "beta", "gamm4", "delta");
		// Ignoring column 5, where gamm4 and gamma differ, hides that change. Ignoring columns 1
		// and 2 instead lets it through.
		automrg("master", "maint", "target", "-out", "cols", "-ignoreco", "5");
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), read("cols"));
		automrg("master", "maint", "target", "-out", "othercols", "-ignoreco", "1,2");
		assertEquals(Arrays.asList("alpha", "beta", "gamm4", "delta"), read("othercols"));

		// a repeated -ignoreco leaves the flags after it in force
		write("maint", "ALPHA", "beta", "gamm4", "delta");
		automrg("master", "maint", "target", "-out", "twice", "-ignoreco", "1", "-ignoreco", "5", "-ignorecase");
		assertEquals(Arrays.asList("alpha", "beta", "gamma", "delta"), read("twice"));
	}

	@Test
	public void logAppendVerboseAndQuietDirectTheReport() throws Exception {
		threeFiles();
		write("run.log", "earlier run");
		// -log sends the report to run.log instead of stdout, and -a appends rather than
		// overwriting. With -v the log also carries detail lines such as the changed-file code
		// 111.
		Run r = automrg("master", "maint", "target", "-out", "m1", "-log", "run.log", "-a", "-v");
		assertFalse(r.out, r.out.contains("Differences encountered"));
		List<String> log = read("run.log");
		assertEquals("earlier run", log.get(0));
		assertTrue(log.contains("Differences encountered: 3"));
		assertTrue(log.contains("Changed file is 111"));

		// Without -a the log is rewritten, so the earlier line and the verbose detail are gone.
		r = automrg("master", "maint", "target", "-out", "m2", "-log", "run.log");
		log = read("run.log");
		assertFalse(log.contains("earlier run"));
		assertFalse(log.contains("Changed file is 111"));
		assertTrue(log.contains("Conflicts encountered: 1"));

		// -q silences both streams, but the merge still writes its output and returns the same
		// exit code.
		r = automrg("master", "maint", "target", "-out", "m3", "-q");
		assertEquals("", r.out);
		assertEquals("", r.err);
		assertEquals(3, r.code);
		assertTrue(new File(dir, "m3").exists());
	}

	@Test
	public void anOutputThatCannotBeWrittenFailsAndKeepsTheAppendedLog() throws Exception {
		threeFiles();
		write("run.log", "earlier run");
		// The folder nodir does not exist, so the output cannot be opened. The run exits 1 and
		// appends no report lines to the log.
		Run r = automrg("master", "maint", "target", "-out", "nodir/merged", "-log", "run.log", "-a");
		assertEquals(1, r.code);
		assertEquals(Arrays.asList("earlier run"), read("run.log"));
	}

	@Test
	public void aDiffToolThatDoesNotRunKeepsTheAppendedLog() throws Exception {
		threeFiles();
		write("run.log", "earlier run");
		// A PATH holding only a missing folder means tcdiff cannot be started.
		path = "/nonexistent";
		Run r = automrg("master", "maint", "target", "-out", "m", "-log", "run.log", "-a");
		assertEquals(1, r.code);
		assertEquals(Arrays.asList("earlier run"), read("run.log"));
	}

	@Test
	public void helpAndBadArgumentsGiveUsage() throws Exception {
		Run r = automrg("-h");
		assertTrue(r.err, r.err.contains("File Merge Syntax:"));
		assertEquals(0, r.code);

		write("master", "1");
		write("maint", "2");
		r = automrg("master", "maint");
		assertTrue(r.err, r.err.contains("Three files (or directories) must be specified."));
		assertTrue(r.err, r.err.contains("Directory Merge Syntax:"));
		assertEquals(89, r.code);

		write("target", "3");
		// Both faults are reported in a single run, and the target file is not touched.
		r = automrg("master", "maint", "target", "-r", "mine", "-bogus");
		assertTrue(r.err, r.err.contains("-resolution requires"));
		assertTrue(r.err, r.err.contains("-bogus is an invalid flag."));
		assertEquals(89, r.code);
		assertEquals(Arrays.asList("3"), read("target"));
	}

	@Test
	public void directoryMergeTakesFilesInAllThreeMatchingTheSpecs() throws Exception {
		for (String d : new String[] {"m", "x", "t"}) {
			write(d + "/f1.txt", "a", "b");
			write(d + "/g.c", "q");
		}
		write("x/f1.txt", "a", "b", "c");
		write("x/g.c", "z");
		write("m/h.txt", "only here");
		// -f restricts the merge to names matching the spec. h.txt exists only in m, so it is
		// skipped, leaving one merged file. The count is printed on stderr.
		Run r = automrg("m", "x", "t", "-out", "o", "-f", "*.txt");
		assertEquals(3, r.code);
		assertTrue(r.err, r.err.contains("files merged: 1"));
		assertEquals(Arrays.asList("f1.txt"), Arrays.asList(new File(dir, "o").list()));
		assertEquals(Arrays.asList("a", "b", "c"), read("o/f1.txt"));

		// Without -f, every file present in all three folders is merged, so g.c takes the
		// maintenance change z.
		r = automrg("m", "x", "t", "-out", "all", "-re");
		assertEquals(Arrays.asList("z"), read("all/g.c"));
		assertEquals(Arrays.asList("a", "b", "c"), read("all/f1.txt"));
	}
}
