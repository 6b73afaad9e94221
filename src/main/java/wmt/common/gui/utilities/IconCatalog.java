package wmt.common.gui.utilities;

/**
 * The icons of the export service.
 */
public final class IconCatalog {
    public static final ImageLoader EXPORT_RESULT = new ImageLoader("export_result.gif");

    private IconCatalog() {
    }
}
