/*
 * Entry factory that builds a FramingMode from the given string and int, passing both through
 * unchanged.
 */
package unnamed;

final class EntryFactory7 extends AbstractEntryFactory
{

    public final EnumBase create(String s, int i)
    {
        return new FramingMode(s, i);
    }

    EntryFactory7()
    {
    }
}
