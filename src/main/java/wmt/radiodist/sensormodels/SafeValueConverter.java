/*
 * Maps a field's code to a ModeOption; the constructor ignores its model argument.
 */
package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.ProtocolObject;
import unnamed.ModeOption;

/**
 * Extracts a mode option
 */
final class SafeValueConverter implements ValueMapper {

	SafeValueConverter(ErrorCounterSensorModel sensorModel) {
	}

	public final Object convert(ProtocolObject value) {

		 try {
			return ModeOption.fromCode(((AbstractValueField)
					value).getValue());
		} catch (Exception e) {
			// Any failure, including a wrong field type, yields FIRST_OPTION.
			return ModeOption.FIRST_OPTION;
		}
	}

}
