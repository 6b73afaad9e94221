package portal.publishers;

import unnamed.Refreshable2;

/**
 * Tells the owner's listeners whenever its table or its row count changes.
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
        this.owner.dispatcher.notifyChanged();
    }
}
