/*
 * Builds a PanelHolder around a node publisher that PluginViewFactory makes for the workspace and
 * scope, using the owner kept at construction.
 */
package wmt.common.app;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.ViewFactory;
import unnamed.PanelHolder;

import wmt.common.framework.LogicalComponent2;

final class PublishingViewFactory implements ViewFactory
{
    private PluginViewFactory owner;

    PublishingViewFactory(PluginViewFactory owner)
    {
        this.owner = owner;
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        // Called on every createView, before the holder is paired with the scope's connection.
        ValueCell publisher = PluginViewFactory.createNodePublisher(owner, workspace, scope);
        return new PanelHolder(scope.getConnection(), publisher);
    }
}
