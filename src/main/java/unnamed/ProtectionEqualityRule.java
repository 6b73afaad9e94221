/*
 * Matches two rows when both exist and the first has a non-null INSTANCE_COLUMN value equal to the
 * second's. The single-row check never matches, and the no-argument check always does.
 */
package unnamed;

public final class ProtectionEqualityRule implements MatchPredicate {

	public final boolean matches(portal.publishers.RowValues listItem) {
		return false;
	}

	public final boolean matches(portal.publishers.RowValues record1, portal.publishers.RowValues record2) {
		if (record1 == null ||
				record1.getValue2(portal.publishers.RadioPublishedTable.INSTANCE_COLUMN) == null ||
				record2 == null)
			return false;
		return ((ObjectIdentifier2)record1.getValue2(portal.publishers.RadioPublishedTable.INSTANCE_COLUMN)).equals(record2.getValue2(portal.publishers.RadioPublishedTable.INSTANCE_COLUMN));
	}

	public final boolean matches() {
		return true;
	}
}
