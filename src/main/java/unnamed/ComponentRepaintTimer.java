package unnamed;

import javax.swing.JComponent;
import javax.swing.Timer;

public class ComponentRepaintTimer
  {
    JComponent component;
    Timer timer;
    Runnable refreshTask;

    /**
     * millisDelay is not read; the timer always fires every 500 ms.
     */
    public ComponentRepaintTimer(JComponent component, int millisDelay)
      {
        this.refreshTask = new RepaintTask(this);
        this.component = component;
        this.timer = new Timer(500, new InvokeLaterListener(this));
        this.timer.setRepeats(true);
        // The ancestor listener ties the timer to the component being shown or hidden.
        this.component.addAncestorListener(new TimerAncestorListener(this));
      }

    public ComponentRepaintTimer()
      {
      }
  }
