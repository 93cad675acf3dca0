/*
 * Feeds ResolveDiffs the difference list that DiffParse builds from a real tcdiff run on small
 * files. It then checks the merged file written, the counts kept in Summary and the unresolved
 * list. The four-argument constructor takes a resolution name. The two-argument one is the manual
 * mode, which also rewrites the conflict positions held in the DiffOutput.
 */
package com.ibm.vatc.automerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.vatc.tcmerge.DiffOutput;
import com.ibm.vatc.tcmerge.DiffParse;

/**
 * ResolveDiffs on the differences that DiffParse reads from tcdiff, as Auto and tcmerge feed it.
 */
public class ResolveDiffsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File write(String name, String... lines) throws IOException {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), Arrays.asList(lines));
		return f;
	}

	DiffOutput diffs(File master, File maint, File target) {
		DiffParse parse = new DiffParse();
		DiffOutput out = new DiffOutput();
		parse.initializeDiffParse();
		// tcdiff must be found on PATH. tcDiffRan confirms it started before any parsing.
		parse.runExecutable("tcdiff -n " + master + " " + maint + " " + target);
		assertTrue(parse.tcDiffRan);
		// 3 is the number of files. A result of 0 means the output parsed without errors.
		assertEquals(0, parse.parseDiffOutput(3, out));
		return out;
	}

	// a conflict at line 2, a maintenance change at 5 and a target change at 7
	File[] conflictAndChanges() throws IOException {
		return new File[] {
			write("master", "1", "2", "3", "4", "5", "6", "7"),
			write("maint", "1", "M2", "3", "4", "M5", "6", "7"),
			write("target", "1", "T2", "3", "4", "5", "6", "T7") };
	}

	List<String> resolve(String resolution, Summary summary) throws IOException {
		File[] f = conflictAndChanges();
		// The output name carries the resolution, so each call within one test writes its own
		// file.
		File out = new File(tmp.getRoot(), "out." + resolution);
		ResolveDiffs r = new ResolveDiffs(resolution, f[2].getPath(), out.getPath(), summary);
		r.resolve(diffs(f[0], f[1], f[2]));
		if (resolution.equals("none"))
			assertEquals(Arrays.asList("2 "), r.getUnList());
		else
			assertNull(r.getUnList());
		return Files.readAllLines(out.toPath());
	}

	@Test
	public void eachResolutionDecidesTheConflictAndMergesTheRest() throws IOException {
		Summary s = new Summary();
		assertEquals(Arrays.asList("1", "M2", "3", "4", "M5", "6", "T7"), resolve("maint", s));
		assertEquals(1, s.showConflicts());
		assertEquals(1, s.showResolved());

		s = new Summary();
		// The resolution both puts the maintenance line before the target line, so the output
		// grows by one line.
		assertEquals(Arrays.asList("1", "M2", "T2", "3", "4", "M5", "6", "T7"), resolve("both", s));
		assertEquals(1, s.showResolved());

		s = new Summary();
		assertEquals(Arrays.asList("1", "T2", "3", "4", "M5", "6", "T7"), resolve("target", s));
		assertEquals(1, s.showResolved());
		assertEquals(0, s.showUnresolved());

		s = new Summary();
		assertEquals(Arrays.asList("1", "T2", "3", "4", "M5", "6", "T7"), resolve("none", s));
		assertEquals(1, s.showConflicts());
		assertEquals(0, s.showResolved());
		assertEquals(1, s.showUnresolved());
	}

	@Test
	public void manualKeepsOnlyTheConflictsPlacedInTheOutput() throws IOException {
		File master = write("master", "a", "b", "c", "d", "e", "f");
		File maint = write("maint", "a0", "new1", "new2", "b", "M", "d", "e", "f");
		File target = write("target", "a", "b", "T", "d", "e", "f", "g");
		File out = new File(tmp.getRoot(), "out");
		DiffOutput d = diffs(master, maint, target);
		new ResolveDiffs(target.getPath(), out.getPath()).resolve(d);
		List<String> lines = Files.readAllLines(out.toPath());
		assertEquals(Arrays.asList("a0", "new1", "new2", "b", "T", "d", "e", "f", "g"), lines);
		assertEquals(1, d.getDiffOutputSize());
		assertEquals(111, d.getChangedFile(0));
		// the conflict now points at its lines in the output, where the target text stands
		assertEquals(5, d.getStart(0, 2));
		assertEquals(5, d.getEnd(0, 2));
		// getStart is 1-based, hence the -1 to index the list.
		assertEquals("T", lines.get(d.getStart(0, 2) - 1));
	}

	@Test
	public void aLineAddedBeforeTheFirstIsMerged() throws IOException {
		File master = write("master", "a", "b", "c");
		File maint = write("maint", "top", "a", "b", "c", "end");
		File target = write("target", "a", "B", "c");
		File out = new File(tmp.getRoot(), "out");
		new ResolveDiffs("target", target.getPath(), out.getPath(), new Summary()).resolve(diffs(master, maint, target));
		assertEquals(Arrays.asList("top", "a", "B", "c", "end"), Files.readAllLines(out.toPath()));
	}
}
