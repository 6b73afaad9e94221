package unnamed;

/**
 * A <code>ContextProvider</code> represents a simple interface for
 * getting a reference to an object that is associated with a framework.
 *
 */
public interface ContextProvider
{
    public Object WILDCARD = new EmptyValueMarker();

    public ItemRun handleRequest( final Lifecycle2 cycle);

    /**
     * Associates an arbitrary <code>Refreshable3</code> with the provider.
     */

    public void setListener( final Refreshable3 listener);

    public ComponentFactory2 getStatus();

    public ProfileHandler getPolicy();
}
