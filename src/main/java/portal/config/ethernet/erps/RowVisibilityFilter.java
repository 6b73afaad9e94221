/*
 * Decides for each cell, given as a Pair of row table and column, whether the column applies to
 * the row's trunk type. Trunk status and the enabled and disabled port columns apply to lacp,
 * staticLa and protection trunks. The nine protocol columns in the second list need a lacp trunk,
 * and every other column applies to all rows.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;

import portal.publishers.MutableTable;
import unnamed.ObjectFilter;
import unnamed.Pair;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

final class RowVisibilityFilter implements ObjectFilter {

    private LacpPanel owner;

    RowVisibilityFilter(LacpPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean applies(final Object o) {
        final Pair pair = (Pair) o;
        if (Arrays.asList(MibDefinitions.trunkStatus, LacpTables.lacpEnabledCondition, LacpTables.lacpDisabledCondition).contains(pair._y)) {
            // Example: a staticLa row shows trunk status but not actorKey.
            return this.owner.matchesAny((TrunkType) ((MutableTable) pair._x).getValue2(MibDefinitions.trunkType), TrunkType.lacp, TrunkType.staticLa, TrunkType.protection);
        }
        // these columns only apply to LACP trunks
        if (Arrays.asList(MibDefinitions.actorSystemId, MibDefinitions.actorKey, MibDefinitions.partnerSystemPriority, MibDefinitions.partnerSystemId, MibDefinitions.partnerKey, MibDefinitions.actorPortState, MibDefinitions.partnerPortState, MibDefinitions.lacpduTx, MibDefinitions.lacpduRx).contains(pair._y)) {
            return this.owner.matchesAny((TrunkType) ((MutableTable) pair._x).getValue2(MibDefinitions.trunkType), TrunkType.lacp);
        }
        return true;
    }
}
