package unnamed;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Typed event source that delivers ProgressEvent objects to StateEventListener instances.
 */
public final class SpecificEventSupport extends TypedEventSource {
    
    public SpecificEventSupport() {
        super(StateEventListener.class, ProgressEvent.class);
    }
    
    protected final void notifyListener(EventListener listener, EventObject event) {
        ((StateEventListener)listener).handleEvent((ProgressEvent)event);
    }
}
