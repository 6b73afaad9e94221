/*
 * Table model listener that makes SortedTablePanel refresh its header after every change to the
 * model.
 */
package wmt.common.gui.views;

final class TableChangeListener
  implements javax.swing.event.TableModelListener {
  
  public final void tableChanged(final javax.swing.event.TableModelEvent argument) {
    handler.refreshHeader();
  }
  
  TableChangeListener(final wmt.common.gui.views.SortedTablePanel argument) {
    handler = argument;
  }
  
  private wmt.common.gui.views.SortedTablePanel handler;
  
}
