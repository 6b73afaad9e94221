/*
 * An operation whose result is the owner's default name for the variant held in the operand cell.
 * inverse has an empty body, so a value written back has no effect.
 */
package unnamed;

final class OperationWrapper implements portal.publishers.Operation
{
	private portal.publishers.ValueCell operand;
	private PreferencesStore owner;

	OperationWrapper(PreferencesStore publisherFactory, portal.publishers.ValueCell value)
	{
		this.owner = publisherFactory;
		operand = value;
	}

	public final portal.publishers.Stateful[] getOperands()
	{
		// The two static PreferencesStore notifiers are listed as operands alongside the cell, so
		// the operation depends on all three.
		return new portal.publishers.Stateful[]{operand, PreferencesStore.changeNotifier, PreferencesStore.dirtyNotifier};
	}

	public final void inverse(Object value)
	{
		;
	}

	public final Object operate()
	{
		return owner.getDefaultName((ComponentVariant)operand.getValue());
	}
}
