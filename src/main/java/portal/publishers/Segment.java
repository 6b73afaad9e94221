package portal.publishers;

import unnamed.Decimal;

/**
 * Keeps only the integer part of the given Decimal; a fraction is dropped.
 */
public class Segment extends Decimal {
    public Segment(final Decimal n) {
        super(n.intValue());
    }

    public Decimal getEncoding() {
        return this;
    }
}
