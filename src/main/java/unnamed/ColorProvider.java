/*
 * Exposes a display color together with a chart style component.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.ChartStyle;

public interface ColorProvider {
    Color getColor();

    ChartStyle getComponent();
}
