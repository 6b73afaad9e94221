/*
 * Creates ParityType entries from a name and a number.
 */
package unnamed;

final class EnumFactory extends AbstractEntryFactory
{
    public final EnumBase create(final String s, final int n) {
        return new ParityType(s, n);
    }
}
