/*
 * Filter over (table, column) pairs. It passes when the row is editable, or when the column is the
 * data-source column and the row's data-source-editable flag is set; otherwise it rejects.
 */
package unnamed;

import portal.publishers.MutableTable;

final class OwnerFilter implements ObjectFilter {
  OwnerFilter(ControlPanel2 panel) {
  }

  public final boolean applies(Object obj) {
    Pair pair = (Pair)obj;
    if (((Boolean)((MutableTable)pair._x).getValue2(MeasurementPublishers.editableColumn)).booleanValue()) {
      return true;
    }
    if (PortPublishers.dataSource.equals(pair._y) && ((Boolean)((MutableTable)pair._x).getValue2(MeasurementPublishers.dataSourceEditableColumn)).booleanValue()) {
      return true;
    }
    return false;
  }
}
