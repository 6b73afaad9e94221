/*
 * Yields a boxed boolean that is true when the item's label level is among the allowed values,
 * checked again on each operate call.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;

final class ContainsOperator implements Operation2
{
	public final Object operate()
	{
		return DisplayFlags.box(allowedValues.contains(item.getLabel().getLevel()));
	}

	private List allowedValues;
	private ModelStatus item;

	ContainsOperator(List allowedValues, ModelStatus item)
	{
		this.allowedValues = allowedValues;
		this.item = item;
	}

}
