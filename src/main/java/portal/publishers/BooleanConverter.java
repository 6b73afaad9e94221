package portal.publishers;

import unnamed.DisplayFlags;

/**
 * Inverts a Boolean, both ways: true reads as false and false as true.
 */
final class BooleanConverter implements ValueConverter {
    public final Object convert(Object value) {
        return DisplayFlags.box(!((Boolean) value).booleanValue());
    }

    public final Object invoke(Object value) {
        return DisplayFlags.box(!((Boolean) value).booleanValue());
    }
}
