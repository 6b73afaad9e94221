/*
 * Paints a state badge over a label's icon. setBadgeState stores a LinkState2 and repaints only
 * when the state actually changes. paintComponent then draws a white circle with a black outline
 * centred in the label, and writes the state's label text on top in the bold font.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class BadgeLabel extends JLabel {
  private LinkState2 badge;

  public BadgeLabel(ImageIcon img) {
    super(img);
  }

  public BadgeLabel() {
    super();
  }

  public final void setBadgeState(LinkState2 state) {
    if (this.badge != state) {
      this.badge = state;
      this.repaint();
    }
  }

  protected final void paintComponent(Graphics g) {
    super.paintComponent(g);
    // Nothing extra is drawn without a state. It is also skipped when the state has no label text
    // (ONLINE, OFFLINE and their TXRX forms carry null) or when the label has no icon.
    if (this.badge == null) return;

    final String label = this.badge.getLabel();
    final Icon img = this.getIcon();

    if (label != null && img != null) {
      final int labelHeight = this.getHeight();
      final int labelWidth = this.getWidth();
      final Font originalFont = g.getFont();

      g.setFont(PortalLookAndFeel.getBoldFont());

      final FontMetrics metrics = g.getFontMetrics();
      final int x2= metrics.stringWidth(label);

      // Channel states get a circle two pixels wider than the others, for example 17 versus 15 for
      // a 16-pixel icon. Their text is also shifted 2 pixels right.
      if (this.badge.isChannel()) {
        g.setColor(Color.white);
        int size = img.getIconHeight() + 1;
        g.fillOval(labelWidth / 2 - size / 2, labelHeight / 2 - size / 2, size, size);
        g.setColor(Color.black);
        g.drawOval(labelWidth / 2 - size / 2, labelHeight / 2 - size / 2, size, size);
        // The baseline is placed at the vertical centre plus half the ascent, minus one, so the
        // letter sits roughly centred in the circle.
        g.drawString(label, (labelWidth - x2) / 2 + 2, labelHeight / 2 + metrics.getAscent() / 2 - 1);
      } else {
        g.setColor(Color.white);
        int size = img.getIconHeight() - 1;
        g.fillOval(labelWidth / 2 - size / 2, labelHeight / 2 - size / 2, size, size);
        g.setColor(Color.black);
        g.drawOval(labelWidth / 2 - size / 2, labelHeight / 2 - size / 2, size, size);
        g.drawString(label, (labelWidth - x2) / 2, labelHeight / 2 + metrics.getAscent() / 2 - 1);
      }
    }
  }
}
