/*
 * Forwards each list selection change, including intermediate adjusting events, to the owning
 * TableSelectionBracketPanel's refresh method.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRefreshListener
    implements ListSelectionListener
{

    SelectionRefreshListener(TableSelectionBracketPanel panel)
    {
        owner = panel;
    }

    public final void valueChanged(ListSelectionEvent e)
    {
        owner.refresh();
    }

    private TableSelectionBracketPanel owner;
}
