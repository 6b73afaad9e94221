/*
 * Exposes a filtered context list taken from a publisher built on the session's connection and
 * watched by the polling base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ContextCollectOperation;
import portal.publishers.ValueCell;
import wmt.common.framework.NamedHandler;

public final class ListPublisherModel extends ModelPollingService implements ItemListSource {

    private final ValueCell publisher;

    public ListPublisherModel(final NamedHandler handler, final Scope session) {
        super(handler, null);
        this.publisher = ContextCollectOperation.createFiltered(session.getConnection());
        addModels(publisher);
    }

    public final List getConfig() {
        // While the publisher is unsettled, callers get a fresh empty list.
        return publisher.isSettled() ? (List)publisher.getValue() : new ArrayList();
    }

}
