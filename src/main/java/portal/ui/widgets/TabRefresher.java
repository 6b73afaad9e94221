package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Rebuilds the owner's tabs when a source of any tab changes.
 */
final class TabRefresher implements Refreshable2 {
    private TabSet owner;

    TabRefresher(TabSet owner) {
        this.owner = owner;
    }

    public final void refresh() {
        TabSet.rebuildTabs(this.owner);
    }
}
