/*
 * Fluent builder for a LayoutSpec of grid cell settings. The constructors set the cell position
 * with ipadX 18 and fill 0, and chained setters change weights, fill, ipadX, insets and span, each
 * returning the same builder. getConstraints hands out the builder's own LayoutSpec, so later
 * calls still change it, and build turns that spec into a GridBagConstraints. Most of the short
 * names near the end only forward to other setters.
 */
package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.IntPair3;
import unnamed.LayoutSpec;

public final class GridBagBuilder
{
  public static final Insets emptyInsets = new Insets(0, 0, 0, 0);
  private LayoutSpec constraints = new LayoutSpec();

  /**
   * The byte parameter is not used; this is the same as the two-int constructor.
   */
  public GridBagBuilder(int x, int y, byte unused)
  {
    this(x, y);
  }

  public GridBagBuilder(int x, int y)
  {
    // With assertions enabled, a coordinate of 55 or more fails here; the four-argument
    // constructor has no such check.
    assert (x < 55);
    assert (y < 55);
    constraints.x = x;
    constraints.y = y;
    constraints.ipadX = 18;
    constraints.fill = 0;
  }

  /**
   * Sets the same ipadX and fill as the two-int constructor, plus both weights as given.
   */
  public GridBagBuilder(int x, int y, double weightX, double weightY)
  {
    constraints.x = x;
    constraints.y = y;
    constraints.ipadX = 18;
    constraints.fill = 0;
    constraints.weightX = weightX;
    constraints.weightY = weightY;
  }

  public static GridBagBuilder createDefault(int x, int y)
  {
    GridBagBuilder builder = new GridBagBuilder(x, y);
    // Cells made this way get 6 pixels above and to the left and nothing below or to the right.
    builder.setInsetsValues(6, 6, 0, 0);
    return builder;
  }

  public final LayoutSpec getConstraints()
  {
    return constraints;
  }

  public final Object build() {
    LayoutSpec spec = constraints;
    // Arguments follow the GridBagConstraints order: ipadX goes where that constructor takes the
    // anchor, and gridRow and gridColumn go where it takes ipadx and ipady.
    return new GridBagConstraints(spec.x, spec.y, spec.gridWidth, spec.gridHeight, spec.weightX, spec.weightY, spec.ipadX, spec.fill, spec.insets, spec.gridRow, spec.gridColumn);
  }

  public final GridBagBuilder setInsets(Insets paramInsets)
  {
    constraints.insets = paramInsets;
    GridBagBuilder this1 = this;
    return this1;
  }

  public final GridBagBuilder setInsetsValues(int top, int left, int bottom, int right)
  {
    return setInsets(new Insets(top, left, bottom, right));
  }

  /**
   * Takes top, left, bottom and right, the same order setInsetsValues uses.
   */
  public final GridBagBuilder setInsets(int top, int left, int bottom, int right)
  {
    return setInsetsValues(top, left, bottom, right);
  }

  public final GridBagBuilder setGridPosition(int gridWidth, int gridHeight)
  {
    constraints.gridWidth = gridWidth;
    constraints.gridHeight = gridHeight;
    return this;
  }

  public static LayoutSpec makeConstraints(int x, int y, int gridWidth, int gridHeight, double weightX, double weightY, int ipadX, int fill, Insets insets) {
    // gridRow and gridColumn are fixed at 0, and build later passes them as the internal padding.
    return new LayoutSpec(x, y, gridWidth, gridHeight, weightX, weightY, ipadX, fill, insets, 0, 0);
  }

  public static LayoutSpec makeConstraintsAt(int x, int y, Insets insets) {
    // Makes a one-by-one cell with no weight, ipadX 18 and fill 0, the same values the plain
    // constructor sets.
    return makeConstraints(x, y, 1, 1, 0.0D, 0.0D, 18, 0, insets);
  }

  public final GridBagBuilder anchorWest()
  {
    // The anchor setters differ only in the ipadX code they store: 10 here, 11 to 17 for the
    // others, and anchorCenter restores the constructors' 18.
    constraints.ipadX = 10;
    return this;
  }

  public final GridBagBuilder fillHorizontal()
  {
    constraints.fill = 1;
    return this;
  }

  public final GridBagBuilder fillBoth()
  {
    constraints.fill = 3;
    return this;
  }

  public final GridBagBuilder fillVertical()
  {
    constraints.fill = 2;
    return this;
  }

  public final GridBagBuilder fillHorizontalExpand()
  {
    // Sets fill to 1 and weight 1 in both directions.
    return fillHorizontal().expandBoth();
  }

  public final GridBagBuilder expandBoth()
  {
    constraints.weightX = 1.0D;
    constraints.weightY = 1.0D;
    return this;
  }

  public final GridBagBuilder expandVertical()
  {
    constraints.weightY = 1.0D;
    return this;
  }

  public final GridBagBuilder expandHorizontal()
  {
    constraints.weightX = 1.0D;
    return this;
  }

  public final GridBagBuilder setInternalPadding(int paddingX, int paddingY)
  {
    // paddingX goes to gridRow and gridColumn is reset to 0; paddingY is not read.
    constraints.gridRow = paddingX;
    constraints.gridColumn = 0;
    return this;
  }

  public final GridBagBuilder anchorNorthWest()
  {
    constraints.ipadX = 11;
    return this;
  }

  public final GridBagBuilder anchorSouthEast()
  {
    constraints.ipadX = 15;
    return this;
  }

  public final GridBagBuilder anchorNorthEast()
  {
    constraints.ipadX = 13;
    return this;
  }

  public final GridBagBuilder anchorSouthWest()
  {
    constraints.ipadX = 17;
    return this;
  }

  public final GridBagBuilder anchorSouth()
  {
    constraints.ipadX = 16;
    return this;
  }

  public final GridBagBuilder anchorEast()
  {
    constraints.ipadX = 14;
    return this;
  }

  public final GridBagBuilder anchorCenter()
  {
    constraints.ipadX = 18;
    return this;
  }

  public final GridBagBuilder anchorNorth()
  {
    constraints.ipadX = 12;
    return this;
  }

  public final GridBagBuilder resetGridX()
  {
    // Sets the span width to 0 and leaves the position and the span height as they were.
    constraints.gridWidth = 0;
    return this;
  }

  public final GridBagBuilder setDefaultInsets()
  {
    return setInsetsValues(6, 6, 6, 6);
  }

  /**
   * Each flag becomes 6 if true or 0 if false, and the four values go to setInsetsValues in the
   * order given. For example, setInsetsFlags(true, false, true, false) gives new Insets(6, 0, 6,
   * 0).
   */
  public final GridBagBuilder setInsetsFlags(boolean topFlag, boolean bottomFlag, boolean leftFlag, boolean rightFlag) {
    return setInsetsValues(toInset(topFlag), toInset(bottomFlag), toInset(leftFlag), toInset(rightFlag));
  }

  private static int toInset(boolean flag)
  {
    return flag ? 6 : 0;
  }

  public final GridBagBuilder fillVerticalExpand()
  {
    // Pairs fill code 2 with horizontal weight 1; the vertical weight keeps whatever value it had.
    return fillVertical().expandHorizontal();
	}

  public final GridBagBuilder setVerticalWeight(double weightX, double weightY)
  {
    // The weightX argument is not read, and horizontal weight is set to 0 on every call.
    constraints.weightX = 0.0D;
    constraints.weightY = weightY;
    return this;
  }

  public final GridBagBuilder stretch()
  {
    // Sets fill code 3 plus weight 1 in both directions.
    return fillBoth().expandBoth();
  }

  public final GridBagBuilder stretchHorizontally()
  {
    return fillHorizontal().expandHorizontal();
  }

  public final GridBagBuilder weight(double weightX, double weightY)
  {
    constraints.weightX = weightX;
    constraints.weightY = weightY;
    return this;
  }

  public GridBagBuilder(IntPair3 pair)
  {
    // The pair's first and second values become x and y, passing through the asserting
    // constructor.
    this(pair.first, pair.second, (byte) 0);
  }

  /**
   * A component that takes the width it is given, as a label spanning both columns does.
   */
  public final GridBagBuilder wide()
  {
    return stretchHorizontally();
  }

  /**
   * A component that keeps its own width at the start of its cell.
   */
  public final GridBagBuilder narrow()
  {
    return anchorWest();
  }

  /**
   * Anchored as anchorNorthEast anchors, at the east edge of its cells.
   */
  public final GridBagBuilder corner()
  {
    return anchorNorthEast();
  }

  /**
   * A grid cell fills its whole cell, so that cell borders line up.
   */
  public final GridBagBuilder cell()
  {
    return fillBoth();
  }

  /**
   * Has the same effect as narrow: ipadX 10.
   */
  public final GridBagBuilder leading()
  {
    return anchorWest();
  }

  /**
   * Gives 6 pixels of inset on every side.
   */
  public final GridBagBuilder padded()
  {
    return setDefaultInsets();
  }

  /**
   * Keeps the component at least this size through its internal padding; as with
   * setInternalPadding, only the width is kept.
   */
  public final GridBagBuilder minimumSize(int width, int height)
  {
    return setInternalPadding(width, height);
  }

  /**
   * Stores ipadX 12, the same as anchorNorth.
   */
  public final GridBagBuilder alignTop()
  {
    return anchorNorth();
  }
}
