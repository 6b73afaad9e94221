/*
 * Passes each createView call straight through to the factory it wraps, with the same scope and
 * component. It adds no condition or change of its own, and the PluginViewFactory is not kept.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class FilteredFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return delegate.createView(scope, component);
    }

    FilteredFactory(PluginViewFactory pluginFactory, ViewFactory wrappedFactory)
    {
        delegate = wrappedFactory;
    }

    private ViewFactory delegate;
}
