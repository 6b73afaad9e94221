package wmt.common.gui.utilities;

/**
 * The on and off icons of the toggle cells, as found in Icons.
 */
public final class IconsTyped {
    public static final ImageLoader ON = Icons.ON;
    public static final ImageLoader OFF = Icons.OFF;

    private IconsTyped() {
    }
}
