/*
 * Returns the basic DacDiagnosticsPanel for a scope, or null when the scope is disabled; the
 * component and constructor argument are unused.
 */
package wmt.common.app;

import portal.diagnostics.dac.DacDiagnosticsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class DacViewFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        // Callers must cope with a null result, because a disabled scope yields no panel.
        if(scope.isDisabled())
            return null;
        return DacDiagnosticsPanel.createBasic(scope);
    }

    DacViewFactory(PluginViewFactory pluginFactory)
    {
    }
}
