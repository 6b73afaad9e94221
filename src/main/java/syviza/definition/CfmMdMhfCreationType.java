/*
 * Declares four MHF creation types with ids 1 to 4 and builds their EnumRegistry with a codec.
 * Only None and Defer are kept in fields.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CfmMdMhfCreationType extends EnumBase
{

	public static final CfmMdMhfCreationType NONE;
	public static final CfmMdMhfCreationType DEFER;
	public static final EnumRegistry CFM_MD_MHF_CREATION_TYPE;
	static 
	{
		NONE = new CfmMdMhfCreationType("None", 1, new ConfigMapBuilder[0]);
		// Default and Explicit are constructed without a field, so code here can refer to them
		// only by name or id.
		new CfmMdMhfCreationType("Default", 2, new ConfigMapBuilder[0]);
		new CfmMdMhfCreationType("Explicit", 3, new ConfigMapBuilder[0]);
		DEFER = new CfmMdMhfCreationType("Defer", 4, new ConfigMapBuilder[0]);
		CFM_MD_MHF_CREATION_TYPE = new EnumRegistry("CfmMdMhfCreationType", CfmMdMhfCreationType.class, new CfmMdMhfCreationTypeCodec());
	}

	/**
	 * Sets name and id through the base class, then a config map built from the array, empty for
	 * each value here.
	 */
	private CfmMdMhfCreationType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	CfmMdMhfCreationType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
