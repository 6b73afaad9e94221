package unnamed;

import portal.publishers.Operation2;

final class IsPrimaryKindOperator implements Operation2
{
	public final Object operate()
	{
		// Compares by identity, so only the PRIMARY constant matches.
		return DisplayFlags.box(target.getLabel().getKind() == ModelKind.PRIMARY);
	}

	private ModelStatus target;

	IsPrimaryKindOperator(ModelStatus target)
	{
		this.target = target;
	}

}
