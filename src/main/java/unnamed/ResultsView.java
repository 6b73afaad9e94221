package unnamed;

import java.util.List;

/**
 * Contract for a results view that can be updated, subscribed to and filled with items.
 */
public abstract interface ResultsView extends Updatable, portal.publishers.TextOperand2, portal.publishers.Subscribable {
    Refreshable3 getModel();

    void setHandler(QueryLogListener handler);

    boolean isPending();

    void addCallback(Refreshable2 callback);

    boolean isActive();

    public boolean isReadOnly();

    boolean matchesFramework(wmt.common.framework.ContextId context);


    /**
     * Returns a boolean, presumably whether the items were taken; check implementations before
     * relying on this.
     */
    boolean setItems(List objects);

    boolean hasData();

    boolean accepts(Object value);

    void reset();

    /** Drops the pending change without sending it. */
    void dispose();

    /** Sends the pending change. */
    void commit();

    /** Stops following the model, before the model itself is released. */
    void detach();

}
