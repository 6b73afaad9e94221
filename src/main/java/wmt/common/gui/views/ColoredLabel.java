/*
 * Pairs a label's text and colour with its pixel width, measured once at construction in the
 * 16-point bold base font through the panel's anchor component.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Font;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class ColoredLabel {
    public String text;
    public Color color;
    public int textWidth;
    Font font = PortalLookAndFeel.getBoldBaseFont().deriveFont(16f);
    
    public ColoredLabel(ColorLegendPanel panel, String text, Color color) {
        this.text = text;
        this.color = color;
        this.textWidth = panel.anchor.getFontMetrics(font).stringWidth(text);
    }
}
