/*
 * A Runnable that repaints the timer's component each time it runs.
 */
package unnamed;

final class RepaintTask implements Runnable
{
  private ComponentRepaintTimer view;

  RepaintTask(ComponentRepaintTimer componentRepaintTimer)
  {
    view = componentRepaintTimer;
  }

  public final void run()
  {
    view.component.repaint();
  }
}
