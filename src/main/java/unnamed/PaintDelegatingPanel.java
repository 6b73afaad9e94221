package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

// panel that lets a painter draw over its contents after the normal painting
final class PaintDelegatingPanel extends JPanel {
  private LayoutPanel painter;

  PaintDelegatingPanel(SlotPanel owner, LayoutManager layout, LayoutPanel slots) {
    super(layout);
    painter = slots;
  }

  public void paint(Graphics graphics) {
    // The painter draws after the normal painting, so its output lies on top of the children.
    super.paint(graphics);
    painter.paintChild(this, (Graphics2D) graphics);
  }
}
