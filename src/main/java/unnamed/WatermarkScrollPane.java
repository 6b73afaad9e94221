package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.Icons;

/**
 * Scroll pane that paints an icon and a message over its viewport when a bound boolean source is
 * settled and true.
 */
public final class WatermarkScrollPane extends JScrollPane {
	private ValueCell source;
	private final WidgetUpdateHelper binder;
    private final ImageIcon icon;
	private boolean active;
	private AutoSizeTable table;

	public WatermarkScrollPane() {
		this.binder = new WidgetUpdateHelper();
        this.icon = Icons.messageIcon.getIcon();
		this.active = true;
    }

	public final void paint(Graphics graphics) {
        super.paint(graphics);
		if (this.shouldDrawOverlay()) {
			Rectangle g;
			g = this.getViewportBorderBounds();

            // Moves the overlay below the table's existing rows, so the overlay starts under the
            // last row instead of covering it.
            if (table != null) {
                for (int i = 0; i < table.getRowCount(); i++) {
                    g.y += table.getRowHeight(i);
                }
            }

			Graphics2D g1 = (Graphics2D)graphics;
			g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Font font = this.getOverlayFont();
			graphics.setFont(font);
			String s = Messages.overlayText.format(new String[0]);
			FontMetrics fontMetrics = graphics.getFontMetrics(font);
			int ascent = fontMetrics.getAscent();
			int leading = fontMetrics.getLeading();
			int descent = fontMetrics.getDescent();
			Insets insets = this.getInsets();
			// Vertically centres the text line on the icon, which sits 5px below the top; the max
			// with g.y + ascent in drawString keeps the baseline from going above the top edge.
			int j = g.y + 5 + leading + this.icon.getIconHeight() / 2 - (ascent + descent) / 2 + ascent;

            if (!active) {
                graphics.setColor(Color.gray);
            } else {
                graphics.setColor(new Color(70, 70, 70));
            }

			graphics.drawString(s, 2 + g.x + icon.getIconWidth() + 5 + insets.left, Math.max(j, g.y + ascent));
			graphics.drawImage(this.icon.getImage(), 5 + g.x + insets.left, Math.max(leading, g.y + 5), this);

			// When inactive, a translucent wash of the background colour (alpha 100 of 255) is
			// drawn over the icon to dim it.
			if (!active) {
                Color background = getBackground();
                graphics.setColor(new Color(background.getRed(), background.getGreen(), background.getBlue(), 100));
                graphics.fillRect(5 + g.x + insets.left, Math.max(leading, g.y + 5), icon.getIconWidth(), icon.getIconHeight());
            }
        }
    }

    private Font getOverlayFont() {
        Font font = getFont();
        Font overlayFont = font.deriveFont(Font.ITALIC | Font.BOLD, font.getSize());
        return overlayFont;
    }

    private boolean shouldDrawOverlay() {
		// The source must hold a Boolean once settled, or the cast throws.
		if (this.source != null && this.source.isSettled() && ((Boolean)this.source.getValue()).booleanValue()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Grows the height so the overlay fits: the larger of the text and the icon height, plus
	 * viewport offset, column header, insets and 5px.
	 */
	public final Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();
		if (this.shouldDrawOverlay()) {
			FontMetrics fontMetrics;
			Rectangle g;
			g = (fontMetrics = this.getFontMetrics(this.getOverlayFont())).getStringBounds(Messages.overlayText.format(new String[0]), null).getBounds();
			int i = this.getViewportBorderBounds().y;
			JViewport jViewport = this.getColumnHeader();
			int j;

            if (jViewport == null) {
                j = 0;
            } else {
                j = jViewport.getPreferredSize().height;
            }
			Insets insets = this.getInsets();
			int k = Math.max(g.height, this.icon.getIconHeight());
			preferredSize = new Dimension(preferredSize.width, Math.max(k + i + j + insets.top + insets.bottom + 5, preferredSize.height));
        }
        return preferredSize;
    }

    public final void setDataSource(ValueCell a) {
		this.source = a;
		this.binder.attach(a, this, new RepaintAction2(this));
    }

	/**
	 * Repaints only on an actual change.
	 */
	public final void setActive(boolean d) {
		if (this.active != d) {
			this.active = d;
			this.repaint();
        }
    }

    public final void setTable(AutoSizeTable e) {
        this.table = e;
    }
}
