/*
 * Flattens the cursor's rows into one row per tributary. Each output row holds the tributary's
 * kind name joined to its index, the interface description and interface name joined by a colon,
 * and the tributary's key. The cursor is the only item, and the key and two label columns are the
 * only columns. getSize2 and filterRows both return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.DelegatingCursor;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

final class TributaryRowsSource implements TableDefinition {
    private DelegatingCursor table;

    TributaryRowsSource(DelegatingCursor cursor) {
        table = cursor;
    }

    public final Integer getSize2() {
        return null;
    }

    public final List filterRows(List table) {
        return null;
    }

    public final List getRows2() {
        ArrayList rows = new ArrayList();
        for (int i = 0; i < table.size(); i++) {
            List trbs =
                (List) table.getValue(
                    i,
                    ReportQueryBuilders.tlKey);
            // A row with an empty tributary list adds no output rows. For example, source rows
            // with 3 and 0 tributaries give 3 rows.
            for (int j = 0; j < trbs.size(); j++) {
                ItemKey2 trb = (ItemKey2) trbs.get(j);
                ValueRow values = new ValueRow();
                // Kind name and index are joined with no separator.
                values.setValue(
                    ReportQueryBuilders.fallbackKeyA,
                    trb.getKind().getName() + trb.getIndex());
                // Every tributary of the same source row gets this same interface label.
                values.setValue(
                    ReportQueryBuilders.fallbackKeyB,
                    ((EthInterface) table.getValue(
                        i,
                        ReportQueryBuilders.ifdKey)).describe()
                        + ":"
                        + (String) table.getValue(i, MibDefinitions.ipInterfaceName));
                values.setValue(
                    RadioPublishedTable.keyColumn,
                    trb.toKey());
                rows.add(new RowValues(values));
            }
        }
        return rows;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] {table};
    }

    public final Checkable[] getColumns2() {
        return new Checkable[] {
            RadioPublishedTable.keyColumn,
            ReportQueryBuilders.fallbackKeyB,
            ReportQueryBuilders.fallbackKeyA};
    }
}
