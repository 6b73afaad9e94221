package unnamed;

import java.util.Comparator;

import syviza.definition.ModulationType;

/**
 * Orders modulation types by their sort order and looks them up from their int values.
 */
public final class DefinitionComparator
    implements Comparator
{

    public static ModulationType newInstance (int i)
    {
        return toModulation(i);
    }

    public static ModulationType toModulation (int i)
    {
        Class class1;
        // The class lookup is cached in a static field on first use. This is not synchronized, but
        // a second concurrent lookup stores the same class.
        if ((class1 = ((Class) (cachedClass))) == null)
        {
            Object obj = new ModulationType[0];
            class1 = obj.getClass().getComponentType();
            cachedClass = class1;
        }
        return (ModulationType)EnumBase.forValue(class1, i);
    }

    public final int compare (Object obj, Object obj1)
    {
        ModulationType modulationtype = (ModulationType)obj;
        ModulationType modulationtype1 = (ModulationType)obj1;
        ModulationType modulationtype2 = modulationtype;
        // Subtraction is fine only while sort orders stay small enough that the difference cannot
        // overflow.
        return modulationtype.getValue() - modulationtype1.getValue();
    }

    private static Class cachedClass;

}
