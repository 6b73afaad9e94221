/*
 * Base for sensor-backed models: it tracks whether a valid sensor value exists, whether the sensor
 * runs, its rate and one-shot mode, while subclasses supply startSensor, stopSensor and the change
 * hooks. When the service is prepared, the stored value may be dropped, readiness is reported at
 * once if a valid value remains, and then the sensor is started or the value is marked valid
 * directly. The first value, reported through onSensorFirstValueArrived, makes the model valid,
 * stops the sensor in one-shot mode, starts listening to monitored models and sends change events;
 * onSensorChanged only sends events. Cancelling stops listening and stops the sensor.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.IllegalInputException;

import wmt.radiodist.sensormodels.LocationDataWriter;
import wmt.radiodist.sensormodels.SensorDataDispatcher;

public abstract class AbstractSensorModel extends AbstractModel implements UpdatableSensor {

  /**
   * _valueReady is cleared by setSensorInvalid and set by onSensorValid; _sensorReset starts true
   * and is cleared only by onSensorValid, so no value counts as valid before the first one
   * arrives.
   */
  private boolean _valueReady = false;
  private boolean _sensorReset = true;
  private boolean _sensorRunning = false;
  private int _rate = 0;
  private final List _multipleSensorNames = new ArrayList();
  private boolean _isOneshot = false;
  private boolean _isAlwaysValid = false;
  private boolean _invalidateOnDemand = false;
  /**
   * Package-visible; activateSensor clears it each time it actually starts the sensor.
   */
  boolean _pendingRequestsPaused = false;

  @Override
  public final boolean isModelValid() {
    return super.isModelValid();
  }
  /*
   * A valid value is available once a first sensor value has arrived and the
   * sensor has not been invalidated since.
   */
  public final synchronized boolean isValidValueAvailable() {
    if (!_valueReady || _sensorReset) {
      return false;
    }
    return true;
  }

  public final synchronized void setOneshotMode(boolean oneShot) {
    setOneshotMode(oneShot, true);
  }

  private synchronized void setOneshotMode(boolean oneShot, boolean invalidateOnDemand) {
    // _invalidateOnDemand becomes true on the first call, so after that a call with the current
    // mode returns without invoking onOneshotModeChange again.
    if (oneShot == _isOneshot && isInvalidateOnDemand()) {
      return;
    }
    _isOneshot = oneShot;
    _invalidateOnDemand = true;
    onOneshotModeChange(_isOneshot);
  }

  public final synchronized boolean isOneshotMode() {
    return _isOneshot;
  }

  private boolean isInvalidateOnDemand() {
    return _invalidateOnDemand;
  }

  @Override
  protected void onPrepareService() {
    // When set, the stored value is dropped so a fresh reading is required, and the readiness step
    // below is then skipped because no valid value remains.
    if (isInvalidateOnDemand()) {
      setSensorInvalid();
    }
    if (isValidValueAvailable()) {
      onSensorReady();
      sendModelChangeEvents();
    }
    // Subclasses that return false from isReadNeeded get their value marked valid without starting
    // the sensor.
    if (isReadNeeded()) {
      activateSensor();
    } else {
      onSensorValid();
    }
  }

  @Override
  protected void onRenewServiceInformation() {
    setSensorInvalid();
  }

  @Override
  protected final void onCancelService() {
    stopListeningToMonitoredModels();
    deactivateSensor();
  }

  public final LocationDataWriter getDefaultFailureDelegator() {
    return _defaultFailureDelegator;
  }

  private void onSensorValid() {
    // Acts only on the change from not valid to valid, so repeated first-value reports do not
    // resend readiness.
    boolean sensorWasReady = isValidValueAvailable();
    if (!sensorWasReady) {
      synchronized (this) {
        _valueReady = true;
        _sensorReset = false;
      }
      if (isOneshotMode()) {
        deactivateSensor();
      }
      onSensorReady();
      sendModelChangeEvents();
    }
  }

  private void onSensorReady() {
    startListeningToMonitoredModels();
    onServiceReady();
  }

  public final void onSensorChanged() {
    sendModelChangeEvents();
  }

  public final void onSensorFirstValueArrived() {
    onSensorValid();
  }

  protected final void setSensorInvalid() {
    synchronized (this) {
      _valueReady = false;
    }
  }

  public final void changeSensorRate(int newRateMS) {
    // Only negative rates are rejected; zero is accepted and passed to onRateChange.
    if (newRateMS <= 0 && newRateMS != 0) {
      throw new IllegalInputException("rate invalid");
    }
    synchronized (this) {
      _rate = newRateMS;
    }
    onRateChange(newRateMS);
  }

  public final synchronized int getSensorRate() {
    return _rate;
  }

  protected boolean isReadNeeded() {
    return true;
  }

  protected abstract void startSensor();

  protected abstract void stopSensor();

  public final synchronized boolean isSensorRunning() {
    return _sensorRunning;
  }

  protected abstract void onRateChange(int newRateMS);

  protected abstract void onOneshotModeChange(boolean oneshotActivated);

  final void activateSensor() {
    if (!isSensorRunning()) {
      _pendingRequestsPaused = false;
      synchronized (this) {
        // Marked running before startSensor is called, so a call back into activateSensor from
        // startSensor does nothing.
        _sensorRunning = true;
      }
      startSensor();
    }
  }

  final void deactivateSensor() {
    if (isSensorRunning()) {
      stopSensor();
      synchronized (this) {
        _sensorRunning = false;
      }
    }
  }

  private void fireNamedModelChangeEvent() {
    notifyModelChangeListeners();
  }
  /*
   * Notifies the model change listeners once per registered sensor name, or
   * once if no sensor names are registered.
   */
  private void sendModelChangeEvents() {
    boolean hasMultipleNames;
    synchronized (this) {
      hasMultipleNames = _multipleSensorNames.size() > 0;
    }
    if (hasMultipleNames) {
      Iterator it = _multipleSensorNames.iterator();
      while (it.hasNext()) {
        it.next();
        fireNamedModelChangeEvent();
      }
    } else {
      getName();
      fireNamedModelChangeEvent();
    }
  }

  public final void updateSensor() {
    // Restarts the sensor without checking or changing the running flag.
    stopSensor();
    startSensor();
  }

  public final void setErrorAction(
    int sensorFailureCode,
    ReadyListener errorAction) {
    _defaultFailureDelegator.registerHandler(sensorFailureCode, errorAction);
  }

  /**
   * Field initializers run before the constructor body, so the watchdog already exists when the
   * constructor subscribes the pause controller.
   */
  private final SensorWatchdog _defaultFailureDelegator =
    new SensorWatchdog(this);

  /** The state callbacks registered per control id. */
  private final SensorDataDispatcher _stateDispatcher = new SensorDataDispatcher();

  /**
   * Registers the callback with the states of the given control; a null callback is ignored.
   */
  public final void dispatch(StateCallback callback, ControlId controlId) {
    _stateDispatcher.addListener(callback, controlId);
  }

  /** The dispatcher that holds the callbacks registered through dispatch. */
  protected final SensorDataDispatcher getStateDispatcher() {
    return _stateDispatcher;
  }

  public AbstractSensorModel(NamedHandler modelName) {
    super(modelName);
    addServiceManagerSubscriber(new SensorPauseController(this));
  }
}
