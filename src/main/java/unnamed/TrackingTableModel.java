package unnamed;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A table model that keeps the row count its listeners last saw, so a change is reported as the
 * rows inserted or deleted since then followed by an update of all rows.
 */
public abstract class TrackingTableModel implements TableModel
{
  /**
   * The row count at the last notification.
   */
  int previousRowCount = 0;

  private final SortedMultiMap listeners = new SortedMultiMap();

  public void addTableModelListener(TableModelListener l)
  {
    listeners.put(0, l);
  }

  public void removeTableModelListener(TableModelListener l)
  {
    listeners.removeValue(l);
  }

  /**
   * Tells the listeners of the rows changed since the last call; with fireHeader set the columns
   * are reported changed first.
   */
  protected final void fireTableChanged(boolean fireHeader)
  {
    listeners.forEachValue(new TableChangeNotifier(this, fireHeader));
    previousRowCount = getRowCount();
  }
}
