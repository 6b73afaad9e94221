/*
 * Shows a JLabel with the LABEL icon, the given text and an empty border, and attaches the given
 * ValueCell to the component through a LabelVisibilityListener bound to this widget. Static
 * helpers derive colours by scaling, tinting toward white or blending with gray. The no-argument
 * constructor leaves every field null.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.Icons;

public class LabeledWidget implements ComponentHolder {
    private WidgetUpdateHelper visibility;
    JLabel label;
    private ImageIcon icon;

    public LabeledWidget(final JComponent component, final ValueCell visibility, final String text) {
        this.visibility = new WidgetUpdateHelper();
        this.label = new JLabel();
        this.icon = Icons.LABEL.getIcon();
        this.label.setIcon(this.icon);
        // Empty border of 7 pixels on the left and 6 below; top and right stay at zero.
        this.label.setBorder(BorderFactory.createEmptyBorder(0, 7, 6, 0));
        this.label.setText(text);
        this.visibility.attach(visibility, component, new LabelVisibilityListener(this, visibility));
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.label;
    }

    public LabeledWidget() {
    }

    /**
     * Scales each channel by n and clamps it to 0..255; (200, 100, 50) with n 0.5 gives (100, 50,
     * 25), and n 2 turns 200 into 255.
     */
    public static Color darken(final Color color, final double n) {
        return new Color(Math.min(Math.max((int)(color.getRed() * n), 0), 255), Math.min(Math.max((int)(color.getGreen() * n), 0), 255), Math.min(Math.max((int)(color.getBlue() * n), 0), 255));
    }

    /**
     * Moves each channel toward 255 by fraction n; red 100 with n 0.5 gives 127.5 + 50 = 177 after
     * truncation. Only the lower bound is clamped.
     */
    public static Color tint(final Color color, final double n) {
        return new Color(Math.max((int)(255.0 * n + color.getRed() * (1.0 - n)), 0), Math.max((int)(255.0 * n + color.getGreen() * (1.0 - n)), 0), Math.max((int)(255.0 * n + color.getBlue() * (1.0 - n)), 0));
    }

    /**
     * Blends toward Color.LIGHT_GRAY (192 per channel) by weight n; red 0 with n 0.5 gives 96.
     */
    public static Color mixWithGray(final Color color, final double n) {
        final Color lightGray = Color.LIGHT_GRAY;
        final double grayWeight = n;
        final double baseWeight = 1.0 - grayWeight;
        final Color gray = lightGray;
        final Color base = color;
        return new Color(Math.max((int)(gray.getRed() * grayWeight + base.getRed() * baseWeight), 0), Math.max((int)(gray.getGreen() * grayWeight + base.getGreen() * baseWeight), 0), Math.max((int)(gray.getBlue() * grayWeight + base.getBlue() * baseWeight), 0));
    }
}
