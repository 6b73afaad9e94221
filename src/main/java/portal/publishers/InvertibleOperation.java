package portal.publishers;

/**
 * An operation over dependencies whose result can be pushed back into them.
 */
public interface InvertibleOperation extends Operation {
    public Dependency[] getOperands();
}
