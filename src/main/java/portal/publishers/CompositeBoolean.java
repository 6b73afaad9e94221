package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * A boolean that flips each time any of its inputs changes while one of them is settled, so that
 * whatever depends on it is recomputed; it has no value while every input is unsettled.
 */
public final class CompositeBoolean implements ValueCell, DescribedNode {
    final CompositePublisher2 inner;

    public CompositeBoolean(ValueCell... inputs) {
        inner = new CompositePublisher2(inputs, new AnyInputListener(this, inputs));
    }

    public final Object getValue() {
        return inner.getValue();
    }

    public final boolean setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final boolean isSettled() {
        return inner.isSettled();
    }

    public final boolean isPending() {
        return inner.isPending();
    }

    public final MessageBundle getStatus() {
        return inner.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        inner.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        inner.unsubscribe(listener);
    }

    public final boolean isReady() {
        return inner.isReady();
    }

    public final String getDescription() {
        return "AnyChange";
    }

    public final Object[] getChildren() {
        return inner.getChildren();
    }
}
