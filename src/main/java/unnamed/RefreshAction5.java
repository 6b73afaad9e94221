/*
 * On refresh, tells the source's change support that its value changed.
 */
package unnamed;

final class RefreshAction5 implements Refreshable2
{
  private TwoSlotValue host;
   
  RefreshAction5(TwoSlotValue source)
  { host = source; }
  public final void refresh()
  { host.changes.notifyChanged(); }
}
