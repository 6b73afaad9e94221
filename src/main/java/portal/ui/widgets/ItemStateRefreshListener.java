/*
 * Forwards item changes to ComboWidget.handleItemChange for the owner, but only while the owner's
 * updateDepth is zero.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateRefreshListener
    implements ItemListener
{

    ItemStateRefreshListener(ComboWidget widget)
    {
        owner = widget;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        // Events that arrive while updateDepth is above zero are dropped rather than queued.
        if(owner.updateDepth == 0)
        {
            ComboWidget.handleItemChange(owner);
        }
    }

    private ComboWidget owner;
}
