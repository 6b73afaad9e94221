/*
 * Adapts a row table, a selection value, a per-row state table and a source value into a
 * TableDefinition. getRows2 wraps each row of the table in a RowValues. filterRows writes each
 * incoming row's boolean back into the table. It then asks VcCapacityPanel.countDistinctVcs for a
 * row count. That count decides which state row gets a default limit and which state rows are
 * cleared. getItems exposes all four inputs together as subscribables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;

final class ColumnarTableModel
  implements TableDefinition
{
  private Table table;
  private ValueCell selectionModel;
  private Table stateTable;
  private ValueCell sourceModel;


  ColumnarTableModel(Table table, ValueCell selectionModel,
      Table stateTable, ValueCell sourceModel)
  {
    this.table = table;
    this.selectionModel = selectionModel;
    this.stateTable = stateTable;
    this.sourceModel = sourceModel;
  }

  public final Integer getSize2()
  {
    return null;
  }

  public final List filterRows(List values)
  {
    for (int i = 0; i < values.size(); i++)
    {
      // Entry i of values is written to row i of table, so the list must follow the table's row
      // order. A missing Boolean would fail on the cast or unboxing.
      boolean key = ((Boolean) ((RowValues) values.get(i))
          .getValue2(ToggleController.attributeKey)).booleanValue();
      table.setValue(i, ToggleController.attributeKey,
                     DisplayFlags.box(key));
    }

    // The count depends on the table contents just updated above, so it must come after the
    // write-back loop.
    int lastRow = VcCapacityPanel.countDistinctVcs(table,
        (Set) selectionModel.getValue());

    // The last used row gets a default limit if it has none yet
    if (lastRow > 0)
    {
      // Row lastRow - 1 is the last used state row. For example, a count of 3 checks row 2 here
      // and clears rows 3 onward below.
      if (((Decimal) stateTable.getValue(lastRow - 1,
          MibDefinitions.vcLimit)).intValue() == 0)
      {
        // The default limit comes from VcCapacityPanel.maxVcsFor applied to the current source
        // value. The flag is set to one alongside it.
        stateTable
            .setValue(
                lastRow - 1,
                MibDefinitions.vcLimit,
                VcCapacityPanel.maxVcsFor((TransmissionRate) sourceModel
                    .getValue()));
        stateTable
            .setValue(lastRow - 1, MibDefinitions.vcFlag, Decimal.ONE);
      }
    }

    // Rows past the used ones are reset
    for (int i = lastRow; i < stateTable.size2(); i++)
    {
      stateTable.setValue(i, MibDefinitions.vcLimit, Decimal.ZERO);
      stateTable.setValue(i, MibDefinitions.vcFlag, Decimal.ZERO);
    }

    return null;
  }

  public final List getRows2()
  {
    List rows = new ArrayList();
    for (int i = 0; i < table.size2(); i++)
    {
      rows.add(new RowValues(table, i));
    }
    return rows;
  }

  public final Subscribable[] getItems()
  {
    // The table, state table, selection and source are all returned together.
    return new Subscribable[] { table, stateTable, selectionModel,
        sourceModel };
  }

  public final Checkable[] getColumns2()
  {
    return table.getColumns();
  }
}
