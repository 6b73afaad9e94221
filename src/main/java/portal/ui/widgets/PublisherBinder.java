package portal.ui.widgets;

/**
 * Binds a callback to cells while its component shows; the helper under the name its callers use.
 */
public final class PublisherBinder extends WidgetUpdateHelper {
}
