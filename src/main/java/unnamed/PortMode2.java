/*
 * Defines the port mode enumeration with eleven constants, indices 0 to 10, under a type name held
 * by an EnumRegistry. Only NONE and ONE are kept in fields; the other nine are constructed in the
 * static block without being stored.
 */
package unnamed;

public final class PortMode2
        extends EnumBase
{
    public static final EnumRegistry converter;
    public static final PortMode2 NONE;
    public static final PortMode2 ONE;
    
    static
    {
        // The registry is built before any constant is constructed.
        converter = new EnumRegistry(Strings.portModeTypeName.format(new String[0]), PortMode2.class, new ElementFactory2());
        NONE = new PortMode2(Strings.portMode0Name.format(new String[0]), 0);
        ONE = new PortMode2(Strings.portMode1Name.format(new String[0]), 1);
        new PortMode2(Strings.portMode2Name.format(new String[0]), 2);
        new PortMode2(Strings.portMode3Name.format(new String[0]), 3);
        new PortMode2(Strings.portMode4Name.format(new String[0]), 4);
        new PortMode2(Strings.portMode5Name.format(new String[0]), 5);
        new PortMode2(Strings.portMode6Name.format(new String[0]), 6);
        // Indices 7, 9 and 10 use fixed names instead of Strings lookups.
        new PortMode2("CPM", 7);
        new PortMode2(Strings.portMode8Name.format(new String[0]), 8);
        new PortMode2("UNKNOWN[9]", 9);
        new PortMode2("UNKNOWN[10]", 10);
    }
    
    PortMode2(String name, int index)
    {
        super(name, index);
    }
}
