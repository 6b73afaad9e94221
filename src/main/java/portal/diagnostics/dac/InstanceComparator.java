/*
 * Treats two rows as the same when their instance identifiers are equal. The one-row form never
 * matches and the no-argument form always does.
 */
package portal.diagnostics.dac;

import portal.publishers.RowValues;

import unnamed.MatchPredicate;
import unnamed.ObjectIdentifier2;

final class InstanceComparator
implements MatchPredicate
{
	private DacDiagnosticsView.TribDiagTable table;

	InstanceComparator(DacDiagnosticsPanel instance, DacDiagnosticsView.TribDiagTable tribDiag) {
		this.table = tribDiag;
	}
	
	public boolean matches(RowValues rowValues) {
		return false;
	}
	
	public boolean matches(RowValues rowValues, RowValues rowValues1) {
		return ((ObjectIdentifier2) rowValues.get(this.table.instance())).equals(
				rowValues1.get(this.table.instance()));
	}
	
	public boolean matches() {
		return true;
	}
}
