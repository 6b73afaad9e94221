/*
 * Returns a new DacSettingsPanel built on the scope's unwrapped form rather than on the scope
 * passed in. The logical component and the constructor argument go unused.
 */
package wmt.common.app;

import portal.diagnostics.dac.DacSettingsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class ChildDiagnosticFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        Scope slotScope = scope.unwrapped();
        return new DacSettingsPanel(slotScope);
    }

    ChildDiagnosticFactory(PluginViewFactory pluginFactory)
    {
    }
}
