package portal.publishers;

import unnamed.Decimal;

/**
 * A value identified by its encoding, the number that the device reports for it; subclasses name
 * what kind of segment it is.
 */
public class Segment {
    private final Decimal encoding;

    public Segment(final Decimal encoding) {
        this.encoding = encoding;
    }

    public final Decimal getEncoding() {
        return encoding;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && encoding.equals(((Segment) o).encoding);
    }

    public int hashCode() {
        return encoding.hashCode();
    }

    public String toString() {
        return String.valueOf(encoding);
    }
}
