package wmt.common.gui.utilities;

import unnamed.LayoutSpec;

/**
 * Grid cell constraints for a position, built by a GridBagBuilder.
 */
public final class GridPosition
{
  private final GridBagBuilder builder;

  public GridPosition(int x, int y, byte unused)
  {
    builder = new GridBagBuilder(x, y, unused);
  }

  public final LayoutSpec toConstraints()
  {
    return builder.getConstraints();
  }
}
