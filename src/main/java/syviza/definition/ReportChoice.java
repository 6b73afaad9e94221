package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * A report that the report row offers; DEFAULT is no report chosen.
 */
public final class ReportChoice extends EnumBase
{
    public static final ReportChoice DEFAULT = new ReportChoice("None", 0, new ConfigMapBuilder[0]);

    public static final EnumRegistry typeInfo;

    private static Class componentClass;

    ReportChoice(final String name, final int value, final ConfigMapBuilder[] configMap)
    {
        super(name, value);
        setConfigs(ConfigMapBuilder.buildMap(configMap));
    }

    static {
        Class componentType;
        if ((componentType = ReportChoice.componentClass) == null) {
            componentType = new ReportChoice[0].getClass().getComponentType();
            ReportChoice.componentClass = componentType;
        }
        typeInfo = new EnumRegistry("ReportChoice", componentType, new ReportChoiceFactory());
    }
}
