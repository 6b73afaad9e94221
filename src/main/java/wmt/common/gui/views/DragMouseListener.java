/*
 * Decides when a drag edit on a value bar is active and when its hover label shows. A press near
 * the bar turns dragging on, keeps the publisher's current value in fallbackValue and stores the
 * value under the pointer, while a press elsewhere turns it off. Release always ends the drag and
 * hides the label, and leaving the panel also clears the label position.
 */
package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.PortPricing;

final class DragMouseListener implements MouseListener
{
    private MutableTable publisher;

    private ValueBarPanel owner;
    
    DragMouseListener(ValueBarPanel owner,
                      MutableTable publisher)
    {
        this.owner = owner;
        this.publisher = publisher;
    }
    
    public final void mouseClicked(MouseEvent e)
    {
    }

    public final void mouseEntered(MouseEvent e)
    {
        ValueBarPanel.updateDragCursor(owner,
                                           e);

        // On entry the label shows only if a drag is already active, but its x position is always
        // tracked.
        if (owner.enabled)
        {
            owner.showLabel = true;
        }

        owner.labelX = e.getX();

        owner.owner.revalidate();
        owner.owner.repaint();
    }

    public final void mouseExited(MouseEvent e)
    {
        ValueBarPanel.updateDragCursor(owner,
                                           e);

        // -1 means there is no label position while the pointer is outside.
        owner.labelX = -1;
        owner.showLabel = false;

        owner.owner.revalidate();
        owner.owner.repaint();
    }

    public final void mousePressed(MouseEvent e)
    {
        if (owner.isNearBar(e))
        {
            owner.enabled = true;
            // The value from before the edit, read from the value column; the cast throws
            // ClassCastException if that cell holds anything other than a Decimal.
            owner.fallbackValue = ((Decimal) publisher.getValue2(PortPricing.valueColumn));
            owner.showLabel = true;

            ValueBarPanel.storeDraggedValue(owner,
                                               e,
                                               publisher);

            owner.owner.revalidate();
            owner.owner.repaint();
        }
        else
        {
            owner.enabled = false;
        }
    }

    public final void mouseReleased(MouseEvent e)
    {
        // Near the bar the current cursor is left as it is; elsewhere the default cursor comes
        // back.
        if (!owner.isNearBar(e))
        {
            owner.owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        owner.enabled = false;
        owner.showLabel = false;

        owner.owner.revalidate();
        owner.owner.repaint();
    }
}
