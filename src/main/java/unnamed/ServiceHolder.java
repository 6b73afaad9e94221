/*
 * Immutable pair of a view handler and a tracker listener, each checked to be non-null when
 * assertions are enabled.
 */
package unnamed;

import wmt.common.framework.TrackerListener;

final class ServiceHolder
{
    /**
     * Takes its assertion status from SubscriptionManager, so these checks follow that class's
     * setting.
     */
    private static final boolean assertionsDisabled = !SubscriptionManager.class.desiredAssertionStatus();
    private final ViewContract handler;
    private final TrackerListener context;
    
    public ServiceHolder(final SubscriptionManager subscriptionManager, final ViewContract handler, final TrackerListener context) {
        if (!assertionsDisabled && handler == null) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && context == null) {
            throw new AssertionError();
        }
        this.handler = handler;
        this.context = context;
    }
    
    public final ViewContract getHandler() {
        return this.handler;
    }
    
    public final TrackerListener getContext() {
        return this.context;
    }
}
