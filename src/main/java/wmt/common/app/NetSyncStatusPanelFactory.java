/*
 * Each createView call returns a new NetSyncStatusPanel built on the given scope; the logical
 * component and the PluginViewFactory given to the constructor are unused.
 */
package wmt.common.app;

import unnamed.NetSyncStatusPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class NetSyncStatusPanelFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new NetSyncStatusPanel(scope);
    }

    NetSyncStatusPanelFactory(PluginViewFactory pluginFactory)
    {
    }
}
