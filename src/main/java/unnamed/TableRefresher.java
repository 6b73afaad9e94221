/*
 * Refreshes item tables from a list cell while the owner's right panel is fully enabled, passing a
 * span of 672 when the middle panel's Boolean value is true and 30 otherwise; when the panel is
 * not enabled, the tables get a null list and a span of 0.
 */
package unnamed;

import java.util.List;

import portal.publishers.ValueCell;

final class TableRefresher implements Refreshable2 {
  private ItemListModel2[] tables;
  
  private ValueCell listSource;
  
  private SensorViewPanel target;
  
  private ColumnRefresher2 owner;
  
  TableRefresher(ColumnRefresher2 paramColumnRefresher2, ItemListModel2[] paramArrayOfItemListModel2, ValueCell paramValueCell, SensorViewPanel paramSensorViewPanel) {
    owner = paramColumnRefresher2;
    tables = paramArrayOfItemListModel2;
    listSource = paramValueCell;
    target = paramSensorViewPanel;
  }
  
  public final void refresh() {
    if (owner.owner.rightPanel.allEnabled()) {
      int span = ((Boolean)owner.owner.middlePanel.getValue()).booleanValue() ? 672 : 30;
      ChoicePanel.updateTables(tables, (List)listSource.getValue(), span, target);
      return;
    } 
    ChoicePanel.updateTables(tables, null, 0, target);
  }
}
