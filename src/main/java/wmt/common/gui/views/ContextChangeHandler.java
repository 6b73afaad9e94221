/*
 * On refresh, pushes the context id of the panel's selected title entry into its publisher source.
 * If the state publisher holds a filter that rejects that context, the list view is cleared and
 * unbound instead.
 */
package wmt.common.gui.views;

import unnamed.ObjectFilter;
import unnamed.Refreshable;
import unnamed.AdTree;
import unnamed.ConnectableKey;

final class ContextChangeHandler implements Refreshable {
    private portal.publishers.ValueCell statePublisher;
    private FilterListPanel owner;

    ContextChangeHandler(FilterListPanel owner, portal.publishers.ValueCell statePublisher) {
        this.owner = owner;
        this.statePublisher = statePublisher;
    }

    public final void refresh() {
        ConnectableKey key;
        key = (ConnectableKey)owner.titleText.getSelected();

        if (key != null) {
            if (statePublisher.hasValue()) {
                // The filter is checked only when the publisher has a value; a rejected context
                // returns early and leaves publisherSource untouched.
                if (!((ObjectFilter)statePublisher.getValue()).applies(new AdTree(key.getContextId()))) {
                    owner.listView.clear();
                    owner.listView.setContext((ConnectableKey)null);
                    return;
                }
            }

            owner.publisherSource.setValue(key.getContextId());
            return;
        }

        // With no selection the source is cleared, not left holding the previous id.
        owner.publisherSource.clearValue();
    }
}
