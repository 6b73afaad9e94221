/*
 * Accepts any object that Checks.equalsNullSafe finds unequal to the value given at construction.
 */
package unnamed;

final class NotEqualFilter implements Filter {
	private Object value;

	NotEqualFilter(Object value) {
		this.value = value;
	}

	public final boolean applies(Object x) {
		if (!Checks.equalsNullSafe(this.value, x)) {
			return true;
		}

		return false;
	}
}
