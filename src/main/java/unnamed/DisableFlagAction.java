/*
 * Refresh listener that clears the loading and failed flags and marks the sensor page model not
 * ready, and only then notifies the model's listeners.
 */
package unnamed;

final class DisableFlagAction
  implements Refreshable2
{
  private SensorPageModel model;

  DisableFlagAction(SensorPageModel model)
  {
    this.model = model;
  }

  public final void refresh()
  {
    SensorPageModel.setLoading(this.model, false);
    this.model.ready = false;
    SensorPageModel.setFailed(this.model, false);
    this.model.notifyModelChangeListeners();
  }
}
