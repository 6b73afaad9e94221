package unnamed;

/**
 * Callback that receives a single value (a DataSource when an ObserverList dispatches).
 */
public interface ValueSink
{

    public abstract void accept(Object object);
}
