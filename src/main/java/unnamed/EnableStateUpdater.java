/*
 * Keeps the alarm circuit panel in step with its source cell. While a connection is present, the
 * main panel is enabled only when sourceBundle is available and true, and the config view is
 * pointed at that connection's table and filtered by its key. With no connection, the panel is
 * disabled.
 */
package unnamed;

final class EnableStateUpdater implements Refreshable2
{
    EnableStateUpdater(AlarmCircuitPanel alarmCircuitPanel)
    {
        owner = alarmCircuitPanel;
    }

    public final void refresh()
    {
        if(owner.sourceCell.isAvailable())
        {
            // The availability test short-circuits, so the Boolean cast runs only when a value
            // exists.
            owner.mainPanel.setEnabled(owner.sourceBundle.isAvailable() && ((Boolean)owner.sourceBundle.getValue()).booleanValue());
            BundleConnectable connectable = ((ConnectionInfo)owner.sourceCell.getValue()).getConnectable();
            owner.configView.setSelection(ModuleCircuitTable.buildTable(owner.scope, connectable), connectable);
            owner.configView.setFilter(new ConnectableKey(connectable));
        } else
        {
            owner.mainPanel.setEnabled(false);
        }
    }

    private AlarmCircuitPanel owner;
}
