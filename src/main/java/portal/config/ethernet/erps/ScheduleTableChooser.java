package portal.config.ethernet.erps;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerScheduleTableAndName;
import portal.publishers.Operation2;
import unnamed.AlwaysAppliesFilter;

/**
 * Create the filter associated with a policer schedule.
 */
final class ScheduleTableChooser implements Operation2 {

	/* member variables */

	private PolicerScheduleTableAndName schedule;

	/*======================================================================
	  methods
	  ======================================================================*/

	/**
	 * Create a binding to choose the schedule filter.
	 * 
	 * @param panel
	 *            the owning panel.
	 * @param s
	 *            the schedule to use.
	 */
	ScheduleTableChooser(PolicerPanel panel, PolicerScheduleTableAndName s) {
		schedule = s;
	}

	/**
	 * Until the schedule holds its maximum row count, every entry is allowed. Only once it is full
	 * does the schedule's own filter apply.
	 */
	public final Object operate() {
		if (schedule.getRowCount() < schedule.capacity()) {
			//list does not contain all items yet.
			return new AlwaysAppliesFilter();
		}
		return new PolicerConflictFilter(schedule);
	}
}
