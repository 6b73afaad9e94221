package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * Base of the numbered enumerations. Each value registers itself under its class when it is
 * built, so the values of one class can be listed and found again by their number.
 */
public abstract class EnumBase implements Comparable {
    /**
     * Class to a list of its values, in the order they were built.
     */
    private static final Map valuesByClass = new HashMap();
    /**
     * Type name (as given to registerType) to the enumeration class.
     */
    private static final Map classesByName = new HashMap();

    private String label;
    private final int value;
    private String displayText;
    private Map configs = new HashMap();
    private final Icon icon;

    protected EnumBase(String label, int value) {
        this(label, value, null);
    }

    protected EnumBase(String label, int value, Icon icon) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.displayText = label;
        synchronized (valuesByClass) {
            List list = (List) valuesByClass.get(getClass());
            if (list == null) {
                list = new ArrayList();
                valuesByClass.put(getClass(), list);
            }
            list.add(this);
        }
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public final int getCode() {
        return value;
    }

    public final int intValue() {
        return value;
    }

    public final Icon getIcon() {
        return icon;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayName() {
        return getDisplayText();
    }

    public String getDescription() {
        return getDisplayText();
    }

    /**
     * Binds the label and the display text that the device's definitions give this value.
     */
    public final void bind(String label, String displayText) {
        this.label = label;
        this.displayText = displayText;
    }

    protected final void setConfigs(Map configs) {
        this.configs = configs;
    }

    public final Map getConfigs() {
        return configs;
    }

    public String toString() {
        return getDisplayText();
    }

    /**
     * Orders the values by their number.
     */
    public int compareTo(Object obj) {
        int other = ((EnumBase) obj).value;
        return value < other ? -1 : (value == other ? 0 : 1);
    }

    public static final void registerType(Class type, String name) {
        synchronized (classesByName) {
            classesByName.put(name, type);
        }
    }

    public static final Class typeForName(String name) {
        synchronized (classesByName) {
            return (Class) classesByName.get(name);
        }
    }

    /**
     * The values of the class in the order they were built; the array's component type is the
     * class itself.
     */
    public static final EnumBase[] valuesOf(Class type) {
        synchronized (valuesByClass) {
            List list = (List) valuesByClass.get(type);
            if (list == null) {
                list = new ArrayList();
            }
            return (EnumBase[]) list.toArray((EnumBase[]) Array.newInstance(type, list.size()));
        }
    }

    public static final EnumBase[] getValues(Class type) {
        return valuesOf(type);
    }

    /**
     * The value of the class with the given number, or null when none has it.
     */
    public static final EnumBase lookup(Class type, int value) {
        synchronized (valuesByClass) {
            List list = (List) valuesByClass.get(type);
            if (list != null) {
                for (Iterator it = list.iterator(); it.hasNext();) {
                    EnumBase base = (EnumBase) it.next();
                    if (base.value == value) {
                        return base;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Like lookup, but an unknown number is an IllegalArgumentException.
     */
    public static final EnumBase forValue(Class type, int value) {
        EnumBase base = lookup(type, value);
        if (base == null) {
            throw new IllegalArgumentException("No " + type.getName() + " with value " + value);
        }
        return base;
    }

    /**
     * The value with the number if there is one, else a new one made by the scheme; a non-null
     * display text is bound to the new value.
     */
    public static final EnumBase create(Class type, int value, SettingScheme scheme, String displayText) {
        EnumBase base = lookup(type, value);
        if (base == null) {
            base = scheme.createUnknown(value);
            if (displayText != null) {
                base.displayText = displayText;
            }
        }
        return base;
    }
}
