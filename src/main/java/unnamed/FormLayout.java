package unnamed;

import java.awt.Container;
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
