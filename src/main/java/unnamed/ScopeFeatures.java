package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.Attributes;

/**
 * Which of the range mappings a scope's terminal serves: a mapping is supported while the terminal
 * returns rows for its key and value columns (DecimalRangeHelper picks primary, then secondary,
 * then the plain limits).
 */
final class ScopeFeatures
{
	private final Scope scope;

	ScopeFeatures(final Scope scope)
	{
		this.scope = scope;
	}

	/** True while the primary mapping table holds rows. */
	final ValueCell hasPrimary()
	{
		return scope.rowsPresent(new syviza.definition.ObjectDef[] { Attributes.PRIMARY_KEY, Attributes.PRIMARY_VALUE });
	}

	/** True while the secondary mapping table holds rows. */
	final ValueCell hasSecondary()
	{
		return scope.rowsPresent(new syviza.definition.ObjectDef[] { Attributes.SECONDARY_KEY, Attributes.SECONDARY_VALUE });
	}
}
