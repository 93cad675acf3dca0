/*
 * Launches the tool: builds an Auto from the command-line arguments and runs it.
 */
package com.ibm.vatc.automerge;

public class automrg {
    public static void main(String args[]) {
	(new Auto(args)).run();
    }
}
