/*
 * Radio sensor model that also tracks a lower and an upper limit level. It registers primary and
 * secondary handlers that share one converter, and appends the two limit fields to each request in
 * handleResult. In handleValues it decodes those fields to Level2 values and signals a sensor
 * change only when either level differs from the stored one.
 */
package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.ObjectDispatch;
import unnamed.ConnectionContext;
import unnamed.Level2;

import wmt.common.framework.ControlId;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.TargetHost;

import syviza.definition.MibDefinitions;

/**
 * <p>Title: DualLimitSensorModel</p>
 * <p>Description:  A sensor model with limits</p>
 */
public final class DualLimitSensorModel extends AbstractRadioSensorModel implements DualLimitSource {

	/**
	 * Null until the first response is handled, so the first non-null level counts as a change.
	 */
	private Level2 lowerLimit;
	private Level2 upperLimit;


    public DualLimitSensorModel(TargetHost scheduler, Locatable sensorLocation, NamedHandler x) {
        super(scheduler, sensorLocation, x);

        ObjectValueConverter converter = new ObjectValueConverter(this);
        this.addHandler(DelegatingSensorHandler.createSensor(ControlId.ringControlPrimary,
                MibDefinitions.PRIMARY_VALUE_DEFINITION, MibDefinitions.PRIMARY_STATUS_DEFINITION, converter));
        this.addHandler(DelegatingSensorHandler.createSensor(ControlId.ringControlSecondary,
                MibDefinitions.SECONDARY_VALUE_DEFINITION, MibDefinitions.SECONDARY_STATUS_DEFINITION, converter));
    }



	public final void handleResult(ConnectionContext fragment) {
		super.handleResult(fragment);
		// Added after the superclass entries so that the response carries the limit definitions
		// handleValues looks up.
		AbstractValueField lowerLimit = new AbstractValueField(this.getDataContext(),
				MibDefinitions.LOWER_LIMIT_DEFINITION, 0);
		AbstractValueField upperLimit = new AbstractValueField(this.getDataContext(),
				MibDefinitions.UPPER_LIMIT_DEFINITION, 0);
		fragment.addEntry(lowerLimit);
		fragment.addEntry(upperLimit);
	}


	public final void handleValues(Object[] values) {
		AbstractValueField lowerField = (AbstractValueField)
		ObjectDispatch.findObject(values, MibDefinitions.LOWER_LIMIT_DEFINITION);
		AbstractValueField upperField = (AbstractValueField)
		ObjectDispatch.findObject(values, MibDefinitions.UPPER_LIMIT_DEFINITION);
		Level2 lowerLevel = Level2.fromOrdinal(lowerField.getValue());
		Level2 upperLevel = Level2.fromOrdinal(upperField.getValue());
		boolean result = false;
		// Compared with !=, so only a different Level2 object marks a change.
		if (lowerLevel != this.lowerLimit) {
			result = true;
			this.lowerLimit = lowerLevel;
		}

		if (upperLevel != this.upperLimit) {
			result = true;
			this.upperLimit = upperLevel;
		}

		// The superclass handles the values first, so onSensorChanged fires after its state is
		// updated.
		super.handleValues(values);

		if (result)
			this.onSensorChanged();

	}

	public final Level2 getLowerLimit() {
		return this.lowerLimit;
	}

	public final Level2 getUpperLimit() {
		return this.upperLimit;
	}

}
