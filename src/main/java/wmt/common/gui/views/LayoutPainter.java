/*
 * Gathers callouts from several components into one coordinate space and paints them on two
 * baseline layers. addItem shifts each callout by its component's screen offset from the owner
 * captured at construction. paint then sorts the queued callouts and picks a layer plan: if every
 * callout fits on its own line, all go on one layer; otherwise they alternate between the two
 * layers. The owner component must be showing when the painter is built, and each added component
 * must be showing when addItem is called, because both read screen locations.
 */
package wmt.common.gui.views;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
  * Used to layout items. Supports two levels of heights.
  */

public final class LayoutPainter {
  private BaselineLayout visibleLayer = new BaselineLayout(true);
  private BaselineLayout hiddenLayer = new BaselineLayout(false);
  private final Point origin;

  private List items = new ArrayList();

  /**
    * Creates a painter. The component provides an origin for translation.
    */

  public LayoutPainter(JComponent owner) {
    origin = owner.getLocationOnScreen();
  }

  /**
    * Queues an item for painting upon invocation of paint.
    */

  public final void addItem(JComponent owner, CallOut c) {
    Point p = owner.getLocationOnScreen();

    // Moves the callout from component space to owner space. For example, an owner at (100, 50)
    // and a component at (130, 80) shift the callout by (30, 20).
    c.translate(p.x - origin.x, p.y - origin.y);

    items.add(c);
  }

  /**
    * Paints queued items.
    */

  public final void paint(Graphics2D graphics, Dimension size) {
    graphics.setFont(PortalLookAndFeel.getCalloutFont());

    // Sorting uses the callouts' natural order, so CallOut must be Comparable. The even/odd split
    // below follows this sorted order.
    Collections.sort(items);

    // Tests whether one text line per callout fits the height. For example, 5 callouts at a
    // 16-pixel line height need 80 pixels, which fits in 100.
    if ((items.size() * (graphics.getFontMetrics().getHeight())) <= size.height) {
      boolean horizontal = true;

      for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
       CallOut item = (CallOut) iterator.next();

       if (item.fitsWithin(graphics, size) == false) {
         horizontal = false;
         break;
       }
      }

      if (horizontal) {
        // All items fit, so they go on the layer built with false. If even one item does not fit,
        // the whole list goes on the other layer.
        hiddenLayer.addItems(items);
      } else {
        visibleLayer.addItems(items);
      }
    } else {
      for (int i = 0; i < items.size(); i++) {
        CallOut item = (CallOut) items.get(i);

        // Even positions (0, 2, 4…) go to the visible layer and odd positions to the hidden one,
        // splitting crowded callouts across two heights.
        if ((i & 0x01) == 0) {
          visibleLayer.addItem(item);
        } else {
          hiddenLayer.addItem(item);
        }
      }
    }

    visibleLayer.paintItems(graphics, size);
    hiddenLayer.paintItems(graphics, size);
  }
}
