package wmt.common.gui.utilities;

/**
 * Grid cell constraints for a position, built by a GridBagBuilder.
 */
public final class ConstraintsBuilder
{
  private final GridBagBuilder builder;

  public ConstraintsBuilder(int x, int y, byte unused)
  {
    builder = new GridBagBuilder(x, y, unused);
  }

  /**
   * Each set flag gives a 6-pixel gap on that side.
   */
  public final ConstraintsBuilder withGaps(boolean top, boolean bottom, boolean left, boolean right)
  {
    builder.setInsetsFlags(top, bottom, left, right);
    return this;
  }

  /**
   * Takes up the space left over in the row.
   */
  public final ConstraintsBuilder fillRemaining()
  {
    builder.fillHorizontalExpand();
    return this;
  }

  public final Object build()
  {
    return builder.build();
  }
}
