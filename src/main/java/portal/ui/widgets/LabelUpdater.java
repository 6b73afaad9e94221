/*
 * Shows a value as text in a TextFieldWidget through the owner's converter. It enables the field
 * and its label only when both cells are settled and the enabled cell is true.
 */
package portal.ui.widgets;

import unnamed.Messages;

final class LabelUpdater implements unnamed.Refreshable2 {
    private portal.publishers.ValueCell labelValue;
    private portal.publishers.ValueCell enabledValue;
    private TextFieldWidget owner;

    LabelUpdater(TextFieldWidget owner, portal.publishers.ValueCell labelValue, portal.publishers.ValueCell enabledValue) {
        this.owner = owner;
        this.labelValue = labelValue;
        this.enabledValue = enabledValue;
    }

    public final void refresh() {
        if (this.labelValue.isSettled()) {
            try {
                // Any exception from the converter or the String cast falls back to the
                // not-available text instead of leaving stale text.
                owner.textField.setText((String) this.owner.source.invoke(this.labelValue.getValue()));
            } catch(Exception e) {
                owner.textField.setText(Messages.NOT_AVAILABLE.format(new String[0]));
            }
        } else {
            owner.textField.setText(Messages.NOT_AVAILABLE.format(new String[0]));
        }
        // An unsettled label value disables the widget even when the enabled cell says true.
        boolean enabled = this.labelValue.isSettled() && this.enabledValue.isSettled() && (Boolean) this.enabledValue.getValue();
        this.owner.textField.setEnabled(enabled);
        this.owner.label.setEnabled(enabled);
    }
}
