package unnamed;

public interface ValueOperator3 {
	/**
	 * Returns a transformed value
	 */
	Object apply(ConnectableKey key, Object value);
}
