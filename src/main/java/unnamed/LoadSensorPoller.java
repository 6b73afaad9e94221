/*
 * A one-shot listener on the parent's sensor model. isReady reports whether this sensor's LED
 * status is alarming, and fire then reloads the owning ChildItem. The sensor is checked with
 * Checks.requireNonNull when the poller is constructed.
 */
package unnamed;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.LedStatus;

final class LoadSensorPoller extends OneShotModelListener
{
  private DeviceNode sensor;
  private ChildItem owner;
  
  public LoadSensorPoller(ChildItem owner, DeviceNode sensor)
  {
    super(owner.parent.sensorModel);
    this.owner = owner;
    Checks.requireNonNull(sensor);
    this.sensor = sensor;
  }
  
  public final boolean isReady()
  {
    LedStatus status = owner.parent.sensorModel.getStatus(sensor);
    // the built message is discarded
    new StringBuffer().append(ChildItem.describe(owner)).append(" progress load sensor poll state =").append(status).toString();
    // This returns the status read above, so the poll and the discarded message both use the same
    // snapshot.
    return status.isAlarming();
  }

  public final void fire() {
    ChildItem.reload(owner);
  }
}
