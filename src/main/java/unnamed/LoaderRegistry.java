package unnamed;

/**
 * The application's registry of loaders. Touching {@link #instance} forces it to initialize.
 */
public final class LoaderRegistry {

    public static final LoaderRegistry instance = new LoaderRegistry();

    private LoaderRegistry() {
    }
}
