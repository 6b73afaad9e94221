/*
 * A read-only Boolean cell over a changing list of child cells. Each add or clear rebinds the
 * CompositePublisher2 to the current children with an AggregateNotifier. Every state query and
 * subscription is answered by that publisher.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;

public final class ListPublisher
    implements ValueCell{
    
    /**
     * Built with a boxed false; it alone holds the published value.
     */
    final CompositePublisher2 delegate = new CompositePublisher2(DisplayFlags.box(false));
    
    List items = new ArrayList();

    /**
     * @inheritDoc
     */
    public final boolean isSettled(){
        return this.delegate.isSettled();
    }
    
    /**
     * @inheritDoc
     */
    public final boolean isPending(){
        return this.delegate.isPending();
    }

    /**
     * @inheritDoc
     */
    public final MessageBundle getStatus(){
        return this.delegate.getStatus();
    }

    /**
     * @inheritDoc
     */
    public final void subscribe(
        final Refreshable2 listener){
        this.delegate.subscribe(listener);
    }

    /**
     * @inheritDoc
     */
    public final void unsubscribe(
        final Refreshable2 listener){
        this.delegate.unsubscribe(listener);
    }

    /**
     * @inheritDoc
     */
    public final boolean isReady(){
        return this.delegate.isReady();
    }
    
    public final void add(
        final ValueCell cell){
        this.items.add(cell);
        // Rebinding after each change keeps the publisher's sources equal to the list.
        this.refresh();
    }
    
    public final void clear(){
        this.items.clear();
        this.refresh();
    }
    
    private void refresh(){
        // All current items are bound, so after clear the publisher is bound to an empty array.
        this.delegate.bind(
            (Subscribable[])this.items.toArray(new ValueCell[0]),
            new AggregateNotifier(this));                        
    }

    /**
     * @inheritDoc
     */
    public final boolean setValue(
        final Object value){
        // Writes are always refused.
        return false;
    }

    /**
     * @inheritDoc
     */
    public final Object getValue(){
        // The publisher's value must be a Boolean, or the cast fails.
        return (Boolean)this.delegate.getValue();        
    }
}
