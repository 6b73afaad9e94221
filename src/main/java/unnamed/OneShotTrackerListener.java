package unnamed;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerListener;

/**
 * This listener reacts only to the first finishing event and passes the
 * resulting state to its owner.
 */
final class OneShotTrackerListener implements TrackerListener
{
    private boolean fired;

    private final int expectedState;

    private ModelController owner;

    /**
     * Creates the one-shot state.
     */
    public OneShotTrackerListener(ModelController owner, int expectedState)
    {
        this.owner = owner;

        fired = false;
        this.expectedState = expectedState;
    }

    /**
     * @see wmt.common.framework.TrackerListener#trackerEventArrived(wmt.common.framework.ProgressEvent)
     */
    public void trackerEventArrived(ProgressEvent progressEvent)
    {
        // Once fired, every later event is ignored, including after markFired.
        if (!fired)
        {
            // Types 2 and 3 report the state given at construction.
            if (progressEvent.getType() == 2 ||
                progressEvent.getType() == 3)
            {
                fired = true;

                owner.handleEvent(expectedState);

                return;
            }
            else if (progressEvent.getType() == 4 ||
                progressEvent.getType() == 5)
            {
                fired = true;

                owner.handleEvent(1);
                return;
            }
            return;
        }
    }

    /**
     * Marks the listener as fired.
     */
    public final void markFired()
    {
        // Lets the owner stop this listener from reporting anything.
        fired = true;
    }

    /**
     * The fired status.
     * @return the fired status.
     */
    public final boolean isFired()
    {
        return fired;
    }
}
