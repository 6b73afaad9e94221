/*
 * Merges runs of adjacent module circuit rows into single rows, and builds a map of connection
 * ranges per key. operate fills, for every source entry and every layout row, a sorted map from
 * integer ranges to a context value under a key, then wraps the whole map in a ConnectionMap.
 * applyCircuitGroups works inside a publisher transaction scope: buildGroups finds runs of
 * contiguous connected rows, each run's first row takes the spanning ranges and merged circuit
 * names, and the other rows are removed afterwards. hasGroups runs the same grouping only to ask
 * whether any run exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.ChoosableTable;
import portal.publishers.IndexedRowView;
import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.ContextId;
import wmt.common.framework.SortedValueSet;
import syviza.definition.MibDefinitions;

public class CircuitGrouper implements Operation2
{
    private ValueCell source;
    private Table layout;

    CircuitGrouper(ValueCell chainCell, Table gateModel)
    {
        super();
        source = chainCell;
        layout = gateModel;
    }

    public final Object operate()
    {
        Object obj = this;
        HashMap map = new HashMap();
        // Each source entry maps a key to a set of integers, and each integer becomes a one-value
        // range tied to the key's context id, so a set {2, 7} yields two single-point ranges.
        for(java.util.Iterator it = ((java.util.Map)((CircuitGrouper) (obj)).source.getValue()).entrySet().iterator(); it.hasNext();)
        {
            java.util.Map.Entry ea = (java.util.Map.Entry)it.next();
            // ranges is filled through the reference putIfAbsent hands back, so a key met again,
            // here or in the layout loop, adds to the same map.
            java.util.SortedMap ranges = (java.util.SortedMap)CollectionUtils.putIfAbsent(map, ea.getKey(), new TreeMap());
            for(java.util.Iterator it1 = ((java.util.Set)ea.getValue()).iterator(); it1.hasNext();)
            {
                int i = ((Integer)it1.next()).intValue();
                ranges.put(new IntegerRange(i), ((ConnectableKey)ea.getKey()).getContextId());
            }

        }

        // Each layout row adds one range per entry of ContextFactory.pairs, keyed by that entry's
        // context id and connection type plus the row's port group, and mapped to the value in the
        // paired entry's first column.
        for(int i = 0; i < ((CircuitGrouper) (obj)).layout.size2(); i++) {
            PortGroupType portGroup = (PortGroupType)((CircuitGrouper)(obj)).layout.getValue(i, ContextFactory.alwaysOn);
            PublisherTriple triples[] = ContextFactory.pairs;
            int j = triples.length;
            for(int k = 0; k < j; k++)
            {
                PublisherTriple triple = triples[k];
                ConnectableKey key = new ConnectableKey((ContextId)((CircuitGrouper)(obj)).layout.getValue(i, triple.first), portGroup, (ConnectionType)((CircuitGrouper)(obj)).layout.getValue(i, triple.second));
                PublisherTriple pairedTriple = ContextFactory.findPair(triple);
                java.util.SortedMap ranges = (java.util.SortedMap)CollectionUtils.putIfAbsent(map, key, new TreeMap());
                int start = ((Decimal)((CircuitGrouper) (obj)).layout.getValue(i, triple.third)).intValue();
                // This value holds start plus count, so the range end below is one less than it;
                // start 5 and count 3 give 5 to 7.
                int startPlusCount = start + ((Decimal)((CircuitGrouper) (obj)).layout.getValue(i, MibDefinitions.TOPOLOGY_INDEX)).intValue();
                ranges.put(new IntegerRange(start, startPlusCount - 1), ((CircuitGrouper)(obj)).layout.getValue(i, pairedTriple.first));
            }

        }

        return new ConnectionMap(map);
    }

    public CircuitGrouper()
    {
    }

    public static void applyCircuitGroups(Table gateModel, ChoosableTable modulePublisher, int rows[])
    {
        ChoosableTable modulePublisher5;
        RowValues row;
        RowValues row1;
        int j;
        PublisherPair contextPair1;
        PublisherPair contextPair2;
        IntegerRange range;

        // Every put and remove below runs inside one transaction scope, which the finally block
        // closes even when a step throws.
        PublisherTransactionManager.beginScope();
        try
        {
            java.util.List list = CircuitGrouper.buildGroups(gateModel, rows);
            modulePublisher5 = modulePublisher;
            java.util.SortedSet removals = new TreeSet();
            for(java.util.Iterator groupIterator = list.iterator(); groupIterator.hasNext();)
            {
                java.util.List group = (java.util.List)groupIterator.next();
                row = (RowValues)group.get(0);
                row1 = (RowValues)group.get(group.size() - 1);
                j = ((Integer)row.getValue2(ModuleCircuitTable.indexKey)).intValue();
                IndexedRowView rowIndexer =
                        new IndexedRowView(modulePublisher5, j);
                int connIndex1 = PublisherUtil.indexOfConnectable(rowIndexer, ((ConnectionInfo)row.getValue2(ModuleCircuitTable.remoteConnectableKey)).getConnectable().getContextId()).intValue();
                contextPair1 = PublisherUtil.connectablePairs[connIndex1];
                contextPair2 = PublisherUtil.pairAt(connIndex1);
                // The new range runs from the first row's minimum to the last row's maximum, so
                // members covering 1 to 4 and 5 to 8 give 1 to 8.
                range = new IntegerRange(((RangeSelection)row.getValue2(ModuleCircuitTable.rangeInfoKey)).getMin(), ((RangeSelection)row1.getValue2(ModuleCircuitTable.rangeInfoKey)).getMax());
                modulePublisher5.put(j, contextPair2.second, range);
                // When both pair entries refer to the same bundle connectable, the paired column
                // gets the new span too; otherwise it gets the span of the old ranges.
                if(((BundleConnectable)rowIndexer.getValue2(contextPair2.first)).equals(rowIndexer.getValue2(contextPair1.first)))
                    modulePublisher5.put(j, contextPair1.second, range);
                else
                    modulePublisher5.put(j, contextPair1.second, new IntegerRange(((RangeSelection)row.getValue2(ModuleCircuitTable.oldRangeKey)).getMin(), ((RangeSelection)row1.getValue2(ModuleCircuitTable.oldRangeKey)).getMax()));
                // The group's first row, at index j, is the one kept and receives the merged
                // circuit names.
                CircuitGrouper.applyGroup(modulePublisher, removals, group, row, j);
            }

            // removals holds negated indices in ascending order, so rows go from the highest index
            // down and each removal leaves the lower indices still to remove in place; indices 3,
            // 4 and 5 with 3 kept give -5, -4, removing row 5 and then row 4.
            for(java.util.Iterator indexIterator = removals.iterator(); indexIterator.hasNext();)
            {
                int rowIndex =
                        ((Integer)indexIterator.next()).intValue();
                modulePublisher5.remove(-rowIndex);
            }

        }
        finally
        {
            PublisherTransactionManager.endScope();
        }
    }

    private static void applyGroup(ChoosableTable modulePublisher, java.util.SortedSet set, java.util.List group, RowValues row, int i)
    {
        java.util.ArrayList circuitNames = new java.util.ArrayList();
        RowValues member;
        // The loop's update step records each member's negated index after its circuit names are
        // collected.
        for(java.util.Iterator iterator = group.iterator(); iterator.hasNext(); set.add(NumberUtil.boxInt(-((Integer)member.getValue2(ModuleCircuitTable.indexKey)).intValue())))
        {
            member = (RowValues)iterator.next();
            circuitNames.addAll((java.util.Collection)((NamedCircuitSet)member.getValue2(ModuleCircuitTable.modeKey)).getCircuitNames());
        }

        // The kept row is taken back out of the removal set so it survives.
        set.remove(NumberUtil.boxInt(-i));
        NamedCircuitSet merged = new NamedCircuitSet(((NamedCircuitSet)row.getValue2(ModuleCircuitTable.modeKey)).getName(), circuitNames);
        // The merged set keeps the first row's name and lists the circuit names of all members in
        // group order.
        modulePublisher.put(i, PublisherUtil.capacityLink, merged);
    }

    private static java.util.List buildGroups(Table gateModel, int rows[])
    {
        java.util.ArrayList groups = new java.util.ArrayList();
        java.util.List group = new java.util.ArrayList();
        TreeSet rowNumbers = new TreeSet();
        int rowArray[] = rows;
        int i = rowArray.length;
        // Out-of-range and repeated row numbers are dropped and the TreeSet sorts the rest, so {4,
        // 2, 4, 99} on a 10-row table gives 2 and 4.
        for(int j = 0; j < i; j++)
        {
            int k = rowArray[j];
            int l = gateModel.size2();
            if(k >= 0 && k < l)
                rowNumbers.add(NumberUtil.boxInt(k));
        }

        for(java.util.Iterator iterator = rowNumbers.iterator(); iterator.hasNext();)
        {
            int row1 =
                    ((Integer)iterator.next()).intValue();
            RowValues row = RowValues.ofRow(gateModel, row1);
            // Rows without an index, invalid rows and unconnected rows end the current group
            if(row.getValue2(ModuleCircuitTable.indexKey) == null || !((SortedValueSet)row.getValue2(ModuleCircuitTable.validKey)).isEmpty() || ((ConnectionInfo)row.getValue2(ModuleCircuitTable.remoteConnectableKey)).isNotConnected())
            {
                group = CircuitGrouper.flushGroup(groups, group);
                continue;
            }
            if(group.isEmpty())
            {
                group.add(row);
                continue;
            }

            RowValues row2 =
                    (RowValues)group.get(group.size() - 1);
            // A row joins the open group only when it has the same remote connectable as the
            // group's last row and both its old and current ranges pass the follows check against
            // that row; otherwise the group is closed and the row starts a new one.
            if(!(((ConnectionInfo)row2.getValue2(ModuleCircuitTable.remoteConnectableKey)).getConnectable().equals(((ConnectionInfo)row.getValue2(ModuleCircuitTable.remoteConnectableKey)).getConnectable())
                    && ((RangeSelection)row2.getValue2(ModuleCircuitTable.oldRangeKey)).follows((RangeSelection)row.getValue2(ModuleCircuitTable.oldRangeKey))
                    && ((RangeSelection)row2.getValue2(ModuleCircuitTable.rangeInfoKey)).follows((RangeSelection)row.getValue2(ModuleCircuitTable.rangeInfoKey))))
                group = CircuitGrouper.flushGroup(groups, group);
            group.add(row);
        }

        // The last open group is flushed here, since no break row follows it.
        CircuitGrouper.flushGroup(groups, group);
        return groups;
    }

    private static java.util.List flushGroup(java.util.List finalgroups, java.util.List newgroup)
    {
        // A single row has nothing to merge, so only runs of two or more are kept.
        if(newgroup.size() > 1)
            finalgroups.add(newgroup);
        return new ArrayList();
    }

    public static boolean hasGroups(Table gateModel, int rows[])
    {
        try
        {
            // Any exception or error while reading the rows is reported as no groups.
            return CircuitGrouper.buildGroups(gateModel, rows).size() > 0;
        } catch(Throwable t)
        {
            return false;
        }
    }
}
