/*
 * Two flags record which shift keys have gone down since the last key release. When D arrives with
 * shift down and both flags set, the debug menu is added and the listener detaches, so this
 * happens once.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

// Adds the debug menu once Shift+D is pressed while both shift keys are held.
final class ShiftHotkeyListener extends KeyAdapter
{
  private boolean rightShiftHeld = false;
  private boolean leftShiftHeld = false;
  private final JFrame frame;
  private final JMenuBar menuBar;
  private MenuBarManager menuBuilder;

  public ShiftHotkeyListener(MenuBarManager builder, JFrame frame, JMenuBar menuBar)
  {
    this.menuBuilder = builder;
    this.frame = frame;
    this.menuBar = menuBar;
  }

  public final void keyPressed(KeyEvent key)
  {
    if (key.getKeyCode() == KeyEvent.VK_SHIFT)
    {
      if (key.getKeyLocation() == KeyEvent.KEY_LOCATION_LEFT)
        leftShiftHeld = true;
      if (key.getKeyLocation() == KeyEvent.KEY_LOCATION_RIGHT) {
        rightShiftHeld = true;
      }
    }
    // Both shifts must have been seen down since the last release.
    if ((key.isShiftDown()) && (key.getKeyCode() == KeyEvent.VK_D) && (leftShiftHeld) && (rightShiftHeld))
    {
      menuBuilder.addDebugMenu();
      // Relies on addDebugMenu appending its menu last in menus.
      menuBar.add((JMenu)menuBuilder.menus.get(menuBuilder.menus.size() - 1));
      frame.removeKeyListener(this);
    }
  }

  /**
   * Any key release, not only shift, clears both flags, so both shifts and D must be pressed
   * without releasing a key in between.
   */
  public final void keyReleased(KeyEvent key) {
    leftShiftHeld = false;
    rightShiftHeld = false;
  }
}
