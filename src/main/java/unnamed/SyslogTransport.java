/*
 * Enumeration of syslog transport modes registered under a named EnumRegistry; UDP has code 1 and
 * TLS has code 3.
 */
package unnamed;

public final class SyslogTransport extends EnumBase {
	protected SyslogTransport(String name, int code, String label) {
		super(name, code);
	}

	public static final EnumRegistry descriptor;
	public static final SyslogTransport UDP;

	static {
		descriptor = new EnumRegistry("EventLogSyslogDistributionMode", SyslogTransport.class, new EntryFactory());
		UDP = new SyslogTransport("UDP", 1, "UDP");
		new SyslogTransport("TLS", 3, "TLS");
	}
}
