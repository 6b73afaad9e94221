package portal.ui.widgets;

/**
 * Binds a callback to the controls of a panel while the panel shows; the helper under the name its callers use.
 */
public final class ControlPanelBinder extends WidgetUpdateHelper {
}
