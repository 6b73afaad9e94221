/*
 * Converts between AlarmSeverity and its numeric level held as a Decimal: convert goes from
 * severity to Decimal, and invoke goes back through AlarmSeverity.fromLevel. Either direction
 * throws ClassCastException for the wrong input type.
 */
package wmt.common.framework;

import unnamed.Decimal;
import portal.publishers.ValueConverter;

final class StatusValueConverter implements ValueConverter {
    public final Object convert(Object o) {
        final AlarmSeverity alarmSeverity = (AlarmSeverity)o;
        return new Decimal(alarmSeverity.getLevel());
    }

    public final Object invoke(Object o) {
        final Decimal decimal = (Decimal)o;
        return AlarmSeverity.fromLevel(decimal.intValue());
    }
}
