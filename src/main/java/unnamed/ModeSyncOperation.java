/*
 * Keeps a SynceArt mode cell consistent with the ART directions requested for one context key in
 * the owner's source map. operate returns that context's entry, or an empty map when there is
 * none. inverse takes a requested map, derives a new mode from the requested directions and the
 * current source and output cells, then writes the mode and resets the cell that no longer
 * applies.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.SynceArtMode;
import syviza.definition.SynceArtOutput;
import syviza.definition.SynceArtSource;

final class ModeSyncOperation implements Operation
{

    private ValueCell modeSource;

    private ValueCell boundsSource;

    private ValueCell circuitSource;

    private ContextId contextKey;

    private ChainBuilder owner;


    ModeSyncOperation(ChainBuilder chainBuilder, ValueCell modeCell, ValueCell boundsCell, ValueCell circuitCell, ContextId contextKey)
    {
        super();
        owner = chainBuilder;
        modeSource = modeCell;
        boundsSource = boundsCell;
        circuitSource = circuitCell;
        this.contextKey = contextKey;
    }

    public final Stateful[] getOperands()
    {
        return (new Stateful[] {
            modeSource, owner.source, boundsSource, circuitSource
        });
    }

    private Map currentMap()
    {
        Map map = (Map) ((Map) owner.source.getValue()).get(contextKey);
        if (map == null)
            map = new HashMap();
        return map;
    }

    public final void inverse(Object obj)
    {
        Map map = (Map)obj;
        ModeSyncOperation syncOperation = this;
        Set requested =
                (Set)map.get(ConnectionType.ART);
        Set current =
                (Set)syncOperation.currentMap().get(ConnectionType.ART);
        if(current == null)
            current = new HashSet();

        if(requested == null)
            requested = new HashSet();

        // Missing direction sets count as empty, so a null request against an empty current set
        // changes nothing.
        if(Checks.equalsNullSafe(current, requested))
            return;
        boolean backward = requested != null && requested.contains(ConnectionDirection.BACKWARD);
        boolean forward = requested != null && requested.contains(ConnectionDirection.FORWARD);
        SynceArtMode oldMode = (SynceArtMode) syncOperation.modeSource.getValue();
        boolean hasSource = backward;
        boolean hasOutput = forward;
        SynceArtMode mode = oldMode;
        ModeSyncOperation operation = syncOperation;
        // An existing source or output setting still counts for the half that the current mode
        // already covers.
        if(mode == SynceArtMode.BOTH)
        {
            hasSource = hasSource || operation.circuitSource.getValue() != SynceArtSource.NONE;
            hasOutput = hasOutput || operation.boundsSource.getValue() != SynceArtOutput.NONE;
        } else
        if(mode == SynceArtMode.SOURCE_ONLY)
            hasSource = hasSource || operation.circuitSource.getValue() != SynceArtSource.NONE;
        else
        if(mode == SynceArtMode.OUTPUT_ONLY)
            hasOutput = hasOutput || operation.boundsSource.getValue() != SynceArtOutput.NONE;
        // Both halves give BOTH, only a source gives SOURCE_ONLY, only an output gives
        // OUTPUT_ONLY, and neither gives NONE.
        SynceArtMode newMode = !hasSource || !hasOutput ? hasSource ? SynceArtMode.SOURCE_ONLY : !hasOutput ? SynceArtMode.NONE : SynceArtMode.OUTPUT_ONLY : SynceArtMode.BOTH;
        // Nothing is written when the mode would stay the same, or when either the old or the new
        // mode is BOTH, so while the mode is BOTH inverse never writes anything.
        if(oldMode == newMode || oldMode == SynceArtMode.BOTH || newMode == SynceArtMode.BOTH)
            return;
        syncOperation.modeSource.setValue(newMode);
        // Example: SOURCE_ONLY with the circuit cell at NONE and a request of FORWARD alone gives
        // OUTPUT_ONLY, and the bounds cell is reset to NONE.
        if(oldMode == SynceArtMode.SOURCE_ONLY)
        {
            if (forward) syncOperation.boundsSource.setValue(SynceArtOutput.NONE);
        } else
        if(oldMode == SynceArtMode.OUTPUT_ONLY)
        {
            if (backward) syncOperation.circuitSource.setValue(SynceArtSource.NONE);
        } else
        {
            if(backward)
                syncOperation.circuitSource.setValue(SynceArtSource.NONE);
            if(forward)
                syncOperation.boundsSource.setValue(SynceArtOutput.NONE);
        }
    }

    public final Object operate()
    {
        return currentMap();
    }

}
