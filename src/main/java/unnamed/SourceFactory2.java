/*
 * Operand factory that, for each scope, builds an EthernetEntryOperator from
 * PublisherUtil.buildVoLookup and the result, cached-series and count streams of a new
 * ViewModelFactory.
 */
package unnamed;

import portal.publishers.Operation;

final class SourceFactory2 implements OperandFactory {
	/**
	 * @see unnamed.OperandFactory#create(unnamed.Scope)
	 */
	public final Operation create(Scope scope) {
		final ViewModelFactory factory = ViewModelFactory
				.create(scope);
		return new EthernetEntryOperator(
				PublisherUtil
						.buildVoLookup(scope),
				factory.getResultStream(),
				factory.getCachedSeries(),
				factory.getCountStream());
	}
}
