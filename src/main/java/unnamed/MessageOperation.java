/*
 * Each time operate runs, it publishes the message of the CapabilityResult held in the source
 * cell; any other value type makes the cast fail.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MessageOperation implements Operation2 {

    private ValueCell source;

    MessageOperation(ProtectionPublishers argProtectionPublishers, ValueCell argSource) {
        super();
        source = argSource;
    }

    public final Object operate() {
        return ((CapabilityResult) source.getValue()).getMessage();
    }

}
