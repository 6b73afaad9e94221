/*
 * Turns a scope into an operation pairing an input cell and a source cell built from it.
 */
package unnamed;

final class DefaultPublisherFactory implements OperandFactory {
	DefaultPublisherFactory() {}

	public final portal.publishers.Operation create(Scope context) {
		final portal.publishers.ValueCell inputNode = OperandPair.createInput(context);
		final portal.publishers.ValueCell sourceNode = portal.config.dac.smx.SmxConfigPanel.createSource(context);
		// Input cell goes first, source cell second.
		return new OperandPair(inputNode, sourceNode);
	}
}
