/*
 * Sets the tooltips of the panel's two upper lines from the ModeOption held in a value cell.
 * SECOND_OPTION and THIRD_OPTION give each line its own alternative text. Any other value,
 * including null, gives both lines the same default text.
 */
package unnamed;

import portal.publishers.ValueCell;

final class PrimaryToolTipUpdater implements Refreshable2 {
    private ValueCell value;
    private TxOnlinePanel panel;

    PrimaryToolTipUpdater(TxOnlinePanel parent, ValueCell statusValue) {
        this.panel = parent;
        this.value = statusValue;
    }

    public final void refresh() {
        TxOnlinePanel parent = this.panel;
        ModeOption option = (ModeOption) value.getValue();
        if (option == ModeOption.SECOND_OPTION || option == ModeOption.THIRD_OPTION) {
            parent.upperLeftLine.setToolTipText(Strings.primaryAltLeft.format(new String[0]));
            panel.upperRightLine.setToolTipText(Strings.primaryAltRight.format(new String[0]));
        }
        else {
            String defaultTip = Strings.primaryDefault.format(new String[0]);
            parent.upperLeftLine.setToolTipText(defaultTip);
            panel.upperRightLine.setToolTipText(defaultTip);
        }
    }
}
