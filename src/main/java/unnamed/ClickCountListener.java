/*
 * Runs an action when a click event reports exactly the configured click count on the primary
 * button.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class ClickCountListener extends ClickHandler {
  private int clickCount;
  private Runnable action;
  ClickCountListener(int clickCount, Runnable runnable) {
    this.clickCount = clickCount;
    this.action = runnable;
  }
  public final void mouseClicked(MouseEvent mouseEvent) {
    // Button 1 is MouseEvent.BUTTON1; the count must match exactly.
    if (mouseEvent.getClickCount() == this.clickCount && mouseEvent.getButton() == 1)
      this.action.run();
  }
}
