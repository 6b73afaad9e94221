/*
 * Turns mouse drags and releases over an item list panel into a pending link drawn through the
 * hover tracker, and turns key presses into edits of the tracker's count. While dragging, it
 * tracks the start item's point and the cursor, and marks the link pressed over a compatible item.
 * On release it clears the tracked points and, when both ends are compatible items and a scope is
 * set, asks the callback to connect them with the count. Mouse input is ignored while inactive.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class ZoomInputHandler implements MouseKeyListener {
   private final HoverTracker zoomModel;
   private final ItemListPanel geometry;
   private final JPanel panel;
   private final ConnectionCallback selection;
   private final Scope owner;
   private boolean active = true;

   public ZoomInputHandler(HoverTracker handler, ItemListPanel listPanel, ConnectionCallback selector, JPanel p, Scope sc) {
      this.zoomModel = handler;
      this.geometry = listPanel;
      this.selection = selector;
      this.panel = p;
      this.owner = sc;
   }

   public final void onMouseDrag(MouseEvent original, MouseEvent current) {
      if(this.active) {
         if(current.getSource() instanceof Component) {
            Point startLocation = this.geometry.translatePoint(original);
            BundleConnectable startConnectable = this.geometry.getItemAt(original);
            // A drag that does not start on a translatable point draws nothing.
            if(startLocation != null) {
               // Points are converted into the outer panel's coordinates, so the tracker's start
               // and anchor share one coordinate space.
               this.zoomModel.trackPoint(SwingUtilities.convertPoint(this.geometry.getComponent(), startLocation, this.panel));
               this.zoomModel.setAnchor(SwingUtilities.convertPoint((Component)current.getSource(), current.getPoint(), this.panel));
               Pair targetPair = this.resolveTarget(current);
               // Pressed is cleared first and set again only for a compatible target. In that case
               // the anchor snaps to the target's point; otherwise it follows the cursor.
               this.zoomModel.setPressed(false);
               if(null != targetPair._x && this.selection.isCompatible(startConnectable, (BundleConnectable)targetPair._y)) {
                  this.zoomModel.setAnchor(SwingUtilities.convertPoint(this.geometry.getComponent(), (Point)targetPair._x, this.panel));
                  this.zoomModel.setPressed(true);
               }

               this.panel.repaint();
            }
         }
      }
   }

   /**
    * Returns the translated point and the item under the event, as seen by the panel child at that
    * location; both are null when no child is there.
    */
   private Pair resolveTarget(MouseEvent evt) {
      Point target = SwingUtilities.convertPoint((Component)evt.getSource(), evt.getPoint(), this.panel);
      Component component;
      if((component = this.panel.getComponentAt(target)) != null) {
         MouseEvent converted = SwingUtilities.convertMouseEvent(evt.getComponent(), evt, component);
         return Pair.create(this.geometry.translatePoint(converted), this.geometry.getItemAt(converted));
      }
      return Pair.create(null, null);
   }

   public final void onMouseRelease(MouseEvent origin, MouseEvent destination) {
      if(this.active) {
         // The count is captured before the tracker is cleared and is then passed to connectPair.
         int startCount = this.zoomModel.getCount();
         this.zoomModel.trackPoint(null);
         this.zoomModel.setAnchor(null);
         this.panel.repaint();
         Pair target1 = this.resolveTarget(origin);
         Pair target2 = this.resolveTarget(destination);
         if(this.selection.isCompatible((BundleConnectable)target1._y, (BundleConnectable)target2._y) && this.owner != null) {
            this.selection.connectPair(this.panel, (BundleConnectable)target1._y, (BundleConnectable)target2._y, startCount);
         }

      }
   }

   public final void onKeyPress(KeyEvent event) {
      if(event.getID() == KeyEvent.KEY_PRESSED && !event.isConsumed()) {
         // Matches '=' or '+' by key code, or '+' (char 43) by character; the minus branch does
         // the same for '_' and '-' (char 45).
         if((event.getKeyCode() == KeyEvent.VK_EQUALS || event.getKeyCode() == KeyEvent.VK_PLUS || event.getKeyChar() == 43)) {
            this.zoomModel.increment();
            event.consume();
            this.panel.repaint();
         } else if((event.getKeyCode() == KeyEvent.VK_UNDERSCORE || event.getKeyCode() == KeyEvent.VK_MINUS || event.getKeyChar() == 45)) {
            this.zoomModel.decrement();
            event.consume();
            this.panel.repaint();
         } else if(Character.isDigit(event.getKeyChar())) {
            int i = this.zoomModel.getCount();
            // Digits are appended only while the count is below 100. For example, 12 followed by 5
            // gives 125, and further digits are then consumed but ignored.
            if(i < 100) {
               // Subtracting 48, the code of '0', turns the typed character into its digit value.
               this.zoomModel.setCount(i * 10 + (event.getKeyChar() - 48));
               this.panel.repaint();
            }

            event.consume();
         } else if(event.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            // Integer division drops the last digit, so 125 becomes 12.
            this.zoomModel.setCount(this.zoomModel.getCount() / 10);
            event.consume();
            this.panel.repaint();
         }

      }
   }

   public final void setActive(boolean active) {
      this.active = active;
   }
}
