package com.ibm.vatc.util;

/**
* This interface must be implemented by classes using the
* Item class.  The processItem method is called by the Item
* class when traversing multiway trees, and compareItems when
* sorting them.
*
*/
public interface ItemProcessor
{
	static String Copyright =
	"\r\n\r\nLicensed Materials - Property of Acme Labs.\r\n"+
	"(C) Copyright Acme Labs 1997.\r\n"+
	"All Rights Reserved US Government Users Restricted Rights -\r\n"+
	"Use, duplication or disclosure\r\n"+
	"restricted by GSA ADP Schedule Contract\r\n"+
	"with Acme Labs.\r\n\r\n";

	/**
	 * compareItems is expected to return one of these three values; quickSort tests only for exact
	 * -1 and 1, so any other value is treated like a match.
	 */
	static int First_Less_Than_Second    = -1;
	static int Items_Match               =  0;
	static int First_Greater_Than_Second =  1;

	/**
	* The processor supplied AnItem to process.  processItem returns
	* true if the traversal should go on, and false if the traversal
	* should stop.  The anObject can also be
	* tested to define how to process the item.
	*
	*/
	boolean processItem(Item anItem, Object anObject);


	/**
	* Given two Items, return a comparison consistent with
	* First_Less_Than_Second, Items_Match or First_Greater_Than_Second.
	*
	*/
	int compareItems(Item firstItem, Item secondItem);
}
