package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerScheduleTableAndName;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;
import unnamed.Strings;
import unnamed.NumberUtil;

/**
 * A factory for creating a schedule row with a unique new name.
 */
final class PolicerNameCreator implements
		portal.alarms.alarmactions.AlarmActionRowCreator {
	/*======================================================================
	  methods
	  ======================================================================*/

	PolicerNameCreator(PolicerPanel panel) {
	}

	/**
	 * Create a new row for the policer.
	 * 
	 * @param existing
	 *            the rows that exist.
	 * @return a new row.
	 */
	public final RowValues create(List existing) {
		ValueRow row = new ValueRow();
		PolicerScheduleTableAndName schedule = (PolicerScheduleTableAndName) TableProxy
				.createProxy(PolicerScheduleTableAndName.class);
		// The row starts from the default settings; only the name and id are set afterwards.
		PolicerSettings.DEFAULT.apply(row);
		Set taken = new HashSet();
		for (RowValues existingRow : (List<RowValues>) existing) {
			taken.add(existingRow.getValue2(schedule.name()));
		}
		// The new name is the base text plus the lowest number from 1 up that no existing row
		// uses. For example, if "1" and "2" are taken, the new name ends in "3".
		int index = 1;
		String bstr = Strings.newScheduleName.format(new String[0])+" "+1;
		while (taken.contains(bstr)) {
			++index;
			bstr = Strings.newScheduleName.format(new String[0])+" "+index;
		}
		row.setValue(schedule.name(), bstr);
		// An id of -1 marks the row as not yet saved.
		row.setValue(schedule.id(), NumberUtil.boxInt(-1));

		return new RowValues(row);
	}
}
