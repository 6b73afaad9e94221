package wmt.common.components;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class ContentsListener implements ListDataListener {
    private ComboModelBinding adapter;

    /**
     * The byte argument is ignored; it only tells this constructor apart from the package-level
     * one.
     */
    private ContentsListener(ComboModelBinding comboboxmodeladapter, byte byte0) {
        adapter = comboboxmodeladapter;
    }

    /**
     * Additions and removals are ignored; only content changes are forwarded to the binding.
     */
    public final void intervalAdded(ListDataEvent listdataevent) {
    }

    public final void intervalRemoved(ListDataEvent listdataevent) {
    }

    public final void contentsChanged(ListDataEvent listdataevent) {
        adapter.selectionChanged(listdataevent);
    }

    ContentsListener(ComboModelBinding comboboxmodeladapter) {
        this(comboboxmodeladapter, (byte) 0);
    }
}
