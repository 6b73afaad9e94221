package wmt.radiodist.sensormodels;

import unnamed.ScalarBindings;
import unnamed.PublisherDatabase;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.sensormodels.ClockSource;
import wmt.common.sensormodels.ConfigurableSensor;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PairedValueSensor extends ConfigurableSensor {
	private ScalarBindings sensorDelegate = null;

	public PairedValueSensor(
		String displayName,
		PublisherDatabase mibCache,
		Locatable nodeContext,
		NamedHandler selector) {
		super(selector);
		ObjectDef[] specs =
			new ObjectDef[] {
				MibDefinitions.clockSource,
				MibDefinitions.clockRate };
		sensorDelegate =
			new ScalarBindings(
				mibCache,
				nodeContext,
				specs,
				new ReadyCallback2(this));
	}
	protected final void onRateChange(int rate) {
		sensorDelegate.setGeneration(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
			sensorDelegate.setSuspended(oneshotMode);
	}

	protected final void startSensor() {
		sensorDelegate.bind();
	}

	protected final void stopSensor() {
		sensorDelegate.unbind();
	}

	public final void refresh() {
		// Dirty is cleared before the setters run, so isDirty() below reflects only this refresh.
		if (!sensorDelegate.isReady())
			return;
		else
			setDirty(false);
		// An unknown or missing clock source code leaves the mode unchanged. A non-numeric rate is
		// not caught.
		try {
			setMode(
				ClockSource.fromCode(
					((Number) sensorDelegate.getScalar(MibDefinitions.clockSource)).intValue()));
		} catch (Exception ignored) { }

		setRate(((Number) sensorDelegate.getScalar(MibDefinitions.clockRate)).intValue());
		onSensorFirstValueArrived();
		if (isDirty()) 
			onSensorChanged();
	}
}
