/*
 * Produces an alarm tree panel for the scope after asking PluginViewFactory, with the stored
 * owner, for a node publisher.
 */
package wmt.common.app;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.AlarmTreePanel;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class SetupViewFactory implements ViewFactory
{
    private PluginViewFactory owner;

    SetupViewFactory(PluginViewFactory owner)
    {
        this.owner = owner;
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        // Runs before the panel is constructed, with the same owner, workspace and scope that
        // PublishingViewFactory passes.
        PluginViewFactory.createNodePublisher(owner, workspace, scope);
        return new AlarmTreePanel(scope);
    }
}
