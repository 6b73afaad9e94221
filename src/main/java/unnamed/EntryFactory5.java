/*
 * Entry factory whose create makes an AccessLevel from the given label and value, always passing
 * false as the third argument.
 */
package unnamed;

final class EntryFactory5 extends AbstractEntryFactory
{

    public final EnumBase create(String label, int value)
    {
        return new AccessLevel(label, value, false);
    }
}
