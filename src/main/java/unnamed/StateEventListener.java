/*
 * Listener for progress events, which are delivered one at a time to handleEvent.
 */
package unnamed;

import java.util.EventListener;

public interface StateEventListener extends EventListener
{
    void handleEvent(ProgressEvent event);
}
