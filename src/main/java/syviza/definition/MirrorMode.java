/*
 * Declares four mirror modes with ids 0 to 3 and builds their EnumRegistry. Ingress, egress and
 * both are kept in fields.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MirrorMode extends EnumBase
{

	public static final MirrorMode INGRESS;
	public static final MirrorMode EGRESS;
	public static final MirrorMode BOTH;
	public static final EnumRegistry MIRROR_MODE_TYPE;
	static 
	{
		// The id 0 value, named "Diable", is constructed without a field.
		new MirrorMode("Diable", 0, new ConfigMapBuilder[0]);
		INGRESS = new MirrorMode("Ingress", 1, new ConfigMapBuilder[0]);
		EGRESS = new MirrorMode("Egress", 2, new ConfigMapBuilder[0]);
		BOTH = new MirrorMode("Both", 3, new ConfigMapBuilder[0]);
		// Built after all four values exist, since the static block runs in order.
		MIRROR_MODE_TYPE = new EnumRegistry("MirrorMode", MirrorMode.class, new RangeTypeFactory());
	}

	private MirrorMode(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private; delegates with a zero marker to the private constructor.
	 */
	MirrorMode(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
