package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * True when any of the flags in the source list is true; an empty list gives false.
 */
final class ListOrOperation implements Operation2 {

    private final ValueCell source;

    ListOrOperation(final ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        for (Iterator i = ((List) source.getValue()).iterator(); i.hasNext();) {
            if (((Boolean) i.next()).booleanValue()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
