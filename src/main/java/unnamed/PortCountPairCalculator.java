/*
 * Resolves a connectable's port limits for the forward and backward directions as a pair, based on
 * the resolver's current connectables list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class PortCountPairCalculator implements ValueResolver3
{
    public final Collection collectFor(final ConditionResolver source)
    {
        final List result = new ArrayList();

        // As with the single count, only the connectables cell is reported as an input.
        result.add(source.getConnectables());

        return result;
    }

    public final Object resolve(final Object source, final ConditionResolver resolver)
    {
        final BundleConnectable connectable = (BundleConnectable)source;
        final ConditionResolver r = resolver;

        Object result = null;

        final ConnectionTypeOptions opts = ConnectionTypeOptions.getFor(connectable, (List)r.getConnectables().getValue());

        if (opts == null)
        {
            // Without options both directions count as zero, which gives the pair (0, 0).
            result = Pair.create(NumberUtil.boxInt(0), NumberUtil.boxInt(0));
        }
        else
        {
            // The first element of the pair is the forward count and the second is the backward
            // count.
            result = Pair.create(NumberUtil.boxInt(opts.getLimitedPortCount(
                ConnectionDirection.FORWARD, connectable)),
                NumberUtil.boxInt(opts.getLimitedPortCount(ConnectionDirection.BACKWARD, connectable)));
        }

        return result;
    }
}
