/*
 * Converts a Decimal to a Boolean for display. Zero gives false; any other value is turned into a
 * ShelfSlot by code, compared with the publishers' config, and boxed through DisplayFlags. convert
 * returns null for any input.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class QualityMapper implements ValueConverter {
	private TimeBoundPublishers  publishers;

	private QualityMapper(TimeBoundPublishers datePanel, byte b) {
		this.publishers = datePanel;
	}

	
	public final Object invoke(Object input) {
		Decimal data;
		data = (Decimal) input;
		int value;
		if ((value = data.intValue()) == 0) {
			return Boolean.FALSE;
		} else {
			return DisplayFlags
					.box(publishers.config.equals(ShelfSlot
							.fromCode(value)));
		}
	}

	public final Object convert(Object input) {
		return null;
	}

	QualityMapper(TimeBoundPublishers b) {
		this(b, (byte) 0);
	}
}
