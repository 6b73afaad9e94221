package unnamed;

import javax.swing.JTabbedPane;

/**
 * Selects a tab once the event queue reaches it: the new panel gets the tab that was selected in
 * the panel it replaces.
 */
final class TabSelectionTask implements Runnable
{
    private final JTabbedPane tabbedPane;
    private final int index;

    TabSelectionTask(final ScreenPanel owner, final JTabbedPane tabbedPane, final int index)
    {
        this.tabbedPane = tabbedPane;
        this.index = index;
    }

    public final void run()
    {
        // No tab was selected in the old panel, or the new one has fewer tabs: nothing to carry over.
        if (this.index >= 0 && this.index < this.tabbedPane.getTabCount())
        {
            this.tabbedPane.setSelectedIndex(this.index);
        }
    }
}
