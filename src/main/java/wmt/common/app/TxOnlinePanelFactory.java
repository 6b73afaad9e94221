/*
 * Builds a new TxOnlinePanel from the scope's owner, its inner scope and the logical component,
 * passing all three on. The PluginViewFactory given to the constructor is not kept.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.TxOnlinePanel;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class TxOnlinePanelFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new TxOnlinePanel(scope.getOwner(), scope.getScope(), component);
    }

    TxOnlinePanelFactory(PluginViewFactory pluginFactory)
    {
    }
}
