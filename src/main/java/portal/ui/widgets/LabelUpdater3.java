/*
 * Shows the bound value as formatted text on the target label, or the target's placeholder while
 * the value is unsettled.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class LabelUpdater3 implements Refreshable2 {
    private ValueCell valueBinding;
    private PlaceholderLabel target;

    LabelUpdater3(PlaceholderLabel target, ValueCell valueBinding) {
        this.target = target;
        this.valueBinding = valueBinding;
    }

    public final void refresh() {
        if (!this.valueBinding.isSettled()) {
            target.showPlaceholder();
            return;
        }
        // Enables the label before the new text is set.
        target.label.setEnabled(true);
        target.label.setText(target.format.format(this.valueBinding.getValue()));
    }
}
