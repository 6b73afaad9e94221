/*
 * Collects EventHandler3 listeners in a list. Setting an owner records it and then at once creates
 * and starts a SequentialStepRunner over this notifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChangeNotifier
  {
    final List listeners = new ArrayList();
    Lifecycle2 owner;

    public final void addListener(EventHandler3 li)
      {
        this.listeners.add(li);
      }

    public final void setOwner(Lifecycle2 upd)
      {
        this.owner = upd;
        SequentialStepRunner runner = new SequentialStepRunner(this, -1);
        runner.start();
      }
  }
