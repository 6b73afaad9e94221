/*
 * Defines three SNMP authentication modes, indices 0 to 2, whose type name is held by an
 * EnumRegistry that is created before any constant. DISABLED and ENABLED take their names from
 * Strings, while V3_ONLY has a fixed name.
 */
package unnamed;

public final class SnmpAuthMode
	extends EnumBase
{
	public static final SnmpAuthMode DISABLED;
	public static final SnmpAuthMode ENABLED;
	public static final SnmpAuthMode V3_ONLY;
	public static final EnumRegistry converter;
	
	static 
	{
		converter = new EnumRegistry(Strings.snmpAuthModeTypeName.format(new String[0]), SnmpAuthMode.class, new ValueFactory());
		DISABLED = new SnmpAuthMode(Strings.snmpAuthMode0Name.format(new String[0]), 0, Strings.snmpAuthMode0Text.format(new String[0]));
		ENABLED = new SnmpAuthMode(Strings.snmpAuthMode1Name.format(new String[0]), 1, Strings.snmpAuthMode1Text.format(new String[0]));
		V3_ONLY = new SnmpAuthMode("SNMPV3 Only", 2, Strings.snmpAuthMode2Text.format(new String[0]));
	}
	
	protected SnmpAuthMode(final String name, final int index, final String strings)
	{
		super(name, index);
	}
}
