package portal.config.ethernet.erps;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerRules;
import portal.publishers.RowValues;
import unnamed.MatchPredicate;

/**
 * A filter using the provider id.
 */
final class PolicerIdFilter implements MatchPredicate {

	/* member variables */

	private PolicerRules rules;

	/*======================================================================
	  methods
	  ======================================================================*/

	/**
	 * Create a filter with the required rules.
	 * 
	 * @param panel
	 *            the owning panel.
	 * @param policerRules
	 *            the rules to use for selection.
	 */
	PolicerIdFilter(PolicerPanel panel, PolicerRules policerRules) {
		rules = policerRules;
	}

	/**
	 * A single row matches only when it is new, that is, when its id is -1.
	 */
	public final boolean matches(RowValues row) {// single row
		if (((Integer) row.getValue2(rules.id())).intValue() == -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Two rows match when their ids are equal. The second row's id must not be null, or this
	 * throws.
	 */
	public final boolean matches(RowValues first, RowValues second) {// two rows
		return ((Integer) second.getValue2(rules.id())).equals(first
				.getValue2(rules.id()));
	}

	public final boolean matches() {// whole table
		return false;
	}
}
