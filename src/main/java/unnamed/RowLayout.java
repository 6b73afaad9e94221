/*
 * Lays out children in rows and three columns, using the GridCell registered for each child.
 * startX picks the column: 0 is the left column, as wide as its widest member; 2 is right-aligned;
 * 1 is the middle, where cells are positioned by index and stepX and scaled into the space left
 * over. startY picks the row, and each row is rowHeight high plus rowGap. Every visible child must
 * have a cell, because layoutContainer reads it without a check.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RowLayout implements LayoutManager2 {
    private int rowHeight;
    private int rowGap;

    /**
     * Rows 20 pixels high with no gap between them.
     */
    public RowLayout() {
        this(20, 0);
    }

    public RowLayout(int rowHeight, int rowGap) {
        this.rowHeight = rowHeight;
        this.rowGap = rowGap;
    }

    /**
     * Width is the widest column-0 member plus 60 plus the widest column-2 member. Height is
     * rowHeight times (column-1 cells + 1), with no gap added. For example, three column-1 cells
     * at 20 pixels give 80.
     */
    private Dimension computePreferredSize() {
        RowLayout layout = this;
        int rows = 0;
        for (GridCell cell : (Collection<GridCell>) constraints.values()) {
            GridCell cell2;
            if ((cell2 = cell).startX == 1) {
                rows++;
            }
        }
        return new Dimension(maxColumnWidth(0) + 60 + maxColumnWidth(2), rowHeight * (rows + 1));
    }

    /**
     * Uses each member's current width, or stepX while the component is still 0 wide. A column
     * with no members gives 0.
     */
    private int maxColumnWidth(int column) {
        int max = 0;
        for (Component component : (Set<Component>) constraints.keySet()) {
            GridCell cell = (GridCell) constraints.get(component);
            int width = component.getWidth();
            if (cell.startX == column) {
                max = Math.max(max, width != 0 ? width : cell.stepX);
            }
        }
        return max;
    }

    public final void layoutContainer(Container container) {
        Insets insets = container.getInsets();
        int available = container.getWidth() - (insets.left + insets.right);
        container.getHeight();
        int componentCount = container.getComponentCount();
        int col0Width = maxColumnWidth(0);
        int col2Width = maxColumnWidth(2);
        RowLayout layout = this;
        int maxEnd = 0;
        // Finds the farthest right end (index + stepX) among column-1 cells. This is the unit
        // count that the middle space is divided by.
        for (Component component : (Set<Component>) layout.constraints.keySet()) {
            GridCell cell = (GridCell) layout.constraints.get(component);
            maxEnd = cell.startX == 1 ? Math.max(maxEnd, cell.stepX + cell.index) : maxEnd;
        }
        int extent = maxEnd;
        for (int position = 0; position < componentCount; position++) {
            Component component = container.getComponent(position);
            GridCell cell = (GridCell) constraints.get(component);
            if (component.isVisible()) {
                component.getPreferredSize();
                if (cell.startX == 0) {
                    // Each row's y is startY * (rowHeight + rowGap).
                    component.setBounds(0, cell.startY * rowHeight + rowGap * cell.startY, col0Width, rowHeight);
                } else if (cell.startX == 2) {
                    component.setBounds(available - col2Width, cell.startY * rowHeight + rowGap * cell.startY, col2Width, rowHeight);
                } else if (cell.startX == 1) {
                    // Column 1 cells are scaled into the space left between columns 0 and 2.
                    int rightEdge;
                    int span;
                    // For example, with 500 available, both outer columns 100 wide and an extent
                    // of 30, the span is 300 and the scale is 10. A cell at index 5 with stepX 3
                    // is then placed at x 150 and is 30 wide.
                    double scale = (double) (span = (rightEdge = available - col2Width) - col0Width) / (double) extent;
                    int cellWidth;
                    // Widths are floored, but never drop below 1 pixel. The height is the larger
                    // of rowHeight and stepY.
                    if ((cellWidth = (int) Math.floor((double) cell.stepX * scale)) < 1) {
                        cellWidth = 1;
                    }
                    component.setBounds((int) Math.floor((double) col0Width + (double) cell.index * scale), cell.startY * rowHeight + rowGap * cell.startY, cellWidth, Math.max(rowHeight, cell.stepY));
                }
            }
        }
    }

    public final void addLayoutComponent(Component component, Object constraint) {
        // Replaces any earlier cell for the same component.
        constraints.put(component, (GridCell) constraint);
    }

    /**
     * Children added by name get no cell.
     */
    public final void addLayoutComponent(String name, Component component) {
    }

    public final void removeLayoutComponent(Component component) {
        constraints.remove(component);
    }

    /**
     * The preferred, minimum and maximum sizes are all the same computed size.
     */
    public final Dimension preferredLayoutSize(Container container) {
        return computePreferredSize();
    }

    public final Dimension minimumLayoutSize(Container container) {
        return computePreferredSize();
    }

    public final Dimension maximumLayoutSize(Container container) {
        return computePreferredSize();
    }

    public final float getLayoutAlignmentX(Container container) {
        return 0.0f;
    }

    public final float getLayoutAlignmentY(Container container) {
        return 0.0f;
    }

    public final void invalidateLayout(Container container) {
    }

    private Map constraints = new HashMap();
}
