/*
 * Builds a DacDiagnosticsPanel through createPrbs on the scope's unwrapped form, not on the scope
 * given. Unlike DacViewFactory, it makes no disabled-scope check before building.
 */
package wmt.common.app;

import portal.diagnostics.dac.DacDiagnosticsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class DiagnosticTxFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        Scope slotScope = scope.unwrapped();
        return DacDiagnosticsPanel.createPrbs(slotScope);
    }

    DiagnosticTxFactory(PluginViewFactory pluginFactory)
    {
    }
}
