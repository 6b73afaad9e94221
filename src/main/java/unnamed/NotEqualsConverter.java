package unnamed;

import portal.publishers.ValueConverter;
import syviza.definition.EthernetPortUse;

/**
 * Reads a port's configured use as a flag: true for any use but DISABLED, as BooleanStateBinding
 * reads it. The flag is not converted back.
 */
final class NotEqualsConverter implements ValueConverter {

    public final Object invoke(Object value) {
        return DisplayFlags.box(!EthernetPortUse.DISABLED.equals(value));
    }

    public final Object convert(Object value) {
        return null;
    }
}
