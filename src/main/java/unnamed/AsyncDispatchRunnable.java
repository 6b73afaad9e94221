package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Operations;

/**
 * Runs the given task through a dialog on the main frame.
 */
final class AsyncDispatchRunnable implements Runnable
{
    private OperandRunnable task;

    AsyncDispatchRunnable(ResolveTask owner, OperandRunnable task)
    {
        // Only the task is kept; the owner is not stored.
        this.task = task;
    }

    public final void run()
    {
        // Shows the task in a dialog owned by the main frame.
        Operations.showDialog(task,
            Strings.TASK_DIALOG_TITLE.format(new String[0]),
            MainFrame.getMainFrame());
    }
}
