/*
 * Publishes the DAC SMX B table as editable rows. create derives a binding from the SMX config
 * source, builds an indexed table over it, wraps that table in a typed proxy and combines the
 * proxy with this provider. lookupRows copies each underlying row into a display row, numbering
 * ports from 1 and turning the stored commissioned code into a boolean. refineRows writes edited
 * rows back by position, storing the boolean as Decimal.ONE or Decimal.TWO. The proxied table is
 * the only source returned by getSources.
 */
package portal.config.dac.smx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.IndexedTable;
import portal.publishers.CombinedTable;
import portal.publishers.OperationNode;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.BinaryCodec;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.Scope;

import syviza.definition.Tables;

public final class DacSmxBTablePublisher
    implements RowProvider
{
    /**
     * Order matters here: the binding must exist before the indexed table that reads it, and the
     * typed proxy must exist before the publisher that holds it.
     */
    public static DacSmxBTableColumns create(Scope scope)
    {
        ValueCell binding = createBinding(scope);
        IndexedTable boundTable = new IndexedTable(scope.columns(Tables.DacSmxBTable.class), binding);
        Tables.DacSmxBTable bt = (Tables.DacSmxBTable)TableProxy.getOrCreate((Table)boundTable, Tables.DacSmxBTable.class);
        return (DacSmxBTableColumns)CombinedTable.create(DacSmxBTableColumns.class, new DacSmxBTablePublisher(bt));
    }

    /**
     * The SMX config source is passed both into the ScalarSupplier operation and to
     * OperationNode.of, so the resulting cell is computed from that one source.
     */
    public static ValueCell createBinding(Scope scope)
    {
        ValueCell source = SmxConfigPanel.createSource(scope);
        return OperationNode.of(new ScalarSupplier(source), source);
    }

    private DacSmxBTablePublisher(Tables.DacSmxBTable bt)
    {
        table = bt;
    }

    /**
     * Produces one RowValues per row of the bound table, in table order. The name and label
     * columns of the combined table are also used as keys to read the proxied table.
     */
    private List toRows(DacSmxBTableColumns columns)
    {
        java.util.ArrayList rows = new ArrayList();
        for(int i = 0; i < table.size2(); i++)
        {
            ValueRow row;
            (row = new ValueRow()).setValue(columns.instance(), table.instance().getValue(i));
            // Port is the 1-based row position, so table row 0 becomes port 1 and row 3 becomes
            // port 4.
            row.setValue(columns.port(), new Decimal(i + 1));
            Decimal code = (Decimal)table.getValue(i, columns.commissioned());
            boolean commissioned = false;
            // A code that BinaryCodec rejects with IllegalArgumentException is shown as not
            // commissioned, because the flag keeps its false default.
            try
            {
                commissioned = BinaryCodec.decodeBoolean(code.intValue());
            }
            catch(IllegalArgumentException e) { }
            row.setValue(columns.commissionEnabled(), DisplayFlags.box(commissioned));
            row.setValue(columns.name(), table.getValue(i, columns.name()));
            row.setValue(columns.signalLabel(), table.getValue(i, columns.signalLabel()));
            rows.add(new RowValues(row));
        }

        return rows;
    }

    public final Subscribable[] getSources()
    {
        return (new Subscribable[] {
            table
        });
    }

    public final Integer getLimit()
    {
        return null;
    }

    /**
     * Rows are matched to table rows by list position alone, so the list must keep the order
     * lookupRows produced. Writes go straight into the proxied table, and the method returns null.
     */
    public final List refineRows(List list, Object obj)
    {
        DacSmxBTableColumns columns = (DacSmxBTableColumns)obj;
        Iterator iterator = list.iterator();
        int i = 0;
        do
        {
            if(!iterator.hasNext())
                break;
            RowValues row;
            Boolean commissioned = (Boolean)(row = (RowValues)iterator.next()).getValue2(columns.commissionEnabled());
            // Checked gives Decimal.ONE and unchecked gives Decimal.TWO.
            table.commissioned().setValue(i, commissioned.booleanValue() ? Decimal.ONE : Decimal.TWO);
            table.name().setValue(i, row.getValue2(columns.name()));
            table.signalLabel().setValue(i, row.getValue2(columns.signalLabel()));
            i++;
        } while(true);
        return null;
    }

    public final List lookupRows(Object obj)
    {
        return toRows((DacSmxBTableColumns)obj);
    }

    private final Tables.DacSmxBTable table;
}
