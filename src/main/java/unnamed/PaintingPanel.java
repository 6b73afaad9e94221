/*
 * Panel that paints a measurement chart in a fixed order: background fill, then the owner's chart
 * layers, then the owner's model overlay if there is a model, then the child components on top.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import wmt.common.gui.views.ToggleGroupPanel;

final class PaintingPanel extends ToggleGroupPanel {
    private MeasurementPanel owner;

    PaintingPanel(MeasurementPanel measurementPanel, LayoutManager layoutManager) {
        super(layoutManager);
        this.owner = measurementPanel;
    }

    /**
     * Repaints after each layout pass so the painted layers follow the new size.
     */
    public final void doLayout() {
        super.doLayout();
        this.repaint();
    }

    public final void paint(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());

        // Layers are drawn from last to first, so the layer at index 0 ends up over the others.
        for (int i = owner.chartLayers.size() - 1; i >= 0; --i) {
            ((CellGrid) owner.chartLayers.get(i)).paint((Graphics2D) g);
        }

        if (owner.model != null) {
            this.getLocation();
            this.isEnabled();
            owner.model.paintOverlay((Graphics2D) g);
        }

        this.paintChildren(g);
    }
}
