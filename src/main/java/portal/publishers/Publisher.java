package portal.publishers;

/**
 * A source whose single value can be read and written, and whose listeners are told when it
 * changes.
 */
public interface Publisher extends Dependency {
    public Object getValue();

    public boolean setValue(Object value);
}
