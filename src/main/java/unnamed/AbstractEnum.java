package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the enumerations with a name and an ordinal. Each class registers its values once, in
 * order, so they can be listed and found again by name.
 */
public abstract class AbstractEnum implements Comparable {
    /**
     * Class to the array of its values.
     */
    private static final Map valuesByClass = new HashMap();

    private final String name;
    private final int ordinal;

    protected AbstractEnum(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final String name() {
        return name;
    }

    public final int ordinal() {
        return ordinal;
    }

    public String toString() {
        return name;
    }

    public int compareTo(Object obj) {
        return ordinal - ((AbstractEnum) obj).ordinal;
    }

    public static final void register(AbstractEnum[] values, Class type) {
        synchronized (valuesByClass) {
            valuesByClass.put(type, values.clone());
        }
    }

    public static final void registerValues(AbstractEnum[] values, Class type) {
        register(values, type);
    }

    public static final void setEnumValues(AbstractEnum[] values, Class type) {
        register(values, type);
    }

    /**
     * The registered values of the class, in order; empty when it registered none.
     */
    public static final AbstractEnum[] values(Class type) {
        synchronized (valuesByClass) {
            AbstractEnum[] values = (AbstractEnum[]) valuesByClass.get(type);
            return values == null ? new AbstractEnum[0] : values.clone();
        }
    }

    /**
     * The value of the class with the name; an unknown name is an IllegalArgumentException.
     */
    public static final AbstractEnum valueOf(Class type, String name) {
        AbstractEnum[] values = values(type);
        for (int i = 0; i < values.length; i++) {
            if (values[i].name.equals(name)) {
                return values[i];
            }
        }
        throw new IllegalArgumentException("No " + type.getName() + " named " + name);
    }
}
