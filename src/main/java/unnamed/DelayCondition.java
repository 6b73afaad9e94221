package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * True while no ETHERNET_TDM row of the port table ends on one of the ports the KEY_F context
 * offers, that is while the allocation has no bundle on those ports yet.
 */
// Read from PortAllocationModel.createDelaySource ("noBundle": the port table of ContextFactory.createComparison and
// the KEY_F options list) and PortPricing.buildConnectionSizes (how the port table's rows and endpoints are read).
final class DelayCondition implements Operation
{
    private final Table portRows;
    private final ValueCell options;

    DelayCondition(Table portRows, ValueCell options)
    {
        this.portRows = portRows;
        this.options = options;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { portRows, options };
    }

    public final Object operate()
    {
        for (Iterator it = ((List)options.getValue()).iterator(); it.hasNext(); )
        {
            ConnectionTypeOptions option = (ConnectionTypeOptions)it.next();
            for (int i = 0; i < portRows.size2(); i++)
            {
                if (portRows.getValue(i, ContextFactory.alwaysOn) != PortGroupType.ETHERNET_TDM)
                {
                    continue;
                }
                PublisherTriple[] ends = ContextFactory.pairs;
                for (int j = 0; j < ends.length; j++)
                {
                    if (PortAllocationModel.KEY_F.equals((ContextId)portRows.getValue(i, ends[j].first))
                        && option.getName().equals(portRows.getValue(i, ends[j].second)))
                    {
                        return DisplayFlags.box(false);
                    }
                }
            }
        }
        return DisplayFlags.box(true);
    }

    /**
     * The condition is derived only; writes are ignored.
     */
    public final void inverse(Object value)
    {
    }
}
