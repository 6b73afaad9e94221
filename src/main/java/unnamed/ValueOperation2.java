package unnamed;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Operation that reads and writes a publisher created for a scope key.
 */
public final class ValueOperation2 extends
		KeyedOperand {

	private ValueCell source;

	public ValueOperation2(final Scope scope, final ContextId column,
			final PublisherSource publisherSource) {
		super(column);

		source = publisherSource.createPublisher(scope.withFramework(column));
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { source };
	}

	public final Object operate() {
		return source.getValue();
	}

	/**
	 * Set the target value for this operation.
	 * 
	 * @param value
	 */
	public final void inverse(final Object value) {
		source.setValue(value);
	}
}
