/*
 * Returns a new ControlPanel for the given scope on each createView call; the logical component
 * and the PluginViewFactory argument are not used.
 */
package wmt.common.app;

import unnamed.ControlPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class ControlPanelFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new ControlPanel(scope);
    }

    ControlPanelFactory(PluginViewFactory pluginFactory)
    {
    }
}
