package unnamed;

import java.text.NumberFormat;

final class LongFormatOperation implements portal.publishers.Operation2 {

	private portal.publishers.ValueCell valuePublisher;

	LongFormatOperation(portal.publishers.ValueCell valuePublisher) {
		this.valuePublisher = valuePublisher;
	}

// Formats the published value with the default locale's number format
	public final Object operate() {
		final NumberFormat fmt = NumberFormat.getInstance();
		// Drops any fractional part before formatting; for example 1234.9 shows as "1,234" in an
		// English locale.
		return fmt.format(((Decimal)valuePublisher.getValue()).longValue());
	}

}
