package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Refreshes the bracket panel whenever the table selection changes.
 */
final class SelectionRefreshListener
    implements ListSelectionListener
{

    SelectionRefreshListener(TableSelectionBracketPanel tableselectionbracketpanel)
    {
        owner = tableselectionbracketpanel;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        owner.refresh();
    }

    private TableSelectionBracketPanel owner;
}
