package wmt.common.gui.views;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse adapter that triggers validation and acceptance on a double-click.
 */
final class OwnerDoubleClickAdapter extends MouseAdapter {
    private IpConnectPanel owner;

    OwnerDoubleClickAdapter(IpConnectPanel owner) {
        this.owner = owner;
    }

    public final void mouseClicked(MouseEvent event) {
        // Only exactly two clicks count; single clicks and triple clicks are ignored.
        if (event.getClickCount() == 2) {
            owner.acceptWithValidation();
        }
    }
}
