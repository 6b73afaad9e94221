package unnamed;

import java.awt.Insets;
import java.io.Serializable;

/**
 *
 * Instances of <code>LayoutSpec</code> collect the various
 * constraints necessary for a component to be manipulated by
 * a layout manager.
 */
public final class LayoutSpec implements Serializable, Cloneable {

    /** The x coordinate of the component's display area,
     * with the left edge being x=0. */
    public int x;

    /** The y coordinate of the component's display area,
     * with the top edge being y=0. */
    public int y;

    /** The  number of columns the component occupies (width of the grid) */
    public int gridWidth;

    /** The number of rows the component occupies (height of the grid) */
    public int gridHeight;

    /** The horizontal weight. */
    public double weightX;

    /** The vertical weight. */
    public double weightY;

    /** The interior padding. */
    public int ipadX;

    /** Specifies how the component should appear if there is
     * extra space. */
    public int fill;

    /** Specifies external padding for the component. */
    public Insets insets;

    /** The first row */
    public int gridRow;

    /** The first column */
    public int gridColumn;

    /**
     * These six fields are package-private and are set by neither constructor, so they start at
     * zero and clone() copies them as they stand.
     */
    int anchorX;

    int anchorY;

    int spanX;

    int spanY;

    int offsetX;

    int offsetY;

    /**
     * Creates a <code>LayoutSpec</code> with default values.
     */
    public LayoutSpec() {
        // The default x and y of -1 sit outside the grid, which starts at 0, so they mark an unset
        // position.
        x = -1;
        y = -1;
        gridWidth = 1;
        gridHeight = 1;
        weightX = 0.0;
        weightY = 0.0;
        // The default interior padding is 10, not 0.
        ipadX = 10;
        fill = 0;
        insets = new Insets(0, 0, 0, 0);
        gridRow = 0;
        gridColumn = 0;
    }

    /**
     * Creates a <code>LayoutSpec</code> with the given values.
     */
    public LayoutSpec(int x, int y, int gridWidth, int gridHeight,
                      double weightX, double weightY, int ipadX, int fill,
                      Insets insets, int gridRow, int gridColumn) {
        // This constructor stores insets by reference and does not copy them. Callers that share
        // an Insets object will see each other's changes.
        super();
        this.x = x;
        this.y = y;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.fill = fill;
        this.gridRow = gridRow;
        this.gridColumn = gridColumn;
        this.insets = insets;
        this.ipadX = ipadX;
        this.weightX = weightX;
        this.weightY = weightY;
    }

    /**
     * Creates a copy of this <code>LayoutSpec</code>.
     *
     * @return a copy of this <code>LayoutSpec</code> object
     */
    public Object clone() {
        try {
            LayoutSpec c = (LayoutSpec) super.clone();
            // Insets is mutable, so it is cloned separately so that a copy never shares padding
            // with the original.
            c.insets = (Insets) insets.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this branch is not expected to run.
            throw new InternalError();
        }
    }

}
