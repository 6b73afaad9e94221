package unnamed;

public interface ValueOperator3 {
	/**
	 * Returns a transformed value
	 */
	Object toSet(ConnectableKey key, Object value);
}
