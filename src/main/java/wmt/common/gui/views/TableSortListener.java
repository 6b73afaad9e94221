/*
 * On any model change, re-sorts the table model's rows in place with its sorter and fires a full
 * data-changed event, so listening views reload every row.
 */
package wmt.common.gui.views;

import java.util.Collections;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class TableSortListener implements ModelChangeListener {
    private SortableTableModel tableModel;
    
    TableSortListener(SortableTableModel model) {
        this.tableModel = model;
    }
    public final void modelChanged(AttributeEvent event) {
        Collections.sort(tableModel.rows, tableModel.sorter);
        tableModel.fireTableDataChanged();
    }
}
