/*
 * Finds the highest slot number recorded for the scope's ring. It looks the number up in a map
 * shaped like SlotMapOperator's result, which maps a ConnectableKey to a sorted set of slot
 * numbers, and returns 0 when there is none.
 */
package unnamed;

import java.util.Map;
import java.util.SortedSet;

final class LatestSlotOperator implements portal.publishers.Operation2 {
    private Scope scope;
    private SlotProtectionManager protections;
    private portal.publishers.ValueCell slotMap;

    LatestSlotOperator(Scope scope, SlotProtectionManager protections, portal.publishers.ValueCell valueCell) {
        this.scope = scope;
        this.protections = protections;
        this.slotMap = valueCell;
    }

    public final Object operate() {
        LatestSlotOperator this2 = this;

        wmt.common.framework.ContextId framework = scope.getFramework();
        ProtectionInfo info;

        // A non-ring framework is swapped for its protection group's primary context when that
        // group has a selection; if it still is not a ring the result is 0.
        if (!framework.isRing()) {
            info = this2.protections.getProtectionInfoByChild2(framework);
            if (info.hasSelection()) {
                framework = info.getPrimaryContext();
            }
        }
        if (framework.isRing()) {
            ConnectableKey connectionPair = new ConnectableKey(framework, wmt.common.framework.PortGroupType.ETHERNET_TDM, ConnectionType.ETHERNET_TDM);
            SortedSet ids;

            // A missing or empty set also yields 0; otherwise last() is the greatest element, e.g.
            // {3, 4, 5} gives 5.
            if ((ids = (SortedSet) ((Map) this2.slotMap.getValue()).get(connectionPair)) != null && ids.size() > 0) {
                return (Integer) ids.last();
            }
        }
        return NumberUtil.boxInt(0);
    }


}
