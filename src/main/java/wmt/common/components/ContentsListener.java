/*
 * Forwards only content-change events from a list model to the bound ComboModelBinding's
 * selectionChanged; interval additions and removals are ignored.
 */
package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class ContentsListener implements ListDataListener {
    private ComboModelBinding adapter;

    private ContentsListener(ComboModelBinding binding, byte unused) {
        adapter = binding;
    }

    public final void intervalAdded(ListDataEvent event) {
    }

    public final void intervalRemoved(ListDataEvent event) {
    }

    public final void contentsChanged(ListDataEvent event) {
        adapter.selectionChanged(event);
    }

    ContentsListener(ComboModelBinding binding) {
        this(binding, (byte) 0);
    }
}
