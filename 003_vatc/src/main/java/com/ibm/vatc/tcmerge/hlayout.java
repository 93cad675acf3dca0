/*
 * Lays out up to three components side by side: a left pane, a center piece of fixed width and a
 * right pane, each registered under the constraint name "Left", "Center" or "Right". The size
 * queries add up the widths of the visible components plus two gaps, take the tallest height, and
 * pad both by the container's insets. layoutContainer instead places the center piece around the x
 * position reported by the HDragPanel given at construction. The side panes therefore grow or
 * shrink as that position moves, and every pane gets the full inner height.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

//----------------------------------
// class definition
//
public class hlayout implements LayoutManager
{
   /**
    * Gap in pixels between the center piece and each side pane; widths always count it twice, even
    * when a pane is absent or hidden.
    */
   int      vgap;
   Component left;
   Component right;
   Component center;
   /**
    * Supplies the grab bar x position, which is read again on every layoutContainer call.
    */
   private HDragPanel panel;


   public hlayout( HDragPanel p )
   {
      this( 0,p );
   }


   public hlayout( int vgap, HDragPanel p )
   {
      this.vgap = vgap;
      panel = p;
   }


   /**
    * Names are matched exactly and case-sensitively, so any other name, including null, changes no
    * slot; a second component under the same name overwrites that slot.
    */
   public void addLayoutComponent( String name, Component comp )
   {
      if ( "Center".equals(name))
         center = comp;
      else if ( "Left".equals(name))
         left = comp;
      else if ( "Right".equals(name))
         right = comp;
   }


   /**
    * Matches by identity, so only a component currently held in a slot is cleared and any other
    * component is ignored.
    */
   public void removeLayoutComponent( Component c )
   {
      if ( c == center )
         center = null;
      else if ( c == left )
         left = null;
      else if ( c == right )
         right = null;
   }


   public Dimension minimumLayoutSize( Container target )
   {
      Dimension dim = new Dimension( 0,0 );
      Dimension min_left   = new Dimension(0,0);   // min. size of left pane
      Dimension min_center = new Dimension(0,0);   // min. size of center pane
      Dimension min_right  = new Dimension(0,0);   // min. size of right pane

      if ( center != null && center.isVisible())
         min_center = center.getMinimumSize();

      if ( left != null && left.isVisible())
         min_left = left.getMinimumSize();

      if ( right != null && right.isVisible())
         min_right = right.getMinimumSize();

      // Example: minimum widths of 100, 6 and 120 with a gap of 2 give 100+2+6+2+120 = 230 before
      // insets.
      dim.width  = min_left.width         // total minimum width
                   + vgap
                   + min_center.width
                   + vgap
                   + min_right.width;
      // Hidden or absent panes count as zero height here.
      dim.height = Math.max( Math.max(min_left.height,min_center.height),min_right.height);

      Insets insets = target.getInsets();
      dim.width  += insets.left + insets.right;
      dim.height += insets.top  + insets.bottom;

      return dim;
   }


   public Dimension preferredLayoutSize( Container target )
   {
      Dimension dim = new Dimension( 0,0 );
      Dimension pref_left   = new Dimension(0,0);   // pref. size of left pane
      Dimension pref_center = new Dimension(0,0);   // pref. size of center pane
      Dimension pref_right  = new Dimension(0,0);   // pref. size of right pane

      if ( center != null && center.isVisible())
         pref_center = center.getPreferredSize();

      if ( left != null && left.isVisible())
         pref_left = left.getPreferredSize();

      if ( right != null && right.isVisible())
         pref_right = right.getPreferredSize();

      dim.width  = pref_left.width         // total preferred width
                   + vgap
                   + pref_center.width
                   + vgap
                   + pref_right.width;
      dim.height = Math.max( Math.max(pref_left.height,pref_center.height),pref_right.height);

      Insets insets = target.getInsets();
      dim.width += insets.left + insets.right;
      dim.height += insets.top + insets.bottom;

      return dim;
   }


   /**
    * The grab bar x is taken as an offset from the left inset. Example with no insets, width 500,
    * grab bar 200, center width 6 and gap 2: left spans 0 to 195, center 197 to 203, right 205 to
    * 500, leaving the gap on each side. Side widths stay positive only while the grab bar is more
    * than the gap plus half the center width from each edge.
    */
   public void layoutContainer( Container target )
   {
      Insets  insets = target.getInsets();
      int     top    = insets.top;
      int     bottom = target.getSize().height - insets.bottom;
      int     left_  = insets.left;
      int     right_ = target.getSize().width - insets.right;
      Dimension pref_center = new Dimension(0,0); // pref. size of center pane
      Dimension width_left  = new Dimension(0,0); // width of left pane
      Dimension width_right = new Dimension(0,0); // width of right pane

      if ( center != null && center.isVisible())
      {
         // The center keeps its preferred width but is stretched to the full inner height.
         pref_center.width  = center.getPreferredSize().width;
         pref_center.height = bottom - top;
      }
      if ( left != null && left.isVisible())
      {
         width_left.width = (right_ - left_ - pref_center.width - 2*vgap)/2;
         width_left.height = bottom - top;
      }

      if ( right != null && right.isVisible())
      {
         width_right.width = (right_ - left_ - pref_center.width - 2*vgap)/2;
         width_right.height = bottom - top;
      }

      if ( left != null && left.isVisible() )
      {
         left.setBounds( left_,
                         top,
                         panel.getGrabBarX()-vgap-pref_center.width / 2,
                         width_left.height );
      }

      if ( center != null && center.isVisible() )
      {
         center.setBounds( left_ + panel.getGrabBarX() - pref_center.width / 2,
                           top,
                           pref_center.width,
                           pref_center.height );
      }

      if ( right != null && right.isVisible() )
      {
         right.setBounds( left_ + panel.getGrabBarX() + vgap + pref_center.width / 2,
                          top,
                          right_ - left_ - panel.getGrabBarX() - vgap - pref_center.width / 2,
                          width_right.height );
      }
   }
}
