/*
 * Forwards every scroll-bar adjustment event to the owning TableSelectionBracketPanel by calling
 * its refresh method, without looking at the event.
 */
package portal.ui.widgets;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class AdjustmentRefreshListener
    implements AdjustmentListener
{

    AdjustmentRefreshListener(TableSelectionBracketPanel panel)
    {
        owner = panel;
    }

    public final void adjustmentValueChanged(AdjustmentEvent e)
    {
        owner.refresh();
    }

    private TableSelectionBracketPanel owner;
}
