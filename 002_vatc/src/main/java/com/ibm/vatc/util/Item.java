package com.ibm.vatc.util;

import java.util.Vector;

/**
* An Item is an object used as a central element in building a multiway tree
* structure.  The multiway tree structure consists of a list of Items.
* Items can be referenced as parents, children (where
* one child is considered the first child and others are siblings in order),
* or as preceding and following siblings.  Items can be created, added to any
* other item, replaced or removed.  There are a significant number of methods
* described below for accessing and manipulating the tree structure.
*
* This class requires the ItemProcessor interface for doing
* operations like traverse and sort (where various options are
* defined) inside the Item tree structure.
*
*/
public class Item
{
	private static String Copyright =
	"\r\n\r\nLicensed Materials - Property of Acme Labs.\r\n"+
	"(C) Copyright Acme Labs 1997.\r\n"+
	"All Rights Reserved US Government Users Restricted Rights -\r\n"+
	"Use, duplication or disclosure\r\n"+
	"restricted by GSA ADP Schedule Contract\r\n"+
	"with Acme Labs.\r\n\r\n";


	/**
	* Create our tree structure.
	*
	*/
	public Item()
	{
		this( null, null );
	}


	/**
	* Create our tree object.  Do not link it in.
	*
	* @param	description	my description.
	*
	*/
	public Item(Object description)
	{
		this( description, null );
	}


	/**
	* Create our tree object as described.
	*
	*/
	public Item(Object description, Object data)
	{
		this.data = data;
		this.description = description;
		hideChildren = true;
		children = new Vector(10, 5);
	}


	private Item parent = null;
	private Item nextSibling = null;
	private Item previousSibling = null;
	private Item aChild = null;
	private Object description;
	private Object data;

	private Vector children;
	private boolean hideChildren;


	/**
	* Add me to the siblings sequence.  I will be given the same parent
	* as my target sibling so I can be refered to via a client Item.
	*
	* @param	aSibling to which I should be added as a sibling.
	*
	*/
	public Item addBefore(Item aSibling)
	{
		// aSibling.previousSibling is read before the assignment below overwrites it; swapping
		// these steps would make me point to myself.
		nextSibling = aSibling;
		previousSibling = aSibling.previousSibling;
		parent = aSibling.parent;
		aSibling.previousSibling = this;
		if (previousSibling != null)
			previousSibling.nextSibling = this;

		addAsChild(parent);
		return this;
	}

	/**
	* Move me above my new sibling, making sure I show up in my new
	* parent's child list.
	* 
	*/
	public Item moveBefore(Item aSibling)
	{
		// Unlink first so my old neighbours are bridged before my links are overwritten by the
		// add.
		remove();
		return addBefore(aSibling);
	}


	/**
	* Add me right after the given sibling, taking over its parent.
	*
	*/
	public Item addAfter(Item aSibling)
	{
		previousSibling = aSibling;
		nextSibling = aSibling.nextSibling;
		parent = aSibling.parent;
		// My nextSibling was taken from aSibling above, so this overwrite loses nothing.
		aSibling.nextSibling = this;
		if (nextSibling != null)
			nextSibling.previousSibling = this;

		addAsChild(parent);
		return this;
	}

	/**
	* Move me after a new sibling.
	* 
	*/
	public Item moveAfter(Item aSibling)
	{
		remove();
		return addAfter(aSibling);
	}


	/**
	* Add me as my first sibling for the parent of some sibling,
	* making sure that I will show up as a child of our parent.
	*
	*/
	public Item addFirst(Item aSibling)
	{
		// getFirst() walks back to the head of the chain, so any member of the target chain may be
		// passed.
		return addBefore(aSibling.getFirst());
	}

	/**
	* Move me before the parent's current first child.
	* 
	*/
	public Item moveFirst(Item aSibling)
	{
		remove();
		return addFirst(aSibling);
	}


	/**
	* Add me as my last sibling for a new parent.  Make sure we will be
	* a child.
	*
	* @param	aSibling
	*
	*/
	public Item addLast(Item aSibling)
	{
		return addAfter(aSibling.getLast());
	}

	/**
	* Move me to be after the last child for a new parent.
	* 
	*/
	public Item moveLast(Item aSibling)
	{
		remove();
		return addLast(aSibling);
	}


	/**
	* Take over the sibling links of the nominated Item and remove it.
	* If you want to remove the nominated item's children, prune it first.
	*
	*/
	public Item replace(Item aSibling)
	{
		// A null argument leaves my links untouched.
		if (aSibling != null)
		{
			nextSibling = aSibling.nextSibling;
			previousSibling = aSibling.previousSibling;
			parent = aSibling.parent;
			if (nextSibling != null)
				nextSibling.previousSibling = this;
			if (previousSibling != null)
				previousSibling.nextSibling = this;
			if (parent != null)
			{
				int index = parent.children.indexOf(aSibling);
				if (index >= 0)
					parent.children.setElementAt(this, index);
				if (aSibling.equals(parent.aChild))
					parent.aChild = this;
			}

			// Cleared first so that remove() below leaves the former neighbours' links alone.
			aSibling.nextSibling = null;
			aSibling.previousSibling = null;

			aSibling.remove();
		}

		return this;
	}


	/**
	* Remove me (all three chains) but not my children.
	*
	*/
	public Item remove()
	{
		removeAsChild();
		if (nextSibling !=  null)
			nextSibling.previousSibling = previousSibling;
		if (previousSibling !=  null)
			previousSibling.nextSibling = nextSibling;

		nextSibling = null;
		previousSibling = null;
		return this;
	}


	/**
	* Remove me and all of my children.  The consequence of this
	* operation may be to drop the root essentially.
	*
	*/
	public Item prune()
	{
		Item theFirstChild = aChild;
		remove();
		if (theFirstChild !=  null)
		{
			// aChild may be any member of the chain, so start from its head.
			Item aChild = theFirstChild.getFirst();
			while (aChild !=  null)
			{
				// Saved before prune(), because prune() clears this child's sibling links via
				// remove().
				Item nNextChild = aChild.nextSibling;
				aChild.prune();
				aChild = nNextChild;
			}
		}
		return this;
	}


	/**
	* Add me as a child of the given parent, setting myself up
	* as firstChild if neccessary, or as the last in the siblings if not.
	*
	*/
	public Item addAsChild(Item anItem)
	{
		parent = anItem;
		if (parent !=  null)
		{
			// The first child added becomes the parent's entry point into the sibling chain.
			if (parent.aChild ==  null)
			{
				parent.aChild = this;
				parent.children.addElement(this);
			}
			else if (getItemPosition(parent.aChild) < 0)
			{
				// Make sure that I am linked somehow if I am not.
				addLast(parent.aChild);
				parent.children.addElement(this);
			}
		}

		return this;
	}


	/**
	* Remove me as a child of my parent.  Remove references to me as a parent
	* as well as references that my previous and next Items as well as my
	* parent's first child have to me.
	*
	*/
	public Item removeAsChild()
	{
		// With no parent there is nothing to detach, and only the parent field is cleared.
		if (parent !=  null)
		{
			if (parent.aChild ==  null)
				;
			else if (parent.aChild.equals(this))
			{
				parent.children.removeElement(this);
				if (previousSibling !=  null)
					parent.aChild = previousSibling;
				else
					parent.aChild = nextSibling;
			}
			else if (getItemPosition(parent.aChild) >= 0)
			{
				parent.children.removeElement(this);
				// remove from the parent's children list as well.
				parent = null; // so that we actually remove some stuff
				remove();
			}
		}

		parent = null;
		return this;
	}


	/**
	* Set my description.
	*
	*/
	public void setDescription(Object description)
	{
		this.description = description;
	}


	/**
	* Return my description.
	*
	*/
	public Object getDescription()
	{
		return description;
	}


	/**
	* Set (which includes adding) the data part of my Item.
	*
	*/
	public void setData(Object data)
	{
		this.data = data;
	}



	/**
	* Return my data.
	*
	*/
	public Object getData()
	{
		return data;
	}


	/**
	* Set the visibility of my children.
	*
	*/
	public void setChildrenVisible(boolean flag)
	{
		hideChildren = !flag;
	}


	/**
	* Return whether my children are visible.
	*
	*/
	public boolean isChildrenVisible()
	{
		if (hideChildren)
			return false;
		return true;
	}


	/**
	* Return the first sibling in a sequence of my siblings.
	*
	*/
	public Item getFirst()
	{
		Item child = this;
		while (child.previousSibling !=  null)
			child = child.previousSibling;
		return child;
	}


	/**
	* Return the next child of my parent.  If this is null then
	* I am the last sibling to my parent.
	*
	*/
	public Item getNext()
	{
		return nextSibling;
	}


	/**
	* Return my previous sibling or null.
	*
	*/
	public Item getPrevious()
	{
		return previousSibling;
	}


	/**
	* Return the last sibling in a sequence of my siblings.
	*
	*/
	public Item getLast()
	{
		Item child = this;
		while (child.nextSibling !=  null)
			child = child.nextSibling;
		return child;
	}


	/**
	* Return the sibling "nth", counting from the first sibling.
	* Received by asking ME for this information, so I am not a determining
	* factor in the search process.  (I do not care what the first sibling is
	* - it could be me.)
	*
	*/
	public Item getItem(int index)
	{
		Item anItem = getFirst();
		int position = index;

		// Index 0 or any negative index returns the first sibling; an index at or past the count,
		// such as 3 with three siblings, runs off the chain and throws.
		while (position > 0 && anItem !=  null)
		{
			// keep going around the loop...
			anItem = anItem.nextSibling;
			position--;
		}

		if (anItem ==  null)
			throw new IllegalArgumentException("No such item");

		return anItem;
	}


	/**
	* Return my position from the beginning of my list of siblings.
	*
	*/
	public int getItemPosition()
	{
		int theCount = 0;

		Item item = previousSibling;
		while (item !=  null)
		{
			item = item.previousSibling;
			theCount++;
		}

		return theCount;
	}


	/**
	* Return the position of a sibling/me in my list of siblings.
	* Received by asking ME for this information, so I am not a determining
	* factor in the search process.
	*
	*/
	public int getItemPosition(Item anItem)
	{
		// Returns -1 when anItem is not in this chain; matching uses equals().
		int nPosition = -1; // cannot find it
		Item itemAt = getFirst();
		int loop     = 0;
		// The loop is bounded by the sibling count, which getItemCount() recomputes by walking the
		// chain on every pass.
		while ((loop < getItemCount()) && (nPosition < 0))
		{
			if (itemAt.equals(anItem))
				nPosition = loop;
			else
				itemAt = itemAt.nextSibling;
			loop++;
		}

		return nPosition;
	}


	/**
	* Return the number of siblings including me.
	*
	*/
	public int getItemCount()
	{
		int nCount = 0;

		Item anItem = getFirst();
		while (anItem !=  null)
		{
			nCount++;
			anItem = anItem.nextSibling;
		}

		return nCount;
	}


	/**
	* Return the number of children I have.
	*
	*/
	public int getChildCount()
	{
		// This is the size of the children vector, not the length of any sibling chain.
		return children.size();
	}


	/**
	* Return my parent Item.  Might be null if I have
	* not been properly inserted into the tree yet.
	*
	*/
	public Item getParent()
	{
		return parent;
	}


	/**
	* Return my first child.  Might be null if I have
	* no children.
	*
	*/
	public Item getFirstChild()
	{
		Item item = null;
		if (children.size() > 0)
			item = (Item)(children.elementAt(0));
		return item;
	}

	/**
	* Return a given child of this element
	*
	*/
	public Item getChild(int nth)
	{
		Item item = null;
		if ((nth < 0) || (nth >= children.size()))
			throw new IllegalArgumentException("No such child item");
		item = (Item)(children.elementAt(nth));
		return item;
	}

	/**
	* Traverse the Items calling the nominated ItemProcessor.
	* Traverses all elements and their children in the normal order.
	*
	*/
	public void traverse(ItemProcessor processor, Object anObject)
	{
		traverse(processor, anObject, true);
	}


	/**
	* Traverse the Items calling the nominated ItemProcessor.  Controls
	* whether or not children are traversed if they are flagged as hidden.
	* This is implemented using getFirst() and getNext().
	*
	*/
	public void traverse(ItemProcessor processor, Object anObject, boolean fChildrenHidden)
	{
		// Depth counts levels below the starting sibling chain; climbing above it (depth below
		// zero) ends the walk. For example, root chain at depth 0, descend to depth 1, last child
		// climbs to depth 0, no next sibling there climbs to -1 and stops.
		int    depth = 0;  // to know when to stop processing.
		// Starts at the first sibling, so siblings before me are visited too.
		Item item = getFirst();
		while (item !=  null)
			// processor.processItem() returns false to end the traversal.
			if (processor.processItem(item, anObject))
			{
				// Descend when there are children and either they are visible or fChildrenHidden
				// is true; the two-argument traverse passes true, so it visits hidden children as
				// well.
				if ((item.getChildCount() > 0)&&
					((!item.hideChildren)||(fChildrenHidden)))
				{
					// Descent uses the children vector, while moving across uses the nextSibling
					// chain.
					item = item.getFirstChild();
					depth++;
				}
				else if (item.getNext() !=  null)
					item = item.getNext();
				else
				{
					// No next sibling here, so climb until an ancestor with a next sibling is
					// found.
					item = item.getParent();
					depth--;

					boolean fLoop = ((item !=  null)&&(depth >= 0));
					while (fLoop)
					{
						if (item.getNext() ==  null)
						{
							item = item.getParent();
							depth--;
							fLoop = ((item !=  null)&&(depth >= 0));
						}
						else
						{
							item = item.getNext();
							fLoop = false;
						}
					}
					if (depth < 0)
						item = null;
				}
			}
			else
				item = null;
	}


	/**
	* Sort the siblings of the current Item using a quicksort.
	* Sorted lists are Processed using the compareItems method
	* within the nominated ItemProcessor.
	*
	* @param	processor		tells us how to compare two Items.
	*
	*/
	public void sort(ItemProcessor processor)
	{
		// Zero or one sibling is already in order.
		if (getItemCount() > 1)
		{
			// The whole chain from the first sibling is sorted, not only the part from me onward.
			Item[] itemSiblings = getItemList();
			quickSort(processor, itemSiblings, 0, itemSiblings.length - 1);
			// Only sibling links change; the parent's children vector and aChild keep what they
			// held.
			rebuildSiblingChain(itemSiblings);
		}
	}


	/**
	* Return an array of the sibling Items.
	* used for quicksort.
	*
	*/
	private Item[] getItemList()
	{
		int    nLength = getItemCount();
		Item[] itemSiblings = new Item[nLength];
		itemSiblings[0] = getFirst();
		for (int loop = 1; loop < nLength; loop++)
			itemSiblings[loop] = itemSiblings[loop - 1].nextSibling;
		return itemSiblings;
	}


	/**
	* Quick Sort the array of Item using nominated ItemProcessor
	* to determine order.
	*
	*/
	private void quickSort(ItemProcessor processor, Item[] itemSiblings,
		int first, int last)
	{
		int left   = first;
		int right  = last;
		int middle;
		Item pivot;

		if (last > first)
		{
			// For example, first 0 and last 5 give middle 2. The pivot is held by reference, so
			// swaps that move it in the array do not change what is compared.
			middle = (last + first) / 2;
			pivot  = itemSiblings[middle];
			while (left <= right)
			{
				// Left stops at the first item not less than the pivot and never passes last;
				// right stops at the first item not greater and never passes first.
				while (left < last)
				{
					if (processor.compareItems(
						itemSiblings[left],
						pivot) != ItemProcessor.First_Less_Than_Second)
						break;
					left++;
				}
				while (right > first)
				{
					if (processor.compareItems(
						itemSiblings[right],
						pivot) != ItemProcessor.First_Greater_Than_Second)
						break;
					right--;
				}
				if (left <= right)
				{
					swapItems(itemSiblings, left, right);
					left++;
					right--;
				}
			}
			if (first < right)
				quickSort(processor, itemSiblings, first, right);
			if (left < last)
				quickSort(processor, itemSiblings, left, last);
		}
	}


	/**
	* Swap the indicated Item for QuickSort.
	*
	*/
	private void swapItems(Item[] itemSiblings, int ixLeft, int ixRight)
	{
		Item item = itemSiblings[ixLeft];
		itemSiblings[ixLeft]  = itemSiblings[ixRight];
		itemSiblings[ixRight] = item;
	}


	/**
	* Rebuild the sibling chain from the sorted array of Items.
	*
	*/
	private void rebuildSiblingChain(Item[] vItemNewOrder)
	{
		// Links follow the array order, with null at both ends of the chain.
		vItemNewOrder[0].previousSibling = null;
		for (int index = 1; index < vItemNewOrder.length; index++)
		{
			vItemNewOrder[index-1].nextSibling = vItemNewOrder[index];
			vItemNewOrder[index].previousSibling = vItemNewOrder[index - 1];
		}
		vItemNewOrder[vItemNewOrder.length-1].nextSibling = null;

		for (int index = 1; index < vItemNewOrder.length; index++)
			vItemNewOrder[index] = null; // ensure gc
	}
}
