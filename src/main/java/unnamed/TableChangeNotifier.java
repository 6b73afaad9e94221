/*
 * Tells a table model listener how the tracked model changed since its previous row count. It can
 * first send a structure change. It then sends an insert or delete event for the rows gained or
 * lost, and finally an update over all current rows.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/*packaged*/ final class TableChangeNotifier
  implements ValueSink
{
  public final void accept(Object paramObject)
  {
    // Row -1 is TableModelEvent's header row, which marks a structure change.
    if (this.fireHeader)
      ((TableModelListener)paramObject).tableChanged(new TableModelEvent(this.model, -1));
    // Example: a previous count of 3 and a current count of 5 insert rows 3 to 4; 5 and then 3
    // delete rows 3 to 4.
    if (this.model.previousRowCount < this.model.getRowCount())
      ((TableModelListener)paramObject).tableChanged(new TableModelEvent(this.model, this.model.previousRowCount, this.model.getRowCount() - 1, -1, 1));
    else if (this.model.previousRowCount > this.model.getRowCount())
      ((TableModelListener)paramObject).tableChanged(new TableModelEvent(this.model, this.model.getRowCount(), this.model.previousRowCount - 1, -1, -1));
    // An empty model gets no update event.
    if (this.model.getRowCount() > 0)
      ((TableModelListener)paramObject).tableChanged(new TableModelEvent(this.model, 0, this.model.getRowCount() - 1));
  }

  private TrackingTableModel model;
  private boolean fireHeader;

  TableChangeNotifier(TrackingTableModel paramTrackingTableModel, boolean paramBoolean)
  {
    this.model = paramTrackingTableModel;
    this.fireHeader = paramBoolean;
  }
}
