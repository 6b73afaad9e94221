/*
 * Adds to Operation2 the operands, an operate method and an inverse method taking a value.
 */
package portal.publishers;

public interface Operation extends Operation2 {

    public abstract Stateful[] getOperands();

    public abstract Object operate();

    public abstract void inverse(Object value);
}
