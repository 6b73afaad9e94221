/*
 * Ties a repeating Swing timer to a component. Each tick goes to an InvokeLaterListener, a
 * RepaintTask is kept as the refresh work, and an ancestor listener is registered on the
 * component, and each of these helpers holds this object to reach the timer, component and task.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.Timer;

public class ComponentRepaintTimer
  {
    JComponent component;
    Timer timer;
    Runnable refreshTask;

    /**
     * The timer fires every millisDelay milliseconds.
     */
    public ComponentRepaintTimer(JComponent component, int millisDelay)
      {
        this.refreshTask = new RepaintTask(this);
        this.component = component;
        this.timer = new Timer(millisDelay, new InvokeLaterListener(this));
        this.timer.setRepeats(true);
        this.component.addAncestorListener(new TimerAncestorListener(this));
      }

    /**
     * The no-argument form sets no component, timer or task, so all three stay null.
     */
    public ComponentRepaintTimer()
      {
      }
  }
