/*
 * Single-row table showing chosen columns of the first source row a selector accepts. A
 * ComputedValue bound to the source and selector holds a column-to-value map for that row.
 * selectedRow remembers the row's index, and selectionChanges publishes that index as a Decimal.
 * selectFirstMatch picks the row; writes go to that source row and then reload the map.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Map;

import unnamed.ObjectFilter;
import unnamed.Strings;
import unnamed.Decimal;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

public final class SelectionTable implements MutableTable {

   final Table source;
   final ValueCell selector;
   final ComputedValue model;
   private final Checkable[] columns;
   /**
    * -1 means no row is selected; only selectFirstMatch changes it.
    */
   int selectedRow = -1;

   final CompositePublisher2 selectionChanges = new CompositePublisher2();

   public SelectionTable(Table table, Checkable matchColumn, Object matchValue, Checkable[] columns) {
      this(table, new ConstantBinding(new ValueMatcher(table, matchColumn, matchValue), (byte) 0), columns);
   }

   private SelectionTable(Table table, ValueCell selector, Checkable[] columns) {
      this.columns = columns;
      assert table != null;
      this.source   = table;
      this.selector = selector;
      this.model    = new ComputedValue();
      this.model.bind(new Subscribable[] { source, this.selector }, new DeferredRunnable(this));
   }

   /**
    * Copies only the configured columns of one source row, so the map may hold fewer columns than
    * the source has.
    */
   private Map rowValues(int row) {
      Map rowValues = new HashMap();
      for(int i=0; i<this.columns.length; ++i) {
         rowValues.put(this.columns[i], this.source.getValue(row, this.columns[i]));
      }
      return rowValues;
   }

   public final Object getValue2(Checkable c) {
      return ((Map)this.model.getValue()).get(c);
   }

   public final boolean set(Checkable c, Object v) {
      // The scope opens before the try, so the finally closes it on every exit, including the
      // early return.
      PublisherTransactionManager.beginScope();
      boolean r = false;
      try {
         // With no selection, selectedRow is -1 and the write is refused.
         if (selectedRow < 0) {
            return false;
         }
         r = source.setValue(selectedRow, c, v);
         // The row is reread after the write, so the model shows what the source now holds rather
         // than the value passed in.
         model.setValue(rowValues(selectedRow));
      } finally {
         PublisherTransactionManager.endScope();
      }
      return r;
   }

   public final ValueCell getExpression() { return selectionChanges; }
   public final void subscribe(Refreshable2 r) { model.subscribe(r); }
   public final void unsubscribe(Refreshable2 r) { model.unsubscribe(r); }
   public final boolean isReady() { return model.isReady(); }
   public final boolean isSettled()   { return model.isSettled();    }
   public final boolean isPending()   { return model.isBusy();    }
   public final MessageBundle getStatus()     { return model.getStatus();     }

   public final String getDescription() { return Strings.SELECTION_TABLE.format(new String[0]); }
   public final Object[] getChildren() { return model.getChildren(); }

   public final Object getValue(int i, Checkable c) {
      // Only row 0 exists; with assertions off, any index reads the selected row.
      assert i == 0;
      return this.getValue2(c);
   }

   public final boolean setValue(int i, Checkable c, Object v) {
      assert i == 0;
      return this.set(c, v);
   }

   public final Checkable[] getColumns() {
      return this.columns;
   }

   /**
    * Reports one row even when nothing is selected.
    */
   public final int size2() {
      return 1;
   }

   // selects the first source row accepted by the selector, or clears the selection
   static void selectFirstMatch(SelectionTable table) {
      // When the model is not active, the scan is skipped and the selection cleared. Example: if
      // the filter accepts rows 1 and 2, row 1 is chosen and selectionChanges holds Decimal 1.
      if (table.model.isActive()) {
         ObjectFilter filter = (ObjectFilter) table.selector.getValue();
         for (int i = 0; i < table.source.size2(); i++) {
            if (filter.applies(new Integer(i))) {
               table.selectedRow = i;
               table.model.setValue(table.rowValues(i));
               table.selectionChanges.setValue(new Decimal(table.selectedRow));
               return;
            }
         }
      }
      table.selectedRow = -1;
      table.selectionChanges.clear();
      table.model.clear();
   }
}
