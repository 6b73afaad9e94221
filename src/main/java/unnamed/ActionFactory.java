package unnamed;

/**
 * Creates circuit list suppliers for scopes
 */
public final class ActionFactory implements OperationFactory {

	/**
	 * Returns a circuit list supplier for the given scope
	 */
	public final portal.publishers.Operation create(Scope node) {
		return new CircuitListSupplier(node);
	}
}
