/*
 * Factory that creates a ValueCheck for a ContextId through the wrapped factory, stores it as the
 * publisher's fallback and returns it. Each call replaces the previous fallback. Any argument or
 * result of another type throws ClassCastException.
 */
package unnamed;

import portal.publishers.ValueCheck;
import wmt.common.framework.ContextId;

final class FallbackFactory implements Factory {
    private Factory factory;
    private DelegatingPublisher publisher;

    FallbackFactory(DelegatingPublisher p, CachedDatabase r, Factory f) {
        this.publisher = p;
        this.factory = f;
    }

    public final Object create(Object value) {
        ContextId context = (ContextId) value;
        this.publisher.fallback = (ValueCheck) this.factory.create(context);
        return this.publisher.fallback;
    }
}
