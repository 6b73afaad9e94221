/*
 * Deletes the rows selected in the result grid from the column table, then moves the grid's
 * current row; the column table is the action's only operand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.Stateful;

final class SelectRowsAction implements OperandRunnable {
    private final ResultGrid table;
    private final ChoosableTable column;
    private ChannelPanel channelPanel;

    public SelectRowsAction(ChannelPanel build, ChoosableTable column, ResultGrid table) {
        this.channelPanel = build;
        this.column = column;
        this.table = table;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.column};
    }

    public final void run() {
        // With nothing selected the action does nothing.
        int[] selections = this.table.getTable().getSelectedRows();
        if (selections.length != 0) {
            // The next row is worked out before removal, while the selection indices still match
            // the table.
            RowValues nextRow = ChannelPanel.rowForSelection(this.channelPanel, selections, this.column);
            List rows = new ArrayList();
            int count = selections.length;

            for (int index = 0; index < count; ++index) {
                int sel = selections[index];
                // When subtotals are shown, the grid has one extra row above the data, so selected
                // grid row 3 maps to table row 2.
                rows.add(NumberUtil.boxInt(this.channelPanel.config.showSubtotals ? sel - 1 : sel));
            }

            RowUtils.removeRows(this.column, rows);
            if (nextRow != null) {
                this.table.setCurrentRow(nextRow);
            } else if (this.column.getRowCount() > 0 && rows.size() == 1 && ((Integer) rows.get(0)).intValue() >= this.column.getRowCount()) {
                this.table.setCurrentRow(new RowValues(this.column, this.column.getRowCount() - 1));
            }
        }
    }
}
