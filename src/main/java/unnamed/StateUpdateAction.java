/*
 * On refresh, calls the target's onFlagChanged for PublisherDialog.title with true only when the
 * panel reports all enabled and the cell then holds Boolean true.
 */
package unnamed;

import portal.publishers.ValueCell;

final class StateUpdateAction implements Refreshable2 {
    private SettingListener target;
    private ValueCell value;
    private PublisherDialog owner;

    StateUpdateAction(PublisherDialog owner, SettingListener target, ValueCell value) {
        this.owner = owner;
        this.target = target;
        this.value = value;
    }

    public final void refresh() {
        this.target.onFlagChanged(PublisherDialog.title, this.owner.panel.allEnabled() && ((Boolean)this.value.getValue()).booleanValue());
    }
}
