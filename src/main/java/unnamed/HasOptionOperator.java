package unnamed;

import portal.publishers.Operation2;

final class HasOptionOperator implements Operation2
{
	public final Object operate()
	{
		// True when the target's label has an option: a read-only version (see StateInfo.isFlagged),
		// which callers use to turn editing off.
		return DisplayFlags.box(target.getLabel().isFlagged());
	}

	private ModelStatus target;

	HasOptionOperator(ModelStatus target)
	{
		this.target = target;
	}

}
