/*
 * Presents the source rows as a table of port groups, with a port group column placed before the
 * source columns. When the sorted port set is non-empty, the fifth channel row becomes a single
 * L1LA group built from those ports and is listed last. In that case the sixth channel row, and
 * any row whose channel is in the set, are dropped. Every other row becomes a single-port group
 * built with the port map. filterRows writes edited rows back by finding the matching source row
 * through the column source value.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

final class PortTableModel implements portal.publishers.TableDefinition
{
    private portal.publishers.Table rows;
    private portal.publishers.Checkable columnSource;
    private portal.publishers.ValueCell sortedPorts;
    private portal.publishers.ValueCell portMap;

    PortTableModel(portal.publishers.Table rows, portal.publishers.Checkable columnSource, portal.publishers.ValueCell sortedPorts, portal.publishers.ValueCell portMap)
    {
        this.rows = rows;
        this.columnSource = columnSource;
        this.sortedPorts = sortedPorts;
        this.portMap = portMap;
    }

    public final Integer getSize2()
    {
        return null;
    }

    /**
     * The first loop maps each source row's column source value to its row index. If two rows
     * share a key, the later index wins.
     */
    public final List filterRows(List rows)
    {
        Map map = new HashMap();
        for (int i = 0; i < this.rows.size2(); i++)
        {
            Integer index = unnamed.NumberUtil.boxInt(i);
            Object key = this.rows.getValue(i, this.columnSource);
            map.put(key, index);
        }
        for (java.util.Iterator iterator = rows.iterator(); iterator.hasNext();)
        {
            portal.publishers.RowValues temp = (portal.publishers.RowValues) iterator.next();
            unnamed.PortGroup portGroup = (unnamed.PortGroup) temp.getValue2(portal.config.ethernet.erps.ErpsUtil.pgFilter);
            Integer rowIndex;
            // The L1LA group is stored on the row of the fifth channel
            if (portGroup.isL1LA())
                rowIndex = (Integer) map.get(unnamed.ShelfSlot.getFifthChannel());
            else
                rowIndex = (Integer) map.get(portGroup.getPort());
            // A row whose port, or whose fifth channel in the L1LA case, has no matching source
            // row is left unloaded. The method always returns null.
            if (rowIndex != null)
                temp.loadRow(this.rows, rowIndex.intValue());
        }
        return null;
    }

    public final List getRows2()
    {
        List rows = new ArrayList();
        // Worked case with sorted ports holding channels C3 and C4 and source channels C1 to C6:
        // C1 and C2 become single-port rows, C3, C4 and C6 are dropped, and C5 becomes the L1LA
        // row appended after C2.
        boolean hasL1 = ((SortedSet) this.sortedPorts.getValue()).size() > 0;
        portal.publishers.RowValues l1La = null;
        for (int i = 0; i < this.rows.size2(); i++)
        {
            portal.publishers.ValueRow temp;
            (temp = new portal.publishers.ValueRow()).copyRowFrom(this.rows, i);
            unnamed.ProtectedChannel channel = (unnamed.ProtectedChannel) this.rows.getValue(i, this.columnSource);
            // The sixth and fifth channel checks run before the set membership check, so those two
            // channels get their special handling even if the set contains them.
            if (hasL1)
            {
                if (unnamed.ShelfSlot.getSixthChannel().equals(channel))
                    continue;
                if (unnamed.ShelfSlot.getFifthChannel().equals(channel))
                {
                    temp.setValue(portal.config.ethernet.erps.ErpsUtil.pgFilter, unnamed.PortGroup.createL1La(((Collection) this.sortedPorts.getValue())));
                    l1La = new portal.publishers.RowValues(temp);
                    continue;
                }
                if (((SortedSet) this.sortedPorts.getValue()).contains(channel))
                    continue;
            }
            temp.setValue(portal.config.ethernet.erps.ErpsUtil.pgFilter, unnamed.PortGroup.createPort(channel, (Map) this.portMap.getValue()));
            rows.add(new portal.publishers.RowValues(temp));
        }
        // The L1LA row is always listed last
        if (l1La != null)
            rows.add(l1La);
        return rows;
    }

    public final portal.publishers.Subscribable[] getItems()
    {
        // These are the three inputs that getRows2 reads.
        return new portal.publishers.Subscribable[]{this.sortedPorts, this.rows, this.portMap};
    }

    public final portal.publishers.Checkable[] getColumns2()
    {
        // The port group column comes first, followed by each source column in its original order.
        List list = new ArrayList();
        list.add(portal.config.ethernet.erps.ErpsUtil.pgFilter);
        portal.publishers.Checkable columns[];
        int length = (columns = this.rows.getColumns()).length;
        for (int i = 0; i < length; i++)
        {
            Object column = columns[i];
            list.add(column);
        }
        return (portal.publishers.Checkable[]) list.toArray(new portal.publishers.Checkable[0]);
    }
}
