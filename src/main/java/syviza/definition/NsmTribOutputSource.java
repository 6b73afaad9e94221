package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Only ids 0 and 6 are defined. Ids 1 to 5 have no entry here.
 */
public final class NsmTribOutputSource extends EnumBase
{

	public static final EnumRegistry NSM_TRIB_OUTPUT_SOURCE_TYPE;
	private static Class enumType;
	static 
	{
		new NsmTribOutputSource("Output Clock", 0, new ConfigMapBuilder[0]);
		new NsmTribOutputSource("Bus", 6, new ConfigMapBuilder[0]);
		// The component type of the array class is NsmTribOutputSource. It is cached after the
		// first lookup.
		Class v = enumType;
		if(v == null)
		{
			v = NsmTribOutputSource[].class.getComponentType();
			enumType = v;
		}
		// Built after both values are constructed.
		NSM_TRIB_OUTPUT_SOURCE_TYPE = new EnumRegistry("NsmTribOutputSource", v, new NsmTribOutputSourceFactory());
	}

	private NsmTribOutputSource(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	NsmTribOutputSource(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}
}
