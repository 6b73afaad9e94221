/*
 * Refreshes an ItemListPanel: it drops the listener's subscriptions, then, if TableCell.allValid
 * accepts all five of the owner's cells, loads the display publisher's list into the panel and
 * releases the listener with null and then with context2; otherwise it clears the holder.
 */
package unnamed;

import java.util.List;

final class CompletionAction2 implements Refreshable2 {
    private ItemListPanel owner;

    private CompletionAction2(ItemListPanel owner, byte unused) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.listener.unsubscribeAll();
        if (TableCell.allValid(this.owner.displayPublisher, this.owner.groupFilter, this.owner.sortedPublisher, this.owner.typeIndex, this.owner.applicability)) {
            this.owner.setListValues((List)this.owner.displayPublisher.getValue());
            this.owner.listener.release((Object)null);
            this.owner.listener.release(this.owner.context2);
        } else {
            this.owner.holder.clear();
        }

    }

    CompletionAction2(ItemListPanel owner) {
        this(owner, (byte)0);
    }
}
