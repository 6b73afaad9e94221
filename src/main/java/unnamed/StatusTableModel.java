/*
 * Table definition that shows each source row with an added check column derived from a numeric
 * value column, and writes changed checks back. getRows2 copies each row and sets the check from
 * whether the value is nonzero. It also stores the same flag in a hidden state column. filterRows
 * compares the two flags per row and writes the enabled value or zero only for rows the user
 * changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import wmt.common.app.AppDefaults;

final class StatusTableModel
    implements TableDefinition
{

    StatusTableModel(Table table, Checkable checkColumn, Checkable sourceColumn)
    {
        rows = table;
        checkedColumn = checkColumn;
        valueColumn = sourceColumn;
        stateColumn = new NamedColumn(false);
    }

    /**
     * The hidden state column is left out of the listed columns.
     */
    public final Checkable[] getColumns2()
    {
        List list;
        (list = new ArrayList()).addAll(Arrays.asList(rows.getColumns()));
        list.add(checkedColumn);
        return (Checkable[])list.toArray(new Checkable[0]);
    }

    public final List getRows2()
    {
        ArrayList result = new ArrayList();
        for(int i = 0; i < rows.size2(); i++)
        {
            ValueRow row;
            (row = new ValueRow()).copyRowFrom(rows, i);
            row.setValue(checkedColumn, DisplayFlags.box(((Decimal)rows.getValue(i, valueColumn)).intValue() != 0));
            // Keeps the original state so that only changed rows are written back.
            row.setValue(stateColumn, DisplayFlags.box(((Decimal)rows.getValue(i, valueColumn)).intValue() != 0));
            result.add(new RowValues(row));
        }

        return result;
    }

    public final List filterRows(List list)
    {
        // Edited rows are matched to source rows by position, so the list must keep the order that
        // getRows2 produced.
        for(int i = 0; i < list.size(); i++)
        {
            RowValues row;
            (row = (RowValues)list.get(i)).loadRow(rows, i);
            boolean checked;
            if((checked = ((Boolean)row.getValue2(checkedColumn)).booleanValue()) != ((Boolean)row.getValue2(stateColumn)).booleanValue())
            {
                // Ticking writes the application's enabled value rather than 1, and unticking
                // writes 0. A value of 5 that is shown ticked and left ticked is not touched.
                int j = checked ? AppDefaults.getEnabledValue() : 0;
                rows.setValue(i, valueColumn, new Decimal(j));
            }
        }

        return null;
    }

    public final Subscribable[] getItems()
    {
        return (new Subscribable[] {
            rows
        });
    }

    public final Integer getSize2()
    {
        return null;
    }

    private Table rows;
    private Checkable checkedColumn;
    private Checkable valueColumn;
    private final Checkable stateColumn;
}
