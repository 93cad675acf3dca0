/*
 * Base for print steps that draw and move a shared cursor in place.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Graphics;
import java.awt.Point;

//--------------------------
// printerObject
//
abstract class printerObject
{
   abstract void draw( Graphics g,Point cursor );
}
