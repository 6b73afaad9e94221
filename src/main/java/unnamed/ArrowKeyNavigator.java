/*
 * Turns left and right arrow key presses into moves of the timeline's left-handle range. Shift
 * moves only the range end; without Shift both ends move. Every result is clipped to the context
 * limits and written back to the handle.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import wmt.common.gui.views.HalfOpenRange;

public final class ArrowKeyNavigator extends KeyAdapter {
   private TimelineView target;

   public ArrowKeyNavigator(TimelineView target) {
      this.target = target;
   }

   public final void keyPressed(KeyEvent keyCode) {
      // True while Shift is held; it selects moving only the end instead of the whole range.
      boolean interval = (keyCode.getModifiers() & InputEvent.SHIFT_MASK) != 0;
      HalfOpenRange oldRange = this.target.getLeftHandle().getRange();
      HalfOpenRange newRange;
      // Key codes 37 and 39 are the AWT codes for the left and right arrows. Example: with [5,8),
      // a plain left press gives [4,7) and Shift+right gives [5,9).
      switch(keyCode.getKeyCode()) {
         case 37:
            if(interval) {
               newRange = offsetPoint(oldRange, 0, -1);
            } else {
               newRange = offsetPoint(oldRange, -1, -1);
            }
            break;
         case 38:
         case 40:
         default:
            // Up, down and any other key keep the range unchanged, but it is still clipped and set
            // below.
            newRange = oldRange;
            break;
         case 39:
            if(interval) {
               newRange = offsetPoint(oldRange, 0, 1);
            } else {
               newRange = offsetPoint(oldRange, 1, 1);
            }
      }

      HalfOpenRange range = newRange.clip(this.target.getContext().getLowerLimit(), this.target.getContext().getUpperLimit());
      this.target.getLeftHandle().setRange(range);
   }

   /**
    * Builds a new range by adding start to the range's start and end to its end.
    */
   private static HalfOpenRange offsetPoint(HalfOpenRange p, int start, int end) {
      return new HalfOpenRange(p.getStart() + start, p.getEnd() + end);
   }
}
