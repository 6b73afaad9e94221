package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountSource;
import unnamed.ComponentRegistry;
import unnamed.DescribedNode;
import unnamed.ObjectFilter;
import unnamed.Refreshable2;
import unnamed.Scope;
import wmt.common.app.ConfigException;

/**
 * Publish a value that is read on demand by a ValueReader.  The value is first read when the first listener
 * subscribes, and is read again whenever one of the sources collected during the read changes.
 */
public final class LazyPublisher implements ValueCell, DescribedNode {
    private final CompositePublisher2 dispatcher = new CompositePublisher2();
    private final ValueReader reader;
    final Map cache = new HashMap();
    private final Refreshable2 listener = new ForwardingTask(this);

    public LazyPublisher(ValueReader reader) {
        this.reader = reader;
    }

    /**
     * Read the value while collecting the sources it depends on, drop cached entries that are no longer among
     * those sources, publish the value and bind the listener to the collected sources.
     */
    final void reload() {
        List items = new ArrayList();
        Object value = null;
        try {
            // The reader records each source it uses into items. On ConfigException the value
            // stays null and is therefore cleared.
            value = reader.readValue(new PublishContext(this, items));
        } catch (ConfigException e) {
        }

        Set removed = new HashSet();
        // Cache entries whose value was not used in this read are dropped, so the cache keeps only
        // the current dependencies.
        for (Object key : cache.keySet()) {
            if (!items.contains(cache.get(key))) {
                removed.add(key);
            }
        }
        for (Object key : removed) {
            cache.remove(key);
        }
        if (value == null) {
            dispatcher.clearValue();
        } else {
            dispatcher.setValue(value);
        }
        // The listener is rebound to exactly the sources used in this read, so changes to sources
        // no longer used stop triggering reloads.
        dispatcher.bind((Subscribable[]) items.toArray(new Subscribable[0]),
                listener);
    }

    public final Object getValue() {
        return dispatcher.getValue();
    }

    public final boolean setValue(Object o) {
        throw new UnsupportedOperationException();
    }

    public final MessageBundle getStatus() {
        return dispatcher.getStatus();
    }

    public final boolean isSettled() {
        return dispatcher.isSettled();
    }

    public final boolean isPending() {
        return dispatcher.isPending();
    }

    public final void subscribe(Refreshable2 k) {
        // Ready is captured before subscribing, so only the first listener triggers a read.
        boolean ready = dispatcher.isReady();
        dispatcher.subscribe(k);
        if (!ready) {
            reload();
        }
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }

    public final void unsubscribe(Refreshable2 k) {
        // Unsubscribing does not clear the value, and a later first subscriber reloads it.
        dispatcher.unsubscribe(k);
    }

    // DescribedNode

    public final Object[] getChildren() {
        return this.dispatcher.getChildren();
    }

    public final String getDescription() {
        return "LazyPublisher" + this.reader;
    }

    public static ValueCell create(Scope scope, ValueResolver resolver, ObjectFilter filter) {
        ValueCell source = AccountSource.forAccount(scope);
        ComponentRegistry registry = ComponentRegistry.forScope(scope);
        return new LazyPublisher(new ValueCollector(source, registry, filter, resolver, scope));
    }
}
