/*
 * Defines a derived table that copies every row of an input table, adds an assignment column
 * naming the port each row is linked to, and writes edits of that column back into the trib port
 * map table. getRows2 reads the map and the linked-port mapping; filterRows is later passed the
 * rows and rebuilds the map rows of this connection type. Both steps use the same 1-based port
 * numbering, in which input row i is port i + 1. NcmMappings.connectionColumn keeps the value each
 * row had when read, which is how filterRows tells edited rows apart.
 */
package portal.config.ncm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.RowValues;
import portal.publishers.RowUtils;
import portal.publishers.ValueCell;
import portal.publishers.Subscribable;
import portal.publishers.ValueRow;

import unnamed.Scope;
import unnamed.NumberUtil;
import unnamed.ConnectableKey;
import unnamed.CollectionUtils;
import unnamed.ConnectionType;

import wmt.common.framework.PortGroupType;

final class PortAssignmentSource
    implements TableDefinition
{

    private Table inputSource;
    private Checkable assignmentColumn;
    private ConnectionType connectionType;
    private NcmInternalMappings.TribPortMapTable pointsTable;
    private ValueCell portMapping;
    private Scope context;

    PortAssignmentSource(Table input, Checkable column, ConnectionType type, NcmInternalMappings.TribPortMapTable table, ValueCell mapping, Scope scope)
    {
        inputSource = input;
        assignmentColumn = column;
        connectionType = type;
        pointsTable = table;
        portMapping = mapping;
        context = scope;
    }

    public final Integer getSize2()
    {
        return null;
    }

    public final List getRows2()
    {
        // Trib numbers linked from outside this map for this framework, the ETHERNET_TDM group and
        // this connection type; an empty set when the mapping has no entry.
        Set linkedTribs = (Set)CollectionUtils.getOrDefault((Map)portMapping.getValue(), new ConnectableKey(context.getFramework(), PortGroupType.ETHERNET_TDM, connectionType), new HashSet());
        Map pairMap = new HashMap();
        // Each map end is keyed to the opposite end of its row, so a lookup from either side finds
        // its partner.
        for(int i = 0; i < pointsTable.size2(); i++)
        {
            PortPair pairs[];
            int count = (pairs = NcmMappings.portPairs).length;
            for(int k = 0; k < count; k++)
            {
                PortPair point = pairs[k];
                pairMap.put(PortReference.create(pointsTable, i, point), PortReference.create(pointsTable, i, NcmMappings.oppositePoint(point)));
            }

        }

        List rows = new ArrayList();
        for(int i = 0; i < inputSource.size2(); i++)
        {
            ValueRow values;
            (values = new ValueRow()).copyRowFrom(inputSource, i);
            PortReference linkedPort;
            // Example: port 4, absent from pairMap but listed in linkedTribs, gets EXTERNAL; a
            // port absent from both stays NONE.
            if((linkedPort = (PortReference)CollectionUtils.getOrDefault(pairMap, new PortReference(connectionType, i + 1), PortReference.NONE)) == PortReference.NONE && linkedTribs.contains(NumberUtil.boxInt(i + 1)))
                linkedPort = PortReference.EXTERNAL;
            values.setValue(assignmentColumn, linkedPort);
            // Both columns get the same value. connectionColumn is not among getColumns2, so it
            // keeps the value read, and filterRows can compare it with the edited assignment.
            values.setValue(NcmMappings.connectionColumn, linkedPort);
            rows.add(new RowValues(values));
        }

        return rows;
    }

    public final Subscribable[] getItems()
    {
        return (new Subscribable[] {
            pointsTable, inputSource, portMapping
        });
    }

    public final Checkable[] getColumns2()
    {
        List allColumns;
        (allColumns = new ArrayList()).addAll(Arrays.asList(inputSource.getColumns()));
        allColumns.add(assignmentColumn);
        return (Checkable[])allColumns.toArray(new Checkable[0]);
    }

    public final List filterRows(List list) {
        int i = 0;
        Set lengths = new HashSet();
        Map m = new TreeMap();
        for (RowValues row : (List<RowValues>)list) {
            RowValues current = row;
            // After this increment, i is the 1-based port number of the row just read.
            current.loadRow(inputSource, i++);
            PortReference assignment = (PortReference)current.getValue2(assignmentColumn);
            PortReference connection = (PortReference)current.getValue2(NcmMappings.connectionColumn);
            // Only a changed row whose previous partner was on this connection type records that
            // partner for the check below.
            if (!connection.equals(assignment) && connectionType.equals(connection.getConnectable())) {
                lengths.add(connection);
            }
            if (assignment.isValid()) {
                m.put(NumberUtil.boxInt(i), assignment);
            }
        }
        // drop assignments whose previous partner no longer points back to them
        for (PortReference port : (Set<PortReference>)lengths) {
            PortReference r;
            // Example: port 3 moves from 5 to 7, so port 5 is checked. m holds 3→7 and 5→3;
            // m.get(3) is 7, not 5, so port 5's stale entry is removed. If 5 had no valid
            // assignment, or 3 still pointed to 5, nothing changes.
            if ((r = (PortReference)m.get(NumberUtil.boxInt(port.getPort()))) == null || port.equals(m.get(NumberUtil.boxInt(r.getPort())))) {
                continue;
            }
            m.remove(NumberUtil.boxInt(port.getPort()));
        }
        SortedSet freeIndexes;
        // Map rows of this connection type in ascending order; each row reused below is removed
        // from the set through the iterator.
        Iterator<Integer> iterator = (freeIndexes = NcmMappings.findPortIndexes(pointsTable, connectionType)).iterator();
        Set<PortReference> visited = new TreeSet<PortReference>();
        for (Map.Entry<Integer, PortReference> entry : ((Map<Integer, PortReference>)m).entrySet()) {
            PortReference keyPort = new PortReference(connectionType, entry.getKey());
            // A reciprocal pair such as 3→7 and 7→3 yields one map row, because both ends are
            // marked after the first.
            if (visited.contains(keyPort) || visited.contains(entry.getValue())) {
                continue;
            }
            visited.add(keyPort);
            visited.add(entry.getValue());
            RowValues record = NcmMappings.buildLinkRecord(keyPort, entry.getValue());
            // reuse an existing mapping row before adding a new one
            if (iterator.hasNext()) {
                int recordIndex = iterator.next();
                iterator.remove();
                record.loadRow(pointsTable, recordIndex);
                continue;
            }
            // No reusable row is left, so the link is appended.
            pointsTable.addRow(record);
        }
        // Map rows that were not reused no longer carry a link and are removed.
        RowUtils.removeRows(pointsTable, freeIndexes);
        return null;
    }

}
