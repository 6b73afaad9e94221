package portal.publishers;

import unnamed.Refreshable2;

/**
 * One change for the radio: its payload is the value to write, and each time the radio commits it
 * the differ's position is counted up.
 */
final class CountedObserver extends RadioValue {
    private final TableDiffer owner;

    CountedObserver(TableDiffer owner, Refreshable2 callback) {
        super(callback);
        this.owner = owner;
    }

    final void setPayload(Object payload) {
        setValue(payload);
    }

    public final void setCommitted(Object value) {
        super.setCommitted(value);
        owner.position++;
    }
}
