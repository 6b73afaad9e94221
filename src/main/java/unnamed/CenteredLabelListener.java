/*
 * Centres a label over a connector handle's bounds once at construction and again on every move or
 * resize event of the component it listens to; the parent panel is not kept.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

final class CenteredLabelListener extends ComponentAdapter {
    private ConnectorHandle handle;
    private JLabel label;
    
    CenteredLabelListener(TxOnlinePanel parent, ConnectorHandle handle, JLabel label) {
        this.handle = handle;
        this.label = label;
        recenter();
    }

    private void recenter() {
        Rectangle bounds = handle.getBounds();
        Dimension size = label.getSize();
        // Example: a handle at x 10 with width 100 and a label of width 40 put the label at x 40;
        // when the difference is odd, integer division drops half a pixel.
        int x = bounds.x + (bounds.width - size.width) / 2;
        int y = bounds.y + (bounds.height - size.height) / 2;
        label.setLocation(x, y);
    }

    public final void componentMoved(ComponentEvent e) {
        recenter();
    }

    public final void componentResized(ComponentEvent e) {
        recenter();
    }
}
