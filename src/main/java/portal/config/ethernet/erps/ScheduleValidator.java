package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerScheduleTableAndName;
import portal.publishers.Operation2;
import unnamed.Strings;
import unnamed.OptionalText;

/**
 * Create the validator for the mapping.
 */
final class ScheduleValidator implements Operation2 {

	/* member variables */

	private PolicerScheduleTableAndName schedule;

	/*======================================================================
	  methods
	  ======================================================================*/

	/**
	 * Create the validator.
	 * 
	 * @param panel
	 *            the owning panel.
	 * @param s
	 *            the schedule table to use.
	 */
	ScheduleValidator(PolicerPanel panel, PolicerScheduleTableAndName s) {
		schedule = s;
	}

	public final Object operate() {
		// An empty schedule is invalid.
		if (schedule.getRowCount() == 0) {
			return new OptionalText(false, Strings.emptySchedule.format(new String[0]));
		}
		// A full schedule is only rejected when the first row's type set is non-empty.
		if (schedule.getRowCount() == schedule.capacity()
				&& ((SortedSet)schedule.getValue(0,PolicerBindings.policerTypeSpec)).size()>0) {
					//the list is full and the first entry's set is not empty
			return new OptionalText(false,Strings.scheduleFull.format(new String[0]));
		}
		// Valid, with no message.
		return new OptionalText(true, null);
	}
}
