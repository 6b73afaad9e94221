package wmt.common.gui.utilities;

import unnamed.LayoutSpec;

/**
 * Grid cell constraints for a position, built by a GridBagBuilder.
 */
public final class ConstraintBuilder
{
  private final GridBagBuilder builder;

  public ConstraintBuilder(int x, int y, byte unused)
  {
    builder = new GridBagBuilder(x, y, unused);
  }

  public final ConstraintBuilder setInsetsValues(int top, int left, int bottom, int right)
  {
    builder.setInsetsValues(top, left, bottom, right);
    return this;
  }

  public final LayoutSpec getConstraints()
  {
    return builder.getConstraints();
  }
}
