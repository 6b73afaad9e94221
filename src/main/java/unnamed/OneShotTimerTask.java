package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the given task once and then cancels the timer it was scheduled on, so that the timer's
 * thread ends.
 */
public final class OneShotTimerTask extends TimerTask
{
    private final Timer timer;
    private final TimerTask task;

    public OneShotTimerTask(Timer timer, TimerTask task)
    {
        this.timer = timer;
        this.task = task;
    }

    public final void run()
    {
        try
        {
            task.run();
        }
        finally
        {
            timer.cancel();
        }
    }
}
