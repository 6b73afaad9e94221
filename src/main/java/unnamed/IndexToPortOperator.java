/*
 * Combines four cells into a PortMapping2. On each operate call it reads the sorted set, the index
 * table, the port mapping and the protection role. It passes them to PortMapping2.makeIndexToPort
 * and wraps the resulting map in a new PortMapping2.
 */
package unnamed;

import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation2;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class IndexToPortOperator implements Operation2
{
    private ValueCell sortedSource;
    private ValueCell indexSource;
    private ValueCell portMapSource;
    private ValueCell roleSource;


    IndexToPortOperator(ValueCell sorted, ValueCell table, ValueCell mapping, ValueCell role)
    {
        this.sortedSource = sorted;
        this.indexSource = table;
        this.portMapSource = mapping;
        this.roleSource = role;
    }


    public final Object operate()
    {
        SortedSet sorted = (SortedSet)sortedSource.getValue();
        Map table = (Map)indexSource.getValue();
        Map mapping = (Map)portMapSource.getValue();
        ProtectionRole role = (ProtectionRole)roleSource.getValue();
        // A fresh map is built on every call; nothing is kept between evaluations.
        Map indexToPort = PortMapping2.makeIndexToPort(sorted, table, mapping, role);
        return new PortMapping2(indexToPort);
    }
}
