/*
 * Declares four SNMP user privacy types with ids 1 to 4 and builds their EnumRegistry with a
 * codec.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SnmpUserPrivType extends EnumBase
{

	public static final SnmpUserPrivType NONE_PRIV;
	public static final SnmpUserPrivType AES128;
	public static final EnumRegistry SNMP_USER_PRIV_TYPE;
	static 
	{
		// Ids start at 1, not 0. Only None and AES-128 are kept as constants. The others exist through
		// construction alone.
		new SnmpUserPrivType("Unknown", 1, new ConfigMapBuilder[0]);
		NONE_PRIV = new SnmpUserPrivType("None", 2, new ConfigMapBuilder[0]);
		new SnmpUserPrivType("DES", 3, new ConfigMapBuilder[0]);
		AES128 = new SnmpUserPrivType("AES-128", 4, new ConfigMapBuilder[0]);
		// Created only after all four values exist, as the static block runs top to bottom.
		SNMP_USER_PRIV_TYPE = new EnumRegistry("SnmpUserPrivType", SnmpUserPrivType.class, new SnmpUserPrivTypeCodec());
	}

	/**
	 * Sets name and id through the base class, then a config map from the given array, empty for
	 * each value here.
	 */
	private SnmpUserPrivType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so other code in this package can construct values; delegates with a zero
	 * marker.
	 */
	SnmpUserPrivType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
