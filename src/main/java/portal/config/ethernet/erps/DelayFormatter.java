package portal.config.ethernet.erps;

import unnamed.Decimal;
import unnamed.ValueFormatter;

/**
 * Shows the delay figures of the frame delay statistics. The delay columns are read only, so
 * parsing gives back the previous value.
 */
final class DelayFormatter implements ValueFormatter {

    DelayFormatter(EthernetOamPanel owner) {
    }

    public final Object parseValue(Object previous, String display) {
        return previous;
    }

    public final String formatValue(Object source) {
        Decimal value = (Decimal) source;
        if (value == null) {
            return null;
        }
        return value.toString();
    }
}
