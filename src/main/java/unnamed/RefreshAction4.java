package unnamed;

final class RefreshAction4 implements Refreshable2 
{
    // object variables
    private ValueHolder4 owner;

    // constructor for the action
    RefreshAction4( ValueHolder4 owner ) 
    {
        this.owner = owner;
    }

    // refresh method
    public final void refresh() 
    {
        // Refreshes the sink only once the source has settled, otherwise it does nothing.
        if( owner.source.isSettled() ) 
        {
            // only refresh the subject if the object has settled
            owner.sink.refresh();
        }
    }
}
