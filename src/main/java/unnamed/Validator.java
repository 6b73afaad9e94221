package unnamed;

/**
 * Returns a message for an invalid value.
 */
public interface Validator
{

    public abstract String validate(Object value);
}
