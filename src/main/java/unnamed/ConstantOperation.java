/*
 * Wraps one fixed value as an operation with no operands, so it can sit among published cells as a
 * cell whose value never changes. create gives that cell, and equality and hashing are delegated
 * to ReflectionUtils applied to the whole object.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

public final class ConstantOperation implements Expression2, Operation
{
    private final Object _value;
    
    public ConstantOperation(final Object value) {
        this._value = value;
    }
    
    public final ValueCell[] getOperands() {
        return new ValueCell[0];
    }
    
    public final Object operate() {
        return this._value;
    }
    
    /**
     * Writes are ignored, so the value stays as constructed.
     */
    public final void inverse(final Object o) {
    }
    
    public final boolean equals(final Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }
    
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
    
    public static ValueCell create(final Object o) {
        return new PublisherWrapper(new ConstantOperation(o));
    }
}
