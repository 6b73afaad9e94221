package portal.config.ethernet.erps;

import unnamed.Factory;
import unnamed.ProtectedChannel;

/**
 * Makes for each channel a widget that takes its component from the creator's widget: the label
 * component when the flag is set, the main component otherwise.
 */
public final class PortListModel implements Factory
{
    final boolean flag;

    final Factory creator;

    public PortListModel(boolean flag, Factory creator)
    {
        this.flag = flag;
        this.creator = creator;
    }

    /**
     * The argument must be a ProtectedChannel.
     */
    public final Object create(Object channel)
    {
        return new DelegatingComponentSource(this, (ProtectedChannel) channel);
    }
}
