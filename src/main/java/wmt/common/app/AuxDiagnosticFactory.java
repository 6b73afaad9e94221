/*
 * Each createView call returns a new AuxDiagnosticsPanel built on the given scope, ignoring the
 * logical component; the PluginViewFactory passed to the constructor is not kept.
 */
package wmt.common.app;

import portal.diagnostics.auxiliary.AuxDiagnosticsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class AuxDiagnosticFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new AuxDiagnosticsPanel(scope);
    }

    AuxDiagnosticFactory(PluginViewFactory pluginFactory)
    {
    }
}
