package wmt.radiodist.sensormodels;

import unnamed.PairedAddressSource;
import unnamed.IpAddressType;
import unnamed.IpAddress;
import unnamed.ScalarBindings;
import unnamed.PublisherDatabase;
import unnamed.ObjectIdentifier2;
import unnamed.Checks;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.AbstractSensorModel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class DualValueSensor extends AbstractSensorModel implements PairedAddressSource {
	private ScalarBindings sensorDelegate;

	private IpAddress firstValue;

	private IpAddress secondValue;

	public DualValueSensor(
		NamedHandler selector,
		PublisherDatabase mibCache,
		Locatable nodeContext) {
		super(selector);
		ObjectDef[] defs =
			new ObjectDef[] {
				MibDefinitions.firstAddress,
				MibDefinitions.secondAddress };
		sensorDelegate =
			new ScalarBindings(
				mibCache,
				nodeContext,
				defs,
				new ObjectIdentifier2(1),
				new SourceCallback(this));
	}

	protected final void startSensor() {
		sensorDelegate.bind();
	}

	protected final void stopSensor() {
		sensorDelegate.unbind();
	}

	protected final void onRateChange(int rate) {
		sensorDelegate.setGeneration(rate);
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		sensorDelegate.setSuspended(oneshotMode);
	}

	public final void refresh() {
		if (sensorDelegate.isReady()) {
			boolean changed = false;
			IpAddress newFirst =
				parseValue(sensorDelegate.getScalar(MibDefinitions.firstAddress));
			IpAddress newSecond =
				parseValue(sensorDelegate.getScalar(MibDefinitions.secondAddress));
			// Comparison is null-safe, since an unparseable address becomes null. A switch from a
			// valid address to null still counts as a change.
			if (!Checks.equalsNullSafe(newFirst, firstValue)) {
				changed = true;
				firstValue = newFirst;
			}
			if (!Checks.equalsNullSafe(newSecond, secondValue)) {
				changed = true;
				secondValue = newSecond;
			}
			// First-value notice is sent on every refresh with values; the change notice only when
			// an address differs.
			onSensorFirstValueArrived();
			if (changed) 
				onSensorChanged();			
		}
	}

	/**
	 * Any failure, including a value that is not a String, yields null instead of an exception.
	 */
	private static IpAddress parseValue(Object value) {
		try {
			return IpAddress.parse(
					(String) value,
					IpAddressType.ip);
		} catch (Exception ex) {
			return null;
		}
	}

	public final IpAddress first() {
		return firstValue;
	}

	public final IpAddress second() {
		return secondValue;
	}
}
