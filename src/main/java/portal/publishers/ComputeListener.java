/*
 * Listener whose refresh forwards to ConvertingTable.notifyListenersOf for the table it was built
 * with.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ComputeListener
    implements Refreshable2{
    
    private ConvertingTable owner;
    
    ComputeListener(
        ConvertingTable owner){
        super();
        this.owner = owner;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        // Nothing is computed here; the static helper on the owner does the work.
        ConvertingTable.notifyListenersOf(this.owner);
    }
}
