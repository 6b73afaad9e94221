/*
 * Follows the pointer over a value bar: each motion moves the hover label, and while a drag that
 * started near the bar is active it also sets a resize cursor and writes the value under the
 * pointer through the publisher.
 */
package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import portal.publishers.MutableTable;

final class DragMotionListener implements MouseMotionListener
{
    private MutableTable publisher;
    
    private ValueBarPanel owner;
    
    DragMotionListener(ValueBarPanel owner,
                       MutableTable publisher)
    {
        this.owner = owner;
        this.publisher = publisher;
    }
    
    public final void mouseDragged(MouseEvent e)
    {
        // DragMouseListener sets enabled on a press near the bar and clears it on release, so
        // drags that began elsewhere change nothing, not even the label.
        if (this.owner.enabled)
        {
            this.owner.owner.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));

            this.owner.labelX = e.getX();
            this.owner.showLabel = true;

            ValueBarPanel.updateDragCursor(this.owner,
                                               e);
            ValueBarPanel.storeDraggedValue(this.owner,
                                               e,
                                               this.publisher);
        }
    }

    public final void mouseMoved(MouseEvent e)
    {
        ValueBarPanel.updateDragCursor(this.owner,
                                           e);

        this.owner.labelX = e.getX();
        this.owner.showLabel = true;

        // Plain moves only move the label and repaint; no value is written.
        this.owner.owner.revalidate();
        this.owner.owner.repaint();
    }
}
