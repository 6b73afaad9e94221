/*
 * Runnable that, for each selected row id in order, sets the remoteConnectableKey column of the
 * owner's current table to ConnectionInfo.makeNone(false); an empty id array changes nothing.
 */
package unnamed;

final class SelectionTask implements Runnable {
    private int[] selectedIds;
    private SelectedRowsListener owner;

    SelectionTask(SelectedRowsListener owner, int[] selectedIds) {
        this.owner = owner;
        this.selectedIds = selectedIds;
    }

    public final void run() {
        int[] ids;
        int count = (ids = this.selectedIds).length;

        for(int i = 0; i < count; ++i) {
            int id = ids[i];
            this.owner.owner.currentTable.setValue(id, ModuleCircuitTable.remoteConnectableKey, ConnectionInfo.makeNone(false));
        }

    }
}
