/*
 * Refresh callback for one fixed slot of an entries array: each refresh reads the entry now at the
 * stored index and reports the index and that entry to the owning view's onEntryChanged.
 */
package portal.ui.widgets;

import portal.publishers.PublishedEncodedScalar;
import unnamed.Refreshable2;

final class EntrySelector implements Refreshable2 {

    private int index;

    private PublishedEncodedScalar[] entries;

    private KeyedValueView owner;

    EntrySelector(KeyedValueView owner, int index, PublishedEncodedScalar[] entries) {
        super();
        this.owner = owner;
        this.index = index;
        this.entries = entries;
    }

    public final void refresh() {
        owner.onEntryChanged(index, entries[index]);
    }
}
