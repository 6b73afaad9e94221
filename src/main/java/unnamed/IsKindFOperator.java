/*
 * Yields a boxed boolean that is true when the target's label kind is PRIMARY, evaluated on each
 * operate call.
 */
package unnamed;

import portal.publishers.Operation2;

final class IsKindFOperator implements Operation2
{
	public final Object operate()
	{
		return DisplayFlags.box(target.getLabel().getKind() == ModelKind.PRIMARY);
	}

	private ModelStatus target;

	IsKindFOperator(ModelStatus target)
	{
		this.target = target;
	}

}
