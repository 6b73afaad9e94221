package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.config.ethernet.erps.CeSimplePolicer.PolicerRules;
import portal.publishers.Operation2;
import unnamed.IntegerRange;
import unnamed.Decimal;
import unnamed.PortSelection;

/**
 * Calculate the number of records that the rules would make in the table if
 * applied.
 */
final class PolicerCountCalculator implements Operation2 {

	/* member variables */

	private PolicerRules rules;

	/*======================================================================
	  methods
	  ======================================================================*/

	/**
	 * Create a count calculator for the provided rules table.
	 * 
	 * @param panel
	 *            the owning panel.
	 * @param policerRules
	 *            the rules to use for calculation.
	 */
	PolicerCountCalculator(PolicerPanel panel, PolicerRules policerRules) {
		rules = policerRules;
	}

	/**
	 * Each rule yields one record per VLAN per selected port. A blank VLAN field counts as one
	 * VLAN. For example, ranges of 3 and 1 VLANs with 2 ports selected give 8 records.
	 */
	public final Object operate() {
		int sum = 0;
		for (int i = 0; i < rules.getRowCount(); ++i) {
			int vlans = 0;
			// A null VLAN string throws here.
			String vs = (String) rules.vlan().getValueAt(i);
			if (vs.trim().length() == 0) {
				vlans = 1;
			} else {
				SortedSet ranges = IntegerRange.normalize(IntegerRange
						.createRanges(vs, 0));
				for (IntegerRange range : (SortedSet<IntegerRange>) ranges) {
					vlans += range.getSize();
				}
			}
			int count = vlans
					* ((PortSelection) rules.ethPorts().getValueAt(i))
							.getSelected().size();
			sum += count;
		}

		return new Decimal(sum);
	}
}
