/*
 * Filters pairs of a row and an accepted-frame-type value, rejecting frame types that the row's
 * port kind or enabled flag rules out; the owner passed to either constructor is not kept.
 */
package portal.config.ethernet.erps;

import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.Pair;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.MibDefinitions;
import syviza.definition.EthernetPortUse;

final class FrameTypeFilter implements ObjectFilter {
   FrameTypeFilter(PortVlanEditor owner) {
   }

   FrameTypeFilter(TpidTaggingPanel owner) {
   }

   public final boolean applies(Object entry) {
      Pair pair;

      // A null row is accepted. Otherwise the pair is rejected when PORT_KIND is DPP and the type
      // is ONLY_TAGGED, or when ENABLED is true and the type is not ALL. ENABLED is unboxed, so it
      // must hold a Boolean.
      return ((pair = (Pair)entry)._x == null)
             || !(EthernetPortUse.DPP.equals(((RowValues)pair._x).getValue2(MibDefinitions.PORT_KIND))
                     && pair._y == AcceptedVlanFrameType.ONLY_TAGGED
                  || ((Boolean)((RowValues)pair._x).getValue2(MibDefinitions.ENABLED)).booleanValue()
                     && pair._y != AcceptedVlanFrameType.ALL);
   }
}
