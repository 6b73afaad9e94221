/*
 * Declares a listener that is called with a StatusEvent when a status changes.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface StatusListener extends EventListener
{

    public abstract void onStatusChanged(StatusEvent event);
}
