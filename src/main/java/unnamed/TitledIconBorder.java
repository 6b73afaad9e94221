package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Titled border that draws an optional icon before the title text, over the look-and-feel titled
 * border.
 */
public final class TitledIconBorder extends AbstractBorder {
    private String title;
    private Icon icon = null;
    private Font titleFont = null;
    private Color titleColor = null;
    private final Border delegate = UIManager.getBorder("TitledBorder.border");

    public TitledIconBorder(String text, Icon titleIcon) {
        title = text;
        icon = titleIcon;
    }

    public final void paintBorder(Component component, Graphics g, int x, int y, int width, int height) {
        Icon titleIcon = icon;

        // With no title and no icon this behaves as the plain delegate border.
        if ((title == null || title.equals("")) && titleIcon == null) {
            if (delegate != null) {
                delegate.paintBorder(component, g, x, y, width, height);
            }

            return;
        }

        // Inset by two pixels on each side.
        Rectangle rectangle = new Rectangle(x + 2, y + 2, width - 4, height - 4);
        Font font = g.getFont();
        Color color = g.getColor();
        g.setFont(getTitleFont(component));
        FontMetrics metrics = g.getFontMetrics();
        metrics.getHeight();
        int descent = metrics.getDescent();
        int ascent = metrics.getAscent();
        int titleWidth = 0;
        if (title != null) {
            titleWidth = metrics.stringWidth(title);
        }

        int textWidth = titleWidth;
        Insets insets = delegate.getBorderInsets(component);
        int iconWidth = 0;

        if (icon != null) {
            iconWidth = icon.getIconWidth();
            icon.getIconHeight();
        }

        // Width of the gap: icon width plus two pixels plus text width.
        int gapWidth = textWidth + (iconWidth + 2);
        // Lowers the border line by half the ascent so the title sits centred on it; an ascent of
        // 12 gives 6.
        int lineOffset = Math.max(0, ascent / 2 + 2 - 2);
        rectangle.y += lineOffset;
        rectangle.height -= lineOffset;
        Point point;
        (point = new Point()).y = (rectangle.y - descent) + (insets.top + ascent + descent) / 2;
        point.x += (rectangle.x + 5) + insets.left;
        Rectangle part = new Rectangle();
        Rectangle savedClip = g.getClipBounds();
        // Paint the delegate border around the title area, leaving the gap for icon and text
        part.setBounds(savedClip);
        // Part left of the gap, across the full height.
        if (intersectClip(part, x, y, point.x, height)) {
            g.setClip(part);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        part.setBounds(savedClip);
        // Part right of the gap.
        if (intersectClip(part, point.x + gapWidth, 0, width - gapWidth - point.x, height)) {
            g.setClip(part);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        part.setBounds(savedClip);
        // Part under the gap, starting below the top inset, so the line is broken only where the
        // title sits.
        if (intersectClip(part, point.x, rectangle.y + insets.top, gapWidth, height - rectangle.y - insets.top)) {
            g.setClip(part);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        // Restores the caller's clip before drawing the icon and text.
        g.setClip(savedClip);
        g.setColor(UIManager.getColor("TitledBorder.titleColor"));

        if (icon != null) {
            int iconY = rectangle.y - icon.getIconHeight() / 2;
            // The icon is centred on the border line but never drawn above the top edge.
            icon.paintIcon(component, g, point.x, Math.max(0, iconY));
        }

        if (title != null) {
            g.drawString(title, point.x + iconWidth + 2, point.y);
        }

        // Restores the caller's font and colour.
        g.setFont(font);
        g.setColor(color);
    }

    public final Insets getBorderInsets(Component component) {
        return getBorderInsets(component, new Insets(0, 0, 0, 0));
    }

    /**
     * Delegate insets plus four pixels on every side, plus room for the title line when a title is
     * set.
     */
    public final Insets getBorderInsets(Component component, Insets insets) {
        int descent = 0;
        // Ascent of 16 and descent of 0 are used when no font metrics are available.
        int ascent = 16;
        if (delegate instanceof AbstractBorder) {
            ((AbstractBorder) delegate).getBorderInsets(component, insets);
        } else {
            Insets delegateInsets = delegate.getBorderInsets(component);
            insets.top = delegateInsets.top;
            insets.right = delegateInsets.right;
            insets.bottom = delegateInsets.bottom;
            insets.left = delegateInsets.left;
        }

        insets.left += 4;
        insets.right += 4;
        insets.top += 4;
        insets.bottom += 4;
        if (component != null) {
            if (title != null) {
                if (!title.equals("")) {
                    FontMetrics metrics;
                    if ((metrics = component.getFontMetrics(getTitleFont(component))) != null) {
                        descent = metrics.getDescent();
                        ascent = metrics.getAscent();
                    }

                    insets.top += ascent + descent;
                }
            }
        }

        return insets;
    }

    public final boolean isBorderOpaque() {
        return false;
    }

    /**
     * The look-and-feel title font comes first, then the component's font, then the portal user
     * text font.
     */
    private Font getTitleFont(Component component) {
        Font font;
        if ((font = UIManager.getFont("TitledBorder.font")) != null) {
            return font;
        }

        if (component != null && (font = component.getFont()) != null) {
            return font;
        } else {
            return PortalLookAndFeel.getUserTextFont();
        }
    }

    /**
     * Narrows the rectangle in place to its overlap with the given area and reports whether any
     * overlap is left.
     */
    private static boolean intersectClip(Rectangle rectangle, int x, int y, int width, int height) {
        int left = Math.max(x, rectangle.x);
        int right = Math.min(x + width, rectangle.x + rectangle.width);
        int top = Math.max(y, rectangle.y);
        int bottom = Math.min(y + height, rectangle.y + rectangle.height);
        rectangle.x = left;
        rectangle.y = top;
        rectangle.width = right - left;
        rectangle.height = bottom - top;
        return rectangle.width > 0 && rectangle.height > 0;
    }
}
