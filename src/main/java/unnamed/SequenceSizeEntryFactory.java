package unnamed;

/**
 * Builds a SequenceSizeType from a name and code.
 */
final class SequenceSizeEntryFactory extends AbstractEntryFactory
{
    public final EnumBase create(String name, int value)
    {
        return new SequenceSizeType(name, value);
    }
}
