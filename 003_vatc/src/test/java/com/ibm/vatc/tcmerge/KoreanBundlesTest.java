package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The Korean bundles are found where the programs look them up, with their parents behind them.
 */
public class KoreanBundlesTest {

	@Test
	public void koreanBundlesLoadForBothPrograms() {
		ResourceBundle auto = ResourceBundle.getBundle("com.ibm.vatc.automerge.AutoResource", Locale.KOREAN);
		assertEquals(" \ubc0f ", auto.getString("AND"));
		ResourceBundle tcm = ResourceBundle.getBundle("com.ibm.vatc.tcmerge.tcmResource", Locale.KOREAN);
		assertEquals("com.ibm.vatc.tcmerge.tcmResource_ko", tcm.getClass().getName());
		assertEquals("\uc608", tcm.getString("STR_YES"));
	}
}
