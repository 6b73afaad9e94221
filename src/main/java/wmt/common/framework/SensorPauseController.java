/*
 * Lifecycle adapter that pauses and resumes a sensor model through its shared
 * _pendingRequestsPaused flag: start sets it and deactivates the sensor, stop reactivates while
 * the flag is set, and reset clears it, deactivates and reports the service unavailable.
 */
package wmt.common.framework;

/**
 * Relays pause/resume events to a sensor model.
 */
final class SensorPauseController implements Lifecycle {
    private AbstractSensorModel sensorModel;

    private SensorPauseController(AbstractSensorModel model, byte marker) {
        sensorModel = model;
    }

    public final void start() {
        // The guard makes a repeated start while paused do nothing.
        if (!sensorModel._pendingRequestsPaused) {
            sensorModel._pendingRequestsPaused = true;
            sensorModel.deactivateSensor();
        }
    }

    public final void stop() {
        if (sensorModel._pendingRequestsPaused) {
            sensorModel.activateSensor();
        }
    }

    public final void reset() {
        if (sensorModel._pendingRequestsPaused) {
            sensorModel._pendingRequestsPaused = false;
            sensorModel.deactivateSensor();
            sensorModel.onServiceUnavailable();
        }
    }

    SensorPauseController(AbstractSensorModel model) {
        this(model, (byte) 0);
    }
}
