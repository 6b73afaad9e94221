/*
 * Creates a publisher for a scope by delegating to the forward mapping of NcmMappings.
 */
package unnamed;

final class ConfigPublisherFactory implements PublisherSource
{
	public portal.publishers.ValueCell createPublisher(Scope scope)
	{
		return portal.config.ncm.NcmMappings.forwardMapping(scope);
	}
}
