/*
 * Table definition for a result table built over an overlay table. The column list is the
 * configured columns with the shared id column placed first. Rows come from
 * ResultsTablePanel.buildRows, which is given the overlay table, the object definition and a row
 * count read from a value holder. getItems names the owner table, overlay table and count holder
 * as the sources this definition depends on, while filterRows and getSize2 both return null.
 */
package portal.config.ncm;

import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.OverlayTable;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueHolder;

import unnamed.Decimal;
import unnamed.ResultsTablePanel;
import unnamed.Scope;
import unnamed.SwitchSensorModel;

import syviza.definition.ObjectDef;

final class ConnectionTableBuilder implements TableDefinition {

  ConnectionTableBuilder(Checkable[] columns,
      final Scope tables,
      final OverlayTable rows,
      final ObjectDef allRows,
      final ValueHolder scope,
      final Table table) {
    this.columns = columns;
    this.fkSource = tables;
    this.tableSource = rows;
    this.tableDef = allRows;
    this.countSource = scope;
    this.ownerTable = table;
  }

  public Checkable[] getColumns2() {

    final Checkable[] arrayWithId;
    {
      final Checkable id = NcmMappings.idColumn;
      final Checkable[] row = this.columns;
      // Example: three configured columns give a four-entry result, the id column at index 0 and
      // the configured ones at 1 to 3; a new array is built on every call.
      arrayWithId = new Checkable[row.length + 1];
      arrayWithId[0] = id;

      for (int i = 0; i < row.length; i++) {
        arrayWithId[i + 1] = row[i];
      }
    }

    return arrayWithId;
  }

  public List getRows2() {

    final List rows;
    {
      // buildRows receives the configured columns without the id column that getColumns2 adds.
      final Checkable[] arrayWithId = this.columns;
      // A fresh SwitchSensorModel is created for each build, so no model state carries over
      // between calls.
      final SwitchSensorModel newSwitchSensorModel = new SwitchSensorModel();
      final ObjectDef port = this.tableDef;
      final OverlayTable port2 = this.tableSource;
      // The count holder must contain a Decimal; its int value is passed as the number of rows to
      // build.
      final Decimal decimal = (Decimal)this.countSource.getValue();
      rows = ResultsTablePanel.buildRows(this.tableSource, arrayWithId, newSwitchSensorModel, port, port2, decimal.intValue());
    }

    return rows;
  }

  public List filterRows(List rows1) {
    return null;
  }

  public portal.publishers.Subscribable[] getItems() {
    return new Subscribable[]{this.ownerTable, this.tableSource, this.countSource};
  }

  public Integer getSize2() {
    return null;
  }

  private Checkable[] columns;
  private Scope fkSource;
  private Table ownerTable;
  private OverlayTable tableSource;
  private ObjectDef tableDef;
  private ValueHolder countSource;
}
