package unnamed;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Typed event source that delivers ProgressEvent objects to StateEventListener instances.
 */
public final class SpecificEventSupport extends TypedEventSource {
    
    public SpecificEventSupport() {
        super(resolveListenerClass(), resolveEventClass());
    }
    
    protected final void notifyListener(EventListener listener, EventObject event) {
        ((StateEventListener)listener).handleEvent((ProgressEvent)event);
    }

    /**
     * Resolves the class once and caches it in a static field; this is not synchronized, but
     * racing threads would store the same value.
     */
    private static Class resolveListenerClass() {
        Class rootClass = SpecificEventSupport.listenerClass;
        if (rootClass == null) {
            rootClass = new StateEventListener[0].getClass().getComponentType();
            SpecificEventSupport.listenerClass = rootClass;
        }
        return rootClass;
    }

    private static Class resolveEventClass() {
        Class rootClass = SpecificEventSupport.eventClass;
        if (rootClass == null) {
            rootClass = new ProgressEvent[0].getClass().getComponentType();
            SpecificEventSupport.eventClass = rootClass;
        }
        return rootClass;
    }

    private static Class listenerClass;

    private static Class eventClass;
}
