/*
 * Builds the list of ethernet connection options. The boolean enabled cell picks either the active
 * or the allowed list of long values. Each value becomes a ConnectionTypeOptions entry whose
 * channel is its position in that list and whose state pairs PortType.ethernet with a size made
 * from the rate table and the value. inverse does nothing, and getOperands lists all four cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operand;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class EthernetEntryOperator implements Operation
{
    public static final OperandFactory factory = new SourceFactory2();
    private final ValueCell enabledFlag;
    private final ValueCell listSource;
    private final ValueCell alternateListSource;
    private final ValueCell ethernetSource;


    public EthernetEntryOperator(ValueCell enabled, ValueCell active, ValueCell allowed, ValueCell ethernet)
    {
        enabledFlag = enabled;
        listSource = active;
        alternateListSource = allowed;
        ethernetSource = ethernet;
    }


    public final void inverse(Object value)
    {
    }


    public final Object operate()
    {
        List result = new ArrayList();
        int channel = 0;
        boolean enabled = ((Boolean)enabledFlag.getValue()).booleanValue();
        // When the enabled flag is true the active list is used, otherwise the allowed list; a
        // null flag throws on unboxing.
        ValueCell source = enabled ? listSource : alternateListSource;
        List<Long> values = (List<Long>)source.getValue();

        for (Long v : values)
        {
            long value = v;
            Pair state = new Pair(PortType.ethernet, ConnectionSize.createEthernet((RateTable)ethernetSource.getValue(), value));
            // Channels are numbered from 0 in list order, so a list of [10, 20] gives channel
            // indexes 0 and 1.
            result.add(new ConnectionTypeOptions(ConnectionType.fromIndex(channel++), state));
        }

        return result;
    }


    public final Stateful[] getOperands()
    {
        return new Stateful[] {listSource, alternateListSource, ethernetSource, enabledFlag};
    }
}
