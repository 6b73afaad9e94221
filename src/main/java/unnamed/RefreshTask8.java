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
        this.panel.alarmTable.refresh();
        final portal.publishers.RowValues rowValues;
        // The write-back runs only when a row is selected and that row's values can be read after
        // the refresh.
        if (this.panel.bottomTablePanel.hasSelection() && (rowValues = AlarmCircuitPanel.access$3000(this.panel)) != null) {
            final portal.publishers.ChoosableTable choosableTable = this.panel.tableSource.getTable();
            final int index = this.panel.bottomTablePanel.getSelectedIndex();
            // The update runs in a transaction, so the table changes in one step.
            PublisherTransactionManager.runInTransaction(new DeferredCellUpdate2(choosableTable, rowValues, index));
        }
    }
    
    RefreshTask8(final AlarmCircuitPanel panel) {
        this(panel, (byte) 0);
    }
}
