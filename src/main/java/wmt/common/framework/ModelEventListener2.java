/*
 * Receives ValueChangedEvent notifications through onModelEvent.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface ModelEventListener2 extends EventListener {

    void onModelEvent(ValueChangedEvent valueChangeEvent);
}
