/*
 * Redraws a check box field from three value cells on each refresh. Selection comes from the value
 * cell. The label's enabled state and the binding lock come from the flag cell and the view's
 * enabledFlag. A box that is checked while its flag is false and its enabled cell is settled true
 * gets error colours. Once the view's tertiary source has settled, its text becomes the tooltip.
 */
package portal.ui.widgets;

import wmt.common.gui.utilities.PortalLookAndFeel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class CheckBoxStateUpdater
implements Refreshable2 {
    /**
     * True while error colours are shown; the next refresh restores the default foreground before
     * deciding anything else.
     */
    private boolean highlighted;
    private ValueCell valueState;
    private ValueCell flagState;
    private ValueCell enabledState;
    private CheckBoxField view;

    CheckBoxStateUpdater(final CheckBoxField view, final ValueCell valueState, final ValueCell flagState, final ValueCell enabledState) {
        this.view = view;
        this.valueState = valueState;
        this.flagState = flagState;
        this.enabledState = enabledState;
        this.highlighted = false;
    }

    @Override
    public final void refresh() {
        this.view.checkBoxBinding.setActive(this.valueState.isPending());
        if (this.highlighted) {
            this.view.checkBox.setForeground(this.view.defaultForeground);
            this.view.label.setForeground(this.view.defaultForeground);
            this.highlighted = false;
        }
        if (this.view.tertiarySource != null && this.view.tertiarySource.isSettled()) {
            final String text;
            // Null, empty or whitespace-only text clears the tooltip rather than showing a blank
            // one.
            final String tooltip = (text = (String)this.view.tertiarySource.getValue()) != null ? (text.trim().length() == 0 ? null : text) : null;
            this.view.label.setToolTipText(tooltip);
            this.view.checkBox.setToolTipText(tooltip);
        }
        if (this.valueState.isSettled() && this.flagState.isSettled()) {
            try {
                this.view.checkBox.setSelected((boolean)this.valueState.getValue());
                // Error case: flag false, enabled cell settled and true, and value true.
                if (!(boolean)this.flagState.getValue() && this.enabledState.isSettled() && (boolean)this.enabledState.getValue() && (boolean)this.valueState.getValue()) {
                    this.view.checkBoxBinding.setLocked(true);
                    this.view.label.setEnabled(true);
                    this.view.checkBox.setForeground(PortalLookAndFeel.errorColor);
                    this.view.label.setForeground(PortalLookAndFeel.errorColor);
                    this.highlighted = true;
                    return;
                }
                final boolean b;
                this.view.label.setEnabled(b = ((boolean)this.flagState.getValue() && this.view.enabledFlag));
                this.view.checkBoxBinding.setLocked(b);
                return;
            }
            catch (ClassCastException ex) {
                this.view.checkBox.setSelected(false);
                return;
            }
        }
        // Until both value and flag have settled, the binding is unlocked and the label disabled.
        this.view.checkBoxBinding.setLocked(false);
        this.view.label.setEnabled(false);
    }
}
