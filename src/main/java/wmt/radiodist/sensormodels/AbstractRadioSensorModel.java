package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;
import unnamed.SlotContext;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.TargetHost;

/**
 * A radio sensor model that polls the controls added with addHandler and passes each control's
 * new timer state to the callbacks registered for it through dispatch.
 */
public abstract class AbstractRadioSensorModel extends AbstractSensorModel implements ResultListener {

	private final PollingSensorModel poller;

	public AbstractRadioSensorModel(TargetHost scheduler, Locatable sensorLocation, NamedHandler x) {
		super(x);
		// Failed reads go to the default failure delegator, which restarts or reports the sensor.
		poller = new PollingSensorModel(this, getDefaultFailureDelegator(), scheduler, sensorLocation);
	}

	/** Adds a control to read; controls are read in the order they were added. */
	protected final void addHandler(SensorDataBuilder handler) {
		getStateDispatcher().addSource(handler);
	}

	/** The slot that this sensor reads. */
	protected final SlotContext getDataContext() {
		return poller.getTimestamp();
	}

	/**
	 * Writes the request fields of every control.
	 */
	public void handleResult(ConnectionContext fragment) {
		getStateDispatcher().forwardRequest(fragment, getDataContext());
	}

	/**
	 * Stores the controls' new states; listeners hear of a change only when a state differs.
	 */
	public void handleValues(Object[] values) {
		boolean changed = getStateDispatcher().updateValues(values);
		onSensorFirstValueArrived();
		if (changed)
			onSensorChanged();
	}

	protected final void onRateChange(int rate) {
		poller.setRate(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		poller.setOneshotMode(oneshotMode);
	}

	protected final void startSensor() {
		poller.start();
	}

	protected final void stopSensor() {
		poller.stop();
	}
}
