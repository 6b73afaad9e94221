package unnamed;

import java.awt.Color;

import wmt.common.components.ChartStyle;

/**
 * Supplies white as background color and no component.
 */

public final class WhiteBackgroundProvider implements ColorProvider
{

  /**
   * Always white.
   */
  public final Color getColor()
  {
    return Color.white;
  }

  public final ChartStyle getComponent()
  {
    // Always null; callers must expect no component.
    return null;
  }
}
