package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Strings;

import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.EthernetPortUse;

final class LabeledSeparator extends JPanel {
    private JLabel iconLabel;
    private final boolean iconOnRight;
    private EthernetPortUse state;

    public LabeledSeparator(final boolean onRight,
                            final boolean dummy) {
        super(new BorderLayout());
        this.state = EthernetPortUse.NORMAL;
        this.iconOnRight = onRight;
        super.setOpaque(false);
        final ImageIcon icon = createIcon(onRight);
        super.add(this.iconLabel = new JLabel(icon),
                onRight ? "East" : "West");
        this.iconLabel.setOpaque(false);
    }

    // Returns the device icon, mirrored horizontally when flip is set
    private static ImageIcon createIcon(final boolean flip) {
        final ImageIcon icon;
        final ImageIcon base = (icon = DeviceType.racType
                .getCachedIcon());
        // Flipping paints the cached icon into an ARGB image and, row by row, swaps each pixel in
        // column j with column width-j-1. For width 5, columns 0 and 4 and columns 1 and 3 swap,
        // while column 2 stays. The result is a new icon, so the cached icon is left as it was.
        if (flip) {
            final int width = icon.getIconWidth();
            final BufferedImage image;
            final Graphics2D t = (image = new BufferedImage(width,
                    icon.getIconHeight(), 2)).createGraphics();
            icon.paintIcon(new JLabel(), t, 0, 0);
            for (int i = 0; i < icon.getIconHeight(); i++) {
                for (int j = 0; j < width / 2; j++) {
                    final int p1 = image.getRGB(j, i);
                    image.setRGB(j, i, image.getRGB(width - j - 1, i));
                    image.setRGB(width - j - 1, i, p1);
                }
            }
            return new ImageIcon(image);
        }
        // Without flipping, the cached icon itself is returned.
        return base;       
    }

    public final void paint(final Graphics g) {
        super.paint(g);
        final String name;
        // CASCADE uses its own localized label; every other state shows its display name.
        if (this.state == EthernetPortUse.CASCADE) {
            name = Strings.cascadeLabel.format(new String[0]);
        } else {
            name = this.state.getDisplayName();
        }
        // This is the vertical centre of the icon. The text baseline is placed a third of the text
        // height below it, so the text sits roughly centred on the line.
        final int mid = this.iconLabel.getY()
                + this.iconLabel.getHeight() / 2;
        int leftEnd = this.iconLabel.getWidth() + this.iconLabel.getX();
        g.setFont(PortalLookAndFeel.getPlainSmallFont());
        final Rectangle wb = g.getFontMetrics().getStringBounds(name, g)
                .getBounds();
        // With the icon on the left, the text is centred 20 pixels right of the icon's right edge.
        // For example, icon x 0, icon width 16 and text width 30 give a start of 21, a line from
        // 16 to 20, the text, then a line from 52 to the panel's width.
        int start = leftEnd + 20 - wb.width / 2;
        int rightEnd = this.getWidth();
        g.setColor(Color.gray);
        // With the icon on the right, the text is centred 20 pixels from the panel's left edge and
        // the right segment ends at the icon's x.
        if (this.iconOnRight) {
            leftEnd = 0;
            start = 20 - wb.width / 2;
            rightEnd = this.iconLabel.getX();
        }
        g.drawString(name, start, mid + wb.height / 3);
        g.drawLine(leftEnd, mid, start - 1, mid);
        g.drawLine(start + wb.width + 1, mid, rightEnd, mid);
    }

    /**
     * Does nothing when the state is unchanged. CASCADE shows a different device icon, unflipped.
     * Every other state restores the default icon, mirrored when the icon is on the right.
     */
    public final void setState(final EthernetPortUse newState) {
        if (newState != this.state) {
            if ((this.state = newState) == EthernetPortUse.CASCADE) {
                this.iconLabel.setIcon(DeviceType.nsmTypeA
                        .getCachedIcon());
            } else {
                this.iconLabel.setIcon(createIcon(this.iconOnRight));
            }
        }
    }

    /**
     * The width is the icon width plus 40, which leaves room for the label centred 20 pixels
     * beyond the icon. The height is never below 15.
     */
    public final Dimension getPreferredSize() {
        final Dimension size;
        return new Dimension(
                (size = this.iconLabel.getPreferredSize()).width + 40,
                Math.max(size.height, 15));
    }

    /**
     * Computed exactly like the preferred size.
     */
    public final Dimension getMinimumSize() {
        final Dimension size;
        return new Dimension(
                (size = this.iconLabel.getPreferredSize()).width + 40,
                Math.max(size.height, 15));
    }
}
