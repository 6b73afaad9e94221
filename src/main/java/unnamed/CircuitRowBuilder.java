/*
 * Turns a choosable source table into circuit rows. Each source row holding an IDU or terminal
 * connectable is expanded into one row per local port, carrying local port, remote, remote port
 * and circuit name. When rows are filtered, they are sorted and their local ports renumbered from
 * 1. They are then grouped through a ContextConnectionGrouper under the first local connectable in
 * the selection. The grouped rows are written back over the source's existing circuit rows in
 * order, appending rows when those run out and removing any circuit rows left over. Source rows
 * without such a connectable are never touched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.SortedValueSet;

final class CircuitRowBuilder implements TableDefinition
{
    private final ChoosableTable source;
    private final ValueCell selection;

    public CircuitRowBuilder(final ChoosableTable source, final ValueCell selection)
    {
        this.source = source;
        this.selection = selection;
    }

    @Override
    public final Checkable[] getColumns2()
    {
        // Column order for the generated rows: local port, remote, remote port, name.
        return new Checkable[] { AuxPortTable.LOCAL_PORT, AuxPortTable.REMOTE, AuxPortTable.REMOTE_PORT, AuxPortTable.NAME };
    }

    @Override
    public final Subscribable[] getItems()
    {
        return new Subscribable[] { this.source, this.selection };
    }

    @Override
    public final List getRows2()
    {
        final ArrayList list = new ArrayList();
        // Rows for which findIndex gives null are not circuit rows and add nothing.
        for (int row = 0; row < this.source.size2(); ++row)
        {
            final IndexedRowView indexedRowView = new IndexedRowView(this.source, row);
            final Integer index = findIndex(indexedRowView);
            if (index != null)
            {
                addRowsFor(list, indexedRowView, index);
            }
        }
        return list;
    }

    private static void addRowsFor(final ArrayList list, final MutableTable mutableTable, final Integer index)
    {
        // Local ports come from the range at connectablePairs[index], remote ports and the
        // connectable from pairAt(index). Both ranges advance by the same offset i, so the local
        // range's size alone sets the row count. Example: local min 5 size 3, remote min 10 gives
        // rows (5,10), (6,11), (7,12), named by circuit indices 0, 1, 2.
        final IntegerRange localRange = (IntegerRange)mutableTable.getValue2(PublisherUtil.connectablePairs[index].second);
        final IntegerRange remoteRange = (IntegerRange)mutableTable.getValue2(PublisherUtil.pairAt(index).second);
        final BundleConnectable bundleConnectable = (BundleConnectable)mutableTable.getValue2(PublisherUtil.pairAt(index).first);
        final NamedCircuitSet set = (NamedCircuitSet)mutableTable.getValue2(PublisherUtil.bnameLink);
        for (int i = 0; i < localRange.getSize(); ++i)
        {
            final HashMap hashMap = new HashMap();
            hashMap.put(AuxPortTable.LOCAL_PORT, NumberUtil.boxInt(i + localRange.getMin()));
            hashMap.put(AuxPortTable.REMOTE_PORT, NumberUtil.boxInt(i + remoteRange.getMin()));
            hashMap.put(AuxPortTable.REMOTE, bundleConnectable);
            hashMap.put(AuxPortTable.NAME, set.getCircuitName(i));
            list.add(new RowValues(hashMap));
        }
    }

    @Override
    public final List filterRows(List list)
    {
        // A copy is sorted, so the caller's list keeps its order. Each row's local port is then
        // replaced by its 1-based position in sorted order, so three rows get 1, 2, 3 whatever
        // their original ports.
        Collections.sort(list = new ArrayList(list), new SortKeyComparator2());
        final List numbered = new ArrayList();
        int number = 1;
        for (final RowValues rowValues : (List<RowValues>)list)
        {
            numbered.add(rowValues.withValue(AuxPortTable.LOCAL_PORT, NumberUtil.boxInt(number++)));
        }
        this.fillRows(numbered);
        // The result is written into the source by fillRows rather than returned as a list.
        return null;
    }

    private void fillRows(final List<RowValues> list)
    {
        final ContextConnectionGrouper contextConnectionGrouper = new ContextConnectionGrouper(new HashMap(), CircuitType.CIRCUIT_1);
        // With no local connectable in the selection, no connections are added to the grouper.
        final BundleConnectable host = this.findHost();
        if (host != null)
        {
            for (final RowValues rowValues : list)
            {
                contextConnectionGrouper.addConnection(0, "", host, (int)rowValues.getValue2(AuxPortTable.LOCAL_PORT), (BundleConnectable)rowValues.getValue2(AuxPortTable.REMOTE), (int)rowValues.getValue2(AuxPortTable.REMOTE_PORT), new SortedValueSet(), false);
            }
        }
        // Starting at -1 makes the first search begin at row 0. Afterwards it holds the index of
        // the last row written, or -1 if none was, which bounds the removal loop below.
        int nextRow = -1;
        for (final RowValues rowValues2 : (List<RowValues>)contextConnectionGrouper.collectAll())
        {
            // Each grouped row lands in the next circuit row, with every source column copied from
            // it.
            nextRow = this.nextRow(nextRow);
            for (final Checkable checkable : this.source.getColumns())
            {
                this.source.setValueAt(nextRow, checkable, rowValues2.getValue2(checkable));
            }
        }
        // Remove leftover circuit rows after the last one written
        for (int i = this.source.size2() - 1; i > nextRow; --i)
        {
            // The removal walks backwards so a removed row does not shift rows still to be
            // checked.
            final IndexedRowView indexedRowView = new IndexedRowView(this.source, i);
            if (findIndex(indexedRowView) != null)
            {
                this.source.removeRow(i);
            }
        }
    }

    // Finds the next circuit row after the given one, appending a new row when none is left
    private int nextRow(final int i)
    {
        // The size is read before addRow, so the value returned is the index the appended row
        // takes.
        final int size2 = this.source.size2();
        for (int j = i + 1; j < size2; ++j)
        {
            final IndexedRowView indexedRowView = new IndexedRowView(this.source, j);
            if (findIndex(indexedRowView) != null)
            {
                return j;
            }
        }
        this.source.addRow();
        return size2;
    }

    private BundleConnectable findHost()
    {
        // Takes the first selection entry whose context is local; null when there is none.
        BundleConnectable bundleConnectable = null;
        for (final BundleConnectable bundleConnectable2 : (List<BundleConnectable>)this.selection.getValue())
        {
            if (bundleConnectable2.getContextId().isLocal())
            {
                bundleConnectable = bundleConnectable2;
                break;
            }
        }
        return bundleConnectable;
    }

    @Override
    public final Integer getSize2()
    {
        return null;
    }

    private static Integer findIndex(final MutableTable mutableTable)
    {
        // IDU is tried first and terminal only as the fallback; a non-null result marks a row as a
        // circuit row.
        final Integer indexOfConnectable = PublisherUtil.indexOfConnectable(mutableTable, ContextId.IDU);
        return (indexOfConnectable != null) ? indexOfConnectable : PublisherUtil.indexOfConnectable(mutableTable, ContextId.TERMINAL);
    }
}
