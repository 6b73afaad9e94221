package portal.config.ethernet.erps;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * A factory for creating holdover type values.
 */
final class RangeValueFactory extends AbstractEntryFactory {
    /**
     * Create the enum object.
     *
     * @param str the string to look up.
     * @param i the integral id.
     * @return the holdover type.
     */
    public final EnumBase create(String str, int i) {
        // Every entry this factory creates is a HoldoverType, built from the looked-up string and
        // its id.
        return new HoldoverType(str, i);
    }
}
