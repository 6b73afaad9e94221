/*
 * View host that lays out child hosts in a two-column grid inside a panel and forwards
 * configuration to them. The constructor stores the children and lays them out once through
 * addListener; configure first lets the dispatcher's strategy visit this host for each circuit
 * type, then configures every child with the same arguments. Mouse listeners attach to the grid
 * panel itself. Most other ViewHost methods are empty or return null or zero.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;

public final class GridPanel implements ViewHost
{
    private final ViewHost[] cells;

    private final JPanel gridPanel = new JPanel(new FormLayout());
    private final JPanel centerPanel = new JPanel(new BorderLayout());
    /**
     * Source of the strategy used by configure.
     */
    private final ComponentOptions dispatcher;

    /**
     * Passed to the strategy on every visit, alongside the context given to configure.
     */
    private final AdTree context;

    public GridPanel(AdTree ctxt, ComponentOptions disp, ViewHost[] comps)
    {
        this.context = ctxt;
        this.cells = comps;
        this.dispatcher = disp;
        this.gridPanel.setOpaque(false);

        this.centerPanel.setOpaque(false);

        // Builds the grid once at construction time.
        addListener(Edge.RIGHT);
    }

    public final JComponent getComponent()
    {
        return this.gridPanel;
    }

    public final int getColumnCount()
    {
        return 0;
    }

    public final int getRowCount()
    {
        return 0;
    }

    /**
     * Rebuilds the grid from scratch; side must be LEFT or RIGHT when assertions are on, but the
     * layout does not depend on it. Example: five cells put cell 0 at column 0, row 0 spanning two
     * columns, then cells 1 to 4 at (0,1), (1,1), (0,2), (1,2). With four cells, rows also start
     * at 1 and row 0 stays empty.
     */
    public final void addListener(Edge side)
    {
        assert side == Edge.LEFT || side == Edge.RIGHT;

        gridPanel.removeAll();
        // With an odd number of cells the first one spans both columns of the top row.
        int firstRowCells = cells.length & 1;
        if (firstRowCells == 1) {
            addCell(cells[0], 0, 0, 2, 1);
        }

        for (int i = 0; i < cells.length - firstRowCells; i++) {
            ViewHost host = cells[firstRowCells + i];
            JComponent comp = host.getComponent();
            // Non-spanning cells get a preferred width of 150 while keeping their own height; the
            // spanning first cell is left at its size.
            comp.
                    setPreferredSize(new Dimension(150, comp.getPreferredSize().height));

            addCell(host, (i & 0x01), (i / 2 + 1), 1, 1);
        }
    }

    private void addCell(ViewHost viewHost, int column, int row, int width, int height)
    {
        // Both weights are 1.0, so cells share extra space equally and fill it; a 2-pixel gap is
        // added above every row but row 0 and left of every column but column 0. The height
        // argument is not used, so the grid height is always 1.
        LayoutSpec cell = new LayoutSpec(
                column,
                row,
                width,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH,
                new Insets((row == 0 ? 0 : 2),
                        (column == 0 ? 0 : 2),
                        0,
                        0),
                0,
                0);
        gridPanel.add(viewHost.getComponent(), cell);
    }

    public final void removeListener(Edge side)
    {
    }

    public final void setHovered(boolean flag)
    {
    }

    public final void setPressed(boolean select)
    {
    }

    public final void setComponent(JComponent comp)
    {
        // Replaces whatever centerPanel held with comp in its center.
        centerPanel.removeAll();
        centerPanel.add(comp, BorderLayout.CENTER);
    }

    /**
     * One handler receives both click and motion events, and the grid panel gets a tracked cursor
     * from ComponentOptions.
     */
    public final void addMouseListener(ClickHandler l)
    {
        gridPanel.addMouseListener(l);
        gridPanel.addMouseMotionListener(l);
        WaitCursorManager.setCursorTracked(gridPanel,
                ComponentOptions.getCursor());
    }

    public final void removeMouseListener(ClickHandler l)
    {
        gridPanel.removeMouseListener(l);
        gridPanel.removeMouseMotionListener(l);
    }

    public final NamedLabelPanel getModel()
    {
        return null;
    }

    public final ViewHost getParentHost()
    {
        return null;
    }

    public final ValueCell getPublisher()
    {
        // Builds a new constant over an empty map on each call.
        return new ConstantBinding(new HashMap(), (byte) 0);
    }

    /**
     * The strategy is visited once per circuit type before any child is configured, so children
     * see this host already visited.
     */
    public final void configure(AdTree ctxt, SubscriptionRegistry reg, PortGroupType[] circuits)
    {
        for (int i = 0; i < circuits.length; i++) {
            PortGroupType portGroupType = circuits[i];
            dispatcher.getStrategy().visit(reg, this, ctxt, portGroupType, context);
        }

        for (int i = 0; i < cells.length; i++) {
            ViewHost viewHost = cells[i];
            viewHost.configure(ctxt, reg, circuits);
        }
    }

    public final JComponent getWrappedComponent()
    {
        return null;
    }
}
