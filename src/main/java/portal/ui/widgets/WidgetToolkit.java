package portal.ui.widgets;

/**
 * Made before a block of widgets is built; it holds nothing.
 */
public final class WidgetToolkit {
    public WidgetToolkit() {
    }
}
