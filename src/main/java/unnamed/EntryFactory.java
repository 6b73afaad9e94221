/*
 * Creates a SyslogTransport entry for each requested name and index.
 */
package unnamed;

final class EntryFactory extends AbstractEntryFactory
{

    EntryFactory()
    {
    }

    public final EnumBase create(String name, int index)
    {
        return new SyslogTransport(name, index, "");
    }
}
