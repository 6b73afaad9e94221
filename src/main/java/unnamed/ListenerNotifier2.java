/*
 * Refresh callback that pushes the event bus's current enabled flag to every component registered
 * with the owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final class ListenerNotifier2 implements Refreshable2 {
  private ContextProviderImpl owner;

  ListenerNotifier2(ContextProviderImpl owner) {
    this.owner = owner;
  }

  public final void refresh() {
    // Looping over a copy keeps changes made to the owner's list during setEnabledState from
    // affecting the loop.
    for (Iterator iterator = new ArrayList(this.owner.components).iterator(); iterator.hasNext();) {
      Refreshable3 component = (Refreshable3)iterator.next();
      component.setEnabledState(this.owner.eventBus.isEnabled());
    }
  }
}
