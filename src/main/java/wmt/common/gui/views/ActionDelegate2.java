package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * Reloads the settings panel's fields from the stored preferences when its source changes.
 */
final class ActionDelegate2 implements Refreshable2 {
    private SettingsPanel owner;

    ActionDelegate2(SettingsPanel owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.refreshFields();
    }
}
