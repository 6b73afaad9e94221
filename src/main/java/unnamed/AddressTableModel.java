package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

/**
 * Table definition for the address rows: each row of the cursor gets its interface, address and
 * mask, and the list of every row's interface (for the uniqueness check); edits are written back.
 */
final class AddressTableModel implements TableDefinition {
    private ChoosableTable rowList;

    AddressTableModel(ChoosableTable rowList) {
        this.rowList = rowList;
    }

    public final Checkable[] getColumns2() {
        return new Checkable[] {RecordColumns.interfaceColumn,
                                RecordColumns.nameColumn,
                                RecordColumns.valueColumn,
                                RecordColumns.dataColumn};
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] {rowList};
    }

    /**
     * The interface column is built from the row's numeric interface code; the data column holds
     * the interfaces of all rows, in row order.
     */
    public final List getRows2() {
        final List tempList = new ArrayList();
        final List interfaces = new ArrayList();
        final List source = RowValues.rowsOf(rowList);
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            final RowValues row = (RowValues) iterator.next();
            interfaces.add(EthInterface.fromCode(((Decimal) row.getValue2(MibDefinitions.ipConfigAdEntInterface)).intValue()));
        }
        iterator = source.iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            final RowValues row = (RowValues) iterator.next();
            final ValueRow rowValues = new ValueRow();
            rowValues.setValue(RecordColumns.interfaceColumn, interfaces.get(i));
            rowValues.setValue(RecordColumns.nameColumn, row.getValue2(MibDefinitions.ipConfigAdEntAddress));
            rowValues.setValue(RecordColumns.valueColumn, row.getValue2(MibDefinitions.ipConfigAdEntNetMask));
            rowValues.setValue(RecordColumns.dataColumn, interfaces);
            tempList.add(new RowValues(rowValues));
        }
        return tempList;
    }

    public final Integer getSize2() {
        return NumberUtil.boxInt(rowList.getMaxSize());
    }

    /**
     * Rows are written back by position: existing rows are overwritten, extra rows are appended,
     * and surplus trailing rows are removed.
     */
    public final List filterRows(final List table) {
        int i = 0;
        final Iterator iterator = table.iterator();
        while (iterator.hasNext()) {
            final RowValues row = (RowValues) iterator.next();
            final ValueRow names = new ValueRow();
            names.setValue(MibDefinitions.ipConfigAdEntInterface, ((EthInterface) row.getValue2(RecordColumns.interfaceColumn)).getIndexValue());
            names.setValue(MibDefinitions.ipConfigAdEntAddress, row.getValue2(RecordColumns.nameColumn));
            names.setValue(MibDefinitions.ipConfigAdEntNetMask, row.getValue2(RecordColumns.valueColumn));
            final RowValues rowValues2 = new RowValues(names);
            if (i < rowList.size()) rowValues2.loadRow(rowList, i);
            else rowList.add(rowValues2);
            i++;
        }
        for (i = rowList.size() - 1; i >= table.size(); i--) rowList.remove(i);
        return null;
    }
}
