/*
 * Declares a single syslog distribution mode, UDP with id 1, and builds the EnumRegistry for it
 * with a factory that creates further values by name and id.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EventLogSyslogDistributionMode extends EnumBase
{

	public static final EnumRegistry EVENT_LOG_SYSLOG_DISTRIBUTION_MODE_TYPE;
	static 
	{
		// Id 1 is the only id used; no value has id 0.
		new EventLogSyslogDistributionMode("UDP", 1, new ConfigMapBuilder[0]);
		EVENT_LOG_SYSLOG_DISTRIBUTION_MODE_TYPE = new EnumRegistry("EventLogSyslogDistributionMode", EventLogSyslogDistributionMode.class, new EventLogSyslogDistributionModeFactory());
	}

	private EventLogSyslogDistributionMode(String name, int id, ConfigMapBuilder configs[], byte marker)
	{
		super(name, id);
		setConfigs(ConfigMapBuilder.buildMap(configs));
	}

	/**
	 * Package-private so the factory can construct values; delegates with a zero marker.
	 */
	EventLogSyslogDistributionMode(String name, int id, ConfigMapBuilder configs[])
	{
		this(name, id, configs, (byte)0);
	}
}
