/*
 * Creates a plugin configurator for a given scope and passes along the enabled flag fixed at
 * construction.
 */
package unnamed;

public final class OsProtocolFactory implements portal.publishers.ValueFactory
{
	private final boolean enabled;

	public OsProtocolFactory(boolean enabled)
	{
		this.enabled = enabled;
	}

	public portal.publishers.OperandRunnable create(Scope scope)
	{
		return new PluginConfigurator(scope, enabled);
	}
}
