package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * Shows the new session state in the problem indicator panel whenever it changes.
 */
final class ResetAction implements Refreshable2
{
    private ProblemIndicatorPanel panel;

    ResetAction(ProblemIndicatorPanel panel)
    {
        this.panel = panel;
    }

    public final void refresh()
    {
        ProblemIndicatorPanel.applySessionState(panel);
    }
}
