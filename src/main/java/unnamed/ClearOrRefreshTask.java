/*
 * When the owner's changes cell is pending, sets it to 1; otherwise clears its value and asks it
 * to refresh.
 */
package unnamed;

final class ClearOrRefreshTask implements Refreshable2
{
    private CircuitMigration owner;
    
    ClearOrRefreshTask(final CircuitMigration owner) {
        this.owner = owner;
    }
    
    @Override
    public final void refresh() {
        if (this.owner.changes.isPending()) {
            this.owner.changes.setValue(NumberUtil.boxInt(1));
        }
        else {
            this.owner.changes.clearValue();
            this.owner.changes.refresh();
        }
    }
}
