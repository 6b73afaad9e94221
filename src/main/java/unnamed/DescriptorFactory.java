/*
 * Entry factory whose create builds a StatusType from a label and number.
 */
package unnamed;

final class DescriptorFactory
    extends AbstractEntryFactory
{
    public final EnumBase create(final String s, final int n) {
        return new StatusType(s, n);
    }
}
