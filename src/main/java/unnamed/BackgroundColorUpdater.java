/*
 * On refresh, fills the container with the settled alarm severity's color, or with the
 * indeterminate color while the status is unsettled or the container is disabled.
 */
package unnamed;

import wmt.common.framework.AlarmSeverity;

final class BackgroundColorUpdater implements Refreshable2
{
  private StatusCellPanel owner;
  
  BackgroundColorUpdater(StatusCellPanel owner)
  { this.owner = owner; }
  public final void refresh()
  {
    if(owner.statusSource.isSettled() && owner.container.isEnabled())
      owner.container.setBackground(((AlarmSeverity)owner.statusSource.getValue()).getColor());
    else
      owner.container.setBackground(AlarmSeverity.INDETERMINATE.getColor());
  }
}
