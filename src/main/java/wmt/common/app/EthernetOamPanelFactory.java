/*
 * Each createView call returns a new EthernetOamPanel built on the given scope; neither the
 * logical component nor the constructor's PluginViewFactory is used.
 */
package wmt.common.app;

import portal.config.ethernet.erps.EthernetOamPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class EthernetOamPanelFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new EthernetOamPanel(scope);
    }

    EthernetOamPanelFactory(PluginViewFactory pluginFactory)
    {
    }
}
