/*
 * Entry factory whose created entries are ModemCapacity values with the given name and code.
 */
package unnamed;

final class UiFactory extends AbstractEntryFactory
{
    public final EnumBase create(String name, int code)
    {
        return new ModemCapacity(name, code);
    }
}
