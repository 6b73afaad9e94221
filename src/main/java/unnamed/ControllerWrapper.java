package unnamed;

/**
 * The screen registry the main view is driven by, wrapped around the plugin view factory.
 */
public final class ControllerWrapper extends ComponentRegistry3 {

    public ControllerWrapper(ResourceProvider provider) {
        super(provider);
    }
}
