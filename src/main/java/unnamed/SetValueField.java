/*
 * Stores a Set as a raw integer by packing it through BinaryCodec, using the size of the secondary
 * definition supplied at construction.
 */
package unnamed;

import java.util.Set;

import syviza.definition.ObjectDef;

/**
 * Handles an OctetString type that parents a Set of non-simple types
 */
final class SetValueField extends AbstractValueField {

    private ObjectDef secondaryDefinition;

    SetValueField(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID, ObjectDef secondaryDef) {
        super(slotContext, objectDef, objectID);

        secondaryDefinition = secondaryDef;
    }

    public final void setValue(Object val) {
        // The value must be a Set; any other type throws ClassCastException.
        Set set = (Set) val;

        setRawValue(BinaryCodec.encodeSetAsInt(set, secondaryDefinition.getSize(), 1));
    }
}
