package wmt.common.gui.views;

/**
 * Queued while a session is active: the account flags may have changed with the session, so the
 * visibility of the indicators is worked out again.
 */
final class SessionActiveTask implements Runnable
{
    private ProblemIndicatorPanel panel;

    SessionActiveTask(ProblemIndicatorPanel panel)
    {
        this.panel = panel;
    }

    public final void run()
    {
        panel.updateVisibility();
    }
}
