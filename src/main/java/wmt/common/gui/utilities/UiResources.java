package wmt.common.gui.utilities;

/**
 * The icons of the component toggle buttons, as found in Icons.
 */
public final class UiResources {
    public static final ImageLoader statusIndicator = Icons.statusIndicator;

    private UiResources() {
    }
}
