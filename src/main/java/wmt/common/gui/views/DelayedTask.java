/*
 * Schedules a RestartTask for the panel on its own Timer to run once after delay seconds,
 * converted to milliseconds; the task is also given the timer.
 */
package wmt.common.gui.views;

import java.awt.Toolkit;
import java.util.Timer;

import unnamed.OneShotTimerTask;

public final class DelayedTask 
{
   
   final ConfigRestorePanel panel;
   private Timer timer;

   public DelayedTask(ConfigRestorePanel panel, int delay)
   {
      this.panel = panel;
      Toolkit.getDefaultToolkit();
      timer = new Timer();
      timer.schedule(new OneShotTimerTask(timer, new RestartTask(this)), delay * 1000);
   }
}
