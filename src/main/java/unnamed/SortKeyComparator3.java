/*
 * Orders BundleConnectable objects by context ID, breaking ties by comparing their
 * sub-connectables by name. The constructor arguments are not kept, so every instance compares the
 * same way.
 */
package unnamed;

import java.util.Comparator;

final class SortKeyComparator3 implements Comparator {
   private SortKeyComparator3(ConfEditCircuitsAction action, byte marker) {
   }

   public final int compare(Object first, Object second) {
      BundleConnectable left = (BundleConnectable)first;
      BundleConnectable right = (BundleConnectable)second;
      int result;
      if((result = left.getContextId().compareTo(right.getContextId())) == 0) {
         result = left.getSubConnectable().compareByName(right.getSubConnectable());
      }

      return result;
   }

   SortKeyComparator3(ConfEditCircuitsAction action) {
      this(action, (byte)0);
   }
}
