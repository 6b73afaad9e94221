/*
 * Fixed RowSet over the RowValues given at construction. Values are read per row by column, and
 * columns come from the first row, so an empty source throws on getColumns.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MultiRowSource implements RowSet {
   private final List rows = new ArrayList();

   public MultiRowSource(RowValues... rows) {
      this.rows.addAll(Arrays.asList(rows));
   }

   public final Object getValue(int i, Checkable c) {
      return ((RowValues)rows.get(i)).getValue2(c);
   }

   public final Checkable[] getColumns() {
      return ((RowValues)rows.get(0)).getColumns();
   }

   public final int getRowCount() {
      return rows.size();
   }
}
