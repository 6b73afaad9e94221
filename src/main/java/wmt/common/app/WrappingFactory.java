/*
 * Forwards each createView call unchanged to the factory given at construction and returns its
 * result, null included; the PluginViewFactory argument is not stored.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class WrappingFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return delegate.createView(scope, component);
    }

    WrappingFactory(PluginViewFactory pluginFactory, ViewFactory wrappedFactory)
    {
        delegate = wrappedFactory;
    }

    private ViewFactory delegate;
}
