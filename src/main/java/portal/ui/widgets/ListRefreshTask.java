/*
 * Runnable that passes the list in the owner's items source to ComboWidget.dropStaleItems, but
 * only once that source holds a settled cell. Otherwise it does nothing.
 */
package portal.ui.widgets;

import java.util.List;

import portal.publishers.ValueCell;

final class ListRefreshTask implements Runnable {
  private ComboWidget owner;

  ListRefreshTask(ComboWidget comboWidget) {
    owner = comboWidget;
  }

  public final void run() {
    if (owner.itemsSource.getValue() != null &&
        ((ValueCell) owner.itemsSource.getValue()).isSettled()) {
      ComboWidget.dropStaleItems(owner, (List) ((ValueCell) owner.itemsSource.getValue())
          .getValue());
    }
  }
}
