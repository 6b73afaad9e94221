package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AbstractStatusIcon;
import wmt.common.framework.NamedItem;

/**
 * The eight flags of an LACP actor or partner state octet (IEEE 802.1AX), bit 0 first, each with
 * its icon. A state mask is shown as the set of its flags that are on.
 */
public final class LacpStateIcon extends AbstractStatusIcon
{
    public static final LacpStateIcon ACTIVITY = new LacpStateIcon("Activity", "lacp_activity.png", "LACP activity: active");
    public static final LacpStateIcon TIMEOUT = new LacpStateIcon("Timeout", "lacp_timeout.png", "LACP timeout: short");
    public static final LacpStateIcon AGGREGATION = new LacpStateIcon("Aggregation", "lacp_aggregation.png", "Aggregatable link");
    public static final LacpStateIcon SYNCHRONIZATION = new LacpStateIcon("Synchronization", "lacp_synchronization.png", "Link in synchronization");
    public static final LacpStateIcon COLLECTING = new LacpStateIcon("Collecting", "lacp_collecting.png", "Collecting frames");
    public static final LacpStateIcon DISTRIBUTING = new LacpStateIcon("Distributing", "lacp_distributing.png", "Distributing frames");
    public static final LacpStateIcon DEFAULTED = new LacpStateIcon("Defaulted", "lacp_defaulted.png", "Partner information defaulted");
    public static final LacpStateIcon EXPIRED = new LacpStateIcon("Expired", "lacp_expired.png", "Partner information expired");

    /** The flags in bit order: bit i of a state mask is FLAGS[i]. */
    private static final LacpStateIcon[] FLAGS = new LacpStateIcon[] {
        ACTIVITY, TIMEOUT, AGGREGATION, SYNCHRONIZATION, COLLECTING, DISTRIBUTING, DEFAULTED, EXPIRED };

    /** The member a renderer is given to stand for the whole set. */
    public static final LacpStateIcon defaultType = ACTIVITY;

    private LacpStateIcon(String name, String iconFile, String description)
    {
        super(name, iconFile, description);
    }

    /**
     * The flags whose bits are set in the mask, in bit order; mask 0 gives an empty array.
     */
    public static NamedItem[] typesForMask(int mask)
    {
        List types = new ArrayList();
        for (int i = 0; i < FLAGS.length; i++)
        {
            if ((mask & (1 << i)) != 0)
            {
                types.add(FLAGS[i]);
            }
        }
        return (NamedItem[])types.toArray(new NamedItem[types.size()]);
    }

    protected final NamedItem[] getValues()
    {
        return (NamedItem[])FLAGS.clone();
    }
}
