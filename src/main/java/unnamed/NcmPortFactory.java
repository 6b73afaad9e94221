/*
 * Supplies, for a scope, the publisher returned by NcmMappings.reverseMapping.
 */
package unnamed;

import portal.config.ncm.NcmMappings;
import portal.publishers.ValueCell;

final class NcmPortFactory implements PublisherSource
{
    @Override
    public final ValueCell createPublisher(final Scope scope)
    {
        return NcmMappings.reverseMapping(scope);
    }
}
