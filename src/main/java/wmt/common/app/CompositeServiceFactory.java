/*
 * View factory that bundles service entries and hands them, with the session and component, to a
 * new TabPanelHost for each requested view.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

public final class CompositeServiceFactory implements ViewFactory {
    private final ServiceEntry[] members;

    public CompositeServiceFactory(ServiceEntry... members) {
        // The varargs array is stored as given, not copied.
        this.members = members;
    }

    public final PanelProvider createView(Scope session, LogicalComponent2 component) {
        return new TabPanelHost(this, session, component, this.members);
    }
}
