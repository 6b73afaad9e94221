/*
 * Groups the port map table into a map from each end's connectable value to the set of port
 * numbers seen with it, visiting both ends of every row. NcmMappings.forwardMapping uses it, and
 * because each set is a HashSet, a port that appears twice under one key is kept once.
 */
package portal.config.ncm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.Table;
import portal.publishers.Operation2;

import unnamed.NumberUtil;
import unnamed.CollectionUtils;
import unnamed.Decimal;

final class PortSetMapOperation
        implements Operation2 {

    private Table table;

    PortSetMapOperation(Table source) {
        table = source;
    }

    public final Object operate() {
        PortSetMapOperation operation = this;
        HashMap result = new HashMap();
        for (int i = 0; i < operation.table.size2(); i++) {
            PortPair pairs[];
            int count = (pairs = NcmMappings.portPairs).length;
            for (int k = 0; k < count; k++) {
                // The port cell must hold a Decimal; its int value is boxed before it goes into
                // the set.
                PortPair point = pairs[k];
                ((Set) CollectionUtils.putIfAbsent(result, operation.table.getValue(i, point.from), new HashSet())).add(NumberUtil.boxInt(((Decimal) operation.table.getValue(i, point.to)).intValue()));
            }

        }

        return result;
    }
}
