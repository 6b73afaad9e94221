/*
 * Decides whether a change to a port table cell matters for OAM. applies receives a pair of the
 * changed row and the changed column. It returns false only in two cases: the egress-tag column of
 * a port that is untagged or pops its outer tag, and the frame-type column of a port that accepts
 * only tagged frames while tagging only untagged.
 */
package portal.config.ethernet.erps;

import unnamed.ObjectFilter;

/**
 * Filter objects based on whether they are applicaable for OAM.
 *
 */
final class OamFilter implements ObjectFilter {
    OamFilter(TpidTaggingPanel panel) {
    }

    /**
     * @param val the update to filter.
     * @return whether the val is relevant.
     */
    public final boolean applies(Object val) {
        boolean applies = false;
        // The value must be a Pair, or the cast throws.
        unnamed.Pair pair = (unnamed.Pair)val;

        // Every other column is relevant.
        if (PortTable.egrTag.equals(pair._y)) {
            if (syviza.definition.EgressTagState.untagged.equals(((portal.publishers.MutableTable)pair._x).getValue2(syviza.definition.MibDefinitions.egressTagState)) ||
                    syviza.definition.EgressTagState.popOuterTag.equals(((portal.publishers.MutableTable)pair._x).getValue2(syviza.definition.MibDefinitions.egressTagState)))
                applies = false;
            else
                applies = true;
        } else if (syviza.definition.MibDefinitions.frameTypeSetting.equals(pair._y)) {
            if (syviza.definition.AcceptedVlanFrameType.ONLY_TAGGED.equals(((portal.publishers.MutableTable)pair._x).getValue2(syviza.definition.MibDefinitions.acceptedFrameType)) &&
                        syviza.definition.TaggingMode.onlyUntagged.equals(((portal.publishers.MutableTable)pair._x).getValue2(syviza.definition.MibDefinitions.taggingMode)))
                applies = false;
            else
                applies = true;
        } else
            applies = true;

        return applies;
    }
}
