package unnamed;

/**
 * Enables the panel only while a connection is chosen and the active flag is available and true,
 * then reloads the circuits for that connection.
 */
final class EnableStateUpdater implements Refreshable2
{
    EnableStateUpdater(AlarmCircuitPanel alarmCircuitPanel)
    {
        owner = alarmCircuitPanel;
    }

    public final void refresh()
    {
        if(owner.selectedConnection.isAvailable())
        {
            owner.mainPanel.setEnabled(owner.activeFlag.isAvailable() && ((Boolean)owner.activeFlag.getValue()).booleanValue());
            BundleConnectable connectable = ((ConnectionInfo)owner.selectedConnection.getValue()).getConnectable();
            owner.circuitView.setCircuits(ModuleCircuitTable.create(owner.circuitContext, connectable), connectable);
            owner.circuitView.setSelectionKey(new ConnectableKey(connectable));
        } else
        {
            owner.mainPanel.setEnabled(false);
        }
    }

    private AlarmCircuitPanel owner;
}
