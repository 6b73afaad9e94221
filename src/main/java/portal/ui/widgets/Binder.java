package portal.ui.widgets;

/**
 * Binds a callback to a cell while its component shows; the helper under the name its callers use.
 */
public final class Binder extends WidgetUpdateHelper {
}
