package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

// revalidate the component when the observed component is moved, resized or shown
final class RevalidateOnChange extends ComponentAdapter {
  /**
   * The owner passed to the constructor is not kept; only the target component is held.
   */
  private JComponent component;

  RevalidateOnChange(SlotPanel owner, JComponent component) {
    this.component = component;
  }

  public void componentMoved(ComponentEvent e) {
    // Moved, resized and shown all trigger a new layout of the target component.
    component.revalidate();
  }

  public void componentResized(ComponentEvent e) {
    component.revalidate();
  }

  public void componentShown(ComponentEvent e) {
    component.revalidate();
  }
}
