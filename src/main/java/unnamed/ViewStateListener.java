/*
 * Callback interface for view state changes, with one method each for a panel change with a
 * message level, a boolean flag change, and an IP address being added or removed.
 */
package unnamed;

import wmt.common.framework.MessageLevel;

public abstract interface ViewStateListener
{
  public abstract void onPanelChanged(MessageLevel paramMessageLevel);

  public abstract void onFlagChanged(boolean paramBoolean);

  public abstract void onItemAdded(IpAddress paramIpAddress);

  public abstract void onItemRemoved(IpAddress paramIpAddress);
}
