package wmt.common.gui.views;

import wmt.common.app.ConfigArchive;
import wmt.common.app.ProgressListener;

/**
 * Shows the progress of a configuration restore in the panel; once it is complete the panel says
 * so and starts checking, every few seconds, whether the account has been locked.
 */
final class ProgressHandler implements ProgressListener
{
    private ConfigRestorePanel owner;
    private ConfigArchive archive;

    ProgressHandler(ConfigRestorePanel owner, ConfigArchive archive)
    {
        this.owner = owner;
        this.archive = archive;
    }

    public final void onProgress(int percent)
    {
        owner.setProgress(percent);
    }

    public final void onComplete()
    {
        owner.showRestoreComplete();
        new DelayedTask(owner, 5);
    }
}
