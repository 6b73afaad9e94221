/*
 * Defines a derived table that gives each row of the source table a duration equal to the latest
 * time minus the row's timestamp, and copies the row's instance column. getItems names the source
 * table and latest-time cell as inputs, and getSize2 and filterRows return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class TimelineRows implements portal.publishers.TableDefinition {
	private portal.publishers.Table table;
	private portal.publishers.ValueCell latestTimeSource;

	TimelineRows(TimelineColumns timelineColumns, portal.publishers.Table table, portal.publishers.ValueCell latestTimeSource) {
		super();
		this.table = table;
		this.latestTimeSource = latestTimeSource;
	}

	public final Integer getSize2() {
		return null;
	}

	public final List filterRows(List list) {
		return null;
	}

	/**
	 * Rows are rebuilt in source order, and the latest time is re-read for each row.
	 */
	public final List getRows2() {
			List newRows = new ArrayList();
			for (int i = 0; i < this.table.size2(); ++i) {
				portal.publishers.ValueRow newRow = new portal.publishers.ValueRow();
				Object value = this.table.getValue(i, syviza.definition.MibDefinitions.timestamp);
				long rowTime = ((wmt.common.framework.ZonedDate) value).getDate().getTime();
				Object value2 = this.latestTimeSource.getValue();
				long latestTime = ((wmt.common.framework.ZonedDate) value2).getDate().getTime();
				Decimal decimal = new Decimal(ListBinding.valueOf(latestTime - rowTime).longValue());
				// A zero timestamp gives duration 0 rather than the full latest time. For example,
				// latest 10000 and row 4000 give 6000 ms.
				newRow.setValue(TimelineColumns.DURATION_COLUMN, rowTime == 0 ? Decimal.ZERO : decimal);
				newRow.setValue(portal.publishers.Table.INSTANCE_COLUMN, this.table.getValue(i, portal.publishers.Table.INSTANCE_COLUMN));
				newRows.add(new portal.publishers.RowValues(newRow));
			}
			return newRows;
	}

	public final portal.publishers.Subscribable[] getItems() {
		return new portal.publishers.Subscribable[] { this.table, this.latestTimeSource };
	}

	public final portal.publishers.Checkable[] getColumns2() {
		return new portal.publishers.Checkable[] { TimelineColumns.DURATION_COLUMN, portal.publishers.Table.INSTANCE_COLUMN };
	}
}
