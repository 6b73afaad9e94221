package unnamed;

/**
 * The application's registry of handlers. Touching {@link #instance} forces it to initialize.
 */
public final class HandlerRegistry {

    public static final HandlerRegistry instance = new HandlerRegistry();

    private HandlerRegistry() {
    }
}
