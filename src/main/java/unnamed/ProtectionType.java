package unnamed;

public final class ProtectionType extends EnumBase
{

    /**
     * The index given here is the ordinal; the constants take 0, 1 and 2 in declaration order.
     */
    ProtectionType(String s, int i)
    {
        super(s, i);
    }

    public static final ProtectionType SMALL = new ProtectionType(Strings.protectionSmallName.format(new String[0]), 0);
    public static final ProtectionType MEDIUM = new ProtectionType(Strings.protectionMediumName.format(new String[0]), 1);
    public static final ProtectionType LARGE = new ProtectionType(Strings.protectionLargeName.format(new String[0]), 2);
    public static final EnumRegistry FACTORY;

    /**
     * SMALL, MEDIUM and LARGE are created before this block runs, because field initializers run
     * in textual order.
     */
    static 
    {
        String s = Strings.protectionTypeRegistryName.format(new String[0]);
        FACTORY = new EnumRegistry(s, ProtectionType.class, new ProtectionItemFactory());
    }
}
