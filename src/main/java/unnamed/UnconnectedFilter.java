/*
 * Accepts a ConnectionInfo only when its connectable's sub-connectable is neither Ethernet-TDM nor
 * mixed-channel; the panel argument is not kept.
 */
package unnamed;

final class UnconnectedFilter implements ObjectFilter
{
    UnconnectedFilter(final ModuleTablePanel moduleGraphicsPanel)
    {
    }

    public final boolean applies(final Object o)
    {
        final ConnectionType subConnectable = ((ConnectionInfo)o).getConnectable().getSubConnectable();
        return !subConnectable.isEthernetTdm() && !subConnectable.isMixedChannel();
    }
}
