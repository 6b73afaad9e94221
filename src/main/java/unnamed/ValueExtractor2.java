/*
 * Converter whose invoke wraps a PortSpeed's speed in a Decimal, while convert returns null for
 * any input.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class ValueExtractor2 implements ValueConverter {
    private ValueExtractor2(byte binder) {}

    public final Object convert(Object value) {
        return null;
    }

    public final Object invoke(Object value) {
        PortSpeed speed;
        // The cast throws ClassCastException for values that are not PortSpeed.
        return new Decimal((speed = (PortSpeed) value).getSpeed());
    }

    ValueExtractor2() {
        this((byte) 0);
    }
}
