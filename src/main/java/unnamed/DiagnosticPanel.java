/*
 * Service that exposes a diagnostics panel made by DacDiagnosticsPanel.createPrbs for the given
 * scope. It shows under a fixed title and is marked always available as soon as it is constructed.
 */
package unnamed;

import javax.swing.JComponent;

import portal.diagnostics.dac.DacDiagnosticsPanel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class DiagnosticPanel extends ServiceBase implements Radio {
   private final String title;
   private final DacDiagnosticsPanel panel;

   public DiagnosticPanel(NamedHandler monitor, String title, Scope scope) {
      super(monitor);
      this.title = title;
      this.panel = DacDiagnosticsPanel.createPrbs(scope);
      this.setAlwaysAvailable();
   }

   public final String getTitle() {
      return this.title;
   }

   public final JComponent getComponent() {
      return this.panel.getPanel();
   }
}
