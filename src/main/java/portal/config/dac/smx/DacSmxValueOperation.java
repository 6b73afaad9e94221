/*
 * Operation whose result is the current value of the given cell, cast to MuxTransceiverType. The
 * BerPanel argument is accepted but never stored.
 */
package portal.config.dac.smx;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import syviza.definition.MuxTransceiverType;

final class DacSmxValueOperation
    implements Operation2
{
    DacSmxValueOperation(BerPanel panel, ValueCell source)
    {
        table = source;
    }

    public final Object operate()
    {
        return (MuxTransceiverType)table.getValue();
    }

    private ValueCell table;
}
