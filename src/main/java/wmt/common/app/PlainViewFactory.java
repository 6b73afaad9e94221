/*
 * Produces a new SchematicPanel on every createView call, built only from the connection taken
 * from the scope.
 */
package wmt.common.app;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.SchematicPanel;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class PlainViewFactory implements ViewFactory
{
    PlainViewFactory(PluginViewFactory owner)
    {
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        return new SchematicPanel(scope.getConnection());
    }
}
