/*
 * Runs a LastStateListener once, MeasurementService.timeoutMillis after scheduling, using a
 * non-repeating Swing timer.
 */
package wmt.common.components;

import javax.swing.Timer;

final class DelayedTrigger
{
  private final Timer timer;
  boolean pending;
  final MeasurementService service;
  
  public DelayedTrigger(MeasurementService refresh)
  {
    service = refresh;
    timer = new Timer(MeasurementService.timeoutMillis, new LastStateListener(this, refresh));
    timer.setRepeats(false);
  }
  
  /**
   * Does nothing while the timer is running or a run is pending, so repeated calls within the
   * delay start only one timer.
   */
  public final void schedule()
  {
    if ((!timer.isRunning()) && (!pending)) {
      timer.start();
    }
  }
  
  public final void cancel()
  {
    pending = false;
    timer.stop();
  }
  
  // Marks the trigger as pending; the value argument is not used.
  static boolean setPending(DelayedTrigger trigger, boolean value)
  {
    trigger.pending = true;
    return true;
  }
}
