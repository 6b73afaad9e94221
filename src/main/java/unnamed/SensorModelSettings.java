/*
 * Holds a priority, a clock source model and a oneshot flag for a model service, starting at -1,
 * NONE and false. Each setter notifies only when the value actually changes. Priority and model
 * changes notify with true, the flag with false.
 */
package unnamed;

import wmt.common.framework.ModelService;
import wmt.common.framework.NamedHandler;
import wmt.common.sensormodels.ClockSource;
import wmt.common.sensormodels.ConfigurableSensor2;

public final class SensorModelSettings extends ModelService implements SensorConfig, ConfigurableSensor2 {
  private int index;
  private ClockSource model;
  private boolean flag;

  {
    // -1 is the starting priority, before any setPriority call.
    index = -1;
    model = ClockSource.NONE;
    flag = false;
  }

  public SensorModelSettings(NamedHandler handler) {
    super(handler);
    clearRenewable(false);
  }

  public int getPriority() {
    return index;
  }

  public void setPriority(int priority) {
    if (index != priority) {
      index = priority;
      notifyChanged(true);
    }
  }

  public ClockSource getSensorModel() {
    return model;
  }

  public void setSensorModel(ClockSource wrap) {
    // Null is rejected before any change, so the previous model stays and no notification is sent.
    if (wrap == null) throw new NullPointerException();
    if (model != wrap) {
      model = wrap;
      notifyChanged(true);
    }
  }

  public boolean isOneshotMode() {
    return flag;
  }

  public void setEnabled(boolean bool) {
    if (flag != bool) {
      flag = bool;
      // This is the only setter that notifies with false.
      notifyChanged(false);
    }
  }
}
