/*
 * Formats the selected row's duration as whole seconds. It reads DURATION_COLUMN from timeTable at
 * the index cell's row and returns null when the index is -1.
 */
package unnamed;

import java.text.Format;

final class ElapsedTimeFormatter implements portal.publishers.Operation2 {
	private portal.publishers.ValueCell indexSource;
	private portal.publishers.Table timeTable;
	private Format format;

	ElapsedTimeFormatter(TimelineColumns timelineColumns, portal.publishers.ValueCell indexSource, portal.publishers.Table timeTable, Format format) {
		super();
		this.indexSource = indexSource;
		this.timeTable = timeTable;
		this.format = format;
	}

	public final Object operate() {
			ElapsedTimeFormatter elapsedTimeFormatter = this;
			if (((Integer) this.indexSource.getValue()).intValue() == -1) {
				return null;
			}
			Object value = elapsedTimeFormatter.timeTable.getValue(((Integer) this.indexSource.getValue()).intValue(), TimelineColumns.DURATION_COLUMN);
			Decimal value2 = (Decimal) value;
			// Durations are millisecond differences, and integer division truncates them, so
			// 125999 becomes 125 before formatting.
			long seconds = value2.longValue() / 1000;
			Long boxedSeconds = ListBinding.valueOf(seconds);
			return this.format.format(boxedSeconds);
	}
}
