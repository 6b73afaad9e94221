/*
 * Computes port isolation groups and writes each port's group index back into a table. The rows of
 * one table feed VLAN ranges per unprotected port, which are cut at shared boundaries. Ports
 * holding equal pieces form sets, and multi-port sets from a separate cell are added to them.
 * mergeOverlapping then joins sets sharing a port, and each resulting group gets a running index.
 * The index is stored as a one-value range set on every matching row of the other table, and
 * filterRows itself returns null.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

import unnamed.AllEqualCondition;
import unnamed.CollectionUtils;
import unnamed.IntegerRange;
import unnamed.NumberUtil;
import unnamed.ProtectedChannel;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

public final class IsolatedVlanTable implements TableDefinition
{
    private final Table portsTable;
    private final Table groupsTable;
    private final ValueCell sourceTable;

    public static Table create(Scope scope)
    {
        Table groupingTable = IsolationGroupingModel.createGroupingPublisher(scope);
        Table portTable = PortTable.buildTable(scope);
        AllEqualCondition.cachedMatchesConstant(NumberUtil.boxInt(1), VlanPortConfig.createVlanBoolean(scope));
        ValueCell groupSets = ProtectedChannel.wrapPublisherThird(scope, TagPublishers.createKeyed(scope));
        // The constructor takes (portsTable, groupsTable, sourceTable), so the grouping publisher
        // lands in portsTable and the PortTable result in groupsTable. Columns and rows therefore
        // come from the port table, and group indexes are written to the grouping publisher.
        return new CombinedTable(new IsolatedVlanTable(groupingTable, portTable, groupSets));
    }

    public Checkable[] getColumns2()
    {
        return groupsTable.getColumns();
    }

    public List getRows2()
    {
        return RowValues.rowsOf(groupsTable);
    }

    // Gives each port the index of the group of ports it shares VLANs with.
    public List filterRows(List rows)
    {
        RowValues.refreshAll(groupsTable, rows);
        // A TreeSet keeps the union sorted for computing cut points.
        Set allRanges = new TreeSet();
        Map portsByRange = new HashMap();

        for (Iterator rowIterator = rows.iterator(); rowIterator.hasNext();)
        {
            RowValues row = (RowValues)rowIterator.next();
            // Protected ports are skipped in both passes, so their VLANs neither add cut points
            // nor join groups. They can still be grouped through the source sets.
            if (!((Boolean)row.getValue2(EthernetPortPublishers.portConfigColumn.isProtectedPort())).booleanValue())
            {
                allRanges.addAll(IntegerRange.normalize(IntegerRange.createRanges((String)row.getValue2(MibDefinitions.vlanMembers), 1)));
            }
        }

        // The cut points come from every unprotected port's ranges, so each port below is split at
        // the same boundaries.
        SortedSet cutPoints = IntegerRange.createCutPoints(allRanges);
        SortedSet pieces = null;

        for (Iterator rowIterator = rows.iterator(); rowIterator.hasNext();)
        {
            RowValues row = (RowValues)rowIterator.next();
            if (!((Boolean)row.getValue2(EthernetPortPublishers.portConfigColumn.isProtectedPort())).booleanValue())
            {
                String vlans = (String)row.getValue2(MibDefinitions.vlanMembers);
                // The pieces serve as HashMap keys, so ports whose pieces are equal share one port
                // set.
                pieces = IntegerRange.cut(IntegerRange.normalize(IntegerRange.createRanges(vlans, 1)), cutPoints);
                ProtectedChannel port = (ProtectedChannel)row.getValue2(EthernetPortPublishers.namedPortColumn);
                IntegerRange piece;

                // The update clause runs after each piece is read: putIfAbsent creates a TreeSet
                // for a new piece, and the port is added to the set for that piece.
                for (Iterator pieceIterator = pieces.iterator(); pieceIterator.hasNext(); ((SortedSet)CollectionUtils.putIfAbsent(portsByRange, piece, new TreeSet())).add(port))
                {
                    piece = (IntegerRange)pieceIterator.next();
                }
            }
        }

        // Copying the values into a HashSet drops port sets that are equal.
        Set groups = new HashSet(portsByRange.values());
        List sourceSets = (List)sourceTable.getValue();
        SortedSet sourceSet;

        for (Iterator sourceIterator = sourceSets.iterator(); sourceIterator.hasNext();)
        {
            sourceSet = (SortedSet)sourceIterator.next();
            // Single-port source sets are ignored because they link nothing.
            if (sourceSet.size() > 1)
            {
                groups.add(sourceSet);
            }
        }

        // Merging makes the groups disjoint. For example, {A,B}, {B,C} and {D} become {A,B,C} and
        // {D}.
        groups = mergeOverlapping(groups);
        HashMap groupOfPort = new HashMap();
        int groupIndex = 0;

        // Indexes follow the HashSet's iteration order, starting at 0.
        for (Iterator groupIterator = groups.iterator(); groupIterator.hasNext();)
        {
            pieces = (SortedSet)groupIterator.next();
            // An empty set consumes no index.
            if (pieces.size() > 0)
            {
                ProtectedChannel port;

                // The put sits in the update clause, after the containsKey check, so the check
                // sees only ports from earlier groups.
                for (Iterator portIterator = pieces.iterator(); portIterator.hasNext(); groupOfPort.put(port, NumberUtil.boxInt(groupIndex)))
                {
                    port = (ProtectedChannel)portIterator.next();
                    if (groupOfPort.containsKey(port))
                    {
                        System.out.println("CeIsolatedVlanTable::createPortsToGroups oops");
                    }
                }

                ++groupIndex;
            }
            else
            {
                System.out.println("CeIsolatedVlanTable::createPortsToGroups ");
            }
        }

        Map portGroups = groupOfPort;

        // Rows whose port has no group keep their existing group key.
        for (int rowIndex = 0; rowIndex < portsTable.size2(); ++rowIndex)
        {
            Integer group = (Integer)portGroups.get((ProtectedChannel)portsTable.getValue(rowIndex, EthernetPortPublishers.namedPortColumn));
            if (group != null)
            {
                TreeSet groupRanges = new TreeSet();
                groupRanges.add(new IntegerRange(group.intValue()));
                portsTable.setValue(rowIndex, VlanPortConfig.groupKey, groupRanges);
            }
        }

        return null;
    }

    public Integer getSize2()
    {
        return null;
    }

    // Joins the given sets with every set they overlap, directly or through other sets.
    private static Set mergeOverlapping(Set sets)
    {
        HashSet merged = new HashSet();

        for (Iterator setIterator = sets.iterator(); setIterator.hasNext();)
        {
            SortedSet set = (SortedSet)setIterator.next();
            // The closure is built in a TreeSet, so elements must be mutually Comparable.
            SortedSet closure = new TreeSet();

            // pending starts as the set's own elements. Each step moves the smallest element into
            // the closure, pulls in every set containing it, and then drops elements already in
            // the closure. For {A,B} with sets {A,B} and {B,C}: A adds {A,B}, then B adds {A,B}
            // and {B,C}, then C ends with closure {A,B,C}.
            for (TreeSet pending = new TreeSet(set); !pending.isEmpty(); pending.removeAll(closure))
            {
                Comparable element = (Comparable)pending.first();
                closure.add(element);

                for (Iterator otherIterator = sets.iterator(); otherIterator.hasNext();)
                {
                    SortedSet other = (SortedSet)otherIterator.next();
                    if (other.contains(element))
                    {
                        pending.addAll(other);
                    }
                }
            }

            if (closure.size() > 0)
            {
                // Sets from the same component yield equal closures, which the HashSet keeps once.
                merged.add(closure);
            }
        }

        return merged;
    }

    public Subscribable[] getItems()
    {
        // These three are the inputs the table depends on.
        return (new Subscribable[]
                {
                    portsTable, groupsTable, sourceTable
                });
    }

    private IsolatedVlanTable(Table portsTable, Table groupsTable, ValueCell sourceTable)
    {
        this.portsTable = portsTable;
        this.groupsTable = groupsTable;
        this.sourceTable = sourceTable;
    }
}
