/*
 * Refresh callback that fills the owner's table model from its rows, selection and row map when
 * every stateful source is settled. Otherwise it fills the model with empty lists and an empty
 * map, or a null map when there is no map source. Both paths end with TableWidget.updateSelection.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Refreshable2;

final class RefreshListAction implements Refreshable2 {
  private TableWidget owner;

  RefreshListAction(TableWidget tableWidget) {
    owner = tableWidget;
  }

  public final void refresh() {
    List rows;
    List selection;
    Map rowMap;

    if (owner.rowsHandler.allEnabled()) {
      owner.model.update((List) owner.rows.getValue(),
          (List) owner.selectionSource.getValue(),
          owner.getRowMap());
    } else {
      rows = new ArrayList();
      selection = new ArrayList();

      rowMap = owner.mapSource == null ? null : new HashMap();

      owner.model.update(rows, selection, rowMap);
    }

    TableWidget.updateSelection(owner);
  }
}
