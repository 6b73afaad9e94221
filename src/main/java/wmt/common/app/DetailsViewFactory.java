/*
 * Produces a new DetailsPanel2 from the scope alone on each createView call; the constructor keeps
 * nothing from its owner argument.
 */
package wmt.common.app;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.DetailsPanel2;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class DetailsViewFactory implements ViewFactory
{
    DetailsViewFactory(PluginViewFactory owner)
    {
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        return new DetailsPanel2(scope);
    }
}
