/*
 * Copies the selected row's start time, end time and duration into rowList at the same index. It
 * reads start time from timeSeries, end time from endTimeTable and duration from durationTable,
 * all at the index cell's row, and getOperands lists the cells involved.
 */
package unnamed;

final class RowUpdater implements portal.publishers.OperandRunnable {
	private portal.publishers.ValueCell indexSource;
	private portal.publishers.ExtendedRows timeSeries;
	private portal.publishers.Table startTimeTable;
	private portal.publishers.Table endTimeTable;
	private portal.publishers.ChoosableTable rowList;
	private portal.publishers.Table durationTable;
	private TimelineColumns context;

	RowUpdater(TimelineColumns timelineColumns, portal.publishers.ValueCell indexSource, portal.publishers.ExtendedRows timeSeries, portal.publishers.Table startTimeTable, portal.publishers.Table endTimeTable, portal.publishers.ChoosableTable rowList, portal.publishers.Table durationTable) {
		super();
		context = timelineColumns;
		this.indexSource = indexSource;
		this.timeSeries = timeSeries;
		this.startTimeTable = startTimeTable;
		this.endTimeTable = endTimeTable;
		this.rowList = rowList;
		this.durationTable = durationTable;
	}

	public final void run() {
		Integer integer = (Integer) this.indexSource.getValue();
		Decimal startTime = (Decimal) this.timeSeries.getValue(integer.intValue(), syviza.definition.MibDefinitions.startTime);
		Decimal endTime = (Decimal) this.endTimeTable.getValue(integer.intValue(), syviza.definition.MibDefinitions.endTime);
		Decimal duration = (Decimal) this.durationTable.getValue(integer.intValue(), TimelineColumns.DURATION_COLUMN);
		// pad with empty rows up to the selected index
		while (integer.intValue() > this.rowList.size2()) {
			this.rowList.add(TimelineColumns.rowOf(Decimal.ZERO, Decimal.ZERO, Decimal.ZERO));
		}
		portal.publishers.RowValues from = TimelineColumns.rowOf(startTime, endTime, duration);
		// The row is appended when the index equals the size; otherwise pushTo overwrites the
		// existing row at that index.
		if (integer.intValue() == this.rowList.size2()) {
			this.rowList.add(from);
		} else {
			from.pushTo(this.rowList, integer);
		}
	}

	public final portal.publishers.Stateful[] getOperands() {
		return new portal.publishers.Stateful[] { this.timeSeries, this.rowList, this.durationTable, this.indexSource, this.endTimeTable };
	}
}
