package wmt.common.components;

import unnamed.ColorBlinkPublisher;
import unnamed.Refreshable2;

final class OwnerTask implements Refreshable2 {
    private ColorBlinkPublisher task;
    private ComparisonPanel owner;
    OwnerTask(ComparisonPanel owner, ColorBlinkPublisher task) {
        this.owner = owner;
        this.task = task;
    }

    /**
     * Throwables are printed rather than passed on, so one failed timer event does not stop later
     * refreshes.
     */
    public final void refresh() {
        try {
            ComparisonPanel.rebuildView(owner, task);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
