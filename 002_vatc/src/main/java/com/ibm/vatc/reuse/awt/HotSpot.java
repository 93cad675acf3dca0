package com.ibm.vatc.reuse.awt;

import com.ibm.vatc.util.Item;

import java.awt.Point;
import java.awt.Rectangle;

/**
 *  This is a graphical HotSpot, which may represent 
 *  important features of an environment.
 */
public class HotSpot extends Item /// ---------------------------------
{
    /** copyright notice */
    private static String Copyright
    = "\r\n\r\nLicensed Materials - Property of IBM.\r\n" +
    "(C) Copyright IBM Corporation 1997.\r\n" +
    "All Rights Reserved US Government Users Restricted Rights -\r\n" +
    "Use, duplication or disclosure\r\n" +
    "restricted by GSA ADP Schedule Contract\r\n" +
    "with IBM Corp.\r\n\r\n";



    /** The area defining the hotspot. */
    private Rectangle area;

    /** The type of the item. */
    private int type;



    /** Constructor for the HotSpot class.
      *
      * @param area A Rectangle object describing the area of the hotspot.
      */
    public HotSpot(Rectangle area)
    {
        // The defaults are no data and type 0.
        this(area, null, 0);
    }



    /** Constructor for the HotSpot class.
      *
      * @param area A Rectangle object describing the area of the hotspot.
      * @param data An Object to associate with this hot spot.
      */
    public HotSpot(Rectangle area, Object data)
    {
        this(area, data, 0);
    }



    /** Constructor for the HotSpot class.
      *
      * @param area A Rectangle object describing the area of the hotspot.
      * @param type The type (or category) of the hot spot.
      */
    public HotSpot(Rectangle area, int type)
    {
        this(area, null, type);
    }



    /** Constructor for the HotSpot class.
      *
      * @param area A Rectangle object describing the area of the hotspot.
      * @param data An Object to associate with this hot spot.
      * @param type The type (or category) of the hot spot.
      */
    public HotSpot(Rectangle area, Object data, int type)
    {
        super(null, data);
        this.area = area;
        this.type = type;
    }



    public boolean contains(int x, int y)
    {
        // Rectangle.contains includes the left and top edges and excludes the right and bottom
        // ones.
        return area.contains(x, y);
    }



    public boolean contains(Point p)
    {
        return area.contains(p);
    }



    /**
     * The search starts from getFirst(), not from this hot spot, and returns the first match in
     * list order, so the earliest of several overlapping hot spots wins. It returns null when none
     * contains the point. Every list element must be a HotSpot, and getFirst() must not be null.
     */
    public HotSpot getTarget(int x, int y)
    {
        HotSpot hs = (HotSpot) getFirst();
        boolean searching = true;

        //  Traverse the list of hot spots until we find one containing the point,
        //  or we reach the end of the list.

        while (searching)
        {
            searching = !hs.contains(x,y);

            if (searching)
            {
                hs = (HotSpot) hs.getNext();
                // At the end of the list hs is null, which stops the loop and is returned.
                searching = hs != null;
            }
        }

	return hs;
    }



    // ---------- ---------- ---------- ----------

    public HotSpot getTarget(Point p)
    {
        return getTarget(p.x, p.y);
    }



    // ---------- ---------- ---------- ----------

    public int getType()
    {
        return type;
    }
}

// HotSpot
