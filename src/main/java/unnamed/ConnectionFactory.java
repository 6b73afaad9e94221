package unnamed;

import portal.publishers.Operation;

/**
 * Builds the ethernet list operation from the factory's result stream (the rate per connection
 * type) and its count stream (the ethernet time step), as SourceFactory2 does for the maximum.
 */
final class ConnectionFactory implements OperandFactory {
	public final Operation create(Scope scope) {
		final ViewModelFactory factory = ViewModelFactory
				.create(scope);
		return new EthernetListOperation(
				factory.getResultStream(),
				factory.getCountStream());
	}
}
