package unnamed;

import java.awt.Color;

import wmt.common.components.ChartStyle;

/**
 * Supplies orange as the colour of the detail view, with its legend entry.
 */
public final class OrangeStyleProvider implements ColorProvider
{
  private final ChartStyle style =
      new ChartStyle(Strings.DETAIL.format(new String[0]), Color.orange);

  public final Color getColor()
  {
    return Color.orange;
  }

  public final ChartStyle getComponent()
  {
    return style;
  }
}
