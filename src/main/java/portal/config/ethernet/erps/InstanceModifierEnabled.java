/*
 * Rewrites an instance identifier through OamPortJoiner.modInstance with all four flags true,
 * taking the index from indexSource; convert always returns null.
 */
package portal.config.ethernet.erps;

import portal.publishers.ValueCell;
import portal.publishers.ValueConverter;

import unnamed.ObjectIdentifier2;

final class InstanceModifierEnabled implements ValueConverter {

    private boolean enableBit;
    private ValueCell indexSource;

    InstanceModifierEnabled(final boolean enableBit, final ValueCell indexSource) {
        this.enableBit = enableBit;
        this.indexSource = indexSource;
    }

    public final Object invoke(final Object o) {
        // indexSource must hold an Integer, because it is cast without a check.
        return OamPortJoiner.modInstance((ObjectIdentifier2) o, true, true, true, true, (Integer) indexSource.getValue());
    }

    public final Object convert(final Object o) {
        return null;
    }
}
