/*
 * Listener that recomputes a CompositeBoolean owner's inner value from a fixed array of input
 * cells each time it is refreshed. If at least one input is settled, the inner value is replaced
 * by a flag derived from its own previous state. If none is settled, the inner value is cleared.
 */
package portal.publishers;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

final class AnyInputListener
    implements Refreshable2{
    
    private ValueCell[] inputs;
    private CompositeBoolean owner;
    
    AnyInputListener(
        final CompositeBoolean owner,
        final ValueCell[] inputs){
        super();
        this.owner = owner;
        this.inputs = inputs;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        ValueCell[] array = this.inputs; 
        int length = array.length;
        boolean anySettled = false;
        int i = 0;
        ValueCell cell;
        // Every input is checked, because the loop does not stop at the first settled one.
        for(; i < length; i++){
            if((cell = array[i]).isSettled()){
                anySettled = true; 
            }
        }
        
        if(anySettled){
            // The result is true only when inner is settled and holds false: settled true gives
            // false, settled false gives true, and unsettled gives false.
            this.owner.inner.setValue(
                DisplayFlags.box(
                    this.owner.inner.isSettled() &&
                    !((Boolean)this.owner.inner.getValue()).booleanValue()));
        }else{
            // Reached when no input is settled, which includes an empty input array.
            this.owner.inner.clearValue();
        }
    }
}
