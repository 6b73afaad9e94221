package unnamed;

import syviza.definition.ObjectDef;

/**
 * This class is used for object attributes that are a integer type on the module, but a
 * Boolean type on the terminal.
 */
final class IntFromBooleanField extends AbstractValueField {

    IntFromBooleanField(SlotContext slotContext, ObjectDef objectDef, ObjectIdentifier2 objectID) {
        super(slotContext, objectDef, objectID);
    }

    public final void setValue(Object val) {
        // A null value throws here; any value that is neither Integer nor Boolean fails at the
        // Boolean cast.
        Class cls = val.getClass();

        // Only an Integer 1 maps to raw 1; every other integer, such as 0 or 5, maps to 2.
        if (cls.equals(Integer.class)) {
            // An integer value of 1 maps to 1, anything else to 2
            setRawValue(Integer.valueOf(val.toString()).intValue() == 1 ? 1 : 2);
        } else {
            boolean atn = ((Boolean) val).booleanValue();
            // Boolean true is stored as 1 and false as 2.
            setRawValue(atn ? 1 : 2);
        }
    }
}
