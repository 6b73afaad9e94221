/*
 * Event source that delivers GuiStateEvents to registered DdrDelayEstCalState listeners by casting
 * both and calling handleEvent.
 */
package unnamed;

import java.util.EventListener;
import java.util.EventObject;

public final class ListenerEventRelay extends TypedEventSource {

   public ListenerEventRelay() {
      super(DdrDelayEstCalState.class, GuiStateEvent.class);
   }

   protected final void notifyListener(EventListener listener, EventObject objectEvent) {
      ((DdrDelayEstCalState)listener).handleEvent((GuiStateEvent)objectEvent);
   }

}
