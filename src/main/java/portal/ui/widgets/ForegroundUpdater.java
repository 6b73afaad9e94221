/*
 * Colours the field's text by a Boolean cell. It uses the default colour while the cell is
 * unsettled or true, and the look-and-feel error colour only when the cell holds false.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ForegroundUpdater implements Refreshable2 {
    private ValueCell publisher;
    private EncodedTextField owner;

    ForegroundUpdater(EncodedTextField field, ValueCell cell) {
        this.owner = field;
        this.publisher = cell;
    }

    public final void refresh() {
        if (!this.publisher.isSettled() || ((Boolean) this.publisher.getValue()).booleanValue()) {
            this.owner.textField.setForeground(null);
        } else {
            this.owner.textField.setForeground(PortalLookAndFeel.errorColor);
        }
    }
}
