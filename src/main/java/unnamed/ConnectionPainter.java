/*
 * Decides which connector panels are shown and draws arcs between panels that share a resolver
 * from the ElementType's getResolvers list. setItems hides each panel unless it is active and some
 * resolver accepts its port. paint then links every pair of visible, accepted panels for each
 * resolver in turn, so three such panels give three arcs. Each arc end comes from the first slot
 * that can select the panel's model, or else from the renderer's start point.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

public final class ConnectionPainter implements LayoutPainter {
    public ConnectionPainter(final ElementType rules) {
        this.ruleSource = rules;
    }
    
    public void paint(final JPanel panel, final Graphics2D g2, final Point ptRef, final ConnectorPanel[] panes, final List slots) {
        // Counts the resolvers that drew at least one arc; each such resolver takes the next
        // palette index, so resolvers with no pair use up no color.
        int color = 0;
        for (final EthernetVlanPortSet p : this.ruleSource.getResolvers()) {
            boolean pColor = false;
            for (int j = 0; j < panes.length; ++j) {
                final ConnectorPanel cp1 = panes[j];
                if (!cp1.isPanelVisible() || !isConnectable(p, cp1)) {
                    continue;
                }
                final Point pt1 = findAnchor(panel, slots, cp1);
                for (int k = j + 1; k < panes.length; ++k) {
                    final ConnectorPanel cp2 = panes[k];
                    if (!cp2.isPanelVisible() || !isConnectable(p, cp2)) {
                        continue;
                    }
                    final Point pt2 = findAnchor(panel, slots, cp2);
                    // The color is set once, on this resolver's first pair, so all of its arcs
                    // share it.
                    if (!pColor) {
                        g2.setColor(ConnectorRenderer.pickColor(color++, panel));
                        pColor = true;
                    }
                    // The arc style follows the root channel flag of the first panel of the pair
                    // only.
                    ConnectorRenderer.drawArcConnector(g2, pt1, pt2, cp1.getModel().getRoot().isChannel());
                }
            }
        }
    }
    
    public void setItems(final ConnectorPanel[] items) {
        for (final ConnectorPanel cp : items) {
            boolean visible = false;
            if (cp.isActive2()) {
                for (final EthernetVlanPortSet p : this.ruleSource.getResolvers()) {
                    if (isConnectable(p, cp)) {
                        visible = true;
                    }
                }
            }
            cp.setPanelVisible(visible);
        }
    }
    
    private Point findAnchor(final JPanel panel, final List slots, final ConnectorPanel connector) {
        Point pt = null;
        for (final Iterator iterator = slots.iterator(); iterator.hasNext(); ) {
            final LinkRouter slot = (LinkRouter) iterator.next();
            // The first matching slot wins; its grid is copied into a new CostGrid before
            // bestCorner is taken.
            if (slot.isSelectable(connector.getModel())) {
                final CostGrid gb = new CostGrid(slot.getGrid());
                pt = CostGrid.bestCorner(gb);
                break;
            }
        }
        if (pt == null) {
            pt = ConnectorRenderer.getStartPoint(panel, connector);
        }
        return pt;
    }
    
    private static boolean isConnectable(final EthernetVlanPortSet p, final ConnectorPanel cp) {
        final ShelfSlot slot = cp.getModel().getRoot();
        // Special channels are never connectable, so setItems hides them and paint skips them.
        if (slot.isSpecialChannel()) {
            return false;
        }
        // The port tested is one less than the root's count, so a count of 3 checks port 2.
        final int usedPort = slot.getCount() - 1;
        return p.hasPort(usedPort);
    }
    
    private final ElementType ruleSource;
}
