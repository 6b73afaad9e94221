package portal.publishers;

/**
 * A source that an operation reads; every Stateful source is one.
 */
public interface Operand extends Subscribable {
    public boolean isSettled();

    public boolean isPending();

    public MessageBundle getStatus();
}
