/*
 * A value cell over a fixed list of child cells, whose value, status, readiness and listeners all
 * live in a CompositePublisher2. The constructors collect two or three children, keep them in a
 * list, and bind the publisher to them with a FirstAvailableTask for this object. The children are
 * consulted directly only by isPending and by setValue, which pushes a value into the settled
 * children before storing it in the publisher.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.Refreshable2;

public final class CompositeCondition
    implements ValueCell{

    /**
     * The compound value.
     */
    final CompositePublisher2 state = new CompositePublisher2();

    /**
     * The children, that can be resolved to a compound value.
     */
    final List children = new ArrayList();
    
    /**
     * Fixed at construction and readable by code in this package.
     */
    final boolean matchAll;
    
    private boolean initialized = false;        
    
    public CompositeCondition(
        boolean matchAll,
        final ValueCell first,
        final ValueCell second,
        final ValueCell third){
        // The given matchAll flag is passed on, as in the two-cell constructor.
        this(
            matchAll,
            Arrays.asList(
                new ValueCell[]{
                    first, 
                    second, 
                    third})); 
    }

    public CompositeCondition(
        boolean matchAll,
        final ValueCell first,
        final ValueCell second){
        // The caller's flag and both cells go to the list-based constructor.
        this(
            matchAll,
            Arrays.asList(
                new ValueCell[]{
                    first, 
                    second})); 
    }
    
    /**
     * @param list list of <code>ValueCell</code>s
     */
    private CompositeCondition(
        boolean matchAll,
        final List list){
        this.matchAll = matchAll;
        // The same list serves both as the child list and as the publisher's sources; duplicates
        // are kept.
        this.children.addAll(list);
        // Each element must be a Subscribable; otherwise toArray into a Subscribable array throws
        // ArrayStoreException.
        this.state.bind(
            (Subscribable[])list.toArray(
                new Subscribable[0]), 
            new FirstAvailableTask(this));                                     
    }

    /**
     * @inheritDoc
     */
    public final boolean isSettled(){
        // Settledness comes from the compound value, not from a check over the children.
        return this.state.isSettled();
    }
    
    /**
     * @inheritDoc
     */
    public final boolean isPending(){
        
        // Returns at the first child that is both settled and pending. An unsettled child never
        // counts even if it is pending, and an empty list gives false.
        final Iterator it = this.children.iterator();
        while(it.hasNext()){
            final ValueCell input;
            if((input = (ValueCell)it.next()).
                    isSettled() && input.isPending()){
                return true;
            }
        }
        
        return false;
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
        // Listeners attach to the publisher, not to the children.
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
    public final Object getValue(){
        return this.state.getValue();
    }
    
    /**
     * Passes the value to every settled child, then to the compound value.
     */
    public final boolean setValue(
        final Object value){
        // Unsettled children are skipped and the children's own results are ignored; only the
        // publisher's result is returned.
        final Iterator it = this.children.iterator();
        ValueCell input;
        while(it.hasNext()){
            if((input = (ValueCell)it.next()).isSettled()){
                input.setValue(value);
            }
        }

        return this.state.setValue(value);
    }
}
