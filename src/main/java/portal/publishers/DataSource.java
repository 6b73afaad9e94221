package portal.publishers;

/**
 * A source of data that listeners join and that reports its state; every Stateful source is one.
 */
public interface DataSource extends Subscribable {
    public boolean isSettled();

    public boolean isPending();

    public MessageBundle getStatus();
}
