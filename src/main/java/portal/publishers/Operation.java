package portal.publishers;

/**
 * An operation computes a value from its operands; inverse pushes a value back to them.
 */
public interface Operation {

    public abstract Stateful[] getOperands();

    public abstract Object operate();

    public abstract void inverse(Object value);
}
