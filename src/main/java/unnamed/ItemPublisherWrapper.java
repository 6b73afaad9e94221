package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Exposes only the first ContextId of a source list; listener and busy calls pass straight through
 * to the source.
 */
public final class ItemPublisherWrapper implements ValueCell {
    
    private final Factory mapper;
    
    private final ValueCell source;
    
    public ItemPublisherWrapper(Factory mapper, ValueCell source) {
        this.mapper = mapper;
        this.source = source;
    }
    
    // Force update of the object
    public final void update() {
        // Update all items on the list, even if they're not the "current" item
        Iterator iter = ((List)source.getValue()).iterator();
        while (iter.hasNext()) {
            ContextId contextId = (ContextId)iter.next();
            Updatable thisUpdatable = (Updatable)mapper.create(contextId);
            thisUpdatable.update();
        }
    }
    
    // Pass through list stuff
    public final void unsubscribe(Refreshable2 listener) {
        source.unsubscribe(listener);
    }
    
    public final boolean isBusy() {
        return source.isBusy();
    }

    public final boolean isPending() {
        return source.isPending();
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isReady() {
        return source.isReady();
    }
    
    // Pass through list stuff
    public final void subscribe(Refreshable2 listener) {
        source.subscribe(listener);
    }
    
    // True only when the source has a non-empty list
    public final boolean hasValue() {
        if (source.hasValue()) {
            List itemList = (List)source.getValue();
            if (itemList.size() > 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * This view is read-only, so writes are always refused.
     */
    public final boolean setValue(Object obj) {
        return false;
    }
    
    public final boolean isEditable() {
        return false;
    }
    
    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }
    
    // Returns only the first item of the list
    public final Object getValue() {
        return (ContextId) ((List)source.getValue()).get(0);
    }
}
