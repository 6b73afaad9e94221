package wmt.radiodist.sensormodels;

import java.text.DecimalFormat;

import javax.swing.Timer;

import unnamed.PublisherDatabase;
import unnamed.ScalarBindings;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.sensormodels.DoubleValueInterface;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Polls one radio value, the fade margin or the forward power, at one location. Which of the two
 * it reads follows the name its factory gives it. A timer reopens the bindings while the sensor
 * runs, so that a lost backend session is renewed.
 */
public final class RadioDoubleSensorModel extends AbstractSensorModel implements DoubleValueInterface {

	private static final int SESSION_REFRESH_MS = 60000;

	private final ObjectDef valueDef;

	private final ScalarBindings sensorDelegate;

	private final Timer sessionTimer;

	private final DecimalFormat format = new DecimalFormat("0.0");

	private double value;

	public RadioDoubleSensorModel(NamedHandler selector, PublisherDatabase mibCache, Locatable nodeContext) {
		super(selector);
		valueDef = selector.getName().endsWith("AtpcFadeMargin") ? MibDefinitions.fadeMarginColumn
				: MibDefinitions.OUTPUT_POWER;
		sensorDelegate = new ScalarBindings(mibCache, nodeContext, new ObjectDef[] { valueDef },
				new RefreshCallback(this));
		sessionTimer = new Timer(SESSION_REFRESH_MS, new ActionHandler(this));
	}

	public final double getValue() {
		return value;
	}

	public final DecimalFormat getFormat() {
		return format;
	}

	/**
	 * Reads the bound value; nothing is signalled until every bound value is available.
	 */
	final void refreshValue() {
		if (!sensorDelegate.isReady())
			return;
		Object scalar = sensorDelegate.getScalar(valueDef);
		if (!(scalar instanceof Number))
			return;
		double newValue = ((Number) scalar).doubleValue();
		boolean changed = newValue != value || !isValidValueAvailable();
		value = newValue;
		onSensorFirstValueArrived();
		if (changed)
			onSensorChanged();
	}

	/**
	 * Drops and renews the bindings of a running sensor.
	 */
	final void reopenSession() {
		if (!isSensorRunning())
			return;
		sensorDelegate.unbind();
		sensorDelegate.bind();
	}

	protected final void onRateChange(int rate) {
		sensorDelegate.setGeneration(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		sensorDelegate.setSuspended(oneshotMode);
	}

	protected final void startSensor() {
		sensorDelegate.bind();
		sessionTimer.start();
	}

	protected final void stopSensor() {
		sessionTimer.stop();
		sensorDelegate.unbind();
	}
}
