package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.FlowControl;
import syviza.definition.MibDefinitions;

/**
 * Presents a port row's flow control mode as an on/off flag: true writes OBEY_AND_GENERATE and
 * false writes DISABLED.
 */
final class ToggleFlagAdapter implements Instantiator
{
    ToggleFlagAdapter()
    {
    }

    public final boolean assign( MutableTable instance, Object value )
    {
        if( ((Boolean)value).booleanValue() )
        {
            return instance.set( MibDefinitions.ethConfigPortFlowControl, FlowControl.OBEY_AND_GENERATE );
        }
        return instance.set( MibDefinitions.ethConfigPortFlowControl, FlowControl.DISABLED );
    }

    /**
     * Only DISABLED (or no value) reads as false; the obey and generate modes all read as true.
     */
    public final Object instantiate( MutableTable instance )
    {
        final FlowControl mode = (FlowControl) instance.getValue2( MibDefinitions.ethConfigPortFlowControl );
        return DisplayFlags.box( mode != null && !mode.equals( FlowControl.DISABLED ) );
    }
}
