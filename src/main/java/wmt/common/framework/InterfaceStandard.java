package wmt.common.framework;

/**
 * The line interface standard: ETSI, ANSI, or not known.
 */
public final class InterfaceStandard
{
    public static final InterfaceStandard unknown = new InterfaceStandard("Unknown");
    public static final InterfaceStandard etsi = new InterfaceStandard("ETSI");
    public static final InterfaceStandard ansi = new InterfaceStandard("ANSI");

    private final String name;

    private InterfaceStandard(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}
