package unnamed;

import java.awt.Color;

import wmt.common.components.ChartStyle;
import wmt.common.gui.utilities.ThemeColors;

/**
 * Supplies the theme's primary colour as the colour of the summary view, with its legend entry.
 */
public final class ThemeColor implements ColorProvider
{
  private final Color color = ThemeColors.getColor("PrimaryThree");

  private final ChartStyle style =
      new ChartStyle(Strings.SUMMARY_LABEL.format(new String[0]), color);

  public final Color getColor()
  {
    return color;
  }

  public final ChartStyle getComponent()
  {
    return style;
  }
}
