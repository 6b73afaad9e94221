/*
 * Passes every item selection change to DecimalRangeWidget.applySelection for the owning widget;
 * the event itself is never examined.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemChangeHandler
    implements ItemListener
{

    ItemChangeHandler(DecimalRangeWidget widget)
    {
        owner = widget;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        DecimalRangeWidget.applySelection(owner);
    }

    private DecimalRangeWidget owner;
}
