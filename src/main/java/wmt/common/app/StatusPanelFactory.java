/*
 * Each createView call returns a new StatusPanel for the given scope; the logical component and
 * the PluginViewFactory passed to the constructor are not used.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.views.StatusPanel;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class StatusPanelFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new StatusPanel(scope);
    }

    StatusPanelFactory(PluginViewFactory pluginFactory)
    {
    }
}
