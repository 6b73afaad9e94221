/*
 * Entry factory that builds each named, numbered entry as a SequenceSizeType.
 */
package unnamed;

final class SequenceSizeTypeFactory extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new SequenceSizeType(name, value);
    }
}
