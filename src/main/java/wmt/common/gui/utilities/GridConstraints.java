package wmt.common.gui.utilities;

/**
 * Grid cell constraints for a position, built by a GridBagBuilder.
 */
public final class GridConstraints
{
  private final GridBagBuilder builder;

  public GridConstraints(int x, int y, byte unused)
  {
    builder = new GridBagBuilder(x, y, unused);
  }

  /**
   * The cell spans the rest of the row.
   */
  public final GridConstraints spanAll()
  {
    builder.resetGridX();
    return this;
  }

  public final Object build()
  {
    return builder.build();
  }
}
