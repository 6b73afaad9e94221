/*
 * Table definition whose rows are column-by-column differences, left minus right in Decimal,
 * between the rows of two tables at the same position. Rows are paired by index up to the longer
 * table. A missing row counts as zero, or forces all zeros with padWithZero. The optional enabled
 * cell is both read and written: when false, check sets it true if any left value is below its
 * right counterpart, and when true paired rows show left values unchanged. Extra columns copy left
 * values, and with them, rows lacking a left side are dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

public final class RowDifferenceTable implements TableDefinition {

   public RowDifferenceTable(boolean padWithZero, Table left, Table right, Checkable[] columns, Checkable[] extraColumns, ValueCell enabled) {
      _padWithZero = padWithZero;
      _left = left;
      _right = right;
      _columns = columns;
      _extraColumns = extraColumns;
      _enabled = enabled;
   }

   private RowDifferenceTable(boolean padWithZero, Table left, Table right, Checkable[] columns, ValueCell enabled) {
      this(padWithZero, left, right, columns, null, enabled);
   }

   /**
    * The static factory passes no extra columns and no enabled cell, so it yields plain
    * differences only.
    */
   public static Table create(boolean padWithZero, Table left, Table right, Checkable ... columns) {
      return new CombinedTable(new RowDifferenceTable(padWithZero, left, right, columns, null));
   }

   public Checkable[] getColumns2() {
      return _extraColumns == null ? _columns : NamedColumn.concat(_columns, _extraColumns);
   }

   public List getRows2() {
      List leftRows = RowValues.rowsOf(_left);
      List rightRows = RowValues.rowsOf(_right);
      leftRows = check(_enabled, leftRows, rightRows);
      List result = new ArrayList();
      // The index runs to the longer list; e.g. 3 left and 5 right rows give indices 0 to 4, where
      // rows 3 and 4 have no left side.
      for (int i = 0; i < leftRows.size() || i < rightRows.size(); i++) {
         RowValues leftRow = i < leftRows.size() ? (RowValues)leftRows.get(i) : null;
         RowValues rightRow = i < rightRows.size() ? (RowValues)rightRows.get(i) : null;
         Map materialized = new HashMap();
         for (Checkable t : _columns) {
            if (leftRow == null || rightRow == null) {
               if (_padWithZero) {
                  materialized.put(t, Decimal.ZERO);
               } else {
                  // Unpaired rows: left 7 with no right gives 7, and no left with right 2 gives
                  // -2.
                  materialized.put(t, (leftRow == null ? Decimal.ZERO : (Decimal)leftRow.getValue2(t)).subtract(rightRow == null ? Decimal.ZERO : (Decimal)rightRow.getValue2(t)));
               }
            } else {
               // The flag is read per cell, so if check raised it earlier in this call, every
               // paired row copies left values.
               if (_enabled != null && ((Boolean)_enabled.getValue()).booleanValue()) {
                  materialized.put(t, leftRow.getValue2(t));
               } else {
                  materialized.put(t, ((Decimal)leftRow.getValue2(t)).subtract((Decimal)rightRow.getValue2(t)));
               }
            }
         }
         if (_extraColumns != null) {
            for (Checkable t : _extraColumns) {
               if (leftRow != null) {
                  materialized.put(t, leftRow.getValue2(t));
               }
            }
         }
         // Without extra columns every index yields a row; with them, indices with no left row are
         // skipped, so fewer rows than getSize2 may result.
         if ((_extraColumns == null) || (leftRow != null)) { 
            result.add(new RowValues(materialized));
         }
      }
      return result;
   }

   public List filterRows(List unfiltered) {
      return null;
   }

   // raises the enabled flag when a left value is smaller than the right one
   private List check(ValueCell enableFlag, List leftRows, List rightRows) {
      if (enableFlag != null && ((Boolean)enableFlag.getValue()).booleanValue() == false) {
         for (int i = 0; i < leftRows.size() && i < rightRows.size(); i++) {
            RowValues left = (RowValues)leftRows.get(i);
            RowValues right = (RowValues)rightRows.get(i);
            for (Checkable t : _columns) {
               if (((Decimal)left.getValue2(t)).compareTo(right.getValue2(t)) < 0) {
                  _enabled.setValue(DisplayFlags.box(true));
               }
           }
         }
      }
      return leftRows;
   }

   public Subscribable[] getItems() {
      Stateful[] elements = new Stateful[] {_left, _right, _enabled};
      return (Subscribable[])CollectionUtils.filterNonNull(elements);
   }

   public Integer getSize2() {
      return NumberUtil.boxInt(Math.max(_left.size2(), _right.size2()));
   }

   final private boolean _padWithZero;

   final private Table _left;
   
   final private Table _right;

   private final ValueCell _enabled;

   final private Checkable[] _columns;

   private Checkable[] _extraColumns;

}
