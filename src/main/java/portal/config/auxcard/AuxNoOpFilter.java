/*
 * Row selector for the panel grid: it matches no single row and no row pair, while the no-argument
 * check always answers true.
 */
package portal.config.auxcard;

import portal.publishers.RowValues;

import unnamed.MatchPredicate;

final class AuxNoOpFilter implements MatchPredicate {
	AuxNoOpFilter(AuxPluginPanel panel) {
	}

	public final boolean matches(RowValues first, RowValues second) {
		return false;
	}

	public final boolean matches(RowValues row) {
		return false;
	}

	public final boolean matches() {
		return true;
	}
}
