package unnamed;

final class ResultListener implements ValueConsumer 
{
    // object variables
    private ItemListPanel owner;

    // constructor for the listener
    ResultListener( ItemListPanel owner ) 
    {
        this.owner = owner;
    }

    // implementation of the listeners method
    public final void accept( Object value ) 
    {
        // Any other value, null included, clears the selection.
        if( value instanceof ConnectableKey ) 
        {
            // cast the object into a connectable key and select it as a row
            final ConnectableKey row = ( ConnectableKey ) value;
            owner.itemPanel.highlightCircuits( row );
        } 
        else 
        {
            owner.itemPanel.clearHighlights();
        }
    }
}
