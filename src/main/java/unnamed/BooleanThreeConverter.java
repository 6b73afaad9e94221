package unnamed;

import portal.publishers.ValueConverter;

/**
 * Converts a boolean value into numeric representations for a three-way
 * combo box.
 */
final class BooleanThreeConverter implements ValueConverter {

    /**
     * @param o convertible to a boolean
     * @return the combo box representation of a boolean value
     */
    public Object convert(Object o) {
        Boolean input = (Boolean) o;
        // True maps to 3 and false to 0. Any other combo index is never produced here.
        if (input.booleanValue()) {
            return new Decimal(3.0);
        } else {
            return Decimal.ZERO;
        }
    }

    /**
     * @param o convertible to a number
     * @return the boolean representation of the numeric value
     */
    public Object invoke(Object o) {
        Decimal input = (Decimal) o;
        // Only exactly 3 reads back as true. Indices 0, 1 and 2 all become false, and intValue
        // drops fractions, so 3.7 also counts as true.
        return DisplayFlags.box(input.intValue() == 3);
    }
}
