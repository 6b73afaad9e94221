/*
 * Computes a boxed boolean from two checks: whether any port cell has a circuit type compatible
 * with the given state and, for WAYSIDE, whether any WAYSIDE connectable already has a positive
 * count. For states other than WAYSIDE the result is true only when no compatible port exists. For
 * WAYSIDE it is also true when compatible ports exist, provided no WAYSIDE connectable is counted
 * above zero.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;

final class PortUsageCondition implements Operation2
{
    PortUsageCondition(final ChoosableTable ports, final PortGroupType state, final ValueCell connectables, final ValueCell counts)
    {
        this.ports = ports;
        this.state = state;
        this.connectables = connectables;
        this.counts = counts;
    }

    public final Object operate()
    {
        final PortUsageCondition c = this;

        boolean result = true;

        // is any port compatible with this state?

        boolean redundantPortsAvailable  = false;

        // Checks every row against each column listed in PublisherUtil.connectablePairs; the break
        // leaves only the inner loop, so later rows are still scanned after a match.
        for (int i = 0; i < ports.size2(); i++)
        {
            final PublisherPair[] connectablePairs = PublisherUtil.connectablePairs;

            for (int j = 0; j < connectablePairs.length; j++)
            {
                final PublisherPair pair = connectablePairs[j];

                // Each cell checked must hold a BundleConnectable; a null value makes this line
                // throw.
                if (state.isCompatibleWith(((BundleConnectable)ports.getValue(i, pair.first)).getCircuitType()))
                {
                    redundantPortsAvailable = true;
                    break;
                }
            }
        }

        // Example: WAYSIDE with a compatible port and a WAYSIDE connectable whose count is 2 gives
        // false; when every such count is missing or 0 it gives true.
        if (state == PortGroupType.WAYSIDE && redundantPortsAvailable)
        {
            result = true;

            for (final Iterator i = ((List)connectables.getValue()).iterator(); i.hasNext();)
            {
                final BundleConnectable connectable = (BundleConnectable)i.next();

                if (connectable.getCircuitType() == PortGroupType.WAYSIDE)
                {
                    // Counts are looked up by connectable in the counts map, and a missing entry
                    // counts as unused.
                    final Integer count = (Integer)((Map)this.counts.getValue()).get(connectable);

                    if (count != null && count.intValue() > 0)
                    {
                        result = false;
                        break;
                    }
                }
            }
        }
        else
        {
            // Outside that case the result is whether no compatible port was found; for example, a
            // state other than WAYSIDE with one compatible port gives false.
            result = !redundantPortsAvailable;
        }

        return DisplayFlags.box(result);
    }


    private ChoosableTable ports;

    private PortGroupType state;

    private ValueCell connectables;

    private ValueCell counts;
}
