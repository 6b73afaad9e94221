/*
 * Builds a SimpleEntry from the given name and code.
 */
package unnamed;

final class SimpleEntryFactory extends AbstractEntryFactory
{

    public final EnumBase create(String s, int i)
    {
        return new SimpleEntry(s, i);
    }
}
