/*
 * List selection listener that calls TableWidget.updateSelection for its table on every selection
 * event, including events that are still adjusting.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener2 implements ListSelectionListener {
  private TableWidget owner;

  SelectionChangeListener2(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void valueChanged(ListSelectionEvent selectionEvent) {
    TableWidget.updateSelection(owner);
  }
}
