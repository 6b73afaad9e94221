package wmt.common.app;

import unnamed.OptionsView;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import portal.publishers.ValueCell;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class ProtectionSelectorFactory
    implements ViewFactory
{

    /**
     * Builds the option cell through the plugin factory's accessor, so the factory must be set at
     * construction.
     */
    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        ValueCell nodeCell = PluginViewFactory.createNodePublisher(owner, component, scope);
        return new OptionsView(scope, nodeCell);
    }

    ProtectionSelectorFactory(PluginViewFactory pluginFactory)
    {
        owner = pluginFactory;
    }

    private PluginViewFactory owner;
}
