package unnamed;

import syviza.definition.ObjectDef;

/**
 * An AbstractValueField under the name that the connection and sensor requests give it: a
 * whole-number protocol value sent as the head of a message.
 */
public class Header extends AbstractValueField {
    public Header(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID) {
        super(slotContext, objectDef, objectID);
    }

    public Header(SlotContext slotContext, ObjectDef objectDef, int instance) {
        super(slotContext, objectDef, instance);
    }
}
