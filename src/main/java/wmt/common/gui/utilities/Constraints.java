package wmt.common.gui.utilities;

import java.awt.Insets;

import unnamed.LayoutSpec;

/**
 * Grid cell constraints for a position, built by a GridBagBuilder; alignTop and alignLeft
 * combine into one anchor.
 */
public final class Constraints
{
  private final GridBagBuilder builder;
  private boolean top;
  private boolean left;

  public Constraints(int x, int y, byte unused)
  {
    builder = new GridBagBuilder(x, y, unused);
  }

  public static LayoutSpec create(int x, int y, int gridWidth, int gridHeight, double weightX, double weightY, int anchor, int fill, Insets insets)
  {
    return GridBagBuilder.makeConstraints(x, y, gridWidth, gridHeight, weightX, weightY, anchor, fill, insets);
  }

  public static LayoutSpec create(int x, int y, Insets insets)
  {
    return GridBagBuilder.makeConstraintsAt(x, y, insets);
  }

  public final Constraints alignTop()
  {
    top = true;
    return align();
  }

  public final Constraints alignLeft()
  {
    left = true;
    return align();
  }

  private Constraints align()
  {
    if (top && left)
    {
      builder.anchorNorthWest();
    }
    else if (top)
    {
      builder.anchorNorth();
    }
    else
    {
      builder.anchorWest();
    }
    return this;
  }

  /**
   * Fills the cell and takes a share of the spare space both ways.
   */
  public final Constraints grow()
  {
    builder.fillBoth().expandBoth();
    return this;
  }

  public final Constraints weights(double weightX, double weightY)
  {
    builder.weight(weightX, weightY);
    return this;
  }

  public final Constraints insets(int top, int left, int bottom, int right)
  {
    return insets(new Insets(top, left, bottom, right));
  }

  public final Constraints insets(Insets insets)
  {
    builder.setInsets(insets);
    return this;
  }

  public final Object build()
  {
    return builder.build();
  }
}
