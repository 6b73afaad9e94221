/*
 * Two-way operation that pairs the transmission rate in the source cell with a payload capacity.
 * The capacity is computed by the panel's table helper from that rate and the panel's current link
 * type. Writing a pair back stores its rate in the source cell, then resyncs the config table
 * through LineConfigPanel.syncTable.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.Tables;

//------------------------------------------------------------------------------
final class ManagedBinding implements Operation
{
    private ValueCell source;
    private Tables.DacPluginConfTable config;
    private LineConfigPanel owner;

    //--------------------------------------------------------------------------
    ManagedBinding(LineConfigPanel configPanel, ValueCell mergedPanel, Tables.DacPluginConfTable fixedConfig)
    {
        this.owner = configPanel;
        this.source = mergedPanel;
        this.config = fixedConfig;
    }

    //--------------------------------------------------------------------------
    public Stateful[] getOperands()
    {
        // Besides the rate cell, it lists the config table, the helper's dispatcher and the
        // panel's field source, so a change in any of them recomputes the pair.
        return new Stateful[]{source, config, owner.tableHelper.getDispatcher(), owner.fieldSource };
    }

    //--------------------------------------------------------------------------
    public void inverse(Object value)
    {
        Pair pair = (Pair) value;

        // Only the pair's first element is used; the capacity half is recomputed, never stored.
        this.source.setValue( pair._x );
        LineConfigPanel.syncTable( (TransmissionRate) pair._x, config, owner.tableHelper, ((LinkType2) owner.fieldSource.getValue()) );
    }

    //--------------------------------------------------------------------------
    public Object operate()
    {
        final TransmissionRate first = (TransmissionRate) source.getValue();
        final int payloadCapacity = owner.tableHelper.computeLayout( first, (LinkType2) owner.fieldSource.getValue() );

        Pair pair = Pair.create( source.getValue(), NumberUtil.boxInt(payloadCapacity) );
        return pair;
    }
}
