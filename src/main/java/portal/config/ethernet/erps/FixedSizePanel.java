/*
 * JPanel that reports a 10 by 10 minimum and preferred size whatever its children, so a layout can
 * give it very little room.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

final class FixedSizePanel extends JPanel
{
  FixedSizePanel(final EthernetOamPanel owner, final LayoutManager layout)
  {
    super(layout);
  }
  public final Dimension getMinimumSize()
  {
    return new Dimension(10, 10);
  }
  public final Dimension getPreferredSize()
  {
    return new Dimension(10, 10);
  }
}
