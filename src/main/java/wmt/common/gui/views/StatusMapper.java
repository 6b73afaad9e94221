package wmt.common.gui.views;

import unnamed.ChoiceColumn2;

import wmt.common.framework.ContextId;

import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;

/**
 * Builds a three-state choice value from a table row's context id and capacity; the reverse
 * direction, assign, is not supported.
 */
final class StatusMapper implements portal.publishers.Instantiator {
    StatusMapper(LicensePanel panel) {}

    public final boolean assign(portal.publishers.MutableTable table, Object value) {
        // Any call throws, so this mapper can only read rows, not write them.
        throw new UnsupportedOperationException();
    }

    public final Object instantiate(portal.publishers.MutableTable table) {
        ContextId contextId;
        int capacity;

        contextId = (ContextId)table.getValue2(MibDefinitions.contextId);
        capacity = ((CapacityType)table.getValue2(MibDefinitions.capacity)).intValue();

        // Positive capacity gives ON when the id is the ContextId.INVALID instance (compared by
        // reference) and PARTIAL for any other id; zero or negative gives OFF, e.g. capacity 0
        // gives OFF.
        if (capacity > 0) {
            if (contextId == ContextId.INVALID) {
                return ChoiceColumn2.STATE_ON;
            }
            else {
                return ChoiceColumn2.STATE_PARTIAL;
            }
        }

        return ChoiceColumn2.STATE_OFF;
    }
}
