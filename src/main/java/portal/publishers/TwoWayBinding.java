package portal.publishers;

/**
 * Binds a value read in a foreign context to the same value read in the parent scope: it reads
 * the foreign value while that one has a value, else the parent's, and writes go to both.
 */
final class TwoWayBinding implements Operation {
    private final ValueCell primary;
    private final ValueCell secondary;

    TwoWayBinding(ValueCell primary, ValueCell secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{primary, secondary};
    }

    public final Object operate() {
        if (primary.hasValue()) {
            return primary.getValue();
        }
        return secondary.getValue();
    }

    public final void inverse(Object value) {
        primary.setValue(value);
        secondary.setValue(value);
    }
}
