package unnamed;

/**
 * Membership of an interface type in the group of a given kind (LAN and the like).
 */
public final class InterfaceTypeSets
{
    private InterfaceTypeSets()
    {
    }

    /**
     * True when the type belongs to the kind; a null type belongs to none.
     */
    public static boolean contains(InterfaceType kind, InterfaceType type)
    {
        return type != null && kind.equals(type);
    }
}
