package portal.publishers;

import unnamed.DescribedNode;
import unnamed.ObjectFilter;
import unnamed.Refreshable2;

/**
 * A view of a source cell whose listeners hear of a change only when the new value passes the
 * converter (or the source is unsettled); values the converter rejects go unannounced.
 */
public final class MappedBinding implements ValueCell, DescribedNode {
    final ValueCell source;
    final ObjectFilter converter;

    public MappedBinding(ValueCell source, ObjectFilter converter) {
        this.source = source;
        this.converter = converter;
    }

    public final Object getValue() {
        return source.getValue();
    }

    public final boolean setValue(Object value) {
        return source.setValue(value);
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        source.subscribe(new GuardedCallback(this, listener));
    }

    public final void unsubscribe(Refreshable2 listener) {
        // Guarded callbacks are equal when they wrap the same listener.
        source.unsubscribe(new GuardedCallback(this, listener));
    }

    public final boolean isReady() {
        return source.isReady();
    }

    public final String getDescription() {
        return "Mapped " + converter;
    }

    public final Object[] getChildren() {
        return new Object[] { source };
    }
}
