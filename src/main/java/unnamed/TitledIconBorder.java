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

    public TitledIconBorder(String s, Icon icon1) {
        title = s;
        icon = icon1;
    }

    public final void paintBorder(Component component, Graphics g, int i, int j, int k, int l) {
        Icon icon1 = icon;

        // With no title and no icon this behaves as the plain delegate border.
        if ((title == null || title.equals("")) && icon1 == null) {
            if (delegate != null) {
                delegate.paintBorder(component, g, i, j, k, l);
            }

            return;
        }

        // Inset by two pixels on each side.
        Rectangle rectangle = new Rectangle(i + 2, j + 2, k - 4, l - 4);
        Font font = g.getFont();
        Color color = g.getColor();
        g.setFont(getTitleFont(component));
        FontMetrics fontmetrics = g.getFontMetrics();
        fontmetrics.getHeight();
        int j1 = fontmetrics.getDescent();
        int k1 = fontmetrics.getAscent();
        int l1 = 0;
        if (title != null) {
            l1 = fontmetrics.stringWidth(title);
        }

        int i2 = l1;
        Insets insets = delegate.getBorderInsets(component);
        int j2 = 0;

        if (icon != null) {
            j2 = icon.getIconWidth();
            icon.getIconHeight();
        }

        // Width of the gap: icon width plus two pixels plus text width.
        int k2 = i2 + (j2 + 2);
        // Lowers the border line by half the ascent so the title sits centred on it; an ascent of
        // 12 gives 6.
        int l2 = Math.max(0, k1 / 2 + 2 - 2);
        rectangle.y += l2;
        rectangle.height -= l2;
        Point point;
        (point = new Point()).y = (rectangle.y - j1) + (insets.top + k1 + j1) / 2;
        point.x += (rectangle.x + 5) + insets.left;
        Rectangle rectangle1 = new Rectangle();
        Rectangle rectangle2 = g.getClipBounds();
        // Paint the delegate border around the title area, leaving the gap for icon and text
        rectangle1.setBounds(rectangle2);
        // Part left of the gap, across the full height.
        if (intersectClip(rectangle1, i, j, point.x, l)) {
            g.setClip(rectangle1);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        rectangle1.setBounds(rectangle2);
        // Part right of the gap.
        if (intersectClip(rectangle1, point.x + k2, 0, k - k2 - point.x, l)) {
            g.setClip(rectangle1);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        rectangle1.setBounds(rectangle2);
        // Part under the gap, starting below the top inset, so the line is broken only where the
        // title sits.
        if (intersectClip(rectangle1, point.x, rectangle.y + insets.top, k2, l - rectangle.y - insets.top)) {
            g.setClip(rectangle1);
            delegate.paintBorder(component, g, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
        }

        // Restores the caller's clip before drawing the icon and text.
        g.setClip(rectangle2);
        g.setColor(UIManager.getColor("TitledBorder.titleColor"));

        if (icon != null) {
            int i3 = rectangle.y - icon.getIconHeight() / 2;
            // The icon is centred on the border line but never drawn above the top edge.
            icon.paintIcon(component, g, point.x, Math.max(0, i3));
        }

        if (title != null) {
            g.drawString(title, point.x + j2 + 2, point.y);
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
        int i = 0;
        // Ascent of 16 and descent of 0 are used when no font metrics are available.
        int j = 16;
        if (delegate instanceof AbstractBorder) {
            ((AbstractBorder) delegate).getBorderInsets(component, insets);
        } else {
            Insets insets1 = delegate.getBorderInsets(component);
            insets.top = insets1.top;
            insets.right = insets1.right;
            insets.bottom = insets1.bottom;
            insets.left = insets1.left;
        }

        insets.left += 4;
        insets.right += 4;
        insets.top += 4;
        insets.bottom += 4;
        if (component != null) {
            if (title != null) {
                if (!title.equals("")) {
                    FontMetrics fontmetrics;
                    if ((fontmetrics = component.getFontMetrics(getTitleFont(component))) != null) {
                        i = fontmetrics.getDescent();
                        j = fontmetrics.getAscent();
                    }

                    insets.top += j + i;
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
