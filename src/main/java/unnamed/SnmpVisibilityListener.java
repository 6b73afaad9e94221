package unnamed;

import portal.publishers.ValueCell;

/**
 * Shows the SNMP version choice only while the version cell holds a value; an unset version
 * hides it.
 */
final class SnmpVisibilityListener implements Refreshable2 {
    private final MainPanel owner;
    private final ValueCell version;

    SnmpVisibilityListener(MainPanel owner, ValueCell version) {
        this.owner = owner;
        this.version = version;
    }

    public final void refresh() {
        if (this.version.isSettled()) {
            boolean show = this.version.getValue() != null;
            if (show != this.owner.versionWidget.getComboBox().isVisible()) {
                this.owner.versionWidget.getComboBox().setVisible(show);
                this.owner.versionWidget.getLabel().setVisible(show);
            }
        }
    }
}
