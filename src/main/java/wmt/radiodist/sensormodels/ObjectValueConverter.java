package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.Level2;
import unnamed.ProtocolObject;

/**
 * Extracts the status level of a limit control
 */
final class ObjectValueConverter implements ValueMapper {

	ObjectValueConverter(DualLimitSensorModel sensorModel) {
	}

	/**
	 * The status field holds the level's ordinal.
	 */
	public final Object convert(ProtocolObject value) {
		return Level2.fromOrdinal(((AbstractValueField) value).getValue());
	}

}
