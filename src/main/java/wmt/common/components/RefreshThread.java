/*
 * Registers the service lock and clears the refreshing flag. If the settings require a load, it
 * sets the connection target to the current log. It then starts the connection with the active
 * sensors and the settings.
 */
package wmt.common.components;

import unnamed.EventRegistry;

final class RefreshThread
  extends Thread
{
  private MeasurementService owner;
  
  RefreshThread(MeasurementService owner, String suffix)
  {
    super(suffix);
    this.owner = owner;
  }
  
  public final void run()
  {
    EventRegistry.register(MeasurementService.serviceLock);
    MeasurementService.setRefreshing(owner, false);
    if (owner.getSettings().requiresLoad()) {
      owner.connectionModel.setTarget(owner.currentLog);
    }
    owner.connectionModel.startWith(owner.getActiveSensors(), owner.getSettings());
  }
}
