/*
 * Each time operate runs, it reads the CapabilityResult held in the source cell and publishes its
 * capable flag, boxed through DisplayFlags; any other value type makes the cast fail.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class CapabilityOperation implements Operation2 {

    private ValueCell source;

    CapabilityOperation(ProtectionPublishers argProtectionPublishers, ValueCell argSource) {
        super();
        source = argSource;
    }

    public final Object operate() {
        return DisplayFlags.box(((CapabilityResult) source.getValue()).isCapable());
    }

}
