/*
 * Yields a boxed boolean that is true when the target's label kind is SECONDARY, evaluated on each
 * operate call.
 */
package unnamed;

import portal.publishers.Operation2;

final class IsKindGOperator implements Operation2
{
	public final Object operate()
	{
		return DisplayFlags.box(target.getLabel().getKind() == ModelKind.SECONDARY);
	}

	private ModelStatus target;

	IsKindGOperator(ModelStatus target)
	{
		this.target = target;
	}

}
