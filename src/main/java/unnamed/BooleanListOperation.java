package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * One check box over the scalars of several hosts: true when every scalar is set (true, or a
 * non-zero number); setting it writes the value to every scalar.
 */
final class BooleanListOperation implements portal.publishers.Operation {
    private final List cells;

    BooleanListOperation(PublisherBundle bundle, List cells) {
        this.cells = cells;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return (portal.publishers.Stateful[]) cells.toArray(new portal.publishers.Stateful[0]);
    }

    public final Object operate() {
        for (Iterator i = cells.iterator(); i.hasNext();) {
            if (!isSet(((portal.publishers.ValueCell) i.next()).getValue()))
                return DisplayFlags.box(false);
        }
        return DisplayFlags.box(true);
    }

    public final void inverse(Object value) {
        for (Iterator i = cells.iterator(); i.hasNext();)
            ((portal.publishers.ValueCell) i.next()).setValue(value);
    }

    private static boolean isSet(Object value) {
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue();
        return value instanceof Number && ((Number) value).intValue() != 0;
    }
}
