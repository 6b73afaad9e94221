/*
 * Read-only Table whose rows are the List of RowValues currently held in a ValueCell. Each value
 * is looked up in its RowValues by column, and status and subscriptions are forwarded to the cell.
 */
package portal.publishers;

import java.util.List;

import unnamed.Refreshable2;

public final class ListTableModel implements Table {

   private final Checkable[] columns;
   private final ValueCell rows;

   public ListTableModel(Checkable[] columns, ValueCell rows) {
      this.columns = columns;
      this.rows = rows;
   }

   public final Object getValue(int i, Checkable c) {
      // Row count and values are read from the cell on every call, so they follow its latest list.
      return ((RowValues) ((List) rows.getValue()).get(i)).getValue2(c);
   }

   public final Checkable[] getColumns() {
      return columns;
   }

   public final boolean setValue(int i, Checkable c, Object v) {
      throw new UnsupportedOperationException();
   }

   public final int size2() {
      return ((List) rows.getValue()).size();
   }

   public final MessageBundle getStatus() {
      return rows.getStatus();
   }

   public final boolean isSettled() {
      return rows.isSettled();
   }

   public final boolean isPending() {
      return rows.isPending();
   }

   public final void subscribe(Refreshable2 r) {
      rows.subscribe(r);
   }

   public final boolean isReady() {
      return rows.isReady();
   }
    
   public final void unsubscribe(Refreshable2 r) {
      rows.unsubscribe(r);
   }
}
