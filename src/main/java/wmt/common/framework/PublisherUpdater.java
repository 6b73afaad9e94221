package wmt.common.framework;

import unnamed.Refreshable2;

import portal.publishers.ValueCell;

/**
 * Forwards refresh requests for a publisher to the owning panel.
 */
final class PublisherUpdater implements Refreshable2 {
    public final void refresh() {
        // Delegates to the panel's refresh routine for this publisher.
        StateButtonPanel.rebuildButtonsFrom(host, publisher);
    }

    private ValueCell publisher;
    private StateButtonPanel host;

    /**
     * Binds one publisher to its owning panel.
     */
    PublisherUpdater(StateButtonPanel host, ValueCell publisher) {
        this.host = host;
        this.publisher = publisher;
    }
}
