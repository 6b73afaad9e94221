/*
 * Accepts a context only when it appears in the sorted publisher set of the given portal scope;
 * that sorted model is added to the polling service when the source is built.
 */
package wmt.common.framework;

import java.util.Set;

import unnamed.ModelPollingService;
import unnamed.PortalPublishers;
import unnamed.Scope;

/**
 * Matches contexts against the sorted set of publishers of a scope.
 */
public final class ContextSource extends ModelPollingService implements ComponentFilter {
    @Override
    public final boolean matches(ContextId context) {
        return ((Set) publishers.getSorted().getValue()).contains(context);
    }

    public ContextSource(NamedHandler handler, Scope portalScope) {
        super(handler, null);
        publishers = new PortalPublishers(portalScope);
        addModels(publishers.getSorted());
    }

    private PortalPublishers publishers;
}
