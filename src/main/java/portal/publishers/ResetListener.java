package portal.publishers;

import unnamed.Refreshable2;

/**
 * Resets the owner's rows whenever it is notified.
 */
final class ResetListener
    implements Refreshable2{
    
    private RowListPublisher owner;
    
    ResetListener(RowListPublisher owner){
        super();
        this.owner = owner;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        this.owner.rows.reset();
    }
}
