/*
 * Resolves how many ports a connectable may use, given the resolver's current connectables list,
 * and reports 0 when no connection type options apply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class PortCountCalculator implements ValueResolver3 {
    public final Collection collectFor(final ConditionResolver source)
    {
        final List result = new ArrayList();

        // The resolver's connectables cell is the only input this calculator reports.
        result.add(source.getConnectables());

        return result;
    }

    public final Object resolve(final Object source, final ConditionResolver resolver)
    {
        final BundleConnectable connectable = (BundleConnectable)source;
        final ConditionResolver r = resolver;

        int portCount;

        // Options are looked up from the connectable together with the full current list of
        // connectables.
        final ConnectionTypeOptions opts = ConnectionTypeOptions.getFor(connectable, (List)r.getConnectables().getValue());

        if (opts == null)
        {
            portCount = 0;
        }
        else
        {
            portCount = opts.getLimitedPortCount(connectable);
        }

        return NumberUtil.boxInt(portCount);
    }
}
