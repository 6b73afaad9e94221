/*
 * Implements an ObjectFilter over a Pair whose first part is a port table row and whose second
 * part is a column key. The filter answers true only for a row that is both indexed and enabled,
 * and only when the row's element type resolves no value for that column at the slot's index. Both
 * constructors ignore their arguments, so the filter keeps no state.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import wmt.common.components.MediaType;

final class ApplicabilityRule implements ObjectFilter {
    private ApplicabilityRule(ConfigPanel panel, byte marker) {
    }

    /**
     * The label column is tested for every port, while the mode, index and rate columns are tested
     * only for physical ports. Any other column, or a row that is not both indexed and enabled,
     * gives false.
     */
    public final boolean applies(Object pair) {
        MutableTable row = (MutableTable) ((Pair) pair)._x;
        Checkable checkable = (Checkable) ((Pair) pair)._y;
        ElementType elementType = (ElementType) row.getValue2(PortTable.portHeader);
        ShelfSlot slot = (ShelfSlot) row.getValue2(PortTable.portKey);
        boolean indexedAndEnabled =
                ((Boolean) row.getValue2(PortTable.portIndexFlag)).booleanValue()
                        && ((Boolean) row.getValue2(PortTable.portEnabledFlag))
                                .booleanValue();
        if (indexedAndEnabled) {
            if (PortTable.portLabel.equals(checkable)) {
                return elementType.resolveString(slot.getIndex2()) == null;
            }
            if (slot.isPhysicalPort()) {
                if (PortTable.vlanPortMode.equals(checkable)) {
                    return elementType.resolveValue(slot.getIndex2()) == null;
                }
                if (PortTable.portLabel.equals(checkable)) {
                    return elementType.resolveString(slot.getIndex2()) == null;
                }
                if (PortTable.portIndex.equals(checkable) || PortTable.portRate.equals(checkable)) {
                    MediaType mediaType =
                            (MediaType) row.getValue2(PortTable.vlanPortMode);
                    // Example: with a media type other than DEFAULT or UNSPECIFIED, the rate
                    // column gives true outright, and the index column gives true only when
                    // resolveInteger returns null. With DEFAULT or UNSPECIFIED, both columns give
                    // false.
                    if (!MediaType.DEFAULT.equals(mediaType)
                            && !MediaType.UNSPECIFIED.equals(mediaType)) {
                        return !PortTable.portIndex.equals(checkable)
                                || elementType.resolveInteger(slot.getIndex2()) == null;
                    }
                    else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    ApplicabilityRule(ConfigPanel panel) {
        this(panel, (byte) 0);
    }
}
