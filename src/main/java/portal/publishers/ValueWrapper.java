/*
 * Wraps a value cell: the superclass receives the cell, and reads and writes go straight to it.
 */
package portal.publishers;

public final class ValueWrapper extends DelegatingSource implements ValueCell {
    private final ValueCell delegate;

    public ValueWrapper(final ValueCell bo) {
        super(bo);
        this.delegate = bo;
    }

    public final Object getValue() {
        return this.delegate.getValue();
    }

    public final boolean setValue(final Object o) {
        return this.delegate.setValue(o);
    }
}
