/*
 * Refresh callback that sets the target composite publisher to true through setValueOrClear; the
 * panel passed to the constructor is not kept.
 */
package unnamed;

import portal.publishers.CompositePublisher2;

final class TrueSetterAction
  implements Refreshable2
{
  private CompositePublisher2 target;

  TrueSetterAction(SettingsPanel3 paramSettingsPanel3, CompositePublisher2 paramCompositePublisher2)
  {
    this.target = paramCompositePublisher2;
  }

  public final void refresh()
  {
    this.target.setValueOrClear(DisplayFlags.box(true));
  }
}
