/*
 * Yields the target's hasFlag result as a boxed boolean, recomputed on every operate call.
 */
package unnamed;

import portal.publishers.Operation2;

final class HasFlagOperator implements Operation2
{
	public final Object operate()
	{
		return DisplayFlags.box(target.hasFlag());
	}

	private ModelStatus target;

	HasFlagOperator(ModelStatus target)
	{
		this.target = target;
	}

}
