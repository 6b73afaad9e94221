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

    ReportChoice(final String name, final int value, final ConfigMapBuilder[] configMap)
    {
        super(name, value);
        setConfigs(ConfigMapBuilder.buildMap(configMap));
    }

    static {
        typeInfo = new EnumRegistry("ReportChoice", ReportChoice.class, new ReportChoiceFactory());
    }
}
