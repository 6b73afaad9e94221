package wmt.common.app;

import unnamed.ConfigPanel2;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class EthernetControlsViewFactory
    implements ViewFactory
{

    /**
     * Returns null for a disabled scope, so callers must handle having no view.
     */
    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        if(scope.isDisabled())
            return null;
        return new ConfigPanel2(scope);
    }

    EthernetControlsViewFactory(PluginViewFactory pluginFactory)
    {
    }
}
