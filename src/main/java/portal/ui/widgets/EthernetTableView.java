/*
 * Operations a table view offers: adding rows for a diagnostic type, reading the selection and row
 * count, locking, resetting and refreshing.
 */
package portal.ui.widgets;

import portal.diagnostics.ethernet.DiagnosticType;

public interface EthernetTableView {
    boolean isEmpty();

    void addRows(DiagnosticType type, Object[] values, boolean flag);

    int getSelectedRow();

    int getRowCount();

    void setEditable(boolean locked);

    void reset();

    void refresh();
}
