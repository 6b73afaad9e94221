package portal.publishers;

/**
 * An operation over operands that can also be run backwards: inverse pushes a value back to them.
 */
public interface ReversibleOperation extends Operation2 {
    public Operand[] getOperands();

    public Object operate();

    public void inverse(Object value);
}
