package portal.publishers;

import unnamed.Decimal;
import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Publishes the change of the first value divided by the change of the second value between two
 * successive trigger refreshes.
 */
public final class RateOfChangePublisher
    implements ValueCell, DescribedNode
{
    /**
     * Holds the computed rate of change.
     */
    final CompositePublisher2 tracker;
    final ValueCell first;
    final ValueCell second;
    
    /**
     * Indicates refresh of the rate of change.  
     */
    private final Subscribable trigger;
    
    /**
     * Listens for the trigger.
     */
    private final Refreshable2 callback = new RefreshAction(this);

    /**
     * Required to calculate the change, if any.
     */
    Decimal previousFirst;
    Decimal previousSecond;

    /**
     * Initializes the change value for default.
     * 
     * @param first the first value
     * @param second the second value
     * @param trigger indicates update of the values
     */
    public RateOfChangePublisher(ValueCell first, ValueCell second, Subscribable trigger){
        this.first = first;
        this.second = second;
        this.trigger = trigger;
        
        // The tracker subscribes to both inputs so its ready and settled state follows them; its
        // own callback does nothing, and the value is only set by the trigger path.
        tracker = new CompositePublisher2(
            new Subscribable[]{
                this.first,
                this.second},
            new NoopCallback());
    }
    
    /**
     * Forgets the previous values and clears the rate.
     */
    final void reset(){
        // Both previous values must be cleared together, because a rate needs a pair of earlier
        // readings.
        previousFirst = null;
        previousSecond = null;
        tracker.clearValue();
    }    

    public final boolean isSettled(){
        return tracker.isSettled();
    }

    /**
     * Register the given listener.
     */
    public final void subscribe(final Refreshable2 listener){
        
        // Initial subscription: connect up to the update trigger.
        if(!tracker.isReady()){
            trigger.subscribe(callback);
        }
        
        // Register the given listener.
        tracker.subscribe(listener);
    }

    /**
     * Unregister the given listener.
     */
    public final void unsubscribe(final Refreshable2 listener){
        
        // Last to unsubscribe: disconnect from the trigger and forget the values.
        tracker.unsubscribe(listener);

        // After the last listener leaves, the trigger is dropped and the stored readings are
        // cleared, so a later subscriber starts from a fresh pair.
        if(!tracker.isReady()){
            trigger.unsubscribe(callback);
            reset();
        }
    }
    
    /**
     * @inheritDoc
     */
    public final boolean isReady(){
        return tracker.isReady();
    }
    
    /**
     * Readonly.
     */
    public final boolean isPending(){
        return false;
    }
    
    /**
     * @inheritDoc
     */
    public final MessageBundle getStatus(){
        return tracker.getStatus();
    }
    
    /**
     * @inheritDoc
     */
    public final String getDescription(){
        return null;
    }
    
    /**
     * @inheritDoc
     */
    public final Object[] getChildren(){
        return new Subscribable[]{
            first, 
            second
        };
    }

    /**
     * Readonly.
     */
    public final boolean setValue(
        final Object value){
        throw new UnsupportedOperationException();
    }

    /**
     * @inheritDoc
     */
    public final Object getValue(){
        // The tracker only ever receives Decimal results, so this cast holds unless the tracker
        // was given some other value.
        return (Decimal)tracker.getValue();
    }

    /**
     * Computes the change of the first value per change of the second value
     * since the previous update.
     */
    static void updateRate(final RateOfChangePublisher publisher){
        // If either input is unsettled, the stored readings are cleared, so the rate after
        // recovery needs two new readings.
        if(publisher.first.isSettled() && publisher.second.isSettled()){
            final Decimal currentSecond;
            // An unchanged second value is skipped; this avoids dividing by a zero change.
            // Example: second 10 to 10 is ignored, while 10 to 12 with first 4 to 10 gives 6/2 =
            // 3.
            if(!(currentSecond = (Decimal)publisher.second.getValue()).equals(publisher.previousSecond)){
                final Decimal currentFirst = (Decimal)publisher.first.getValue();
                // The first reading after a reset only records a baseline and publishes nothing.
                if(publisher.previousFirst != null && publisher.previousSecond != null){
                    final Decimal secondChange = currentSecond.subtract(publisher.previousSecond);
                    final Decimal firstChange = currentFirst.subtract(publisher.previousFirst);
                    publisher.tracker.setValue(firstChange.divide(secondChange));
                }
                // Readings are stored only when the second value moved, so the next change is
                // measured from the last published point.
                publisher.previousFirst = currentFirst;
                publisher.previousSecond = currentSecond;
                return;
            }
        }else{
            publisher.reset();
        }
    }
}
