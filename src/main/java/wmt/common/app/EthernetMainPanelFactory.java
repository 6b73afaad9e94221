/*
 * Builds a new EthernetMainPanel from the scope split into its owner and its inner scope, which
 * the panel takes as separate arguments. The logical component is not passed on.
 */
package wmt.common.app;

import portal.diagnostics.ethernet.EthernetMainPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class EthernetMainPanelFactory
    implements ViewFactory
{

    EthernetMainPanelFactory(PluginViewFactory pluginFactory)
    {
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new EthernetMainPanel(scope.getOwner(), scope.getScope());
    }
}
