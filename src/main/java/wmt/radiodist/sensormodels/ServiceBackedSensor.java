package wmt.radiodist.sensormodels;

import unnamed.IndexedSlot;
import unnamed.ByteArrayKey;
import unnamed.ScalarBindings;
import unnamed.PublisherDatabase;
import unnamed.RstpCapableSetting;
import unnamed.MacAddress;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.sensormodels.MacAddressSensorModel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ServiceBackedSensor extends
		MacAddressSensorModel {
	ScalarBindings sensorDelegate = null;

	private RstpCapableSetting service;

	public ServiceBackedSensor(
			NamedHandler handler,
			PublisherDatabase pdb,
			Locatable nodeLocator,
			RstpCapableSetting service) {
		super(handler);
		this.service = service;
		addServiceDependencies(this.service);
		ObjectDef[] objDefs =
			new ObjectDef[] { MibDefinitions.macAddress };
		sensorDelegate =
			new ScalarBindings(
				pdb,
				nodeLocator,
				objDefs,
				new TimerCallback(this));
	}

	protected final void onRateChange(int rate) {
		sensorDelegate.setGeneration(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		sensorDelegate.setSuspended(oneshotMode);
	}

	/**
	 * Whether a read is needed is decided by the service.
	 */
	protected final boolean isReadNeeded() {
		return service.isOneshotMode();
	}

	protected final void startSensor() {
		sensorDelegate.bind();
	}

	protected final void stopSensor() {
		sensorDelegate.unbind();
	}

	void onDelegateChanged() {
		if (sensorDelegate.isReady()) {
			try {
				// Bytes rejected by MacAddress fall back to IndexedSlot.DEFAULT instead of keeping
				// the old address.
				setAddress(new MacAddress(((ByteArrayKey) sensorDelegate.getScalar(MibDefinitions.macAddress)).getBytes()));
			} catch (IllegalArgumentException ex) {
				setAddress(new MacAddress(IndexedSlot.DEFAULT));
			}
			onSensorFirstValueArrived();
			onSensorChanged();
		}
	}
}
