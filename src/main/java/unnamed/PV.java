package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Translates the text with the current values of its argument cells.
 */
final class PV implements Operation2 {
    private LocalizedText owner;
    private ValueCell[] args;

    PV(LocalizedText owner, ValueCell[] args) {
        this.owner = owner;
        this.args = args;
    }

    public final Object operate() {
        final Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i].getValue();
        }
        return owner.translateObjects(values);
    }
}
