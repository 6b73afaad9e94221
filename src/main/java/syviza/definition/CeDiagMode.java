package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Diagnostic facing modes: 0 is switch facing, 1 is bus facing. There are no named constants, so
 * lookup goes through the registry.
 */
public final class CeDiagMode extends EnumBase
{

	public static final EnumRegistry CE_DIAG_MODE_TYPE;
	private static Class enumType;
	static 
	{
		new CeDiagMode("Switch Facing", 0, new ConfigMapBuilder[0]);
		new CeDiagMode("Bus Facing", 1, new ConfigMapBuilder[0]);
		// The component type of the array class is CeDiagMode. It is cached in enumType.
		Class v = enumType;
		if(v == null)
		{
			v = CeDiagMode[].class.getComponentType();
			enumType = v;
		}
		CE_DIAG_MODE_TYPE = new EnumRegistry("CeDiagMode", v, new CeDiagModeFactory());
	}

	private CeDiagMode(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	CeDiagMode(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
