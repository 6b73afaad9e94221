package unnamed;

import portal.publishers.ValueConverter;

/**
 * Shows a status value as text: a labelled value by its label, anything else as it prints, and
 * no value as an empty text. The text is for display only and is never converted back.
 */
public final class ValueFormatter3 implements ValueConverter {

    public ValueFormatter3() {
    }

    public final Object invoke(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Labeled) {
            return ((Labeled) value).getLabel();
        }
        return String.valueOf(value);
    }

    public final Object convert(Object destination) {
        throw new UnsupportedOperationException("A status text cannot be written back");
    }
}
