/*
 * Tracker listener that hands each progress event to ModelSession.handleProgress along with the
 * session given at construction.
 */
package unnamed;

/*packaged*/ final class TrackerEventForwarder3
  implements wmt.common.framework.TrackerListener
{
  public final void trackerEventArrived(wmt.common.framework.ProgressEvent paramProgressEvent)
  {
    ModelSession.handleProgress(this.owner, paramProgressEvent);
  }

  TrackerEventForwarder3(ModelSession paramTrackerMonitor)
  {
    this.owner = paramTrackerMonitor;
  }

  private ModelSession owner;
}
