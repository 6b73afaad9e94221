package portal.ui.widgets;

/**
 * Binds the card switching of a panel while it shows; the helper under the name its callers use.
 */
public final class CardBinder extends WidgetUpdateHelper {
}
