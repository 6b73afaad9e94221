/*
 * Builds a performance view from the physical component type at the workspace's primary physical
 * location and the StateInfo kept at construction.
 */
package wmt.common.app;

import unnamed.Scope;
import unnamed.PerfViewPanel;
import unnamed.PanelProvider;
import unnamed.StateInfo;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final class ComponentViewFactory implements ViewFactory
{
    private StateInfo settings;

    public ComponentViewFactory(StateInfo settings)
    {
        this.settings = settings;
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 workspace)
    {
        // Argument four is 1000 when the settings report enabled, else 3000, checked on each call;
        // argument five works out to 180000.
        return new PerfViewPanel
            (
                scope, workspace.getPhysicalComponentType
                    (
                        workspace.getPrimaryPhysicalLocation()
                    ),
                this.settings,
                this.settings.isEnabled() ? 1000 : 3000,
                3 * 60 * 1000,
                false
            );
    }
}
