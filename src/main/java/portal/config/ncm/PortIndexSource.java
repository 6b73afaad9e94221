/*
 * Derived table with a single idColumn holding 1, 2, …, N, where N is
 * NcmPortOperator.computePortCount for the current circuit type and trib lookup; both inputs are
 * listed as its dependencies.
 */
package portal.config.ncm;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.TableDefinition;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.NamedColumn;
import portal.publishers.Subscribable;
import portal.publishers.ValueRow;

import unnamed.CircuitType;
import unnamed.LookupTable;
import unnamed.Decimal;

final class PortIndexSource
    implements TableDefinition
{

    private ValueCell rowSource;
    private LookupTable scope;

    PortIndexSource(ValueCell source, LookupTable trib)
    {
        rowSource = source;
        scope = trib;
    }

    public final Integer getSize2()
    {
        return null;
    }

    public final List getRows2()
    {
        // The circuit type value must be a CircuitType or the cast fails; a count of zero or less
        // yields no rows.
        int portCount = NcmPortOperator.computePortCount((CircuitType)rowSource.getValue(), scope);
        List rows = new ArrayList();
        for(int i = 0; i < portCount; i++)
        {
            ValueRow values = new ValueRow();
            // Ids are 1-based, so a count of 3 gives rows 1, 2 and 3.
            values.setValue(NcmMappings.idColumn, new Decimal(i + 1));
            rows.add(new RowValues(values));
        }

        return rows;
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[] {
            rowSource, scope
        };
    }

    public final Checkable[] getColumns2()
    {
        return (new NamedColumn[] {
            (NamedColumn)NcmMappings.idColumn
        });
    }

    public final List filterRows(List list) {
        return null;
    }
}
