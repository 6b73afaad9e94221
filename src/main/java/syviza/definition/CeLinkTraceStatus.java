/*
 * Declares four link trace status values and builds their EnumRegistry with a factory that creates
 * further values by name and id.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CeLinkTraceStatus extends EnumBase
{

	public static final EnumRegistry CE_LINK_TRACE_STATUS_TYPE;
	static 
	{
		// Ids begin at 1, so no value in this class has id 0.
		new CeLinkTraceStatus("OK", 1, new ConfigMapBuilder[0]);
		new CeLinkTraceStatus("Down", 2, new ConfigMapBuilder[0]);
		new CeLinkTraceStatus("Blocked", 3, new ConfigMapBuilder[0]);
		new CeLinkTraceStatus("VID", 4, new ConfigMapBuilder[0]);
		CE_LINK_TRACE_STATUS_TYPE = new EnumRegistry("CeLinkTraceStatus", CeLinkTraceStatus.class, new CeLinkTraceStatusFactory());
	}

	private CeLinkTraceStatus(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so the factory can construct values; passes a zero marker to the private
	 * constructor.
	 */
	CeLinkTraceStatus(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
