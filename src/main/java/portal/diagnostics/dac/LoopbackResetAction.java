/*
 * Refreshing sets the owning DiagnosticRestartAction's enabled cell to false.
 */
package portal.diagnostics.dac;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

final class LoopbackResetAction implements Refreshable2 {

    private DiagnosticRestartAction owner;

    LoopbackResetAction(DiagnosticRestartAction lra) {
        owner = lra;
    }

    public void refresh() {
        owner.enabled.setValue(DisplayFlags.box(false));
    }
}
