/*
 * Produces a new FrameView built from the scope alone on every createView call; the constructor
 * stores nothing.
 */
package wmt.common.app;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.FrameView;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class FrameViewFactory implements ViewFactory
{
    FrameViewFactory(PluginViewFactory owner)
    {
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        return new FrameView(scope);
    }
}
