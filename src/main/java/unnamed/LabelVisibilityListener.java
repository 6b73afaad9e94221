package unnamed;

import portal.publishers.ValueCell;

/**
 * Shows the widget's label only while the visibility cell holds true; with no value it is hidden.
 */
final class LabelVisibilityListener implements Refreshable2 {

    private final LabeledWidget widget;
    private final ValueCell visibility;

    LabelVisibilityListener(LabeledWidget widget, ValueCell visibility) {
        this.widget = widget;
        this.visibility = visibility;
    }

    public final void refresh() {
        boolean visible = this.visibility.hasValue() && ((Boolean) this.visibility.getValue()).booleanValue();
        this.widget.label.setVisible(visible);
    }
}
