package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.ConnectionContext;
import unnamed.ItemInfo;
import unnamed.ModeOption;
import unnamed.ObjectDispatch;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.BoundedSensor;

import syviza.definition.MibDefinitions;

/**
 * Polls the lower and upper bound options of the protection diagnostics at one location. It runs
 * only while the protection info it depends on is available.
 */
public final class ErrorCounterSensorModel extends AbstractRadioSensorModel implements BoundedSensor {

	private final ValueMapper converter;

	private ModeOption lowerBound = ModeOption.FIRST_OPTION;

	private ModeOption upperBound = ModeOption.FIRST_OPTION;

	public ErrorCounterSensorModel(NamedHandler x, TargetHost scheduler, Locatable sensorLocation, ItemInfo protectionInfo) {
		super(scheduler, sensorLocation, x);
		converter = new SafeValueConverter(this);
		addServiceDependencies(protectionInfo);
	}

	/**
	 * After the superclass has written its fields, the two bound fields are appended to the same
	 * request fragment.
	 */
	public final void handleResult(ConnectionContext fragment) {
		super.handleResult(fragment);
		fragment.addEntry(new AbstractValueField(getDataContext(), MibDefinitions.lowerBoundDef, 0));
		fragment.addEntry(new AbstractValueField(getDataContext(), MibDefinitions.upperBoundDef, 0));
	}

	/**
	 * Both bounds go through the converter, which falls back to FIRST_OPTION; onSensorChanged
	 * fires only when a bound has changed.
	 */
	public final void handleValues(Object[] values) {
		ModeOption lower = (ModeOption) converter.convert(ObjectDispatch.findObject(values, MibDefinitions.lowerBoundDef));
		ModeOption upper = (ModeOption) converter.convert(ObjectDispatch.findObject(values, MibDefinitions.upperBoundDef));
		boolean result = false;
		if (lower != lowerBound) {
			result = true;
			lowerBound = lower;
		}
		if (upper != upperBound) {
			result = true;
			upperBound = upper;
		}
		super.handleValues(values);
		if (result)
			onSensorChanged();
	}

	public final ModeOption getLowerBound() {
		return lowerBound;
	}

	public final ModeOption getUpperBound() {
		return upperBound;
	}
}
