/*
 * Label whose minimum and preferred sizes both use the width field, 190, with the height of the
 * normal preferred size, so changing the text never changes its width.
 */
package portal.ui.widgets;

import java.awt.Dimension;

import javax.swing.JLabel;

final class FixedWidthLabel extends JLabel
{
  private final int width = 190;

  public FixedWidthLabel(LinkPanel linkPanel, int width) {
  }

  public final Dimension getMinimumSize() {
    Dimension size = super.getPreferredSize();
    return new Dimension(this.width, (int)size.getHeight());
  }

  public final Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    return new Dimension(this.width, (int)size.getHeight());
  }
}
