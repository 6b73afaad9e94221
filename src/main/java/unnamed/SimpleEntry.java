package unnamed;

/**
 * An enum entry with nothing but its label and number, as SimpleEntryFactory builds them.
 */
final class SimpleEntry extends EnumBase
{
    SimpleEntry(String label, int value)
    {
        super(label, value);
    }
}
