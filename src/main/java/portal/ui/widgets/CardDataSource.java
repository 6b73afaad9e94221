package portal.ui.widgets;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The type that picks the owner's card: read from the source, and written back to it when another
 * type is chosen.
 */
final class CardDataSource implements Operation {
    private ValueCell source;

    CardDataSource(CardSwitcher2 owner, ValueCell source) {
        this.source = source;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.source};
    }

    public final Object operate() {
        return this.source.getValue();
    }

    public final void inverse(Object value) {
        this.source.setValue(value);
    }
}
