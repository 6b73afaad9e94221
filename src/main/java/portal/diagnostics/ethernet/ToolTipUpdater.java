/*
 * On refresh, sets the container's tooltip to the text RwprPanel.buildToolTip builds for the same
 * panel.
 */
package portal.diagnostics.ethernet;

import unnamed.Refreshable2;

final class ToolTipUpdater implements Refreshable2 {
    private RwprPanel rwprPanel;

    ToolTipUpdater( RwprPanel rwprPanel ) {
        this.rwprPanel = rwprPanel;
    }

    public final void refresh() {
        rwprPanel.container.setToolTipText( RwprPanel.buildToolTip( rwprPanel ) );
    }

}
