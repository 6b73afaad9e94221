package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridBagLayoutInfo;
import java.awt.Point;

/**
 * The grid layout of the forms; children are added with the constraints that GridBagBuilder
 * builds. A header row (ColumnWidthLayout) may set the least widths of the columns in widths.
 */
public class FormLayout extends GridBagLayout {
    int[] widths;

    public FormLayout() {
    }

    /**
     * Takes the LayoutSpec that GridBagBuilder builds as well as plain GridBagConstraints.
     */
    public void addLayoutComponent(Component component, Object constraints) {
        if (constraints instanceof LayoutSpec) {
            constraints = toGridBagConstraints((LayoutSpec) constraints);
        }
        super.addLayoutComponent(component, constraints);
    }

    /**
     * LayoutSpec keeps the anchor in ipadX and the interior padding in gridRow and gridColumn.
     */
    static GridBagConstraints toGridBagConstraints(LayoutSpec spec) {
        return new GridBagConstraints(spec.x, spec.y, spec.gridWidth, spec.gridHeight,
            spec.weightX, spec.weightY, spec.ipadX, spec.fill, spec.insets, spec.gridRow,
            spec.gridColumn);
    }

    protected GridBagLayoutInfo getLayoutInfo(Container parent, int sizeflag) {
        columnWidths = widths;
        return super.getLayoutInfo(parent, sizeflag);
    }

    /**
     * The widths of the columns and the heights of the rows, as last laid out.
     */
    public final int[][] getSizes() {
        return getLayoutDimensions();
    }

    public final int[][] getColumnRowSizes() {
        return getLayoutDimensions();
    }

    public final Point getOrigin() {
        return getLayoutOrigin();
    }
}
