package unnamed;

/**
 * Refreshes the alarm table, then re-applies the selected row's values.
 */
final class RefreshTask8 implements Refreshable2
{
    private AlarmCircuitPanel panel;
    
    private RefreshTask8(final AlarmCircuitPanel panel, final byte marker) {
        this.panel = panel;
    }
    
    public final void refresh() {
        this.panel.table.refreshView();
        final portal.publishers.TableRow selected;
        // The write-back runs only when a row is selected and that row's values can be read after
        // the refresh; the values go back into the panel's current table.
        if (this.panel.bottomTablePanel.hasSelection() && (selected = AlarmCircuitPanel.selectedRow(this.panel)) != null
                && this.panel.currentTable instanceof portal.publishers.ChoosableTable) {
            final portal.publishers.RowValues rowValues = new portal.publishers.RowValues(selected.getTable(), selected.getRow());
            final portal.publishers.ChoosableTable choosableTable = (portal.publishers.ChoosableTable) this.panel.currentTable;
            final int index = this.panel.bottomTablePanel.getSelectedIndex();
            // The update runs in a transaction, so the table changes in one step.
            PublisherTransactionManager.runInTransaction(new DeferredCellUpdate2(choosableTable, rowValues, index));
        }
    }
    
    RefreshTask8(final AlarmCircuitPanel panel) {
        this(panel, (byte) 0);
    }
}
