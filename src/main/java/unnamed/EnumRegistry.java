/*
 * Wraps one EnumBase subclass for lookup by integer encoding, for label binding and for listing
 * its values. lookupOrThrow and lookup both ask EnumBase.forValue and differ only when the value
 * is missing: the first throws an exception naming the value and the enum, and the second returns
 * a new value made through fallbackValue with no display text. register attaches a label and
 * display text either to the known value or to one that the SettingScheme makes for an unknown
 * encoding.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;

public class EnumRegistry {
    private final String enumName;
    private final Class enumClass;
    private final SettingScheme scheme;

    public EnumRegistry(String name, Class enumType, SettingScheme defaultFactory) {
        this.enumName = name;
        this.enumClass = enumType;
        this.scheme = defaultFactory;
    }

    public EnumBase lookupOrThrow(int value) throws UnsupportedMibEncodingException {
        try {
            return EnumBase.forValue(enumClass, value);
        } catch (IllegalArgumentException iae) {
            throw new UnsupportedMibEncodingException(value, enumName);
        }
    }

    public final EnumBase lookup(int value) {
        try {
            return EnumBase.forValue(enumClass, value);
        } catch (IllegalArgumentException iae) {
            return fallbackValue(value);
        }
    }

    public final EnumBase[] values() {
        return EnumBase.valuesOf(enumClass);
    }

    /**
     * When the display text differs from the registered one, the conflict is printed to standard
     * error unless CharBufferStub.isDebug() is true, but the entry is still bound to the new text.
     */
    public final void register(String label, int id, String displayText) {
        try {
            EnumBase entry = lookupOrThrow(id);
            if (!entry.getDisplayText().equals(displayText) && !CharBufferStub.isDebug()) {
                System.err.println("Enumeration display conflict " + enumName + 
                        " encoding:" + id +
                        " got:" + displayText +
                        " expected:" + entry.getDisplayText());
            }
            if (displayText.equals("Unknown")) {
                System.err.println("Unable to find value for enum " + label);
            }
            entry.bind(label, displayText);

        } catch (UnsupportedMibEncodingException ex) {
            // An encoding with no value gets an entry from scheme.createUnknown instead, and any
            // failure there is printed rather than rethrown.
            try {
                EnumBase entry = scheme.createUnknown(id);
                entry.bind(label, displayText);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    public final EnumBase fallbackValue(int value) {
        return EnumBase.create(enumClass, value, scheme, null);
    }

    public final EnumBase create(int value, String displayText) {
        return EnumBase.create(enumClass, value, scheme, displayText);
    }

    public final Collection valueList() {
        EnumBase[] baseArray = EnumBase.valuesOf(enumClass);
        ArrayList baseList = new ArrayList();
        EnumBase[] enumBaseArray = baseArray;
        int i = enumBaseArray.length;
        for (int j = 0; j < i; j++) {
            EnumBase base = enumBaseArray[j];
            baseList.add(base);
        }
        return baseList;
    }

    /**
     * The array is created with the registry's own class as its component type, so it can be cast
     * to that class's array type.
     */
    public final EnumBase[] valueArray() {
        EnumBase[] inputArray = EnumBase.valuesOf(enumClass);

        ArrayList tempList = new ArrayList();
        EnumBase[] enumBaseArray = inputArray;
        int i = enumBaseArray.length;
        for (int j = 0; j < i; j++) {
            EnumBase val = enumBaseArray[j];
            tempList.add(val);
        }

        return (EnumBase[]) tempList.toArray((EnumBase[]) Array.newInstance(enumClass,
                tempList.size()));
    }
}
