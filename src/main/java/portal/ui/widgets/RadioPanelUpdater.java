package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Shows the owner's option texts, selects the button of its value and enables both buttons while
 * every source is settled and the enabled source is true. The fourth source is the tooltip.
 */
final class RadioPanelUpdater implements Refreshable2 {
    private RadioPanel owner;

    RadioPanelUpdater(RadioPanel owner) {
        this.owner = owner;
    }

    public final void refresh() {
        if (this.owner.firstBinding.isSettled()) {
            this.owner.firstButton.setText((String) this.owner.firstBinding.getValue());
        }
        if (this.owner.secondBinding.isSettled()) {
            this.owner.secondButton.setText((String) this.owner.secondBinding.getValue());
        }
        String tooltip = this.owner.fourthBinding.isSettled() ? (String) this.owner.fourthBinding.getValue() : null;
        this.owner.firstButton.setToolTipText(tooltip);
        this.owner.secondButton.setToolTipText(tooltip);
        boolean settled = this.owner.publisherHelper.allEnabled();
        if (this.owner.valueBinding.isSettled()) {
            boolean first = ((Boolean) this.owner.valueBinding.getValue()).booleanValue();
            this.owner.firstButton.setSelected(first);
            this.owner.secondButton.setSelected(!first);
        }
        boolean enabled = settled && ((Boolean) this.owner.thirdBinding.getValue()).booleanValue();
        this.owner.firstButton.setEnabled(enabled);
        this.owner.secondButton.setEnabled(enabled);
    }
}
