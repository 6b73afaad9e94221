package unnamed;

import wmt.common.framework.ZonedDate;
import syviza.definition.ObjectDef;

/**
 * An octet string subclass that can handle Wildcards.
 */
final class NullableOctetStringField extends OctetString {
    NullableOctetStringField(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID) {
        super(slotContext, objectDef, objectID);
    }

    public final void setValue(Object val) {
        // The wildcard check runs first, so a wildcard never reaches the parent's toString
        // conversion.
        if (ContextProvider.WILDCARD.equals(val)) {
            // Don't pass Wildcard objects down to parents;
            // a wildcard is stored as no data.
            rejectBytes(new byte[0]);
        } else if (val instanceof ZonedDate) {
            // Dates are encoded to bytes
            rejectBytes(BinaryCodec.encodeTimestamp((ZonedDate) val));
        } else {
            // Any other value falls back to the octet string conversion.
            super.setValue(val);
        }
    }
}
