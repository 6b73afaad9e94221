/*
 * Each createView call returns a new ErpsDiagPanel for the given scope; the logical component and
 * the PluginViewFactory argument are ignored.
 */
package wmt.common.app;

import portal.config.ethernet.erps.ErpsDiagPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class Gev3ViewFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new ErpsDiagPanel(scope);
    }

    Gev3ViewFactory(PluginViewFactory pluginFactory)
    {
    }
}
