/*
 * Returns as its value whatever source the model binding passed in reports at the time of each
 * call.
 */
package unnamed;

final class ValueSupplier3 implements ValueProvider2
{
	ValueSupplier3(TabbedMainView frame, DelegatingService delegator, ModelBinding state)
	{
		this.value = state;
	}

	private ModelBinding value;

	public final Object getValue()
	{
		return value.getSource();
	}
}
