/*
 * Creates an optional scalar publisher for a scope through PublisherFactory3.
 */
package unnamed;

final class ZoneFactoryOne implements PublisherSource
{
	public portal.publishers.ValueCell createPublisher(Scope scope)
	{
		return PublisherFactory3.optionalScalar(scope);
	}
}
