/*
 * On every refresh, asks the owning plugin view to schedule a selection update; it keeps no state
 * of its own.
 */
package wmt.common.gui.views;

import unnamed.Refreshable;

final class ResetHandler implements Refreshable {
    private PluginConfigView owner;

    ResetHandler(PluginConfigView owner) {
        this.owner = owner;
    }

    public final void refresh() {
        PluginConfigView.scheduleSelectionUpdate(owner);
    }
}
