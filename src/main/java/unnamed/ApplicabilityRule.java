package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import wmt.common.components.MediaType;

/**
 * Decides whether a (table row, field) Pair applies; both indexed and enabled flags must be true
 * or the answer is false.
 */
final class ApplicabilityRule implements ObjectFilter {
    private ApplicabilityRule(ConfigPanel configpanel, byte marker) {
    }

    public final boolean applies(Object pair) {
        MutableTable mutabletable = (MutableTable) ((Pair) pair)._x;
        Checkable checkable = (Checkable) ((Pair) pair)._y;
        ElementType elementtype = (ElementType) mutabletable.getValue2(PortTable.portHeader);
        ShelfSlot shelfslot = (ShelfSlot) mutabletable.getValue2(PortTable.portKey);
        boolean flag =
                ((Boolean) mutabletable.getValue2(PortTable.portIndexFlag)).booleanValue()
                        && ((Boolean) mutabletable.getValue2(PortTable.portEnabledFlag))
                                .booleanValue();
        if (flag) {
            // The port label check runs before the physical-port test, so it also covers
            // non-physical ports; the later duplicate check is never reached.
            if (PortTable.portLabel.equals(checkable)) {
                return elementtype.resolveString(shelfslot.getIndex2()) == null;
            }
            if (shelfslot.isPhysicalPort()) {
                if (PortTable.vlanPortMode.equals(checkable)) {
                    return elementtype.resolveValue(shelfslot.getIndex2()) == null;
                }
                if (PortTable.portLabel.equals(checkable)) {
                    return elementtype.resolveString(shelfslot.getIndex2()) == null;
                }
                // Index and rate apply only with a media type other than DEFAULT or UNSPECIFIED;
                // rate then always applies, index only when the element resolves no integer for
                // the slot.
                if (PortTable.portIndex.equals(checkable) || PortTable.portRate.equals(checkable)) {
                    MediaType mediatype =
                            (MediaType) mutabletable.getValue2(PortTable.vlanPortMode);
                    if (!MediaType.DEFAULT.equals(mediatype)
                            && !MediaType.UNSPECIFIED.equals(mediatype)) {
                        return !PortTable.portIndex.equals(checkable)
                                || elementtype.resolveInteger(shelfslot.getIndex2()) == null;
                    }
                    else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    ApplicabilityRule(ConfigPanel configpanel) {
        this(configpanel, (byte) 0);
    }
}
