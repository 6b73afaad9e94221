/*
 * A location identified only by a non-null string. describe and toString both return that string,
 * and equality and hash code follow it.
 */
package wmt.common.framework;

public final class StringLocation implements LocationDescriptor {

	/**
	 * A null id throws NullPointerException at once, so later methods never meet a null
	 * identifier.
	 */
	public StringLocation(String id) {
		if (id == null) {
			throw new NullPointerException();
		} else {
			identifier = id;
			return;
		}
	}

	public final String describe() {
		return identifier;
	}

	public final String toString() {
		return identifier;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof StringLocation)) {
			return false;
		}
		StringLocation that = (StringLocation) o;
		if (!identifier.equals(that.identifier)) {
			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		return identifier.hashCode();
	}

	private final String identifier;
}
