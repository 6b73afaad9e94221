package wmt.common.components;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

import unnamed.ConnectorHandle;

/**
 * Keeps an icon label centred over the target handle. It re-centres on every move or resize event
 * it receives.
 */
final class CenteredLabelListener extends ComponentAdapter {
    private ComparisonPanel owner;
    private ConnectorHandle target;
    private JLabel label;

    CenteredLabelListener(ComparisonPanel owner, ConnectorHandle target) {
        super();
        this.owner = owner;
        this.target = target;
        this.label = new EnabledLabel(this, owner.icon);
        this.owner.rowPanel.add(this.label);
        this.label.setSize(this.label.getPreferredSize());
        centerLabel();
    }

    private void centerLabel() {
        Rectangle bounds = this.target.getBounds();
        Dimension labelSize = this.label.getSize();
        // Example: a width of 100 and a label width of 20 give an x offset of 40. Integer division
        // rounds odd differences down.
        this.label.setLocation(bounds.x + ((bounds.width - labelSize.width) / 2),
                bounds.y + ((bounds.height - labelSize.height) / 2));
    }

    public final void componentMoved(ComponentEvent event) {
        centerLabel();
    }

    public final void componentResized(ComponentEvent event) {
        centerLabel();
    }
}
