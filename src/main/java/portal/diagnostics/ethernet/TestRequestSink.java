/*
 * Implements EthernetTableView only so that addRows can forward its input. Each call wraps the
 * type, rows and flag in a new EthernetRowFilter and stores it in the panel's publisher. The other
 * methods do nothing or return fixed values.
 */
package portal.diagnostics.ethernet;

import portal.ui.widgets.EthernetTableView;

final class TestRequestSink implements EthernetTableView {
    private MacTablePanel panel;

    TestRequestSink(MacTablePanel testPanel) {
        this.panel = testPanel;
    }

    public final void setEditable(boolean editable) {
    }

    public final void addRows( DiagnosticType type, Object[] rows, boolean first ) {
        // Each call replaces the previous filter rather than adding to it.
        panel.publisher.setValue( new EthernetRowFilter( type, rows, first ) );
    }

    public final int getRowCount() {
        return 0;
    }

    public final int getSelectedRow() {
        return 0;
    }

    /**
     * Always false, so StatusPanel.updateStatus takes the NO_CONNECTION branch with selected row 0
     * for this view.
     */
    public final boolean isEmpty() {
        return false;
    }

    public final void reset() {
    }

    public final void refresh() {
    }
}
