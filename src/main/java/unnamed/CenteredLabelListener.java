package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

/**
 * Keeps the label centred over the handle's bounds whenever the listened component moves or
 * resizes.
 */
final class CenteredLabelListener extends ComponentAdapter {
    private ConnectorHandle handle;
    private JLabel label;
    
    CenteredLabelListener(TxOnlinePanel parent, ConnectorHandle connectorhandle, JLabel jlabel) {
        this.handle = connectorhandle;
        this.label = jlabel;
        // Centres once at construction, so the label needs its final size by then.
        recenter();
    }

    private void recenter() {
        Rectangle rectangle = handle.getBounds();
        Dimension dimension1 = label.getSize();
        Dimension dimension = dimension1;
        // For example, width 100 and label width 40 give x = bounds.x + 30.
        int x = rectangle.x + (rectangle.width - dimension.width) / 2;
        JLabel jlabel = label;
        int i = x;
        int j = rectangle.y + (rectangle.height - dimension.height) / 2;
        int k = j;
        jlabel.setLocation(i, k);
    }

    public final void componentMoved(ComponentEvent componentevent) {
        recenter();
    }

    public final void componentResized(ComponentEvent componentevent) {
        recenter();
    }
}
