package unnamed;

import java.util.Arrays;
import java.util.List;

public final
class ColumnSetPublisher implements portal.publishers.TableDefinition
{

    public ColumnSetPublisher
    ( portal.publishers.Table target
    , portal.publishers.Table secondary
    )
    {
        left = target;
        right = secondary;
    }

    public final Integer getSize2()
    {
        return null;
    }

    public final portal.publishers.Checkable[] getColumns2()
    {
        return left.getColumns();
    }

    public final portal.publishers.Subscribable[] getItems()
    {
        return new portal.publishers.Subscribable[]{ left, right};
    }

    public final List getRows2()
    {
        portal.publishers.RowValues modeRow = null;

        if(left.size2() == 0)
        {
            return Arrays.asList(new portal.publishers.RowValues[]{ ReportPresenter.defaultValues});
        }
        else if((Boolean)left.getValue( 0, ReportPresenter.flagKey))
        {
            // It is the composite, so take the first table's columns with the source data from the last row of the
            // second table

            assert right.size2() != 0;

            int targetRow = right.size2() - 1;

            portal.publishers.RowValues leftRow = new portal.publishers.RowValues(right, targetRow, getColumns2());

            // But replace the flag with the one from the composite table

            portal.publishers.RowValues rightRow = leftRow.withValue(ReportPresenter.flagKey, DisplayFlags.box( true));

            // Add the source/target columns

            portal.publishers.RowValues wideRow = appendColumns( rightRow,
                    syviza.definition.MibDefinitions.sourceDefinition,
                    syviza.definition.MibDefinitions.targetDefinition);

            modeRow = wideRow;
        }
        else
        {
            // We are currently in source/target mode, so copy the columns appropriately
            // from the first row

            modeRow = new portal.publishers.RowValues(left, 0, getColumns2());
        }

        return Arrays.asList(new portal.publishers.RowValues[]{ modeRow});
    }

    public final List filterRows(List ignored)
    {
        return null;
    }

// Instance private methods ____________________________________________________

    private portal.publishers.RowValues appendColumns(
        portal.publishers.RowValues in, portal.publishers.Checkable... columns)
    {
        portal.publishers.RowValues widened = in;

        for (int i = 0; i < columns.length; i++)
        {
            portal.publishers.Checkable column = columns[i];

            widened = widened.withValue( column, left.getValue( 0, column));
        }

        return widened;
    }

// Instance private data members _______________________________________________

    private final portal.publishers.Table left;
    private final portal.publishers.Table right;
}
