/*
 * Decides whether a cell of a VLAN rule row applies, given a pair of the row's table and a column
 * key.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EgressTagState;
import syviza.definition.MibDefinitions;
import syviza.definition.TaggingMode;

final class TaggingFilter implements ObjectFilter {
   TaggingFilter(PortVlanEditor owner) {
   }

   public final boolean applies(Object entry) {
      Pair pair = (Pair)entry;
      boolean union = true;

      // Egress-tag cells apply unless EGRESS_TAGGING is untagged or popOuterTag. RULE_VID cells
      // are excluded only when the row accepts only tagged frames and also handles untagged frames
      // as onlyUntagged. Every other column applies.
      if (PortTable.egrTag.equals(pair._y))
         union = !EgressTagState.untagged.equals(((MutableTable)pair._x).getValue2(MibDefinitions.EGRESS_TAGGING))
                    && !EgressTagState.popOuterTag.equals(((MutableTable)pair._x).getValue2(MibDefinitions.EGRESS_TAGGING));
      else if (MibDefinitions.RULE_VID.equals(pair._y))
         union = !AcceptedVlanFrameType.ONLY_TAGGED.equals(((MutableTable)pair._x).getValue2(MibDefinitions.ACCEPTED_FRAMES))
                    || !TaggingMode.onlyUntagged.equals(((MutableTable)pair._x).getValue2(MibDefinitions.UNTAGGED_HANDLING));

      return union;
   }
}
