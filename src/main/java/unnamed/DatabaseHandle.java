package unnamed;

/**
 * The database a table view writes through: it names the context that its values are keyed under.
 */
public interface DatabaseHandle
{
    ContextId getScope();
}
