/*
 * A read-only sublist of an IndexedStore that holds only the values lying between a lower and an
 * upper bound cell, as judged by a comparator. A CompositePublisher2 watches the two bounds and
 * the source through a RefreshTask. filterInRange stores the resulting list in the publisher or
 * clears it. Every read, such as getAt and size2, comes from that stored list, not from the
 * source.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

public final class RangeFilteredList
    implements IndexedStore, DescribedNode{ 

    final CompositePublisher2 state = new CompositePublisher2();
    
    final Comparator comparator;
    
    final ValueCell lowerBound;
    final ValueCell upperBound;
    final IndexedStore source;
    
    public RangeFilteredList(
        final Comparator comparator,
        final ValueCell lowerBound,
        final ValueCell upperBound,
        final IndexedStore source){        
        super();
        this.comparator = comparator;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.source = source;
        // The three watched sources; a change in any of them can lead to a new filtered list.
        this.state.setSourcesWith(
            new RefreshTask(this),
            lowerBound,
            upperBound,
            source);
    }

    /**
     * @inheritDoc
     */
    public final Object getAt(
        final int index){
        // Indexes the stored filtered list, so index 0 is the first in-range value, not the first
        // source value.
        return ((List)this.state.getValue()).get(index);
    }
    
    /**
     * @inheritDoc
     */
    public final int size2(){
        return ((List)this.state.getValue()).size();
    }

    /**
     * @inheritDoc
     */
    public final boolean setAt(
        final int index, 
        final Object value){
        // Writing is not supported; with assertions off, the call just returns false.
        assert false;
        return false;
    }

    /**
     * @inheritDoc
     */
    public final boolean isSettled(){
        return this.state.isSettled();
    }
    
    /**
     * @inheritDoc
     */
    public final boolean isPending(){
        // Pending when any watched source is pending.
        return this.state.anyPending();
    }    
    
    /**
     * @inheritDoc
     */
    public final MessageBundle getStatus(){
        return this.state.getStatus();
    }

    /**
     * @inheritDoc
     */
    public final void subscribe(final Refreshable2 listener){
        this.state.subscribe(listener);
    }

    /**
     * @inheritDoc
     */
    public final void unsubscribe(final Refreshable2 listener){
        this.state.unsubscribe(listener);
    }    

    /**
     * @inheritDoc
     */
    public final boolean isReady(){
        return this.state.isReady();
    }
    
    /**
     * @inheritDoc
     */
    public final Object[] getChildren(){
        return this.state.getChildren();
    }
    
    public final String getDescription(){
        return "Sublist:";
    }

    /**
     * Collects the source values that lie between the bounds, inclusive.
     */
    static void filterInRange(final RangeFilteredList list){
        // Filtering runs only when every watched source is settled; otherwise the stored list is
        // cleared.
        if(list.state.allSettled()){
            final Object lower = list.lowerBound.getValue();
            final Object upper = list.upperBound.getValue();
            final List values = new ArrayList();
            for(int i = 0; i < list.source.size2(); i++){
                final Object value = list.source.getAt(i);
                // Both bounds are inclusive and source order is kept; for example, bounds 2 and 5
                // over 1, 2, 4, 6, 5 give 2, 4, 5.
                if(list.comparator.compare(lower, value) <= 0 &&
                        list.comparator.compare(upper, value) >= 0){
                    values.add(value);
                }
            }
            // A new list is stored on each pass, and the return skips the clear below.
            list.state.setValue(values);
            return;
        }
        list.state.clearValue();
    }
}
