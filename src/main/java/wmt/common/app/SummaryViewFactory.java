/*
 * Each createView call returns a new SummaryView for the given scope; the logical component and
 * the PluginViewFactory passed to the constructor are not used.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.views.SummaryView;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class SummaryViewFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new SummaryView(scope);
    }

    SummaryViewFactory(PluginViewFactory pluginFactory)
    {
    }
}
