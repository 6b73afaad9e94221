/*
 * Declares two SMX frame types, VC4 at 1 and VC3 at 2, both kept in fields, and builds their
 * EnumRegistry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SmxFrameType extends EnumBase
{

	/**
	 * These field initializers run before the static block, so both values exist when the registry
	 * is built.
	 */
	public static final SmxFrameType VC4 = new SmxFrameType("VC4", 1, new ConfigMapBuilder[0]);
	public static final SmxFrameType VC3 = new SmxFrameType("VC3", 2, new ConfigMapBuilder[0]);
	public static final EnumRegistry SMX_FRAME_TYPE;
	static 
	{
		SMX_FRAME_TYPE = new EnumRegistry("SmxFrameType", SmxFrameType.class, new FlagTypeFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private SmxFrameType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	SmxFrameType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
