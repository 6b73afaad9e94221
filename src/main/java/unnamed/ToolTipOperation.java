package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Each time operate runs, it publishes the tooltip of the CapabilityResult held in the source
 * cell; any other value type makes the cast fail.
 */
final class ToolTipOperation implements Operation2 {

    private ValueCell source;

    ToolTipOperation(ProtectionPublishers argProtectionPublishers, ValueCell argSource) {
        super();
        source = argSource;
    }

    public final Object operate() {
        return ((CapabilityResult) source.getValue()).getToolTip();
    }

}
