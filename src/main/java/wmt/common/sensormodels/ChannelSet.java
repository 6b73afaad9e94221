/*
 * Defines a service model over device channels: it lists its channels, reports each channel's LED
 * status and whether it is active, and checks or filters a channel array under an action mode.
 */
package wmt.common.sensormodels;

import unnamed.ActionMode;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.LedStatus;
import wmt.common.framework.ServiceModel;

public interface ChannelSet extends ServiceModel
{
  public DeviceNode [] getChannels();
  public LedStatus getChannelStatus( DeviceNode channel );
  public boolean isActive();
  public boolean supportsAll( DeviceNode [] channels );
  public DeviceNode [] filterChannels( DeviceNode [] channels, ActionMode mode );
}
