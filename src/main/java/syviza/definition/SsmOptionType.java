package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SsmOptionType extends EnumBase
{

	/**
	 * Field initializers run before the static block, so both values exist before the registry is
	 * created.
	 */
	public static final SsmOptionType OPTION_I = new SsmOptionType("Option I", 1, new ConfigMapBuilder[0]);
	public static final SsmOptionType OPTION_II = new SsmOptionType("Option II", 2, new ConfigMapBuilder[0]);
	public static final EnumRegistry SSM_OPTION_TYPE;
	static 
	{
		SSM_OPTION_TYPE = new EnumRegistry("SsmOptionType", SsmOptionType.class, new SsmOptionTypeNames());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private SsmOptionType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private; delegates with a zero marker.
	 */
	SsmOptionType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
