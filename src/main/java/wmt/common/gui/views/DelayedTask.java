package wmt.common.gui.views;

import java.awt.Toolkit;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Schedules a RestartTask once, after the given number of seconds.
 */
public final class DelayedTask 
{
   
   final ConfigRestorePanel panel;
   private Timer timer;

   public DelayedTask(ConfigRestorePanel panel, int delay)
   {
      this.panel = panel;
      Toolkit.getDefaultToolkit();
      timer = new Timer();
      // The delay is in seconds; 5 gives 5000 ms.
      final TimerTask task = new RestartTask(this);
      timer.schedule(new TimerTask()
      {
         public void run()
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
      }, delay * 1000);
   }
}
