/*
 * Declares four MEP transmit states with ids 0 to 3, keeps each one in a field, and builds their
 * EnumRegistry with a codec.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MepTransmitStatus extends EnumBase
{

	public static final MepTransmitStatus READY;
	public static final MepTransmitStatus NOT_READY;
	public static final MepTransmitStatus TRANSMIT;
	public static final MepTransmitStatus STOP;
	public static final EnumRegistry MEP_TRANSMIT_STATUS_TYPE;
	static 
	{
		// Ids follow field order: Ready 0, Not Ready 1, Transmit 2, Stop 3.
		READY = new MepTransmitStatus("Ready", 0, new ConfigMapBuilder[0]);
		NOT_READY = new MepTransmitStatus("Not Ready", 1, new ConfigMapBuilder[0]);
		TRANSMIT = new MepTransmitStatus("Transmit", 2, new ConfigMapBuilder[0]);
		STOP = new MepTransmitStatus("Stop", 3, new ConfigMapBuilder[0]);
		// The registry name string is "MEPTransmitStatus", spelled differently from the class
		// name, and any lookup by that name must match it exactly.
		MEP_TRANSMIT_STATUS_TYPE = new EnumRegistry("MEPTransmitStatus", MepTransmitStatus.class, new MepTransmitStatusCodec());
	}

	/**
	 * Sets name and id through the base class, then a config map from an empty builder array.
	 */
	private MepTransmitStatus(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	MepTransmitStatus(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}

}
