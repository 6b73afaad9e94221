/*
 * Map key that compares its wrapped object by reference, hashing by identity to match.
 */
package unnamed;

public final class IdentityKey {

	private final Object value;

	public IdentityKey(Object value) {
		this.value = value;
	}

	public final boolean equals(Object other) {
		if (!Checks.sameClass(this, other)) {
			return false;
		}
		IdentityKey that = (IdentityKey) other;
		if (this.value == that.value) {
			return true;
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return System.identityHashCode(this.value);
	}
}
