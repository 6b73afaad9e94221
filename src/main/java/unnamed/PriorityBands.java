/*
 * Maps a size to a priority index through an ordered list of integer upper bounds, and names
 * priorities for display. In reverse mode the bounds count from the other end: reversedSizes turns
 * them into cumulative sums of the gaps, taken from the last band back, and lookups use that list
 * instead. Equality and hashing work by reflection over all fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PriorityBands implements Expression2 {
   private final List _priorities;
   private final boolean _reverse;
   private final int _max;
   private final boolean _hasMax;

   public PriorityBands() {
      this._priorities = new ArrayList();
      this._reverse = false;
      this._max = 0;
      this._hasMax = false;
   }

   /**
    * The given list is copied into a new list, so later changes to the caller's list do not affect
    * these bands.
    */
   public PriorityBands(List priorities, boolean reverse, int max, boolean hasMax) {
      this._priorities = new ArrayList();
      this._reverse = reverse;
      this._max = max;
      this._hasMax = hasMax;
      this._priorities.addAll(priorities);
   }

   public PriorityBands(int priority, boolean reverse, int max, boolean hasMax) {
      this._priorities = new ArrayList();
      this._hasMax = hasMax;
      this._reverse = reverse;
      this._max = max;
      this._priorities.add(NumberUtil.boxInt(priority));
   }

   public final boolean equals(Object other) {
      return ReflectionUtils.reflectionEquals(this, other);
   }

   public final int hashCode() {
      return ReflectionUtils.reflectionHashCode(this);
   }

   /**
    * Example with bounds [10, 25, 30]: the gaps are [10, 15, 5], and summing them from the end
    * gives [5, 20, 30]. Outside reverse mode the internal list itself is returned, not a copy.
    */
   public final List reversedSizes() {
      if(this._reverse) {
         ArrayList output = new ArrayList();
         ArrayList differences = new ArrayList();
         int last = 0;

         int pos;
         Integer bandWidth;
         for(Iterator band = this._priorities.iterator(); band.hasNext(); last = pos) {
            bandWidth = (Integer)band.next();
            pos = bandWidth.intValue();
            differences.add(NumberUtil.boxInt(pos - last));
         }

         int cumulative = 0;

         int i = differences.size() - 1;
         while(true) {
            if(i < 0) {
               return output;
            }

            cumulative += ((Integer)differences.get(i)).intValue();
            output.add(NumberUtil.boxInt(cumulative));
            --i;
         }
      } else {
         return this._priorities;
      }
   }

   public final List sizes() {
      return this._priorities;
   }

   public final boolean isEmpty() {
      return this._priorities.isEmpty();
   }

   public final int size() {
      return this._priorities.size();
   }

   public final int get(int index) {
      return ((Integer)this._priorities.get(index)).intValue();
   }

   public final int getReversed(int index) {
      return this._reverse?((Integer)this.reversedSizes().get(index)).intValue():((Integer)this._priorities.get(index)).intValue();
   }

   /**
    * Returns the index of the first bound not below the size, or the bound count when the size
    * exceeds every bound. With bounds [10, 20, 30], size 15 gives 1 and size 35 gives 3.
    */
   public final int getPriority(int size) {
      int i = 0;

      List sizes;
      for(Iterator limits = (sizes = this._reverse?this.reversedSizes():this._priorities).iterator(); limits.hasNext(); ++i) {
         if(size <= ((Integer)limits.next()).intValue()) {
            break;
         }
      }

      return i;
   }

   public final String getPriorityName(int priority) {
      if(this._reverse) {
         if(priority == 0) {
            return Strings.PRIORITY_BOTTOM.format(new String[0]);
         }

         // Any priority at or past the last index, including one beyond the list, is named top.
         if(priority >= this._priorities.size() - 1) {
            return Strings.PRIORITY_TOP.format(new String[0]);
         }

         if(priority == 1) {
            return Strings.PRIORITY_MIDDLE.format(new String[0]);
         }

         if(priority == this._priorities.size() - 2) {
            return Strings.PRIORITY_SECOND.format(new String[0]);
         }
      } else {
         if(priority == 0) {
            return Strings.PRIORITY_TOP.format(new String[0]);
         }

         if(priority >= this._priorities.size() - 1) {
            return Strings.PRIORITY_BOTTOM.format(new String[0]);
         }

         // This test runs before the second-place test, so with three bounds priority 1 is named
         // middle, not second.
         if(priority == this._priorities.size() / 2) {
            return Strings.PRIORITY_MIDDLE.format(new String[0]);
         }

         if(priority == 1) {
            return Strings.PRIORITY_SECOND.format(new String[0]);
         }
      }

      // Remaining priorities are shown one-based, so priority 4 reads as the level label followed
      // by 5.
      return (new StringBuffer()).append(Strings.PRIORITY_LEVEL.format(new String[0])).append(" ").append(priority + 1).toString();
   }

   public final PriorityBands create(List priorities) {
      return new PriorityBands(priorities, this._reverse, this._max, this._hasMax);
   }

   public final String toString() {
      return this._priorities.toString();
   }

   public final boolean isReversed() {
      return this._reverse;
   }

   public final int getOffset() {
      // An offset comes only from reverse mode with a maximum and at least one bound. It is the
      // last bound minus the cutoff, floored at 0, so a last bound of 30 with a cutoff of 20 gives
      // 10.
      return this._reverse && this._priorities.size() > 0 && this._hasMax?Math.max(0, ((Integer)this._priorities.get(this._priorities.size() - 1)).intValue() - this._max):0;
   }

   public final int getCutoff() {
      return this._max;
   }

   public final boolean hasMax() {
      return this._hasMax;
   }
}
