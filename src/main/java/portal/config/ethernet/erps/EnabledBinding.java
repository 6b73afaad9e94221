/*
 * Binds a row's transparent flag as a Boolean. Writing true also sets the accepted frame type to
 * ALL before the flag is stored, and reading returns the stored flag.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.MibDefinitions;

final class EnabledBinding implements Instantiator
{
    EnabledBinding(PortVlanEditor editor)
    {
    }

    EnabledBinding(TpidTaggingPanel panel)
    {
    }

    public boolean assign(MutableTable row, Object value)
    {
        // A null value fails on the cast's unboxing below, before anything is written.
        Boolean transparent = (Boolean)value;

        if (transparent.booleanValue())
        {
            row.set(MibDefinitions.acceptedFrameType, AcceptedVlanFrameType.ALL);
        }

        // The result reports only the transparent write, not the frame-type write.
        return row.set(MibDefinitions.transparent, transparent);
    }

    public Object instantiate(MutableTable row)
    {
        return (Boolean)row.getValue2(MibDefinitions.transparent);
    }
}
