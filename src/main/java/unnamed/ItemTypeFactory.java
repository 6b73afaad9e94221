/*
 * Entry factory that creates an ItemType from the given name and ordinal.
 */
package unnamed;

final class ItemTypeFactory extends AbstractEntryFactory
{
    public final EnumBase create(String name, int ordinal)
    {
        return new ItemType(name, ordinal);
    }
}
