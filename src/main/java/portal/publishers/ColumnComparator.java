/*
 * Orders row objects, cast to MutableTable, by the given columns in priority order. When those
 * tie, it falls back to every column of the first row, and returns 0 only when all of them are
 * equal.
 */
package portal.publishers;

import java.util.Comparator;

public final class ColumnComparator implements Comparator {
   private final Checkable[] columns;

   /**
    * An empty column list skips straight to the fallback comparison over all columns.
    */
   public ColumnComparator(Checkable... columns) {
      this.columns = columns;
   }

   /**
    * The first value is dereferenced in both branches, so a null cell value in the first row is
    * not allowed.
    */
   @SuppressWarnings("unchecked")
   private static int compareValues(Object v1, Object v2) {
      // Non-comparable values compare by hash code.
      return v1 instanceof Comparable ? ((Comparable) v1).compareTo(v2) : Integer.compare(v1.hashCode(), v2.hashCode());
   }

   public final int compare(Object t1, Object t2) {
      final MutableTable r1 = (MutableTable) t1;
      final MutableTable r2 = (MutableTable) t2;
      int r;
      for (Checkable c : columns) {
         r = compareValues(r1.getValue2(c), r2.getValue2(c));
         if (r != 0) {
            return r;
         }
      }
      
      // The fallback uses the first row's column list, read from both rows, so rows with equal
      // priority columns still get a stable order when their other cells differ.
      Checkable[] cc = r1.getColumns();
      for (Checkable c : cc) {
         r = compareValues(r1.getValue2(c), r2.getValue2(c));
         if (r != 0) {
            return r;
         }
      }
      return 0;
   }
}
