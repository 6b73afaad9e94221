package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

/**
 * Publishes whether the terminal offers payload encryption: the capability that ServerSettingsPanel
 * combines over the slots of a scope.
 */
final class CapabilityPublisherFactory implements PublisherSource
{
    CapabilityPublisherFactory()
    {
    }

    public final ValueCell createPublisher(Scope scope)
    {
        return scope.scalarAll(MibDefinitions.payloadEncryptionAvailable);
    }
}
