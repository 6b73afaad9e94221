/*
 * Wraps a value cell that PublishContext.combineWithMatcher builds from the source and a
 * FallbackFactory, and forwards every ValueCell call to it. check instead goes to the fallback
 * field, so check must not be called while fallback is still null.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.MessageBundle;
import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;

final class DelegatingPublisher implements ValueCheck {
    private final ValueCell wrapped;
    /**
     * This field is package-visible and not final, because it is assigned outside this class.
     */
    ValueCheck fallback;

    public DelegatingPublisher(CachedDatabase database, ValueCell source, Factory factory) {
        // The factory receives this instance before wrapped is assigned, so it must not call the
        // forwarding methods during construction.
        wrapped = PublishContext.combineWithMatcher(source, new FallbackFactory(this, database, factory), ConstantBinding.TRUE, ConstantBinding.TRUE);
    }

    public final Object getValue() {
        return wrapped.getValue();
    }

    public final boolean setValue(Object o) {
        return wrapped.setValue(o);
    }

    public final boolean isSettled() {
        return wrapped.isSettled();
    }

    public final boolean isPending() {
        return wrapped.isPending();
    }

    public final boolean isValid() {
        return wrapped.isValid();
    }

    public final MessageBundle getStatus() {
        return wrapped.getStatus();
    }

    public final void subscribe(Refreshable2 refreshable) {
        wrapped.subscribe(refreshable);
    }

    public final void unsubscribe(Refreshable2 refreshable) {
        wrapped.unsubscribe(refreshable);
    }

    public final boolean isReady() {
        return wrapped.isReady();
    }

    public final boolean isEditable() {
        return wrapped.isEditable();
    }

    public final boolean check(Object o, Refreshable2 refreshable, Refreshable2 outer) {
        return fallback.check(o, refreshable, outer);
    }
}
