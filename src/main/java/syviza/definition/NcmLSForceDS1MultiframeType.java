/*
 * Declares two DS1 multiframe detection types, automatic at 0 and search by type at 1, both kept
 * in fields, and builds their EnumRegistry with a factory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmLSForceDS1MultiframeType extends EnumBase
{

	/**
	 * Field initializers and the static block run in text order, so both values exist before the
	 * registry below is built; moving the registry field above these would reverse that.
	 */
	public static final NcmLSForceDS1MultiframeType AUTOMATIC_FRAME_DETECTION = new NcmLSForceDS1MultiframeType("Automatic Frame Detection", 0, new ConfigMapBuilder[0]);
	public static final NcmLSForceDS1MultiframeType SEARCH_BY_MULTI_FRAME_TYPE = new NcmLSForceDS1MultiframeType("Search by Muti Frame Type", 1, new ConfigMapBuilder[0]);
	public static final EnumRegistry NCM_LS_FORCE_DS1_MULTIFRAME_TYPE;
	static 
	{
		NCM_LS_FORCE_DS1_MULTIFRAME_TYPE = new EnumRegistry("NcmLSForceDS1MultiframeType", NcmLSForceDS1MultiframeType.class, new NcmLSForceDS1MultiframeTypeFactory());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private NcmLSForceDS1MultiframeType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	NcmLSForceDS1MultiframeType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
