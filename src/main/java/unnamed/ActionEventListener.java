/*
 * Listener interface with one callback, onAction, that is invoked when an action happens.
 */
package unnamed;

import java.util.EventListener;

public interface ActionEventListener extends EventListener
{
  public abstract void onAction();
}
