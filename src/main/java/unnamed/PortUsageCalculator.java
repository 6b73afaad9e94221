/*
 * Counts port usage for one port group. It starts from the usage counter's internal count for key
 * and adds usage for each qualifying non-universal row. It then adds a penalty for gaps in each
 * sorted port group and counts the distinct carrier ports of universal rows. Finally it halves the
 * total, rounding up.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;

final class PortUsageCalculator
    implements Operation2
{

    private ValueCell usageSource;
    private PortGroupType key;
    private ChoosableTable positions;
    private ObjectFilter settings;

    PortUsageCalculator(ValueCell u, PortGroupType k, ChoosableTable p, ObjectFilter s)
    {
        usageSource = u;
        key = k;
        positions = p;
        settings = s;
    }

    public final Object operate()
    {
        int used = ((PortUsageCounter)usageSource.getValue()).getUsedInternal(key);
        Map uniquePorts = new HashMap();
        Set carrierPorts = new HashSet();
        for(int i = 0; i < positions.size2(); i++)
            if(PublisherUtil.anyApplies(positions, i, settings))
                if(!((Boolean)positions.getValue(i, CircuitPlanner.universalProperty)).booleanValue())
                {
                    // The span is the size of the range held in the second column of the first
                    // connectable pair.
                    int span = ((IntegerRange)positions.getValue(i, PublisherUtil.connectablePairs[0].second)).getSize();
                    used += PublisherUtil.usedCount(span, i, positions, (PortUsageCounter)usageSource.getValue());
                    PublisherUtil.collectSorted(positions, i, uniquePorts);
                } else
                {
                    // The local key shadows the field only inside this block. Each index in the
                    // row's endpoint range becomes a ConnectablePort in a set, so a port listed by
                    // several rows counts once.
                    BundleConnectable key = (BundleConnectable)positions.getValue(i, CircuitPlanner.endpoints[0].first);
                    IntegerRange range = (IntegerRange)positions.getValue(i, CircuitPlanner.endpoints[0].second);
                    Integer n;
                    for(Iterator portIndices = range.iterator(); portIndices.hasNext(); carrierPorts.add(new ConnectablePort(key, n.intValue())))
                        n = (Integer)portIndices.next();

                }

        for(Iterator itr = uniquePorts.values().iterator(); itr.hasNext();)
        {
            SortedSet portGroup = (SortedSet)itr.next();
            if(!portGroup.isEmpty())
                used += Math.max(0, ((Integer)portGroup.last()).intValue() - portGroup.size()) << 1;
        }

        // Half of the total, rounded up
        return new Decimal((used + 1 + carrierPorts.size()) / 2);
    }
}
