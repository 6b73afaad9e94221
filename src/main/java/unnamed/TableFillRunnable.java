/*
 * Writes one value into every editable cell of one column of the owner's delegate model, and
 * queues a single UPDATE event spanning rows 0 through the row count.
 */
package unnamed;

import javax.swing.event.TableModelEvent;

final class TableFillRunnable implements Runnable {

   TableFillRunnable(HeaderRowTableModel owner, int column, Object value) {
	  _owner = owner;
      _column = column;
      _value = value;
   }

   public void run() {
      // raise the batch depth while the column is filled
      _owner._batchDepth++;
      try {
         // The event is queued before the writes, and the finally block runs even if a write
         // throws, so the depth is always lowered again.
         _owner._pendingEvents.add(new TableModelEvent(_owner._delegate, 0, _owner._delegate.getRowCount(), _column, TableModelEvent.UPDATE));
   		   for (int r = 0; r < _owner._delegate.getRowCount(); r++) {
            // Non-editable cells keep their values.
            if (_owner._delegate.isCellEditable(r, _column)) {
               _owner._delegate.setValueAt(_value, r, _column);
            }
         }
      } finally {
         // lower the batch depth and flush the pending events
         _owner._batchDepth--;
         HeaderRowTableModel.flushPendingEvents(_owner);
      }
   }

   private int _column;

   private Object _value;

   private HeaderRowTableModel _owner;

}
