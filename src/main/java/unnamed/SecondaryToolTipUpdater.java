/*
 * Sets the tooltips of the panel's two lower lines from the ModeOption held in a value cell.
 * SECOND_OPTION and THIRD_OPTION select one pair of texts, and any other value, including null,
 * selects another pair; in both cases the left and right lines get different texts.
 */
package unnamed;

import portal.publishers.ValueCell;

final class SecondaryToolTipUpdater implements Refreshable2 {
    private ValueCell value;
    private TxOnlinePanel panel;

    SecondaryToolTipUpdater(TxOnlinePanel parent, ValueCell statusValue) {
        this.panel = parent;
        this.value = statusValue;
    }

    public final void refresh() {
        ModeOption option = (ModeOption) value.getValue();
        if (option == ModeOption.SECOND_OPTION || option == ModeOption.THIRD_OPTION) {
            panel.lowerLeftLine.setToolTipText(Strings.secondaryAltLeft.format(new String[0]));
            panel.lowerRightLine.setToolTipText(Strings.secondaryAltRight.format(new String[0]));
        }
        else {
            panel.lowerLeftLine.setToolTipText(Strings.secondaryDefaultLeft.format(new String[0]));
            panel.lowerRightLine.setToolTipText(Strings.secondaryDefaultRight.format(new String[0]));
        }
    }
}
