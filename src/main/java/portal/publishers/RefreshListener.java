/*
 * On refresh, commits the RadioValue's current value, clears its dirty mark, and then refreshes
 * the owner table's view.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class RefreshListener
    implements Refreshable2{
    private RadioValue task;
    private TableRowSet owner;
    
    RefreshListener(
        TableRowSet owner,
        RadioValue task){
        super();
        this.owner = owner;
        this.task = task;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        // The commit comes before clearDirty and before the view refresh, so the view sees the
        // committed value.
        this.task.setCommitted(
            this.task.getValue());

        this.task.clearDirty();        
        this.owner.table.view.refresh();
    }    
}
