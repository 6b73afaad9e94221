/*
 * Holds a list of items for observers. setItems replaces the list and refreshes every subscribed
 * observer, getStart and getSize report the list length, and getEnd always returns 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.ListItem;

public final class ItemListModel2 implements DataSeries
{
    private final SortedMultiMap observers;
    private List items;
    private final ContextPair2 dataSource;
    
    public ItemListModel2(final ContextPair2 dataSource) {
        this.observers = new SortedMultiMap();
        this.items = new ArrayList();
        this.dataSource = dataSource;
    }
    
    public final int getStart() {
        // A list set to null reads as size 0.
        return (this.items == null) ? 0 : this.items.size();
    }
    
    public final int getEnd() {
        return 0;
    }
    
    public final int getSize() {
        return this.getStart();
    }
    
    public final ShelfSlot getSourceModel() {
        return this.dataSource.getBinding();
    }
    
    /**
     * The count argument is unused; every observer is refreshed for the new list.
     */
    public final void setItems(final List items, final int n) {
        this.items = items;
        this.observers.forEachValue(new ActionInvoker());
    }
    
    public final void subscribe(final Refreshable2 referenceable) {
        // Every observer is stored under key 0.
        this.observers.put(0, referenceable);
    }
    
    public final void unsubscribe(final Refreshable2 referenceable) {
        this.observers.removeValue(referenceable);
    }
    
    public final boolean isReady() {
        // The model counts as ready once at least one observer is subscribed, whether or not any
        // items are loaded.
        return this.observers.size() != 0;
    }
    
    @Override
    public final Object getValue(final int index) {
        // The cast requires the element to be a ListItem; any other element type throws
        // ClassCastException.
        return (ListItem) this.items.get(index);
    }
}
