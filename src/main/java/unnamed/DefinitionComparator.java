/*
 * Orders ModulationType values by ascending numeric value and offers static lookups from a number
 * to its ModulationType through EnumBase.forValue.
 */
package unnamed;

import java.util.Comparator;

import syviza.definition.ModulationType;

public final class DefinitionComparator
    implements Comparator
{

    public static ModulationType newInstance (int i)
    {
        return toModulation(i);
    }

    public static ModulationType toModulation (int i)
    {
        return (ModulationType)EnumBase.forValue(ModulationType.class, i);
    }

    public final int compare (Object left, Object right)
    {
        ModulationType leftType = (ModulationType)left;
        ModulationType rightType = (ModulationType)right;
        // Subtracting the values gives negative, zero or positive: values 2 and 5 yield -3, which
        // places the first before the second.
        return leftType.getValue() - rightType.getValue();
    }

}
