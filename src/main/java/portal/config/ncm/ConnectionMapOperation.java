/*
 * Builds, for every row of the port map table, a map from each end's connectable value to a set of
 * ConnectionRecord values that describe the far side of that row's link. Each row is visited once
 * per entry of NcmMappings.portPairs, so every row adds one record under each end's key.
 * NcmMappings.reverseMapping wraps the result in a ConstrainedAdaptor, with an empty map as the
 * adaptor's other argument.
 */
package portal.config.ncm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Table;
import portal.publishers.Operation2;

import unnamed.CollectionUtils;
import unnamed.ConnectionType;
import unnamed.Decimal;
import unnamed.ContextFactory;

final class ConnectionMapOperation
    implements Operation2
{

    private Table table;

    ConnectionMapOperation(Table source)
    {
        table = source;
    }

    public final Object operate()
    {
        ConnectionMapOperation operation = this;
        HashMap result = new HashMap();
        for(int i = 0; i < operation.table.size2(); i++)
        {
            PortPair pairs[];
            int count = (pairs = NcmMappings.portPairs).length;
            for(int k = 0; k < count; k++)
            {
                PortPair point;
                PortPair target = (PortPair)ContextFactory.otherElement(point = pairs[k], NcmMappings.portPairs);
                int ptIndex = ((Decimal)operation.table.getValue(i, point.to)).intValue();
                // The record takes its first number from this end's port column, and its type and
                // second number from the columns of the pair that otherElement returns; both port
                // cells must hold Decimal values or the casts fail.
                ConnectionRecord record = new ConnectionRecord(ptIndex, (ConnectionType)operation.table.getValue(i, target.from), ((Decimal)operation.table.getValue(i, target.to)).intValue());
                ((Set)CollectionUtils.putIfAbsent(result, operation.table.getValue(i, point.from), new HashSet())).add(record);
            }

        }

        return result;
    }
}
