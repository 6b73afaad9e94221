/*
 * Wraps a mutable table so that chosen columns pass through a bidirectional mapper. Values are
 * decoded on the way out of getValue and getValue2, and encoded before setValue and set reach the
 * wrapped table. Columns without a registered mapper, and every other call such as status,
 * subscription and column listing, go straight to the delegate. Mappers are registered per column
 * after wrapping, through putOverride, and affect later reads and writes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ColumnOverrideTable implements portal.publishers.MutableTable {
   private final portal.publishers.MutableTable delegate;
   /**
    * Maps a column to its mapper; a column absent here is read and written unchanged.
    */
   private final Map overrides = new HashMap();

   private ColumnOverrideTable(portal.publishers.MutableTable delegate) {
      this.delegate = delegate;
   }

   public final portal.publishers.Checkable[] getColumns() {
      return this.delegate.getColumns();
   }

   public final Object getValue(int row, portal.publishers.Checkable column) {
      BidirectionalMapper override = (BidirectionalMapper)this.overrides.get(column);
      Object value = this.delegate.getValue(row, column);
      // Decoding applies to whatever the delegate returns, so stored values for an overridden
      // column are expected in encoded form.
      return override == null ? value : override.decode(value);
   }

   public final boolean setValue(int row, portal.publishers.Checkable column, Object value) {
      BidirectionalMapper override = (BidirectionalMapper)this.overrides.get(column);
      if(override != null) {
         // Encoding happens before delegation, so the wrapped table receives encoded values for
         // overridden columns.
         value = override.encode(value);
      }

      return this.delegate.setValue(row, column, value);
   }

   public final int size2() {
      return this.delegate.size2();
   }

   public final boolean isSettled() {
      return this.delegate.isSettled();
   }

   public final boolean isPending() {
      return this.delegate.isPending();
   }

   public final portal.publishers.MessageBundle getStatus() {
      return this.delegate.getStatus();
   }

   public final void subscribe(Refreshable2 listener) {
      this.delegate.subscribe(listener);
   }

   public final void unsubscribe(Refreshable2 listener) {
      this.delegate.unsubscribe(listener);
   }

   public final boolean isReady() {
      return this.delegate.isReady();
   }

   public final String getDescription() {
      return this.delegate.getDescription();
   }

   public final Object[] getChildren() {
      return this.delegate.getChildren();
   }

   public final Object getValue2(portal.publishers.Checkable obj) {
      BidirectionalMapper override = (BidirectionalMapper)this.overrides.get(obj);
      Object value = this.delegate.getValue2(obj);
      return override == null?value:override.decode(value);
   }

   public final boolean set(portal.publishers.Checkable obj, Object value) {
      BidirectionalMapper override = (BidirectionalMapper)this.overrides.get(obj);
      if(override != null) {
         value = override.encode(value);
      }

      return this.delegate.set(obj, value);
   }

   public final portal.publishers.ValueCell getExpression() {
      return this.delegate.getExpression();
   }

   /**
    * A null table is ignored, matching wrap, which returns null for a null publisher. Registering
    * a second mapper for the same column replaces the first.
    */
   public static void putOverride(ColumnOverrideTable overrideTable, portal.publishers.Checkable field, BidirectionalMapper mapper) {
      if(overrideTable != null) {
         overrideTable.overrides.put(field, mapper);
      }

   }

   public static ColumnOverrideTable wrap(portal.publishers.MutableTable pub) {
      // Null in gives null out, so wrap and putOverride can be chained without a null check.
      return pub == null?null:new ColumnOverrideTable(pub);
   }
}
