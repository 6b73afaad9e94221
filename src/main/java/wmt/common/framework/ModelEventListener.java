/*
 * Listener type that receives StatusEvent2 events through one handle method.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface ModelEventListener extends EventListener {
    public abstract void handle(StatusEvent2 event);
}
