package unnamed;

import portal.publishers.Operation2;

final class HasOptionOperator implements Operation2
{
	public final Object operate()
	{
		// True when the target's label has an option.
		return DisplayFlags.box(target.getLabel().hasOption());
	}

	private ModelStatus target;

	HasOptionOperator(ModelStatus target)
	{
		this.target = target;
	}

}
