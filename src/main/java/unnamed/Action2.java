package unnamed;

import java.util.EventListener;

/**
 * Listener told once per edit that a field's value has changed.
 */
public interface Action2 extends EventListener
{
  public abstract void valueChanged();
}
