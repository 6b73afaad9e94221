/*
 * Builds a read-only table of Ethernet slot mappings from a fixed SlotTable layout. create
 * collects four scalar cells: two SMX columns, the transmission rate from SmxConfigPanel's source,
 * and the mapping mode. All four are returned as sources. lookupRows reads only the mode and the
 * rate. It asks a new SlotTable how many rows exist for that pair, then fills three value columns
 * per row. refineRows writes nothing and returns null.
 */
package portal.config.dac.smx;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ObjectIdentifier2;
import unnamed.Scope;

import wmt.common.framework.SlotTable;
import wmt.common.framework.TransmissionRate;

import syviza.definition.MibDefinitions;
import syviza.definition.MuxVirtualMappingMode;

public final class DacSmxEthernetMappingPublisher
    implements RowProvider
{
    public static DacSmxEthernetMappingColumns create(Scope scope)
    {
        ValueCell source1 = scope.scalarAll(MibDefinitions.DAC_SMX_COL1);
        ValueCell source2 = scope.scalarAll(MibDefinitions.DAC_SMX_COL2);
        ValueCell rateSource = SmxConfigPanel.createSource(scope);
        ValueCell modeSource = scope.scalarAll(MibDefinitions.DAC_SMX_MAPPING_MODE);
        return (DacSmxEthernetMappingColumns)CombinedTable.create(DacSmxEthernetMappingColumns.class, new DacSmxEthernetMappingPublisher(source1, source2, rateSource, modeSource));
    }

    private DacSmxEthernetMappingPublisher(ValueCell source1, ValueCell source2, ValueCell rateSource, ValueCell modeSource)
    {
        col1 = source1;
        col2 = source2;
        // The field named col3 holds the rate cell and the field named instance holds the
        // mapping-mode cell, whatever their names suggest.
        col3 = rateSource;
        instance = modeSource;
    }

    public final Subscribable[] getSources()
    {
        return (new Subscribable[] {
            col1, col2, col3, instance
        });
    }

    public final Integer getLimit()
    {
        return null;
    }

    public final List refineRows(List list, Object obj)
    {
        return null;
    }

    public final List lookupRows(Object obj)
    {
        DacSmxEthernetMappingColumns columns = (DacSmxEthernetMappingColumns)obj;
        java.util.ArrayList rows = new ArrayList();
        SlotTable slots = new SlotTable();
        Checkable valueColumns[] = {
            columns.col1(), columns.col2(), columns.col3()
        };
        int i = 0;
        do
        {
            // The row count is asked again on every pass using the current mode and rate, so a
            // count of 0 yields an empty list.
            if(i >= slots.getColumnCount((MuxVirtualMappingMode)instance.getValue(), (TransmissionRate)col3.getValue()))
                break;
            ValueRow row;
            (row = new ValueRow()).setValue(columns.instance(), new ObjectIdentifier2(i + 1));
            // SlotTable indexes are 1-based: loop position i and column j read slot (i + 1, j +
            // 1). For example, i = 0 and j = 2 reads row 1, column 3.
            for(int j = 0; j < 3; j++)
                row.setValue(valueColumns[j], slots.getValue(i + 1, j + 1, (MuxVirtualMappingMode)instance.getValue(), (TransmissionRate)col3.getValue()));

            rows.add(new RowValues(row));
            i++;
        } while(true);
        return rows;
    }

    /**
     * col1 and col2 appear only in getSources. lookupRows never reads their values.
     */
    private final ValueCell col1;
    private final ValueCell col2;
    private final ValueCell col3;
    private final ValueCell instance;
}
