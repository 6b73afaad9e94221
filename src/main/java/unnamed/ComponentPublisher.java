/*
 * Handles connection callbacks for an AlarmCircuitPanel. Chosen values go into column 1 of the
 * panel's table, and the linked check is delegated to CircuitConfigView. The connection dialog is
 * given this object as its callback, so the dialog's result comes back through handleValue.
 */
package unnamed;

import javax.swing.JComponent;

final class ComponentPublisher implements ConnectionCallback {
    private AlarmCircuitPanel panel;

    ComponentPublisher(AlarmCircuitPanel panel) {
        this.panel = panel;
    }

    /**
     * Selects the row of the owning panel's table whose column 1 matches the value.
     */
    public final void handleValue(Object o) {
        this.panel.table.setCellValue(1, o);
    }

    public final boolean areLinked(BundleConnectable a, BundleConnectable b) {
        return CircuitConfigView.isSelectionChanged(a, b);
    }

    public final void showConnectionDialog(JComponent component, BundleConnectable pc, BundleConnectable vc, int line) {
        // Passing this lets the task report its choice back to the panel.
        LinkAssignTask at = new LinkAssignTask(this.panel.scope, pc, vc, line, this);
        JComponent jc = component;
        portal.publishers.Operations.showOverComponent(jc, at, false);
    }

}
