/*
 * Resolves a scope to a new ActiveAlarmsTable built with a zero byte argument; each resolve call
 * builds a fresh table.
 */
package unnamed;

import portal.publishers.Table;

public final class TableFactory implements FkResolver2
{
    public static Table createTable(Scope provider)
    {
        return new ActiveAlarmsTable(provider, (byte) 0);
    }

    @Override
	public Object resolve(Scope provider)
    {
        return createTable(provider);
    }
}
// vim: set et sw=4 ts=4:
