package portal.config.ethernet.erps;

/**
 * The mode a port VLAN editor works in: ISOLATION adds the isolation port and group columns and
 * leaves the rows as they are; UNKNOWEN is every other case.
 */
public final class ConfigMode
{
    public static final ConfigMode UNKNOWEN = new ConfigMode("UNKNOWEN");

    public static final ConfigMode ISOLATION = new ConfigMode("ISOLATION");

    private final String name;

    private ConfigMode(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
