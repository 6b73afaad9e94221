package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

/**
 * Presents the port mode table and the extended port mode table as one list: rows 0 to 10 are the
 * ports of the port mode table, later rows the ports of the extended table, which keep their mode
 * under the port mode column.
 */
final class ModeTableProvider implements portal.publishers.TableDefinition
{
    private portal.publishers.Table modeTable;
    private portal.publishers.Table extendedTable;

    ModeTableProvider(portal.publishers.Table modeTable, portal.publishers.Table extendedTable)
    {
        this.modeTable = modeTable;
        this.extendedTable = extendedTable;
    }

    public final Integer getSize2()
    {
        return null;
    }

    // The first 11 rows go to the port mode table, the remaining rows to the extended table.
    public final List filterRows(List rows)
    {
        for (int i = 0; i < rows.size(); i++)
        {
            // Row 11 lands on extended row 0, row 15 on extended row 4.
            boolean isBasic = (i < 11);
            int row = (isBasic) ? i : i - 11;
            portal.publishers.Table table = (isBasic) ? modeTable : extendedTable;
            Object mode = ((portal.publishers.RowValues) rows.get(i)).getValue2(syviza.definition.MibDefinitions.portMode);
            // Extended rows keep the mode under the extended port mode column.
            table.setValue(row, (isBasic) ? syviza.definition.MibDefinitions.portMode : syviza.definition.MibDefinitions.portModeExtended, mode);
        }
        // Writes go straight into the two tables, so no filtered list is returned.
        return null;
    }

    public final List getRows2()
    {
        List rows = new ArrayList();
        // At most 11 ports come from the port mode table, even if it holds more rows.
        for (int i = 0; i < 11 && i < modeTable.size2(); i++)
        {
            rows.add(new portal.publishers.RowValues(modeTable, i));
        }
        for (int i = 0; i < extendedTable.size2(); i++)
        {
            portal.publishers.ValueRow temp;
            (temp = new portal.publishers.ValueRow()).setValue(portal.publishers.Table.INSTANCE_COLUMN, new unnamed.ObjectIdentifier2(i + 12));
            // The extended mode is shown under the port mode column so both halves share one
            // column layout.
            temp.setValue(syviza.definition.MibDefinitions.portMode, extendedTable.getValue(i, syviza.definition.MibDefinitions.portModeExtended));
            rows.add(new portal.publishers.RowValues(temp));
        }
        return rows;
    }

    public final portal.publishers.Subscribable[] getItems()
    {
        return new portal.publishers.Subscribable[]{modeTable, extendedTable};
    }

    public final portal.publishers.Checkable[] getColumns2()
    {
        return modeTable.getColumns();
    }
}
