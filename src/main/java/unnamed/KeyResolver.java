/*
 * Resolves each scope to its scalar cell for the channel key definition, wherever a
 * PublisherSource is expected.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class KeyResolver
    implements PublisherSource
{

    KeyResolver(ChannelProtectionPanel panel)
    {
    }

    public final ValueCell createPublisher(Scope scope)
    {
        return scope.scalar(MibDefinitions.channelKey);
    }
}
