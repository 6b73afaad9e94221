package portal.publishers;

/**
 * A single value that views bind to: it can be read and written, and its listeners are told when
 * it changes.
 */
public interface ValueCell extends Publisher, ValueHolder, ValueModel {
    public Object getValue();

    public boolean setValue(Object value);
}
