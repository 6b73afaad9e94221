package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * True when the source holds something that is not blank: a null value or text of spaces only
 * gives false.
 */
final class BlankCheckOperation implements Operation2 {
    private final ValueCell source;

    BlankCheckOperation(final ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        final Object value = source.getValue();
        if (value == null) {
            return Boolean.FALSE;
        }
        return DisplayFlags.box(value.toString().trim().length() > 0);
    }
}
