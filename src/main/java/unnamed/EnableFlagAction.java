/*
 * Refresh listener that clears the loading and failed flags and marks the sensor page model ready,
 * and only then notifies the model's listeners.
 */
package unnamed;

final class EnableFlagAction
  implements Refreshable2
{
  private SensorPageModel model;

  EnableFlagAction(SensorPageModel model)
  {
    this.model = model;
  }

  public final void refresh()
  {
    SensorPageModel.setLoading(this.model, false);
    this.model.ready = true;
    SensorPageModel.setFailed(this.model, false);
    this.model.notifyModelChangeListeners();
  }
}
