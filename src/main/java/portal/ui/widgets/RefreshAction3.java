/*
 * Each refresh calls RadioIntervalPanel.saveInterval for the owner, so every change of the
 * subscribed cells triggers that save.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshAction3
  implements Refreshable2
{
  private RadioIntervalPanel owner;

  RefreshAction3(RadioIntervalPanel owner)
  {
    this.owner = owner;
  }

  public final void refresh()
  {
    RadioIntervalPanel.saveInterval(this.owner);
  }
}
