/*
 * For each Scope, supplies the publisher that the scope returns as its scalar copy of the fixed
 * profile key.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

final class ProfileKeyFunction implements PublisherSource
{
	private ObjectDef profileKey;

	ProfileKeyFunction(final ObjectDef profileKey)
	{
		this.profileKey = profileKey;
	}

	public final ValueCell createPublisher(final Scope scope)
	{
		return scope.scalarCopy(profileKey);
	}
}
