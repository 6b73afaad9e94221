/*
 * Lists the range selections a table cell can switch to. The list holds the cell's current
 * selection plus a same-sized range for each start position that avoids the limited cannot-use
 * values. A TreeSet holds the results, so they come back sorted by the selection's natural
 * ordering, with duplicates removed.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;

final class CandidateRangeFinder implements RowSource {

   CandidateRangeFinder(RangeTableCellEditor editor, JTable table) {
      _owner = editor;
      _table = table;
   }

   public Object[] getValuesAt(int columnIndex, int rowIndex) {
      RangeSelection original = (RangeSelection)_table.getValueAt(rowIndex, columnIndex);
      Set result = new TreeSet();
      int size = original.getRange().getSize();
      result.add(original);
      Set used = original.getLimitedCannotUse();
      // Start positions run from 1 to absoluteMax - size + 1, so each range ends at or below
      // absoluteMax; e.g. max 10 and size 3 give starts 1 to 8. The current start is skipped
      // because the original selection is already in the set.
      for (int i = 1; i <= original.getAbsoluteMax() - size + 1; i++) {
         if (i != original.getMin()) {
            IntegerRange r1 = new IntegerRange(i, i + size - 1);
            if (!r1.containsAny(used)) {
               result.add(new RangeSelection(r1, r1, size, original.getFree(), original.getCannotUse(), original.getAbsoluteMax(), original.getPrioritySizes()));
            }
         }
      }
      return result.toArray();
   }
   
   
   private RangeTableCellEditor _owner;
   
   private JTable _table;

}
