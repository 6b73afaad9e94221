package unnamed;

/**
 * Builds and wires a value editor for a connection context with limits.
 */
public interface ComponentFactory2
{
    ValueEditor createView(final DataChangeListener listener, final ConnectionContext context, final LimitSpec limits);

    void attach(final DataChangeListener listener, final ConnectionContext context, final LimitSpec limits);

    void addListener(final Refreshable2 refreshable2);

    boolean isReady();

    /**
     * Ready, under the name the listener notifiers use: components are enabled while the factory
     * is ready.
     */
    default boolean isEnabled() {
        return isReady();
    }
}
