package unnamed;

final class UiFactory extends AbstractEntryFactory
{
    public final EnumBase create(String param1, int param2)
    {
        // Every entry this factory builds is a ModemCapacity made from the given name and code.
        return new ModemCapacity(param1, param2);
    }
}
