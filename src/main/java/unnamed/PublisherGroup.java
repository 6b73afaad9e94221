/*
 * Groups ResultsView items behind one subscription point. Listeners are kept in a
 * StandardCollector, and the constructor uses it to attach a TreeUpdater for this group to the
 * port source. refresh() updates each item in list order and then refreshes that item's model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.NoopCallback;
import portal.publishers.StandardCollector;

final class PublisherGroup implements Refreshable5 {
    final StandardCollector listeners;
    final List items;
    final SlotProtectionManager portSource;
    final PublisherFactory4 config;
    final NoopCallback events;
    final Scope context;

    Refreshable2 listener;

    public PublisherGroup(final Scope context, final SlotProtectionManager portSource, final PublisherFactory4 config) {
        listeners = new StandardCollector();
        items = new ArrayList();
        events = new NoopCallback();

        listener = new TreeUpdater(this);
        this.context = context;
        this.portSource = portSource;
        this.config = config;

        listeners.attach(portSource, listener);
    }

    public final void unsubscribe(final Refreshable2 k) {
        listeners.remove(k);
    }

    /**
     * Readiness comes from the collector, so the group is ready only when its collector reports
     * ready.
     */
    public final boolean isReady() {
        return listeners.isReady();
    }

    public final void subscribe(final Refreshable2 k) {
        listeners.add(k);
    }

    /**
     * Every element of items must be a ResultsView, or the cast fails.
     */
    public final void refresh() {
        for(final Iterator itemIt = items.iterator(); itemIt.hasNext(); ) {
            final ResultsView model = (ResultsView) itemIt.next();
            model.update();
            model.getModel().refresh();
        }
    }

}
