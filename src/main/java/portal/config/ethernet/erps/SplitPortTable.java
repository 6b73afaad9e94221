/*
 * Splits a list of trunk index rows across two tables and joins them back together. The first 11
 * rows map to the left table's trunk index column. Later rows map to the right table's upper trunk
 * index column, at row position minus 11. getRows2 rebuilds the combined list with instance
 * numbers continuing from 12.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import unnamed.Decimal;

final class SplitPortTable implements portal.publishers.TableDefinition
{
    private portal.publishers.Table leftTable;
    private portal.publishers.Table rightTable;

    SplitPortTable(portal.publishers.Table leftTable, portal.publishers.Table rightTable)
    {
        this.leftTable = leftTable;
        this.rightTable = rightTable;
    }

    public final Integer getSize2()
    {
        return null;
    }

    // The first 11 rows go to the left table, the remaining rows to the right table.
    public final List filterRows(List rows)
    {
        for (int i = 0; i < rows.size(); i++)
        {
            boolean isLeft = (i < 11);
            // For example, list row 11 writes right table row 0, and list row 13 writes right
            // table row 2. The method always returns null.
            int row = (isLeft) ? i : i - 11;
            portal.publishers.Table table = (isLeft) ? leftTable : rightTable;
            Decimal index = (Decimal) ((portal.publishers.RowValues) rows.get(i)).getValue2(syviza.definition.MibDefinitions.trunkIndex);
            table.setValue(row, (isLeft) ? syviza.definition.MibDefinitions.trunkIndex : syviza.definition.MibDefinitions.upperTrunkIndex, index);
        }
        return null;
    }

    public final List getRows2()
    {
        List rows = new ArrayList();
        // At most 11 left rows are read, even when the left table holds more.
        for (int i = 0; i < 11 && i < leftTable.size2(); i++)
        {
            rows.add(new portal.publishers.RowValues(leftTable, i));
        }
        for (int i = 0; i < rightTable.size2(); i++)
        {
            portal.publishers.ValueRow temp;
            (temp = new portal.publishers.ValueRow()).setValue(portal.publishers.Table.INSTANCE_COLUMN, new unnamed.ObjectIdentifier2(i + 12));
            temp.setValue(syviza.definition.MibDefinitions.trunkIndex, rightTable.getValue(i, syviza.definition.MibDefinitions.upperTrunkIndex));
            rows.add(new portal.publishers.RowValues(temp));
        }
        return rows;
    }

    public final portal.publishers.Subscribable[] getItems()
    {
        return new portal.publishers.Subscribable[]{leftTable, rightTable};
    }

    public final portal.publishers.Checkable[] getColumns2()
    {
        // Columns are taken from the left table alone.
        return leftTable.getColumns();
    }
}
