/*
 * Passes the row selection of a TableSelectionComponent to setSelectionRange in mode 1 unless the
 * component is adjusting; an empty selection passes -1 for both ends.
 */
package wmt.common.components;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener
    implements ListSelectionListener
{

    SelectionListener(TableSelectionComponent c) {
        owner = c;
    }

    public synchronized void valueChanged(ListSelectionEvent evt) {
        if(owner.adjusting)
            return;
        int minSelection = owner.rowSelection.getMinSelectionIndex();
        int maxSelection = owner.rowSelection.getMaxSelectionIndex();
        owner.setSelectionRange(minSelection, maxSelection, 1);
    }

    private TableSelectionComponent owner;
}
