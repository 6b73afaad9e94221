package unnamed;

/**
 * Returns a message for an invalid value.
 */
public interface ValueValidator
{

    public abstract String validate(Object value);
}
