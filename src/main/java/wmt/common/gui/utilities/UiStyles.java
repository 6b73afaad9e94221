package wmt.common.gui.utilities;

import java.awt.Font;

/**
 * The text styles of the labels.
 */
public final class UiStyles {
    /**
     * The style of a title: the look and feel's bold medium font.
     */
    public static final UiStyles TITLE = new UiStyles();

    private UiStyles() {
    }

    public final Font get() {
        return PortalLookAndFeel.getBoldMediumFont();
    }
}
