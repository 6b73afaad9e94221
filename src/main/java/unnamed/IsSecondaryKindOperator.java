package unnamed;

import portal.publishers.Operation2;

final class IsSecondaryKindOperator implements Operation2
{
	public final Object operate()
	{
		// Compares by identity, so only the SECONDARY constant matches.
		return DisplayFlags.box(target.getLabel().getKind() == ModelKind.SECONDARY);
	}

	private ModelStatus target;

	IsSecondaryKindOperator(ModelStatus target)
	{
		this.target = target;
	}

}
