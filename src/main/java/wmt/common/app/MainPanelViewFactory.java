/*
 * Returns a new MainPanelView for the given scope on each createView call, ignoring both the
 * logical component and the constructor's argument.
 */
package wmt.common.app;

import unnamed.MainPanelView;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class MainPanelViewFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new MainPanelView(scope);
    }

    MainPanelViewFactory(PluginViewFactory pluginFactory)
    {
    }
}
