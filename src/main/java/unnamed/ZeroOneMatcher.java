/*
 * Gives the one key row a value of zero and a default of one, and accepts only zero when that row
 * is set. Other rows have no value or default and accept anything.
 */
package unnamed;

public final class ZeroOneMatcher implements portal.publishers.RowAccessor
{
	private final portal.publishers.Checkable key;
	
	public ZeroOneMatcher(portal.publishers.Checkable key) {
		this.key = key;
	}

	public final Object getValue(portal.publishers.Checkable row) {
		if(key.equals(row)) return Decimal.ZERO;
		return null;
	}

	public final Object getDefault(portal.publishers.Checkable row) {
		if(key.equals(row)) return Decimal.ONE;
		return null;
	}

	public final boolean setValue(portal.publishers.Checkable row, Object value) {
		if(key.equals(row)) return value.equals(Decimal.ZERO);
		return true;
	}
}
