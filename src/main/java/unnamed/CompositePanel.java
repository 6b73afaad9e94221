package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;

/**
 * Lays cells out row by row in a fixed number of columns; a null cell leaves its place empty, so
 * { a, b, null, c } in two columns puts c alone at the right of the second row.
 */
public final class CompositePanel implements CompositeViewHost
{
    private final ViewHost[] cells;

    private final int columns;

    private final JPanel gridPanel = new JPanel(new FormLayout());
    private final JPanel centerPanel = new JPanel(new BorderLayout());
    private final ComponentOptions dispatcher;

    private final AdTree context;

    public CompositePanel(AdTree ctxt, ViewHost[] comps, int columns, ComponentOptions disp)
    {
        this.context = ctxt;
        this.cells = comps;
        this.columns = columns;
        this.dispatcher = disp;
        this.gridPanel.setOpaque(false);

        this.centerPanel.setOpaque(false);

        addListener(Edge.RIGHT);
    }

    public final JComponent getComponent()
    {
        return this.gridPanel;
    }

    public final int getColumnCount()
    {
        return this.columns;
    }

    public final ViewHost[] getParts()
    {
        return this.cells;
    }

    public final int getRowCount()
    {
        return (cells.length + columns - 1) / columns;
    }

    /**
     * Any call rebuilds the whole grid.
     */
    public final void addListener(Edge side)
    {
        gridPanel.removeAll();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                addCell(cells[i], i % columns, i / columns);
            }
        }
    }

    private void addCell(ViewHost viewHost, int column, int row)
    {
        // A 2-pixel gap is left above every row but the first and left of every column but the
        // first.
        LayoutSpec cell = new LayoutSpec(
                column,
                row,
                1,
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
        centerPanel.removeAll();
        centerPanel.add(comp, BorderLayout.CENTER);
    }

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
        return new ConstantBinding(new HashMap(), (byte) 0);
    }

    /**
     * Attaches this panel for each circuit type, then passes the same setup to every cell.
     */
    public final void configure(AdTree ctxt, SubscriptionRegistry reg, PortGroupType[] circuits)
    {
        for (int i = 0; i < circuits.length; i++) {
            dispatcher.getStrategy().visit(reg, this, ctxt, circuits[i], context);
        }

        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null) {
                cells[i].configure(ctxt, reg, circuits);
            }
        }
    }

    public final JComponent getWrappedComponent()
    {
        return null;
    }
}
