/*
 * Action listener that asks its owning filter panel to apply its filter each time the action
 * fires.
 */
package portal.diagnostics.ethernet;

import unnamed.ActionEventListener;

/**
 * Applies the filter of the owning panel.
 */
final class ShutdownTask implements ActionEventListener
{
  private EthernetFilterPanel owner;


  private ShutdownTask(final EthernetFilterPanel obj, final byte marker)
  {
    owner = obj;
  }

  public void onAction()
  {
    owner.applyFilter();
  }

  ShutdownTask(final EthernetFilterPanel obj)
  {
    // Passes a zero marker, which the private constructor ignores.
    this(obj, (byte) 0);
  }
}
