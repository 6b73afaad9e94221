/*
 * List selection listener that makes SortedTablePanel scroll to its selection on every selection
 * event, including intermediate adjusting ones.
 */
package wmt.common.gui.views;

final class SelectionChangeListener
  implements javax.swing.event.ListSelectionListener {
  
  public final void valueChanged(final javax.swing.event.ListSelectionEvent argument) {
    handler.scrollToSelection();
  }
  
  SelectionChangeListener(final wmt.common.gui.views.SortedTablePanel argument) {
    handler = argument;
  }
  
  private wmt.common.gui.views.SortedTablePanel handler;
  
}
