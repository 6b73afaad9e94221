/*
 * Event listener interface with a single callback that receives a ProgressEvent.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface TrackerListener extends EventListener
{
	void trackerEventArrived(ProgressEvent event);
}
