/*
 * Creates chart styles in a static initializer: a default style kept in defaultLabel, and two
 * further styles whose instances are not kept by this class.
 */
package unnamed;

import java.awt.Color;

public final class ColorPalette {
    public static wmt.common.components.ChartStyle defaultLabel = new wmt.common.components.ChartStyle(Strings.DEFAULT_STYLE_NAME.format(new String[0]),
            new Color(13158600));

    static {
        new wmt.common.components.ChartStyle(Strings.BLACK_STYLE_NAME.format(new String[0]),
                Color.BLACK);
        new wmt.common.components.ChartStyle(Strings.CHART_TITLE.format(new String[0]),
                new Color(5741567));
    }
}
