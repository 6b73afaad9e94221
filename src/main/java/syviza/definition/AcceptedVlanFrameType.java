/*
 * Defines three accepted VLAN frame type values with ids 0 to 2 and builds an EnumRegistry for the
 * class with a codec. Only the tagged and all values are kept in fields.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class AcceptedVlanFrameType extends EnumBase
{

	public static final AcceptedVlanFrameType ONLY_TAGGED;
	public static final AcceptedVlanFrameType ALL;
	public static final EnumRegistry ACCEPTED_VLAN_FRAME_TYPE;
	static 
	{
		// The id 0 value is constructed but not stored in a field.
		new AcceptedVlanFrameType("Only Untagged", 0, new ConfigMapBuilder[0]);
		ONLY_TAGGED = new AcceptedVlanFrameType("Only Tagged", 1, new ConfigMapBuilder[0]);
		ALL = new AcceptedVlanFrameType("All", 2, new ConfigMapBuilder[0]);
		ACCEPTED_VLAN_FRAME_TYPE = new EnumRegistry("AcceptedVlanFrameType", AcceptedVlanFrameType.class, new AcceptedVlanFrameTypeCodec());
	}

	private AcceptedVlanFrameType(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		// Sets the name and id through the base class, then the config map; each value here passes
		// an empty builder array.
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	AcceptedVlanFrameType(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
