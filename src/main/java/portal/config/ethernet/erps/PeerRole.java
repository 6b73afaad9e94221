/*
 * Three-value enumeration of owner, neighbour and none, built on AbstractEnum and registered with
 * it once all three constants exist. opposite swaps owner and neighbour and maps none to itself.
 */
package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

public final class PeerRole extends AbstractEnum
{
    public static final PeerRole owner = new PeerRole("owner", 0);

    public static final PeerRole neighbour = new PeerRole("neighbour", 1);

    public static final PeerRole none = new PeerRole("none", 2);

    private PeerRole(final String name, final int ordinal)
    {
        super(name, ordinal);
    }

    public final PeerRole opposite()
    {
        return this == owner ? neighbour : this == neighbour ? owner : this;
    }

    /**
     * Static initializers run in textual order, so this block sees all three constants already
     * built.
     */
    static
    {
        AbstractEnum.register(
                new PeerRole[] { owner, neighbour, none },
                PeerRole.class);
    }
}
